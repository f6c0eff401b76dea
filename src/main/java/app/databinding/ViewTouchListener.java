/*
 * Typed holder for a toolbar and its header text view; it has no variables and observes no local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ViewTouchListener extends ViewDataBinding {
    @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final AppCompatTextView mapdetailTxtHeader;

  public ViewTouchListener(Object _bindingComponent, View _root, Toolbar toolbar,
      AppCompatTextView mapdetailTxtHeader) {
    // Zero local fields, so the base class observes nothing.
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.mapdetailTxtHeader = mapdetailTxtHeader;
  }
}
