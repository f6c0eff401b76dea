/*
 * Abstract base for a row with an included icon binding and a constraint layout. It holds a
 * selected flag and a QuestionModel, which subclasses set through the abstract setters and callers
 * read back through the getters.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

public abstract class CtRowRemoveBaseBinding extends ViewDataBinding {
  public final IconBinding rowRemoveInclude;

  public final ConstraintLayout ct18ConstLay;

  public CtRowRemoveBaseBinding(Object _bindingComponent, View _root,
      IconBinding rowRemoveInclude, ConstraintLayout ct18ConstLay) {
    // Reserves one slot for an observable local field.
    super(_bindingComponent, _root, 1);
    this.rowRemoveInclude = rowRemoveInclude;
    this.ct18ConstLay = ct18ConstLay;
  }

  protected Boolean selected;

  protected QuestionModel question2;

  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
    return selected;
  }

  public abstract void setQuestion2(QuestionModel question2);

  public QuestionModel getQuestion2() {
    return question2;
  }
}
