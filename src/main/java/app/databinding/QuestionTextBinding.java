/*
 * Base binding for a layout with a container, a question text and an editable field, carrying one
 * QuestionModel variable whose setter an implementing class supplies.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionTextBinding extends ViewDataBinding {

    protected QuestionModel mQuestion;

    public final ConstraintLayout ct9ConstLay;

    public final AppCompatTextView questionText;

    /**
     * Holds the editable answer field, passed in as answerText.
     */
    public final AppCompatEditText ct9TxtTime;

    /**
     * The views are stored as passed; mQuestion stays null until setQuestion runs.
     */
    public QuestionTextBinding(Object component, View root, ConstraintLayout constraintLayoutSampleActivity, AppCompatTextView questionText, AppCompatEditText answerText) {
        // Zero observable field slots, unlike the question bindings that include a header binding
        // and reserve one.
        super(component, root, 0);
        this.ct9ConstLay = constraintLayoutSampleActivity;
        this.questionText = questionText;
        this.ct9TxtTime = answerText;
    }

    public QuestionModel getQuestion() {
        return mQuestion;
    }

    /** Sets a value for the variable {@code question}. */
    public abstract void setQuestion(QuestionModel question);
}
