package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Abstract binding for an editable question with an included header, a checkbox and an answer
 * field.
 */
public abstract class QuestionEditBinding4 extends ViewDataBinding {

    public QuestionModel questionModel;

    /**
     * A boxed Boolean, so it can be null as well as true or false; null until setRequired runs.
     */
    public Boolean required;

    public final IconBinding header;

    public final AppCompatCheckBox checkbox;

    public final ConstraintLayout constraintLayout2;

    public final ConstraintLayout constraintLayoutSampleActivity;

    public final AppCompatEditText qustionAnswer;

    public final AppCompatTextView question;

    public QuestionEditBinding4(Object component, View root, IconBinding header, AppCompatCheckBox checkbox, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayoutSampleActivity, AppCompatEditText qustionAnswer, AppCompatTextView question) {
        // Passes 1 like the other bindings here that hold an included binding such as header.
        super(1, root, component);
        this.header = header;
        this.checkbox = checkbox;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayoutSampleActivity = constraintLayoutSampleActivity;
        this.qustionAnswer = qustionAnswer;
        this.question = question;
    }

    /** Sets a value for the variable {@code required}. */
    public abstract void setRequired(Boolean required);

    /** Sets a value for the variable {@code question}. */
    public abstract void setQuestion(QuestionModel question);
}
