package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.SectionGroupQuestion;

/**
 * sectionGroup is left null by the constructor; setting it is up to subclasses.
 */
public abstract class SectionGroupBinding2 extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final ConstraintLayout rootLayout;
    public SectionGroupQuestion sectionGroup;
    public final AppCompatTextView titleView;
    public final RecyclerView questionList;

    /**
     * Unlike the other bases here, the binding component comes last in this parameter list.
     */
    public SectionGroupBinding2(View view, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, RecyclerView recyclerView, Object obj) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.titleView = appCompatTextView;
        this.questionList = recyclerView;
    }

    public abstract void setSectionGroup(SectionGroupQuestion sectionGroupQuestion);
}
