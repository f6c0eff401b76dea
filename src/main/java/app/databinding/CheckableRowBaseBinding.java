/*
 * Holds the root layout, check box and title of a checkable row for subclasses, and inflates the
 * row_select_establishment layout through the library's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;

public abstract class CheckableRowBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_MODE = 0;

  public final ConstraintLayout rootLayout;

  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView titleText;

  public CheckableRowBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatCheckBox checkBox, AppCompatTextView titleText) {
    // Zero means the binding watches no observable local fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.titleText = titleText;
  }

  public static CheckableRowBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row takes root's layout parameters but is not added to it. The
    // generic call casts the returned binding to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_select_establishment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
