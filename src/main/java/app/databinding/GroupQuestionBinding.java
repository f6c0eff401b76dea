/*
 * Abstract binding for a group-question layout. It holds final references to a title text, an
 * add-more text, an action text, the root layout and a recycler view, plus the current
 * GroupQuestionModel. getGroupQuestion returns whatever mGroupQuestion holds, which is null until
 * something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.GroupQuestionModel;

public abstract class GroupQuestionBinding extends ViewDataBinding  {

    public final AppCompatTextView titleText;
    public final AppCompatTextView rowTxtAddMore;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView actionText;
    public final RecyclerView recyclerView;
    protected GroupQuestionModel mGroupQuestion;

    public GroupQuestionBinding(View root, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView actionText, ConstraintLayout rootLayout,
            RecyclerView recyclerView, Object bindingComponent) {
        // Zero observable local fields are reserved. In this constructor bindingComponent comes as
        // the last parameter.
        super(bindingComponent, root, 0);
        this.titleText = titleText;

        // The subtitleText argument is stored in rowTxtAddMore.
        this.rowTxtAddMore = subtitleText;

        this.rootLayout = rootLayout;

        this.actionText = actionText;

        this.recyclerView = recyclerView;

    }

    public GroupQuestionModel getGroupQuestion() {
        return mGroupQuestion;
    }

    public abstract void setGroupQuestion(GroupQuestionModel groupQuestion);


}
