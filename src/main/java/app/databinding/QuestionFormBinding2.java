package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Question form binding for a QuestionModel and a Boolean answer, with an included IconBinding.
 */
public abstract class QuestionFormBinding2 extends ViewDataBinding {
    public QuestionModel question;
    /**
     * This is a Boolean object rather than a primitive, so it may be null as well as true or
     * false.
     */
    public Boolean answerValue;
    public final IconBinding icon;
    public final ConstraintLayout frameLayout;
    public final ConstraintLayout questionTypecmnbx;
    public final AppCompatEditText etQuestionTextbox;
    public final AppCompatRadioButton yesRadioButton;
    public final AppCompatRadioButton noRadioButton;
    public final RadioGroup radioButtonGroup;
    public final AppCompatTextView tvQuestionCaption;

    public QuestionFormBinding2(Object _bindingComponent, View _root
        , IconBinding icon, ConstraintLayout frameLayout, ConstraintLayout questionTypecmnbx
        , AppCompatEditText etQuestionTextbox, AppCompatRadioButton yesRadioButton, AppCompatRadioButton noRadioButton
        , RadioGroup radioButtonGroup, AppCompatTextView tvQuestionCaption
    ) {
        super(1, _root, _bindingComponent);
        this.icon = icon;
        this.frameLayout = frameLayout;
        this.questionTypecmnbx = questionTypecmnbx;
        this.etQuestionTextbox = etQuestionTextbox;
        this.yesRadioButton = yesRadioButton;
        this.noRadioButton = noRadioButton;
        this.radioButtonGroup = radioButtonGroup;
        this.tvQuestionCaption = tvQuestionCaption;
    }
    /**
     * Subclasses must accept null, because the parameter is a Boolean object.
     */
    public abstract void setAnswerValue(Boolean AnswerValue);
    public abstract void setQuestion(QuestionModel Question);
}
