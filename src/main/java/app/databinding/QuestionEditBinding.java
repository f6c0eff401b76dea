/*
 * Binds a text-entry question. An edit box shows the answer and hint, a title shows either the
 * short name or the question title (starred when required), and an included remove-row layout is
 * bound with it. setFlag and setQuestion record their bits and request a rebind. executeBindings
 * takes and clears the bits under the lock, derives extra bits for the pass, and applies only the
 * view updates whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

/**
 * Flag bits are 2 for the question, 4 for flag and 8 for a full refresh. Bits 16 to 128 are
 * derived inside executeBindings() only and never stored, so setter bits must stay below 16.
 */
public final class QuestionEditBinding extends Ct12Binding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout frameLayout;
    public long mDirtyFlags;

    static {
        // The include inside slot 1 is placed in slot 4, and slot 5 is the edit container found by
        // id, for 6 slots in all.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"advance_ct_row_remove"}, new int[]{4}, new int[]{R.layout.advance_ct_row_remove});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ct_12_constEditText, 5);
    }

    public QuestionEditBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private QuestionEditBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Slot 4 is cast to a binding type because mapBindings puts the include's binding there
        // instead of a view.
        super(component, view, (IconBinding) views[4], (ConstraintLayout) views[5], (ConstraintLayout) views[1], (AppCompatEditText) views[3], (AppCompatTextView) views[2]);
        this.mDirtyFlags = -1L;
        ViewDataBinding removeBinding = this.includedHeader;
        if (removeBinding != null) {
            // Makes the remove-row binding a child, so its rebind requests go through this
            // binding.
            setContainedBinding(removeBinding);
        }
        this.ct12ConstLay.setTag(null);
        this.editText.setTag(null);
        this.titleText.setTag(null);
        FrameLayout frameLayout = (FrameLayout) views[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionModel questionModel = this.question;
        Boolean flag = this.flag;
        String hint;
        String answer;
        // Mask 10 is a question change or a refresh, the same mask that guards the block that
        // writes these values. A null model gives a null hint and answer.
        if ((dirtyFlags & 10) != 0 && questionModel != null) {
            hint = questionModel.getHint();
            answer = questionModel.getAnswer();
        } else {
            hint = null;
            answer = null;
        }
        boolean required = false;
        long flagMask = dirtyFlags & 14;
        boolean flagSet;
        if (flagMask != 0) {
            // safeUnbox turns a null flag into false, so an unset flag counts as off.
            flagSet = safeUnbox(flag);
            if (flagMask != 0) {
                // 128 selects the short-name path and 64 the question-title path.
                dirtyFlags |= flagSet ? 128L : 64L;
            }
        } else {
            flagSet = false;
        }
        String shortName;
        if ((dirtyFlags & 192) != 0) {
            long titleMask = dirtyFlags & 64;
            if (titleMask != 0) {
                if (questionModel != null) {
                    // The required check runs only on the title path. On the short-name path
                    // required stays false and bits 16 and 32 stay clear.
                    required = questionModel.getRequired();
                }
                if (titleMask != 0) {
                    dirtyFlags |= required ? 32L : 16L;
                }
            }
            if ((dirtyFlags & 128) != 0 && questionModel != null) {
                // Read only on the short-name path. On the title path shortName stays null until
                // the title is copied into it below.
                shortName = questionModel.getShortName();
            } else {
                shortName = null;
            }
        } else {
            shortName = null;
        }
        String questionTitle;
        String requiredTitle;
        // 48 is bit 16 or 32, which only the 64 path sets, so the title is read only there.
        if ((dirtyFlags & 48) != 0) {
            questionTitle = questionModel != null ? questionModel.getQuestionTitle() : null;
            requiredTitle = (dirtyFlags & 32) != 0 ? questionTitle + '*' : null;
        } else {
            requiredTitle = null;
            questionTitle = null;
        }
        // Example: with the flag off and a required title "Name", the bits include 64 and 32, so
        // requiredTitle "Name*" becomes the title. With the flag on, 64 is clear and the title
        // becomes null.
        if ((dirtyFlags & 64) != 0) {
            if (required) {
                questionTitle = requiredTitle;
            }
        } else {
            questionTitle = null;
        }
        long textMask = dirtyFlags & 14;
        if (textMask != 0) {
            // With flag set, the title text is the short name. Otherwise it is the
            // question title chosen above.
            if (!flagSet) {
                shortName = questionTitle;
            }
        } else {
            shortName = null;
        }
        // Mask 10 means only a model change or a refresh rewrites the answer, hint, font style and
        // bottom margin. A flag change alone leaves them as they are.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.editText, answer);
            this.editText.setHint(hint);
            MagnitudeModelsKt.setFontStyle(this.titleText, questionModel);
            MagnitudeModelsKt.setBottomMargin(this.frameLayout, questionModel);
        }
        if (textMask != 0) {
            // Example: with the flag on and short name "Nm" the title shows "Nm". A flag change
            // alone (bit 4) still gets here, because mask 14 covers it.
            TextViewBindingAdapter.setText(this.titleText, shortName);
        }
        // executePendingBindings() on the remove-row include runs on every pass, whatever the flags are.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked only when this binding has no pending bits of its own.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Refresh bit 8 is inside masks 10 and 14, so the next pass runs every update. The
            // include is invalidated too.
            this.mDirtyFlags = 8L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setFlag(Boolean bool) {
        this.flag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.flag);
        requestRebind();
    }

    @Override
    public final void setQuestion(QuestionModel questionModel) {
        this.question = questionModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by generated id to the flag or question setter. Any other id returns false.
        if (BR.flag == variableId) {
            setFlag((Boolean) variable);
        }
        else if (BR.question == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
