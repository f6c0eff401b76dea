/*
 * Typed holder for an edit-history row with label, value and action text views, plus an
 * EditHistoryModel variable that a subclass binds through setEditHistory.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.EditHistoryModel;

@SuppressWarnings("unchecked")
public abstract class EditHistoryBinding2 extends ViewDataBinding {
    /**
     * The constant is fixed at 0 in a static block.
     */
    public static final int NONE; static {
        NONE = 0;
    }

    /**
     * Holds the model last passed to setEditHistory, and may be null.
     */
    public EditHistoryModel mEditHistory;

    @NonNull
  public final AppCompatTextView labelText;
  @NonNull
  public final AppCompatTextView valueText;
  @NonNull
  public final AppCompatTextView actionText;

  public EditHistoryBinding2(Object _bindingComponent, View _root,
      AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView actionText) {
    // Zero local fields, so the base class observes no values here.
    super(_bindingComponent, _root, 0);
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionText = actionText;
  }

  public abstract void setEditHistory(@Nullable EditHistoryModel editHistory);
}
