/*
 * Abstract binding base for one option row. It holds a single checkbox and three variables: the
 * question, the option and an image name. The concrete subclass supplies the setters. The getters
 * return the protected fields and stay null until a setter runs. The constructor registers no
 * observable local fields, so new values arrive only through the setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;
import com.talvatec.data.QuestionOptionsModel;

/**
 * Base of one option checkbox of a multiple-choice question (ct_row_chkbox).
 */
public abstract class CheckOptionDataBinding extends ViewDataBinding {
    public final AppCompatCheckBox checkBox;

    protected QuestionModel question;
    protected QuestionOptionsModel option;
    protected String imageName;

    public CheckOptionDataBinding(Object bindingComponent, View root, AppCompatCheckBox checkBox) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }

    public abstract void setQuestion(QuestionModel question);

    public QuestionModel getQuestion() {
        return question;
    }

    public abstract void setOption(QuestionOptionsModel option);

    public QuestionOptionsModel getOption() {
        return option;
    }

    public abstract void setImageName(String imageName);

    public String getImageName() {
        return imageName;
    }
}
