/*
 * Binds a QuestionModel to a question header whose title text, and the bottom margin of its outer
 * frame, follow the model. setQuestion or invalidateAll sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and recomputes only what
 * they touch. Bits 0x1 (question set) and 0x4 (full refresh) are inputs, while 0x8 to 0x40 are
 * scratch bits added during the pass to choose between the short name, the plain title and the
 * title with a required mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.ChipGroup;
import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

public final class AdvancedQuestionBinding extends QuestionChipBinding {
    /**
     * Maps layout ids to slots 2 to 5 of the array that mapBindings fills; the constructor reads
     * slots 0 and 1 as the root frame and the title view.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single
     * full-refresh bit 0x4.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root frame from slot 0, whose bottom margin follows the question.
     */
    @NonNull
    public final FrameLayout mboundView0;

    static {
        AdvancedQuestionBinding.sViewsWithIds.put(R.id.ct_18_adv_constLay, 2);
        AdvancedQuestionBinding.sViewsWithIds.put(R.id.ct_18_adv_constEditText, 3);
        AdvancedQuestionBinding.sViewsWithIds.put(R.id.multiOption, 4);
        AdvancedQuestionBinding.sViewsWithIds.put(R.id.ct_18_adv_dropdown, 5);
    }

    public AdvancedQuestionBinding(@NonNull final DataBindingComponent mBindingComponent, @NonNull final View mRoot) {
        // mapBindings walks the view tree once and fills a six-slot array, which the private
        // constructor casts into typed fields.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 6, null, AdvancedQuestionBinding.sViewsWithIds));
    }

    private AdvancedQuestionBinding(final DataBindingComponent mBindingComponent, final View mRoot, final Object[] knownViews) {
        super(mBindingComponent, mRoot, (ConstraintLayout) knownViews[3], (AppCompatImageView) knownViews[5], (AppCompatTextView) knownViews[1], (ChipGroup) knownViews[4]);
        // The binding tags that located these views are cleared now that the views are held in
        // fields.
        this.questionTitle.setTag(null);
        this.mboundView0 = (FrameLayout) knownViews[0];
        this.mboundView0.setTag(null);
        // Lets the binding be looked up again from its root view.
        mRoot.setTag(R.id.dataBinding, this);
        // Queues the first full pass, so the views are filled even before a question is set.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Snapshot and reset under the lock: a setter running during this pass adds its bit for
        // the next pass, so the change is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuestionModel mQuestion = this.mQuestion;
        boolean required = false;
        String title = null;
        final long textDirty = mDirtyFlags & 0x7L;
        boolean showShortName;
        if (textDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so with the null passed here the 0x20
            // title branch is the one taken.
            showShortName = ViewDataBinding.safeUnbox((Boolean) null);
            if (textDirty != 0L) {
                // 0x40: short name is shown, 0x20: question title is shown
                if (showShortName) {
                    mDirtyFlags |= 0x40L;
                } else {
                    mDirtyFlags |= 0x20L;
                }
            }
        } else {
            showShortName = false;
        }
        String text;
        if ((mDirtyFlags & 0x60L) != 0L) {
            final long titleDirty = mDirtyFlags & 0x20L;
            if (titleDirty != 0L) {
                if (mQuestion != null) {
                    // A null question leaves required false, so the pass sets the plain-title bit
                    // 0x8 and the text ends up null.
                    required = mQuestion.getRequired();
                }
                if (titleDirty != 0L) {
                    // 0x10: title gets the required mark, 0x8: plain title
                    if (required) {
                        mDirtyFlags |= 0x10L;
                    } else {
                        mDirtyFlags |= 0x8L;
                    }
                }
            }
            if ((mDirtyFlags & 0x40L) != 0L && mQuestion != null) {
                text = mQuestion.getShortName();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        String markedTitle;
        // Example: a required question titled Age sets 0x10 and yields Age* here; a question that
        // is not required sets 0x8 and leaves markedTitle null until the next step copies in the
        // plain title.
        if ((0x18L & mDirtyFlags) != 0L) {
            if (mQuestion != null) {
                title = mQuestion.getQuestionTitle();
            }
            if ((mDirtyFlags & 0x10L) != 0L) {
                markedTitle = title + '*';
            } else {
                markedTitle = null;
            }
        } else {
            title = null;
            markedTitle = null;
        }
        // On the title path, a question that is not required swaps the null markedTitle for the
        // plain title; outside that path markedTitle is cleared.
        if ((0x20L & mDirtyFlags) != 0L) {
            if (!required) {
                markedTitle = title;
            }
        } else {
            markedTitle = null;
        }
        final long displayDirty = 0x7L & mDirtyFlags;
        // Unless the short name was chosen, the title text from the steps above is what gets
        // shown.
        if (displayDirty != 0L) {
            if (!showShortName) {
                text = markedTitle;
            }
        } else {
            text = null;
        }
        if (displayDirty != 0L) {
            TextViewBindingAdapter.setText(this.questionTitle, text);
        }
        // Font style and margin follow only question changes and full refreshes, and they receive
        // the model even when it is null.
        if ((mDirtyFlags & 0x5L) != 0L) {
            MagnitudeModelsKt.setFontStyle(this.questionTitle, mQuestion);
            MagnitudeModelsKt.setBottomMargin(this.mboundView0, mQuestion);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; 0x4 alone lies in both the 0x7 and
            // 0x5 masks, so it forces every update.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void setQuestion(@Nullable final QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            // 0x1 also lies in both masks, so a new question recomputes the text, style and
            // margin.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the question variable changed; requestRebind then
        // queues executeBindings.
        this.notifyPropertyChanged(BR.question);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
        if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a QuestionModel appear only after
        // another setQuestion or invalidateAll.
        return false;
    }
}
