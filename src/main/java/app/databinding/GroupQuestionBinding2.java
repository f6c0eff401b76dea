/*
 * Abstract binding for a question-group row with a title, an add-more text, a count, a layout and
 * a nested question list. The bound GroupQuestionModel sits in mGroup and is stored through the
 * subclass's setGroup.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.GroupQuestionModel;

public abstract class GroupQuestionBinding2 extends ViewDataBinding {

    public final ConstraintLayout groupLayout;

    public final RecyclerView questionList;

    public final AppCompatTextView groupNameText;
    public final AppCompatTextView rowTxtAddMore;
    public final AppCompatTextView countText;

    protected GroupQuestionModel mGroup;

    /**
     * Arguments are stored by position, so titleText becomes groupNameText and subtitleText
     * becomes rowTxtAddMore. obj, last here, is the binding component and goes first to the
     * parent.
     */
    public GroupQuestionBinding2(View view,
                                 AppCompatTextView titleText,
                                 AppCompatTextView subtitleText,
                                 AppCompatTextView countText,
                                 ConstraintLayout contentLayout,
                                 RecyclerView questionList,
                                 Object obj) {

        super(obj, view, 0);

        this.groupNameText = titleText;
        this.rowTxtAddMore = subtitleText;
        this.countText = countText;

        this.groupLayout = contentLayout;
        this.questionList = questionList;
    }

    public GroupQuestionModel getGroup() {
        return mGroup;
    }

    public abstract void setGroup(GroupQuestionModel data);
}
