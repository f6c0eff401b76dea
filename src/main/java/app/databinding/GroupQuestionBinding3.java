/*
 * Base binding for a layout holding a title text, a container and a RecyclerView, carrying one
 * GroupQuestionModel variable. Its static inflate method builds it from row_chat_repetative, and
 * the setter is left to an implementing class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.R;
import com.talvatec.data.GroupQuestionModel;

public abstract class GroupQuestionBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    protected GroupQuestionModel mGroupQuestion;

    public final ConstraintLayout constraintLayout;

    public final RecyclerView questionList;

    public final AppCompatTextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters come in a different order from the fields: txtGroupQuestionName becomes titleText
     * and groupQuestionsRecyclerview becomes questionList.
     */
    public GroupQuestionBinding3(View root, AppCompatTextView txtGroupQuestionName, ConstraintLayout constraintLayout, RecyclerView groupQuestionsRecyclerview, Object component) {
        super(component, root, 0);
        this.constraintLayout = constraintLayout;
        this.questionList = groupQuestionsRecyclerview;
        this.titleText = txtGroupQuestionName;
    }

    /**
     * Returns the stored model, which is null until a value has been set.
     */
    public GroupQuestionModel getGroupQuestion() {
        return mGroupQuestion;
    }

    /** Sets a value for the variable {@code groupQuestion}. */
    public abstract void setGroupQuestion(GroupQuestionModel groupQuestion);

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static GroupQuestionBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_chat_repetative, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
