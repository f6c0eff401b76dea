/*
 * Puts a question's title into questionText, with a trailing asterisk for required questions, and
 * hands the question to helpers that style the font and set the container's bottom margin. Bit 0x1
 * marks a new question from setQuestion, and bit 0x2 marks a full invalidation. executeBindings
 * snapshots the bits, derives the text and applies all three updates when either bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talvatec.BR;
import com.talvatec.R;

public final class QuestionTitleBinding extends QuestionItemBinding2  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slot 2 has an id entry. Slot 0 is the FrameLayout container and slot 1 is
        // questionText, which gives a three-entry array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ct_16_constLay, 2);
    }
    // views
    public final android.widget.FrameLayout container;

    public QuestionTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private QuestionTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ConstraintLayout from slot 2 and the text view from slot 1 are passed to the base
        // class in that order.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.questionText.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind with bit 0x2 set, so the title is applied even if setQuestion
        // is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setQuestion(com.talvatec.data.QuestionModel Question) {
        // The model is stored before the bit is raised, so the rebind it requests reads the new
        // value.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reading and zeroing the flags in one locked step means that changes made during this
        // pass raise new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.QuestionModel question = mQuestion;
        boolean required = false;
        java.lang.String questionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = null;
        java.lang.String questionQuestionAndroidxDatabindingObservableFieldFlaggedRequiredTrueStringJavaLangCharacterAsteriskElseQuestionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = null;
        java.lang.String questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without a question, required stays false and the optional bit 0x4 is chosen.
                if (question != null) {
                    // read question.required
                    required = question.getRequired();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 marks a required question, 0x4 an optional one
                if(required) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // This branch is reached whenever 0x4 or 0x8 was set, and the branch above sets one of
        // them for any 0x3 change.
        if ((dirtyFlags & 0xcL) != 0) {
                if (question != null) {
                    // read question.questionTitle
                    questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle = question.getQuestionTitle();
                }


                // With title "Name" and required true the result is "Name*"; an optional question
                // keeps "Name" as read.
                if((dirtyFlags & 0x8L) != 0) {
                    // read question.questionTitle + '*'
                    questionQuestionAndroidxDatabindingObservableFieldFlaggedRequiredTrueStringJavaLangCharacterAsteriskElseQuestionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle + '*';
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {





                // read question.required ? question.questionTitle + '*' : question.questionTitle
                questionQuestionAndroidxDatabindingObservableFieldFlaggedRequired = ((required) ? (questionQuestionAndroidxDatabindingObservableFieldFlaggedRequiredTrueStringJavaLangCharacterAsteriskElseQuestionQuestionAndroidxDatabindingObservableFieldFlaggedRequired) : (questionQuestionAndroidxDatabindingObservableFieldFlaggedQuestionTitle));
        }
        // A null question still reaches the text setter, with null text, and reaches both helpers.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.questionText, questionQuestionAndroidxDatabindingObservableFieldFlaggedRequired);
            com.talvatec.data.MagnitudeModelsKt.setFontStyle(this.questionText, question);
            com.talvatec.data.MagnitudeModelsKt.setBottomMargin(this.container, question);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the question id, which it routes through setQuestion; any other id
        // gives false.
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
        return false;
    }
}
