package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.QuestionModel;

/**
 * Base for the removable question row; subclasses supply the included icon row and the layout,
 * each fixed at construction.
 */
public abstract class CtRowRemoveBaseBinding extends ViewDataBinding {
  public final IconBinding rowRemoveInclude;

  public final ConstraintLayout rootLayout3;

  public CtRowRemoveBaseBinding(Object _bindingComponent, View _root,
      IconBinding rowRemoveInclude, ConstraintLayout rootLayout3) {
    super(1, _root, _bindingComponent);
    this.rowRemoveInclude = rowRemoveInclude;
    this.rootLayout3 = rootLayout3;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setQuestion2(QuestionModel question2);
}
