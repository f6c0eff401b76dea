/*
 * Binds a QuestionModel to a time-question layout wrapped in a FrameLayout. It writes the title
 * text, adding a trailing '*' when the question is required, and applies a font style to the title
 * and a bottom margin to the frame. setQuestion stores the model and sets flag 0x1, and
 * invalidateAll sets 0x2; either flag makes executeBindings read the model again. setVariable
 * sends BR.question to setQuestion, so code that only knows variable ids can set the model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.talvatec.BR;
import com.talvatec.R;


public final class QuestionTimeBindingImpl extends QuestionTextBinding {

    /**
     * The ids take slots 2 to 4; slot 1 is the question text and slot 0 the root FrameLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ct_9_constLay, 2);
        sViewsWithIds.put(R.id.ct_9_txtTime, 3);
        sViewsWithIds.put(R.id.ct_9_timePicker, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView0;

    public QuestionTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root, the question text and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private QuestionTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slot 2 as a ConstraintLayout, slot 1 as the question text and slot 3
        // as an AppCompatEditText; slot 4 is not passed on.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.questionText.setTag(null);
        // The superclass has no field for the root frame, so it is kept here; the bottom-margin
        // helper needs it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full pass rereads the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setQuestion(@Nullable com.talvatec.data.QuestionModel Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Raises the model flag after the field is assigned, so the scheduled pass sees the
            // new question.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during the pass gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueQuestionTitle = null;
        java.lang.String questionTitleMarkStringValue = null;
        boolean questionRequired = false;
        com.talvatec.data.QuestionModel question = mQuestion;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null question, required stays false and the title stays null.
                if (question != null) {
                    // read question.required
                    questionRequired = question.getRequired();
                }
            // Records the branch taken: 0x8 when required and 0x4 when not. The next block tests
            // these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(questionRequired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // 0xc is 0x4 | 0x8, so the title is read whenever the block above set either branch bit.
        if ((dirtyFlags & 0xcL) != 0) {

                if (question != null) {
                    // read question.questionTitle
                    stringValueQuestionTitle = question.getQuestionTitle();
                }


                // For example, the title "Start time" with required true becomes "Start time*".
                if((dirtyFlags & 0x8L) != 0) {
                    // read question.questionTitle + '*'
                    questionTitleMarkStringValue = stringValueQuestionTitle + '*';
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Picks the marked title for required questions and the plain title otherwise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, questionRequired ? questionTitleMarkStringValue : stringValueQuestionTitle);
            androidx.appcompat.widget.AppCompatTextView questionTextView = this.questionText;
            // Both helpers receive the whole question, which may be null.
            com.talvatec.data.MagnitudeModelsKt.setFontStyle(questionTextView, question);
            android.widget.FrameLayout rootFrame = this.mboundView0;
            com.talvatec.data.MagnitudeModelsKt.setBottomMargin(rootFrame, question);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
        flag 2 (0x4L): !question.required
        flag 3 (0x8L): question.required
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.question, so callers can tell whether the id belongs to this
        // layout.
        boolean variableSet = true;
        if (BR.question == variableId) {
            setQuestion((com.talvatec.data.QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the question are not observed; only setQuestion triggers a pass.
        return false;
    }
}
