/*
 * Abstract binding for a question whose answers sit in a flow layout, exposing the root layout,
 * the flow layout and a summary text view; concrete subclasses supply setQuestion.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

public abstract class QuestionTagsBinding extends ViewDataBinding {
    protected QuestionModel mQuestion;

    public final ConstraintLayout ct2ConstLay;

    public final FlowLayout ct2FlowLayout;
    public final AppCompatTextView summaryText;

    public QuestionTagsBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, FlowLayout flowLayout, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, 0);
        this.ct2ConstLay = constraintLayout;
        this.ct2FlowLayout = flowLayout;
        this.summaryText = appCompatTextView;
    }

    /**
     * Reads back mQuestion, which stays null until something assigns it.
     */
    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel questionModel);
}
