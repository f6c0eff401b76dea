/*
 * Shows a QuestionModel's title on a text view and applies the model's font style and bottom
 * margin. setQuestion, or setVariable with the question id, stores the model and raises a dirty
 * bit. requestRebind then schedules executeBindings, which snapshots and clears the bits under the
 * lock and updates views only for the bits that were set. The radio buttons, edit text and inner
 * layouts are located for the superclass but are not written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.talvatec.BR;
import com.talvatec.R;
import com.talvatec.data.MagnitudeModelsKt;
import com.talvatec.data.QuestionModel;

/**
 * Binds a QuestionModel to the title view and the root frame. Dirty bits: 1 means the question
 * changed and 2 means a full rebind. Bits 4 and 8 are only set inside executeBindings(), to choose the plain or
 * the starred title.
 */
public final class QuestionFieldBinding extends QuestionBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout mRootLayout;

    static {
        // Slots 2 to 7 are found by id. The root in slot 0 and the title view in slot 1 are found
        // by their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.ct_15_constLay, 2);
        sViewsWithIds.put(R.id.ct_15_constEditText, 3);
        sViewsWithIds.put(R.id.ct_15_radioGroup, 4);
        sViewsWithIds.put(R.id.ct_15_radioBtn_Yes, 5);
        sViewsWithIds.put(R.id.ct_15_radioBtn_No, 6);
        sViewsWithIds.put(R.id.ct_15_edtText, 7);
    }

    public QuestionFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7. No layouts are included, so that argument is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private QuestionFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is not listed in sViewsWithIds. It is the title view that the bindings write to.
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (AppCompatEditText) bindings[7], (AppCompatRadioButton) bindings[6], (AppCompatRadioButton) bindings[5], (RadioGroup) bindings[4], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.questionTitleView.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() overwrites the -1 with bit 2, so the first executeBindings() pass still
        // binds title, font and margin.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String question;
        QuestionModel questionModel;
        boolean sdk16_questionRequired;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String questionString = null;
        QuestionModel questionModel2 = this.mQuestion;
        // Bits 1 and 2 are the only inputs. If neither is set, the pass touches no view.
        long fieldDirtyFlags = dirtyFlags & 3;
        if (fieldDirtyFlags != 0) {
            if (questionModel2 != null) {
                // A null model counts as not required.
                sdk16_questionRequired = questionModel2.getRequired();
            } else {
                sdk16_questionRequired = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (sdk16_questionRequired) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        } else {
            sdk16_questionRequired = false;
        }
        // Example: setQuestion with title "Name" and required true gives dirty 1, which then
        // becomes 9. 9 & 12 is 8, so the title is read and questionString becomes "Name*". With
        // required false, dirty becomes 5, no starred string is built, and the next step takes the
        // plain "Name".
        if ((dirtyFlags & 12) != 0) {
            if (questionModel2 != null) {
                questionModel = questionModel2;
                question = questionModel2.getQuestionTitle();
            } else {
                questionModel = questionModel2;
                question = null;
            }
            // Required questions show their title with a trailing '*'
            if ((dirtyFlags & 8) != 0) {
                questionString = question + '*';
            }
        } else {
            questionModel = questionModel2;
            question = null;
        }
        // Picks the final text. That is the starred string when the question is required,
        // otherwise the plain title, which is null for a null model.
        if ((dirtyFlags & 3) != 0) {
            if (sdk16_questionRequired) {
                questionString = questionString;
            } else {
                questionString = question;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.questionTitleView, questionString);
        }
        if ((dirtyFlags & 3) != 0) {
            // Font and margin are reapplied from the model on every question change and every full
            // rebind. A null model is passed through unchanged.
            MagnitudeModelsKt.setFontStyle(this.questionTitleView, questionModel);
            MagnitudeModelsKt.setBottomMargin(this.mRootLayout, questionModel);
        }
    }

    @Override
    public final void setQuestion(QuestionModel question2) {
        this.mQuestion = question2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
