/*
 * Typed holder for a row with a left icon, a right image and a file-name text; it has no variables
 * and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ImageActionBinding extends ViewDataBinding {
    @NonNull
  public final AppCompatImageView leftIcon;
  @NonNull
  public final AppCompatImageView rowAttachImgView;
  @NonNull
  public final AppCompatTextView rowAttachTxtFileName;

  /**
   * Parameters map to differently named fields: rightIcon goes to rowAttachImgView and labelText
   * to rowAttachTxtFileName. Callers must therefore pass the left icon, then the right image, then
   * the label.
   */
  public ImageActionBinding(Object _bindingComponent, View _root, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, AppCompatTextView labelText) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rowAttachImgView = rightIcon;
    this.rowAttachTxtFileName = labelText;
  }
}
