package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

/**
 * Base for a question row with an included icon row, a flow layout, a title, and question and flag
 * variables.
 */
public abstract class QuestionFlowBinding2 extends ViewDataBinding{

    public final IconBinding includedRow;
    public final ConstraintLayout rootLayout;
    public final FlowLayout flowLayout;
    public abstract void setFlag(Boolean Flag);
    public final AppCompatTextView titleView;
    public abstract void setQuestion(QuestionModel Question);
    public QuestionModel questionModel;
    public Boolean flag;

    public QuestionFlowBinding2(Object bindingComponent, View root, IconBinding includedRow, ConstraintLayout rootLayout, FlowLayout flowLayout, AppCompatTextView titleView) {
        // Passes 1 because the row holds an included binding.
        super(1, root, bindingComponent);
        this.includedRow = includedRow;
        this.rootLayout = rootLayout;
        this.flowLayout = flowLayout;
        this.titleView = titleView;
    }
}
