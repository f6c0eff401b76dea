/*
 * Abstract binding for one question row, holding its root constraint layout and question text
 * view, plus a question model slot that concrete subclasses fill through setQuestion.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Subclasses implement setQuestion, and the value is kept in mQuestion. The layout passes 0
 * observed fields.
 */
public abstract class QuestionItemBinding2 extends ViewDataBinding {
    protected QuestionModel mQuestion;

    public final ConstraintLayout ct16ConstLay;
    public final AppCompatTextView questionText;

    public QuestionItemBinding2(Object bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, 0);
        this.ct16ConstLay = constraintLayout;
        this.questionText = appCompatTextView;
    }

    /**
     * Returns null until a question has been stored, since the field starts unset.
     */
    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel questionModel);
}
