/*
 * Abstract binding base for a date question row. It exposes the row's container, the date edit
 * text and its title view. It has a single QuestionModel variable whose setter a subclass
 * provides; getQuestion returns null until that setter runs. No observable local fields are
 * registered, so a changed question has to be passed through the setter again.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Base of the date-time question row (ct_22): the question title above the date field.
 */
public abstract class Ct22Binding extends ViewDataBinding {
    public final ConstraintLayout ct22ConstLay;
    public final AppCompatEditText ct22TxtDate;
    public final AppCompatTextView dateText;

    protected QuestionModel question;

    public Ct22Binding(Object bindingComponent, View root, ConstraintLayout ct22ConstLay,
            AppCompatEditText ct22TxtDate, AppCompatTextView dateText) {
        super(bindingComponent, root, 0);
        this.ct22ConstLay = ct22ConstLay;
        this.ct22TxtDate = ct22TxtDate;
        this.dateText = dateText;
    }

    public abstract void setQuestion(QuestionModel question);

    public QuestionModel getQuestion() {
        return question;
    }
}
