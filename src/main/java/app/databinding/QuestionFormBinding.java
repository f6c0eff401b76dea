/*
 * Declares the views and two bound variables, a QuestionModel and an editable flag, for a question
 * form with an icon header, title, answer input, attachment icon, option container and hint text.
 * The constructor only stores the views it is given. Subclasses implement setQuestion and
 * setEditable and decide how those values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class QuestionFormBinding extends ViewDataBinding {
    public final IconBinding header;

    public final AppCompatTextView title;

    /**
     * Filled from the answerLayout constructor argument.
     */
    public final ConstraintLayout ct4ConstLay;

    public final AppCompatEditText answerInput;

    public final AppCompatImageView attachIcon;

    public final ConstraintLayout questionLayout;

    public final LinearLayout optionsLayout;

    public final AppCompatTextView hintText;

    protected QuestionModel mQuestion;

    /**
     * A boxed Boolean, so it is null until setEditable stores a value, and callers of getEditable
     * must allow for that.
     */
    protected Boolean mEditable;

    public QuestionFormBinding(Object _bindingComponent, View _root,
        IconBinding header, AppCompatTextView title, ConstraintLayout answerLayout,
        AppCompatEditText answerInput, AppCompatImageView attachIcon,
        ConstraintLayout questionLayout, LinearLayout optionsLayout, AppCompatTextView hintText) {
        // Reserves one local field slot for observing a bound object.
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.title = title;
        this.ct4ConstLay = answerLayout;
        this.answerInput = answerInput;
        this.attachIcon = attachIcon;
        this.questionLayout = questionLayout;
        this.optionsLayout = optionsLayout;
        this.hintText = hintText;
    }

    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel question);

    public Boolean getEditable() {
        return mEditable;
    }
    public abstract void setEditable(Boolean editable);
}
