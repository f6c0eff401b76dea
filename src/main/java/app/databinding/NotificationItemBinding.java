package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talvatec.data.NotificationResponseModel;

/**
 * Abstract row binding for a notification. Subclasses bind the model through setNotification.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
   /**
    * Set to 0 in the static block and final, so it never changes.
    */
   public static final int ZERO;
   public final AppCompatCheckBox checkBox;
   public final AppCompatTextView dateView;
   /**
    * The only mutable field. Every view reference is final and fixed when the binding is built.
    */
   public NotificationResponseModel notification;
   public final ConstraintLayout rootLayout;
   public final AppCompatTextView titleView;
   public final AppCompatImageView imageCenter;
   public final AppCompatImageView imageRight;
   public final AppCompatImageView imageLeft;
   public final AppCompatTextView referenceView;

   static {
      ZERO = 0;
   }

   public NotificationItemBinding(Object bindingComponent, View root, AppCompatImageView imageLeft, AppCompatImageView imageCenter, AppCompatImageView imageRight, AppCompatCheckBox checkBox, AppCompatTextView titleView, AppCompatTextView dateView, ConstraintLayout rootLayout, AppCompatTextView referenceView) {
      super(0, root, (Object)bindingComponent);
      this.imageLeft = imageLeft;
      this.imageCenter = imageCenter;
      this.imageRight = imageRight;
      this.checkBox = checkBox;
      this.titleView = titleView;
      this.dateView = dateView;
      this.rootLayout = rootLayout;
      this.referenceView = referenceView;
   }

   public abstract void setNotification(NotificationResponseModel notification);
}
