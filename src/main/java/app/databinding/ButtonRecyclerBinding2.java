/*
 * Holds typed references to a screen with an included toolbar, an action button, a RecyclerView
 * with an empty-state text, a title and a footer layout. A subclass supplies each view once to the
 * constructor, which stores it in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ButtonRecyclerBinding2 extends ViewDataBinding {
  /**
   * This is the nested binding of an included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding commonToolBar;
  @NonNull
  public final AppCompatButton button;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final AppCompatTextView emptyText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ConstraintLayout footerLayout;

  public ButtonRecyclerBinding2(Object _bindingComponent, View _root, ToolbarBinding commonToolBar,
      AppCompatButton button, ConstraintLayout rootLayout, RecyclerView recyclerView,
      AppCompatTextView emptyText, TextView titleText, ConstraintLayout footerLayout) {
    // The final argument reserves one local-field slot in the base class for observing a value.
    super(_bindingComponent, _root, 1);
    this.commonToolBar = commonToolBar;
    this.button = button;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }
}
