/*
 * Abstract binding base for a question row with an included icon header, a text field inside its
 * own container, and a title, bound to a QuestionModel and a flag. The setters are abstract. The
 * getters read the protected fields back and return null until a setter runs.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Base of the multi-line text question row (ct_12). With flag set the title shows the question's
 * short name.
 */
public abstract class Ct12Binding extends ViewDataBinding {
    /**
     * A binding of an included layout, not a view. Its views are reached through it.
     */
    public final IconBinding includedHeader;
    public final ConstraintLayout ct12ConstEditText;
    public final ConstraintLayout ct12ConstLay;
    public final AppCompatEditText editText;
    public final AppCompatTextView titleText;

    protected QuestionModel question;
    /**
     * A boxed Boolean, so null is a third state beside true and false. getFlag returns it
     * unchanged.
     */
    protected Boolean flag;

    public Ct12Binding(Object bindingComponent, View root, IconBinding includedHeader,
            ConstraintLayout ct12ConstEditText, ConstraintLayout ct12ConstLay, AppCompatEditText editText,
            AppCompatTextView titleText) {
        // Zero observable local fields, so changes inside the question are not watched; a new
        // question must be passed to setQuestion.
        super(bindingComponent, root, 0);
        this.includedHeader = includedHeader;
        this.ct12ConstEditText = ct12ConstEditText;
        this.ct12ConstLay = ct12ConstLay;
        this.editText = editText;
        this.titleText = titleText;
    }

    public abstract void setQuestion(QuestionModel question);

    public QuestionModel getQuestion() {
        return question;
    }

    public abstract void setFlag(Boolean flag);

    public Boolean getFlag() {
        return flag;
    }
}
