package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a checkbox row with a title. It declares no setters, and its three view references are
 * fixed at construction.
 */
public abstract class CheckableRowBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_MODE = 0;

  public final ConstraintLayout rootLayout;

  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView titleText;

  public CheckableRowBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatCheckBox checkBox, AppCompatTextView titleText) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.titleText = titleText;
  }
}
