package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Abstract binding for a question shown as a text label with an editable answer field.
 */
public abstract class QuestionTextBinding extends ViewDataBinding {

    public QuestionModel questionModel;

    public final ConstraintLayout constraintLayoutSampleActivity;

    public final AppCompatTextView questionText;

    public final AppCompatEditText answerText;

    /**
     * The views are stored as passed; questionModel stays null until setQuestion runs.
     */
    public QuestionTextBinding(Object component, View root, ConstraintLayout constraintLayoutSampleActivity, AppCompatTextView questionText, AppCompatEditText answerText) {
        super(0, root, component);
        this.constraintLayoutSampleActivity = constraintLayoutSampleActivity;
        this.questionText = questionText;
        this.answerText = answerText;
    }

    /** Sets a value for the variable {@code question}. */
    public abstract void setQuestion(QuestionModel question);
}
