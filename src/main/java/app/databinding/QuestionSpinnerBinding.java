/*
 * Base binding for a question layout with an included IconBinding header, a container, a Spinner
 * and a text view. It carries a QuestionModel and a nullable Boolean required flag, both set
 * through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionSpinnerBinding extends ViewDataBinding {

    protected QuestionModel mQuestion;

    protected Boolean mRequired;

    public final IconBinding header;

    public final ConstraintLayout container;

    public final Spinner optionSpinner;

    public final AppCompatTextView questionText;

    /**
     * Reserves one observable field slot; the text view arrives as dropdownOptions and is stored
     * as questionText, and constraintLayout2 becomes container.
     */
    public QuestionSpinnerBinding(Object component, View root, IconBinding header, ConstraintLayout constraintLayout2, Spinner spinner, AppCompatTextView dropdownOptions) {
        super(component, root, 1);
        this.header = header;
        this.container = constraintLayout2;
        this.optionSpinner = spinner;
        this.questionText = dropdownOptions;
    }

    public Boolean getRequired() {
        return mRequired;
    }

    /** Sets a value for the variable {@code required}. */
    public abstract void setRequired(Boolean required);

    public QuestionModel getQuestion() {
        return mQuestion;
    }

    /** Sets a value for the variable {@code question}. */
    public abstract void setQuestion(QuestionModel question);
}
