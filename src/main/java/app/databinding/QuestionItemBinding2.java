package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Subclasses implement setQuestion, and the value is kept in question. The layout passes 0
 * observed fields.
 */
public abstract class QuestionItemBinding2 extends ViewDataBinding {
    public QuestionModel question;

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView questionText;

    public QuestionItemBinding2(Object bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(0, view, bindingComponent);
        this.rootLayout = constraintLayout;
        this.questionText = appCompatTextView;
    }

    public abstract void setQuestion(QuestionModel questionModel);
}
