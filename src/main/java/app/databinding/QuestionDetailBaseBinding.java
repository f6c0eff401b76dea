/*
 * Abstract base for a question detail layout that holds an included icon row, a root layout, a
 * FlowLayout and a title view. It also keeps a QuestionModel and a selected flag, read through
 * getters and set through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.magnitudegoldkotlin.utils.FlowLayout;
import com.talvatec.data.QuestionModel;

public abstract class QuestionDetailBaseBinding extends ViewDataBinding {
  public final IconBinding includedRow;

  public final ConstraintLayout rootLayout;

  public final FlowLayout flowLayout;

  public final AppCompatTextView titleView;

  /**
   * It starts null, and nothing in this class assigns it.
   */
  protected QuestionModel mQuestion;

  /**
   * Starts null like mQuestion; getSelected returns whatever a subclass's setSelected last stored.
   */
  protected Boolean mSelected;

  public QuestionDetailBaseBinding(Object _bindingComponent, View _root,
      IconBinding includedRow, ConstraintLayout rootLayout, FlowLayout flowLayout,
      AppCompatTextView titleView) {
    // Reserves one slot for an observable local field.
    super(_bindingComponent, _root, 1);
    this.includedRow = includedRow;
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
    this.titleView = titleView;
  }

  public Boolean getSelected() {
      return mSelected;
  }
  public abstract void setSelected(Boolean selected);

  public QuestionModel getQuestion() {
      return mQuestion;
  }
  public abstract void setQuestion(QuestionModel question);
}
