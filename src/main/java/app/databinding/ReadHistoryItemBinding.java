/*
 * Declares the three views of a read history row and the ReadHistoryResult it shows.
 * setReadHistory is left abstract for a subclass to store the result and fill the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.ReadHistoryResult;

public abstract class ReadHistoryItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Protected, so subclasses can store and read the current result.
   */
  protected ReadHistoryResult readHistory;

  public ReadHistoryItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    // Passes 0 as the count of observed local fields, so no field change ever triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setReadHistory(ReadHistoryResult ReadHistory);
}
