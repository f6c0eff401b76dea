/*
 * Base binding for a single radio option row. It holds the button plus the option and question
 * being shown, and leaves it to subclasses how setting either one updates the button.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

/**
 * Base for advance_ct_row_radio: one radio button showing an option of a question.
 */
public abstract class RadioOptionDataBinding extends ViewDataBinding {
    public final AppCompatRadioButton radioButton;
    protected QuestionOptionsModel option;
    protected QuestionModel question;

    /**
     * Passes zero local fields, so this base observes no fields itself.
     */
    public RadioOptionDataBinding(Object bindingComponent, View root, AppCompatRadioButton radioButton) {
        super(bindingComponent, root, 0);
        this.radioButton = radioButton;
    }

    public QuestionOptionsModel getOption() {
        return option;
    }

    public QuestionModel getQuestion() {
        return question;
    }

    public abstract void setOption(QuestionOptionsModel option);

    public abstract void setQuestion(QuestionModel question);
}
