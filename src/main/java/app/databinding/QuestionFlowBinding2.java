/*
 * Abstract base for a question laid out as a FlowLayout of options. It holds an included
 * IconBinding, the root ConstraintLayout, the FlowLayout and the question text, and reserves one
 * observable local field. Two bound values, a QuestionModel and a Boolean flag, are kept in
 * protected fields. Subclasses set them, and the getters return them, null until set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

public abstract class QuestionFlowBinding2 extends ViewDataBinding{

    public final IconBinding includedHeader;
    public final ConstraintLayout ct6ConstLay;
    public final FlowLayout optionsLayout;
    public Boolean getFlag() {
        return mFlag;
    }
    public abstract void setFlag(Boolean Flag);
    public final AppCompatTextView questionText;
    public QuestionModel getQuestion() {
        return mQuestion;
    }
    public abstract void setQuestion(QuestionModel Question);
    protected QuestionModel mQuestion;
    protected Boolean mFlag;

    /**
     * Parameter names differ from the fields: includedRow fills includedHeader, rootLayout fills
     * ct6ConstLay, flowLayout fills optionsLayout, and titleView fills questionText.
     */
    public QuestionFlowBinding2(Object bindingComponent, View root, IconBinding includedRow, ConstraintLayout rootLayout, FlowLayout flowLayout, AppCompatTextView titleView) {
        super(bindingComponent, root, 1);
        this.includedHeader = includedRow;
        this.ct6ConstLay = rootLayout;
        this.optionsLayout = flowLayout;
        this.questionText = titleView;
    }
}
