/*
 * Abstract base that holds the eight views of a dialog: five buttons, a message text, a footer
 * layout and a title text. A subclass constructor passes each one in, and each is kept in a final
 * public field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBaseBinding extends ViewDataBinding {
  public final AppCompatButton positiveButton;

  public final AppCompatButton negativeButton;

  public final AppCompatButton neutralButton;

  public final AppCompatButton closeButton;

  public final AppCompatButton retryButton;

  public final AppCompatTextView messageText;

  public final ConstraintLayout footerLayout;

  public final AppCompatTextView titleText;

  /**
   * A subclass must pass views in this argument order. Swapping two buttons compiles, since all
   * five share a type, but binds each field to the wrong view.
   */
  public DialogButtonsBaseBinding(Object _bindingComponent, View _root,
      AppCompatButton positiveButton, AppCompatButton negativeButton,
      AppCompatButton neutralButton, AppCompatButton closeButton, AppCompatButton retryButton,
      AppCompatTextView messageText, ConstraintLayout footerLayout,
      AppCompatTextView titleText) {
    // Zero observable local fields, so the base itself tracks no data changes.
    super(_bindingComponent, _root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.closeButton = closeButton;
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
  }
}
