/*
 * Binds one question item to a QuestionModel: the title text shows the question title, with a '*'
 * appended for a required question, and the model also drives the flow layout's width, the title's
 * font style and the root frame's bottom margin through static adapter methods. setQuestion()
 * stores the model and sets flag 0x1. executeBindings() first turns question.required into one of
 * two branch flags, 0x8 or 0x4, and then builds the title only along the chosen branch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;

public final class QuestionItemBinding3 extends QuestionBinding5  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root frame, 1 the title text and 2 the flow layout located by binding
        // tag, and 3 the constraint layout found by this id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_1_constLay, 3);
    }
    public final FrameLayout mboundView0;

    public QuestionItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private QuestionItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.app.magnitudegoldkotlin.utils.FlowLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.flowLayout.setTag(null);
        // Slot 0 is the root FrameLayout; executeBindings() sets its bottom margin.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Only flag 0x1 is raised, but executeBindings() tests 0x3, so a new question rebinds
        // every view.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.question);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.QuestionModel question = mQuestion;
        boolean questionIsRequired = false;

        // 0x3 covers both a new question and the initial pass; with neither set, no branch flag is
        // added and nothing is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null question counts as not required, so it takes the 0x4 branch.
                if (question != null) {
                    // read question.required
                    questionIsRequired = question.getRequired();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(questionIsRequired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String valueOfQuestionIsRequiredQuestionGetQuestionTitleQuestionQuestionTitle = null;
        java.lang.String questionQuestionTitle;
        java.lang.String questionGetQuestionTitle;
        // 0xc is set only when one of the branch flags above was chosen, so the title is read at
        // most once per pass.
        if ((dirtyFlags & 0xcL) != 0) {
            if (question != null) {
                // read question.questionTitle
                questionQuestionTitle = question.getQuestionTitle();
            } else {
                questionQuestionTitle = null;
            }
            // a required question gets a '*' after its title
            questionGetQuestionTitle = ((dirtyFlags & 0x8L) != 0) ? questionQuestionTitle + '*' : null;
        } else {
            questionQuestionTitle = null;
            questionGetQuestionTitle = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: title "Age" with required true gives "Age*", with required false gives
                // "Age", and a null question gives null, which empties the text.
                valueOfQuestionIsRequiredQuestionGetQuestionTitleQuestionQuestionTitle = ((questionIsRequired) ? (questionGetQuestionTitle) : (questionQuestionTitle));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These adapters receive the model even when it is null, so any null handling happens
            // inside them.
            com.talvatec.data.MagnitudeModelsKt.setLayoutWidth(this.flowLayout, question);
            TextViewBindingAdapter.setText(this.titleText, valueOfQuestionIsRequiredQuestionGetQuestionTitleQuestionQuestionTitle);
            com.talvatec.data.MagnitudeModelsKt.setFontStyle(this.titleText, question);
            com.talvatec.data.MagnitudeModelsKt.setBottomMargin(this.mboundView0, question);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
        flag 2 (0x4L): question.required is false
        flag 3 (0x8L): question.required is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
