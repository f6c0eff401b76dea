/*
 * Abstract binding for a status row with a root layout, a status icon and a status text, bound to
 * a status model. Subclasses implement setStatus, and getStatus returns the stored model. The
 * static inflate creates the row from row_feedbackstatus_list through the data binding library
 * with its default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvatec.R;
import com.talvatec.data.StatusListModel;

public abstract class StatusListBinding
  extends ViewDataBinding
{
  public static final int NONE = 0;
  public final ConstraintLayout rootLayout;
  protected StatusListModel status;
  public final AppCompatImageView statusIcon;
  public final AppCompatTextView statusText;
  
  public StatusListBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, AppCompatImageView paramImageView, AppCompatTextView paramTextView)
  {
    super(paramObject, paramView, 0);
    rootLayout = paramConstraintLayout;
    statusIcon = paramImageView;
    statusText = paramTextView;
  }
  
  public abstract void setStatus(StatusListModel paramStatusListModel);

  public StatusListModel getStatus() {
    return status;
  }

  public static StatusListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_feedbackstatus_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
