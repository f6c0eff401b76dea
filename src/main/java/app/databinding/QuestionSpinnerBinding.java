package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Abstract binding for a question answered from a Spinner, with an included header and an options
 * label.
 */
public abstract class QuestionSpinnerBinding extends ViewDataBinding {

    public QuestionModel questionModel;

    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean required;

    public final IconBinding header;

    public final ConstraintLayout constraintLayout2;

    public final Spinner spinner;

    public final AppCompatTextView dropdownOptions;

    public QuestionSpinnerBinding(Object component, View root, IconBinding header, ConstraintLayout constraintLayout2, Spinner spinner, AppCompatTextView dropdownOptions) {
        // Passes 1 like the other bindings here that hold an included header.
        super(1, root, component);
        this.header = header;
        this.constraintLayout2 = constraintLayout2;
        this.spinner = spinner;
        this.dropdownOptions = dropdownOptions;
    }

    /** Sets a value for the variable {@code required}. */
    public abstract void setRequired(Boolean required);

    /** Sets a value for the variable {@code question}. */
    public abstract void setQuestion(QuestionModel question);
}
