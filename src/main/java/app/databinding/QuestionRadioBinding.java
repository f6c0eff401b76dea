/*
 * Binds a radio question with an included remove row to two variables, a QuestionModel and a
 * Boolean answer. Each setter stores its value and ORs in its own flag, 0x2 for the question and
 * 0x4 for the answer, and invalidateAll() sets 0x8 for a full pass. executeBindings() derives
 * branch flags from the answer and from question.required, then sets ct3Text to the short name
 * when the answer is true and otherwise to the title, with '*' when required. The width,
 * orientation, font and margin adapters rerun only when the question or full-pass flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvatec.BR;
import com.talvatec.R;

public final class QuestionRadioBinding extends QuestionFormBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root frame, 1 to 5 views located by binding tag, 6 the included remove row
        // placed inside slot 1, and 7 and 8 the answer layout and edit text found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[]  include0IncludedLayouts = {"advance_ct_row_remove"};
        sIncludes.setIncludes(1, include0IncludedLayouts, new int[]{6}, new int[]{R.layout.advance_ct_row_remove});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ct_7_constLayAnswerView, 7);
        sViewsWithIds.put(R.id.ct_7_edtText, 8);
    }
    public final FrameLayout mboundView0;

    public QuestionRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuestionRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (IconBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registering the included row as contained routes its rebind requests through this
        // binding.
        if(this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }
        this.ct7ConstLay.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noRadio.setTag(null);
        this.yesRadio.setTag(null);
        this.choiceGroup.setTag(null);
        this.ct3Text.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x8 lies inside both 0xa and 0xe, so the first pass runs every adapter and sets the
        // text.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The initial pass also resets the included row binding, and hasPendingBindings() likewise reports dirty if
        // that binding is.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setAnswerValue(java.lang.Boolean AnswerValue) {
        // Only 0x4 is raised, so a new answer recomputes ct3Text but skips the layout adapters
        // guarded by 0xa.
        this.mAnswerValue = AnswerValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.answerValue);
        requestRebind();
    }
    @Override
    public final void setQuestion(com.talvatec.data.QuestionModel Question) {
        // 0x2 falls inside both 0xa and 0xe, so a new question reruns the layout adapters as well
        // as the text.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Both variables are read once into locals, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        com.talvatec.data.QuestionModel question = mQuestion;
        java.lang.Boolean answerValue = mAnswerValue;
        java.lang.String questionGetOptionsDisplayType = null;
        // 0xa means question or full pass; an answer change alone does not reread the display
        // type.
        if (((dirtyFlags & 0xaL) != 0) && (question != null)) {
            // read question.optionsDisplayType
            questionGetOptionsDisplayType = question.getOptionsDisplayType();
        }
        boolean questionIsRequired = false;
        boolean safeUnboxAnswerValue = false;

        if ((dirtyFlags & 0xeL) != 0) {
            // read safeUnbox(answerValue)
            safeUnboxAnswerValue = safeUnbox(answerValue);
            if ((dirtyFlags & 0xeL) != 0) {
                if (safeUnboxAnswerValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        java.lang.String valueOfQuestionGetShortName = null;
        // One of 0x40 or 0x80 is always added above when 0xe matched, so this block runs whenever
        // that one did; required is read only on the false branch and the short name only on the
        // true branch.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (question != null) {
                    // read question.required
                    questionIsRequired = question.getRequired();
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    if (questionIsRequired) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if (((dirtyFlags & 0x80L) != 0) && (question != null)) {
                // read question.shortName
                valueOfQuestionGetShortName = question.getShortName();
            }
        }
        java.lang.String questionQuestionTitle = null;
        java.lang.String questionGetQuestionTitle = null;
        // 0x30 can only be set on the false-answer branch, so the title is read only when it can
        // be shown.
        if ((dirtyFlags & 0x30L) != 0) {
            if (question != null) {
                // read question.questionTitle
                questionQuestionTitle = question.getQuestionTitle();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // a required question gets a '*' after its title
                questionGetQuestionTitle = questionQuestionTitle + '*';
            }
        }
        java.lang.String questionIsRequiredQuestionGetQuestionTitleQuestionQuestionTitle = null;
        if ((dirtyFlags & 0x40L) != 0) {
            questionIsRequiredQuestionGetQuestionTitleQuestionQuestionTitle = questionIsRequired ? questionGetQuestionTitle : questionQuestionTitle;
        }
        // a true answer shows the short name, otherwise the title
        java.lang.String ct3TextValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: answer true with short name "Q1" shows "Q1"; answer false with title
            // "Smoker" and required true shows "Smoker*"; answer false and not required shows
            // "Smoker".
            ct3TextValue = safeUnboxAnswerValue ? valueOfQuestionGetShortName : questionIsRequiredQuestionGetQuestionTitleQuestionQuestionTitle;
        }
        // The adapters receive the model even when it is null, so any null handling happens inside
        // them.
        if ((dirtyFlags & 0xaL) != 0) {
            com.talvatec.data.MagnitudeModelsKt.setLayoutWidth(this.noRadio, question);
            com.talvatec.data.MagnitudeModelsKt.setLayoutWidth(this.yesRadio, question);
            com.talvatec.data.MagnitudeModelsKt.setRadioOrientation(this.choiceGroup, questionGetOptionsDisplayType);
            com.talvatec.data.MagnitudeModelsKt.setFontStyle(this.ct3Text, question);
            com.talvatec.data.MagnitudeModelsKt.setBottomMargin(this.mboundView0, question);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.ct3Text, ct3TextValue);
        }
        // The included binding's executePendingBindings() is called on every pass, whatever flags are set.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // answerValue is checked first; an id matching neither variable returns false.
        if (BR.answerValue == variableId) {
            setAnswerValue((java.lang.Boolean) variable);
        }
        else if (BR.question == variableId) {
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
