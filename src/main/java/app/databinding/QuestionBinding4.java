/*
 * Shows one question's title in a text label, adding an asterisk when the question is required,
 * and applies the font-style and bottom-margin helpers to the label and the outer FrameLayout.
 * setQuestion sets dirty bit 0 and invalidateAll sets bit 1. executeBindings snapshots and clears
 * them, derives the required state into local bits 2 and 3, then builds the title and pushes it to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;


public final class QuestionBinding4 extends QuestionEditBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * The slot-0 FrameLayout, kept here because the base constructor does not receive it; the
     * bottom-margin helper is applied to it.
     */
    public final FrameLayout mboundView0;

    static {
        // Slots 0 and 1, the frame and the title label, are not in this table.
        sViewsWithIds.put(R.id.ct_19_constLay, 2);
        sViewsWithIds.put(R.id.ct_19_constEditText, 3);
        sViewsWithIds.put(R.id.ct_19_edtText, 4);
    }

    public QuestionBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private QuestionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (AppCompatEditText) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.titleLabel.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full rebind redraws the title even if
            // setQuestion was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setQuestion(QuestionModel question) {
        this.mQuestion = question;
        synchronized (this) {
            // Bit 0 alone is enough to pass the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null question leaves required false and the title null.
        QuestionModel question = mQuestion;
        boolean questionRequired = false;
        long questionDirty = dirtyFlags & 0x3L;
        if (questionDirty != 0) {
            if (question != null) {
                questionRequired = question.getRequired();
            }
            if (questionDirty != 0) {
                // Bits 3 and 2 record required true and false for this pass only; they never reach
                // mDirtyFlags.
                if (questionRequired) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        String titleTextValue = null;
        String questionQuestionTitle;
        String requiredTitle;
        // True whenever the question mask was set, since the step above always adds one of these
        // two bits.
        if ((dirtyFlags & 0xcL) != 0) {
            if (question != null) {
                questionQuestionTitle = question.getQuestionTitle();
            } else {
                questionQuestionTitle = null;
            }
            // required questions get a trailing asterisk
            requiredTitle = (dirtyFlags & 0x8L) != 0 ? questionQuestionTitle + '*' : null;
        } else {
            questionQuestionTitle = null;
            requiredTitle = null;
        }
        long titleDirty = dirtyFlags & 0x3L;
        if (titleDirty != 0) {
            // Example: a required question titled "Age" gives "Age*", and one that is not required
            // gives "Age"; a required question with a null title yields "null*" from string
            // concatenation.
            titleTextValue = questionRequired ? requiredTitle : questionQuestionTitle;
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, titleTextValue);
            // Both helpers receive the question as is, including null.
            MagnitudeModelsKt.setFontStyle(this.titleLabel, question);
            MagnitudeModelsKt.setBottomMargin(this.mboundView0, question);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the question id is accepted; a value of another type fails at the cast.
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
        return false;
    }
}
