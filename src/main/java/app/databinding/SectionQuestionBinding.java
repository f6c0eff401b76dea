package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvatec.data.MobiSectionQuestion;

/**
 * Base for bindings that show one MobiSectionQuestion, set through setSectionQuestion. Unlike FormBinding,
 * root comes first and bindingComponent last in the constructor.
 */
public abstract class SectionQuestionBinding extends ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final androidx.recyclerview.widget.RecyclerView answersRecycler;
  // variables
  protected MobiSectionQuestion sectionQuestion;

  public SectionQuestionBinding(View root, androidx.appcompat.widget.AppCompatTextView titleView, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.recyclerview.widget.RecyclerView answersRecycler, Object bindingComponent) {
      super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.answersRecycler = answersRecycler;
  }
  public abstract void setSectionQuestion(MobiSectionQuestion SectionQuestion);

  public MobiSectionQuestion getSectionQuestion() {
    return sectionQuestion;
  }
}
