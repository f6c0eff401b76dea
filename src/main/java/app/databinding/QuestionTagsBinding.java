package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

public abstract class QuestionTagsBinding extends ViewDataBinding {
    public QuestionModel question;

    public final ConstraintLayout rootLayout;

    public final FlowLayout tagsFlow;
    public final AppCompatTextView summaryText;

    /**
     * Positional order: root layout, tag flow layout, summary text. The base gets 0 observed
     * fields; the question arrives through a subclass's setQuestion.
     */
    public QuestionTagsBinding(Object bindingComponent, View view, ConstraintLayout constraintLayout, FlowLayout flowLayout, AppCompatTextView appCompatTextView) {
        super(0, view, bindingComponent);
        this.rootLayout = constraintLayout;
        this.tagsFlow = flowLayout;
        this.summaryText = appCompatTextView;
    }

    public abstract void setQuestion(QuestionModel questionModel);
}
