/*
 * Holds a section-question screen's title, content layout and RecyclerView, plus the
 * SectionQuestion that a subclass binds through setSectionQuestion. The constructor takes the root
 * first and the binding component last, then passes them to the base class in its usual order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatec.data.SectionQuestion;

public abstract class SectionQuestionBinding3 extends ViewDataBinding  {

    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    protected SectionQuestion mSectionQuestion;

    public SectionQuestionBinding3(View _root
        , AppCompatTextView titleView
        , ConstraintLayout contentLayout
        , RecyclerView recyclerView
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public abstract void setSectionQuestion(SectionQuestion sectionQuestion);

  /**
   * Returns null until a subclass stores a value in mSectionQuestion.
   */
  public SectionQuestion getSectionQuestion() {
    return mSectionQuestion;
  }
}
