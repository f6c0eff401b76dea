package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.GroupQuestionModel;

/**
 * Abstract binding for a question group: a name label, a container and a list of questions, bound
 * to groupQuestion.
 */
public abstract class GroupQuestionBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Null until setGroupQuestion assigns it.
     */
    public GroupQuestionModel groupQuestion;

    public final ConstraintLayout constraintLayout;

    public final RecyclerView groupQuestionsRecyclerview;

    public final AppCompatTextView txtGroupQuestionName;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order, and the component comes last, yet it goes
     * to super in the usual place.
     */
    public GroupQuestionBinding3(View root, AppCompatTextView txtGroupQuestionName, ConstraintLayout constraintLayout, RecyclerView groupQuestionsRecyclerview, Object component) {
        super(0, root, component);
        this.constraintLayout = constraintLayout;
        this.groupQuestionsRecyclerview = groupQuestionsRecyclerview;
        this.txtGroupQuestionName = txtGroupQuestionName;
    }

    /** Sets a value for the variable {@code groupQuestion}. */
    public abstract void setGroupQuestion(GroupQuestionModel groupQuestion);
}
