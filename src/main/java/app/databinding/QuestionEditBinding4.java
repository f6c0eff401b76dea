/*
 * Base binding for a question layout with an included IconBinding header, a check box, two
 * containers, an editable answer field and a question text. It carries a QuestionModel and a
 * Boolean required flag, whose setters are left to an implementing class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionEditBinding4 extends ViewDataBinding {

    protected QuestionModel mQuestion;

    /**
     * A Boolean object, so it can be null as well as true or false; it stays null until a value is
     * stored.
     */
    protected Boolean mRequired;

    public final IconBinding header;

    public final AppCompatCheckBox checkBox;

    public final ConstraintLayout ct10ConstDetailView;

    public final ConstraintLayout ct10ConstLay;

    public final AppCompatEditText ct10EditText;

    public final AppCompatTextView questionText;

    public QuestionEditBinding4(Object component, View root, IconBinding header, AppCompatCheckBox checkbox, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayoutSampleActivity, AppCompatEditText qustionAnswer, AppCompatTextView question) {
        // Reserves one observable field slot; parameters are renamed when stored, for example
        // qustionAnswer becomes ct10EditText and question becomes questionText.
        super(component, root, 1);
        this.header = header;
        this.checkBox = checkbox;
        this.ct10ConstDetailView = constraintLayout2;
        this.ct10ConstLay = constraintLayoutSampleActivity;
        this.ct10EditText = qustionAnswer;
        this.questionText = question;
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
