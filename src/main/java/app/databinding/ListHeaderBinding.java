/*
 * Typed holder for a list header made of an included search header binding, a title and an action
 * text. It observes one local field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ListHeaderBinding extends ViewDataBinding {
    public static final int NONE; static {
        NONE = 0;
    }

    /**
     * This is the binding of an included header layout, not a plain view.
     */
    @NonNull
  public final CommonHeaderBinding includedSearch;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView actionText;

  public ListHeaderBinding(Object _bindingComponent, View _root,
      CommonHeaderBinding includedSearch, AppCompatTextView titleText,
      AppCompatTextView actionText) {
    // Reserves one local-field slot in the base class.
    super(_bindingComponent, _root, 1);
    this.includedSearch = includedSearch;
    this.titleText = titleText;
    this.actionText = actionText;
  }
}
