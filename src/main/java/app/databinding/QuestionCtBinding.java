/*
 * Binds a QuestionModel and an editable flag to a question row whose hint text, font style and
 * outer-frame margin follow them, with an included row binding in the header slot. Setters set
 * input bits in mDirtyFlags (0x2 question, 0x4 editable, 0x8 full refresh) and request a rebind.
 * executeBindings snapshots and clears these bits, adds scratch bits 0x10 to 0x80 to choose which
 * text to show, and then runs the included row's pending bindings. Pending checks and full
 * invalidation are forwarded to the included binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

public final class QuestionCtBinding extends QuestionFormBinding {
    /**
     * Nine slots; the include sits under the view at slot 1, the first argument passed to
     * setIncludes.
     */
    @NonNull
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root frame from slot 0, whose bottom margin follows the question.
     */
    @NonNull
    public final FrameLayout mRoot;

    static {
        // Together with the slot and layout arrays below, this ties the included row to slot 3.
        final String[] a = {"advance_ct_row_remove"};
        // Slot 3 is paired with the included layout here. The constructor reads that slot as
        // IconBinding.
        QuestionCtBinding.sIncludes.setIncludes(1, a, new int[]{3}, new int[]{R.layout.advance_ct_row_remove});
        sViewsWithIds = new SparseIntArray();
        QuestionCtBinding.sViewsWithIds.put(R.id.ct_4_lnrEditText, 4);
        QuestionCtBinding.sViewsWithIds.put(R.id.ct_4_edtText, 5);
        QuestionCtBinding.sViewsWithIds.put(R.id.ct_4_ivReload, 6);
        QuestionCtBinding.sViewsWithIds.put(R.id.ct_4_lnrQrCode, 7);
        QuestionCtBinding.sViewsWithIds.put(R.id.ct_4_btnQrCode, 8);
    }

    public QuestionCtBinding(@NonNull final DataBindingComponent mBindingComponent, @NonNull final View mRoot) {
        // mapBindings fills nine slots and puts the included row binding in slot 3.
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 9, QuestionCtBinding.sIncludes, QuestionCtBinding.sViewsWithIds));
    }

    private QuestionCtBinding(final DataBindingComponent mBindingComponent, final View mRoot, final Object[] knownViews) {
        // Slot 3 is the include and slots 4 to 8 come from sViewsWithIds; slots 1 and 2 are read
        // directly.
        super(mBindingComponent, mRoot, (IconBinding) knownViews[3], (AppCompatTextView) knownViews[8], (ConstraintLayout) knownViews[1], (AppCompatEditText) knownViews[5],
                (AppCompatImageView) knownViews[6], (ConstraintLayout) knownViews[4], (LinearLayout) knownViews[7], (AppCompatTextView) knownViews[2]);
        final ViewDataBinding header = this.header;
        if (header != null) {
            // link the included row back to this binding
            setContainedBinding(header);
        }
        // The binding tags that located these views are cleared now that the views are held in
        // fields.
        this.ct4ConstLay.setTag(null);
        this.hintText.setTag(null);
        this.mRoot = (FrameLayout) knownViews[0];
        this.mRoot.setTag(null);
        // Lets the binding be looked up again from its root view.
        mRoot.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Snapshot and reset under the lock, so a setter running during this pass marks the next
        // pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final QuestionModel mQuestion = this.mQuestion;
        final Boolean mEditable = this.mEditable;
        boolean required = false;
        final long editableDirty = mDirtyFlags & 0xEL;
        boolean isEditable;
        if (editableDirty != 0L) {
            // A null editable unboxes to false and so takes the title branch.
            isEditable = ViewDataBinding.safeUnbox(mEditable);
            if (editableDirty != 0L) {
                // 0x80: short name is shown, 0x40: question title is shown
                if (isEditable) {
                    mDirtyFlags |= 0x80L;
                } else {
                    mDirtyFlags |= 0x40L;
                }
            }
        } else {
            isEditable = false;
        }
        String text;
        if ((0xC0L & mDirtyFlags) != 0L) {
            final long titleDirty = mDirtyFlags & 0x40L;
            // Example: editable false and a required question titled Name set 0x40 and then 0x20,
            // and the row shows Name*.
            if (titleDirty != 0L) {
                if (mQuestion != null) {
                    required = mQuestion.getRequired();
                }
                if (titleDirty != 0L) {
                    // 0x20: title gets the required mark, 0x10: plain title
                    if (required) {
                        mDirtyFlags |= 0x20L;
                    } else {
                        mDirtyFlags |= 0x10L;
                    }
                }
            }
            // With editable true only 0x80 is set, so the short name is read and becomes the text,
            // and required is never read.
            if ((mDirtyFlags & 0x80L) != 0L && mQuestion != null) {
                text = mQuestion.getShortName();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        String questionTitle;
        String markedTitle;
        if ((0x30L & mDirtyFlags) != 0L) {
            if (mQuestion != null) {
                questionTitle = mQuestion.getQuestionTitle();
            } else {
                questionTitle = null;
            }
            markedTitle = (mDirtyFlags & 0x20L) != 0L ? questionTitle + '*' : null;
        } else {
            questionTitle = null;
            markedTitle = null;
        }
        // On the title path a required question swaps in the marked title; otherwise the plain
        // title stays.
        if ((0x40L & mDirtyFlags) != 0L) {
            if (required) {
                questionTitle = markedTitle;
            }
        } else {
            questionTitle = null;
        }
        final long displayDirty = 0xEL & mDirtyFlags;
        if (displayDirty != 0L) {
            // When editable is false the title text is shown; the short name was never read on
            // that path, so text was still null.
            if (!isEditable) {
                text = questionTitle;
            }
        } else {
            text = null;
        }
        if (displayDirty != 0L) {
            TextViewBindingAdapter.setText(this.hintText, text);
        }
        // Font style and margin follow only question changes and full refreshes; a change to
        // editable alone does not reapply them.
        if ((mDirtyFlags & 0xAL) != 0L) {
            MagnitudeModelsKt.setFontStyle(this.hintText, mQuestion);
            MagnitudeModelsKt.setBottomMargin(this.mRoot, mQuestion);
        }
        // Runs the included row's pending bindings after this binding's.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts as pending when only the included row has work.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies in both the 0xE text mask and the 0xA style mask, so it forces every
            // update.
            this.mDirtyFlags = 8L;
        }
        // The included row is invalidated too, so a full refresh reaches it.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setEditable(@Nullable final Boolean editable) {
        // 0x4 lies in the 0xE mask only, so a new editable flag recomputes the text but not the
        // style.
        this.mEditable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editable);
        this.requestRebind();
    }

    @Override
    public final void setQuestion(@Nullable final QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            // 0x2 lies in both masks, so a new question recomputes the text, style and margin.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.question);
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model or the flag appear only
        // after a setter call or invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variables are accepted; any other id returns false and nothing is stored.
        if (BR.editable == variableId) {
            setEditable((Boolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
