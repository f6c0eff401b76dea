/*
 * Base binding for a question form row: an included icon binding, an answer text field, a yes/no
 * radio group and a caption. The QuestionModel and a Boolean answer are held for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionFormBinding2 extends ViewDataBinding {
    protected QuestionModel mQuestion;
    protected Boolean mAnswerValue;
    public final IconBinding includedBinding;
    public final ConstraintLayout ct7ConstLay;
    public final ConstraintLayout ct7ConstLayAnswerView;
    public final AppCompatEditText answerEdit;
    public final AppCompatRadioButton noRadio;
    public final AppCompatRadioButton yesRadio;
    public final RadioGroup choiceGroup;
    public final AppCompatTextView ct3Text;

    /**
     * Parameters keep their layout names and are stored under new ones: icon to includedBinding,
     * frameLayout to ct7ConstLay, questionTypecmnbx to ct7ConstLayAnswerView, etQuestionTextbox to
     * answerEdit, and tvQuestionCaption to ct3Text.
     */
    public QuestionFormBinding2(Object _bindingComponent, View _root
        , IconBinding icon, ConstraintLayout frameLayout, ConstraintLayout questionTypecmnbx
        , AppCompatEditText etQuestionTextbox, AppCompatRadioButton noRadioButton, AppCompatRadioButton yesRadioButton
        , RadioGroup radioButtonGroup, AppCompatTextView tvQuestionCaption
    ) {
        // Passes 1 as the local field count to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.includedBinding = icon;
        this.ct7ConstLay = frameLayout;
        this.ct7ConstLayAnswerView = questionTypecmnbx;
        this.answerEdit = etQuestionTextbox;
        this.noRadio = noRadioButton;
        this.yesRadio = yesRadioButton;
        this.choiceGroup = radioButtonGroup;
        this.ct3Text = tvQuestionCaption;
    }
    public Boolean getAnswerValue() {
        // A Boolean rather than a boolean, so besides yes or no it can also be null.
        return mAnswerValue;
    }
    public abstract void setAnswerValue(Boolean AnswerValue);
    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel Question);
}
