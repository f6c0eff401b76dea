/*
 * Abstract binding for the row_feedbackdetail_section_group layout, exposing its root layout, a
 * text view, a recycler view and a GroupQuestionModel that only subclasses write.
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

public abstract class SectionGroupBinding2 extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final ConstraintLayout rootLayout;
    protected GroupQuestionModel sectionGroup;
    public final AppCompatTextView titleView;
    public final RecyclerView questionList;

    public SectionGroupBinding2(View view, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, RecyclerView recyclerView, Object obj) {
        // Zero observable fields are watched; the views are stored exactly as passed.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.questionList = recyclerView;
    }

    public abstract void setSectionGroup(GroupQuestionModel sectionGroupQuestion);

    public GroupQuestionModel getSectionGroup() {
        // Returns null until a subclass writes sectionGroup.
        return sectionGroup;
    }

    public static SectionGroupBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the layout with the default binding component; the result is the binding class
        // generated for that layout, and attachToRoot works as it does with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackdetail_section_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
