/*
 * Abstract binding exposing a single image view, with no variables and no observable fields
 * tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding
  extends ViewDataBinding
{
  public final AppCompatImageView advanceCtRowImgRemove;
  
  public IconBinding(Object paramObject, View paramView, AppCompatImageView paramImageView)
  {
    super(paramObject, paramView, 0);
    advanceCtRowImgRemove = paramImageView;
  }
}
