/*
 * Abstract binding for a notification list row: it holds three icon views, a checkbox, three text
 * views, the root layout and the NotificationResponseModel that a subclass stores through
 * setNotification. inflate builds the row from R.layout.row_notification_list using the default
 * binding component.
 */
package app.databinding;

import com.talvatec.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.NotificationResponseModel;

public abstract class NotificationItemBinding extends ViewDataBinding {
   public static final int ZERO;
   public final AppCompatCheckBox checkBox;
   public final AppCompatTextView notificationDetailTv;
   /**
    * Set only through a subclass's setNotification; getNotification returns it as stored, or null
    * until one is set.
    */
   protected NotificationResponseModel mNotification;
   public final ConstraintLayout rootLayout;
   public final AppCompatTextView notificationDateTv;
   public final AppCompatImageView imageMidIcon;
   public final AppCompatImageView imageRightIcon;
   public final AppCompatImageView imageLeftIcon;
   public final AppCompatTextView notificationTitleTv;

   static {
      ZERO = 0;
   }

   public NotificationItemBinding(Object bindingComponent, View root, AppCompatImageView imageLeft, AppCompatImageView imageCenter, AppCompatImageView imageRight, AppCompatCheckBox checkBox, AppCompatTextView titleView, AppCompatTextView dateView, ConstraintLayout rootLayout, AppCompatTextView referenceView) {
      // The 0 means the base class tracks no local fields. Views are stored by position, not by
      // name: titleView goes to notificationDateTv, dateView to notificationDetailTv and
      // referenceView to notificationTitleTv, so a subclass must pass them in this order.
      super(bindingComponent, root, 0);
      this.imageLeftIcon = imageLeft;
      this.imageMidIcon = imageCenter;
      this.imageRightIcon = imageRight;
      this.checkBox = checkBox;
      this.notificationDateTv = titleView;
      this.notificationDetailTv = dateView;
      this.rootLayout = rootLayout;
      this.notificationTitleTv = referenceView;
   }

   public NotificationResponseModel getNotification() {
      return mNotification;
   }
   public abstract void setNotification(NotificationResponseModel notification);

    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters. The binding type is inferred from this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_notification_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
