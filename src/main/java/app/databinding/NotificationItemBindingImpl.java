/*
 * Binds a NotificationResponseModel to a notification row with three icons, a selection checkbox,
 * and date, detail and title texts. setNotification stores the model, sets flag 0x1 and schedules
 * a pass, while invalidateAll sets 0x2 to force a full pass. executeBindings takes and clears the
 * flags under the lock, reads every model property once and writes the values through the standard
 * text and checkbox adapters and the MagnitudeModelsKt helpers. Changes made inside the model
 * after it is set are not observed, because onFieldChange returns false, so the model must be set
 * again to refresh the row.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import com.talvatec.BR;
import com.talvatec.R;

public final class NotificationItemBindingImpl extends NotificationItemBinding {

    /**
     * The two ids take slots 8 and 9; slots 1 to 7 hold the bound views that the constructor
     * retags below.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.notificationMainView, 8);
        sViewsWithIds.put(R.id.notificationTitleView, 9);
    }

    public NotificationItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Ten slots cover the root at 0, the seven bound views at 1 to 7 and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type in the layout. The order follows the superclass
        // parameters, not the slot numbers; for example, the checkbox sits in slot 1 but is the
        // fourth argument.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.imageLeftIcon.setTag(null);
        this.imageMidIcon.setTag(null);
        this.imageRightIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.checkBox.setTag(null);
        this.notificationDateTv.setTag(null);
        this.notificationDetailTv.setTag(null);
        this.notificationTitleTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for a full pass; it still falls inside the 0x3 mask that
                // executeBindings tests, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setNotification(@androidx.annotation.Nullable com.talvatec.data.NotificationResponseModel Notification) {
        // The field is assigned before the flag is raised, so the pass that reads mNotification
        // sees the new model.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.notification.
        notifyPropertyChanged(BR.notification);
        // Schedules a pass instead of binding at once, so repeated calls to the setter can be
        // handled by one pass.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared together under the lock. A setter that runs during the
        // pass therefore raises a fresh flag and gets its own pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvatec.data.NotificationResponseModel notification = mNotification;
        java.lang.String notificationNotificationHeader = null;
        java.lang.String notificationNotificationType = null;
        int visibilityNotificationIsCheckBoxVisibleVisibleGone = 0;
        java.lang.String notificationNotificationText = null;
        boolean notificationIsSelected = false;
        boolean notificationIsRead = false;
        java.lang.String notificationNotificationDate = null;
        boolean notificationIsFlag = false;
        boolean notificationIsCheckBoxVisible = false;

        // 0x3 is true when the model changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every local keeps its default of null text and false state,
                // so the checkbox ends up unchecked and GONE.
                if (notification != null) {
                    // read notification.notificationHeader
                    notificationNotificationHeader = notification.getNotificationHeader();
                    // read notification.notificationType
                    notificationNotificationType = notification.getNotificationType();
                    // read notification.isCheckBoxVisible
                    notificationIsCheckBoxVisible = notification.isCheckBoxVisible();
                    // read notification.notificationText
                    notificationNotificationText = notification.getNotificationText();
                    // read notification.isSelected
                    notificationIsSelected = notification.isSelected();
                    // read notification.isRead
                    notificationIsRead = notification.getIsRead();
                    // read notification.notificationDate
                    notificationNotificationDate = notification.getNotificationDate();
                    // read notification.isFlag
                    notificationIsFlag = notification.getIsFlag();
                }
            // Records the branch taken as 0x8 when the checkbox should show and 0x4 when it should
            // not, matching the flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(notificationIsCheckBoxVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read notification.isCheckBoxVisible ? View.VISIBLE : View.GONE
                visibilityNotificationIsCheckBoxVisibleVisibleGone = ((notificationIsCheckBoxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All views are written together. For example, a model with isCheckBoxVisible true and
        // isSelected false gives a VISIBLE, unchecked checkbox.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon helpers are given the notification type, the flag state and the read state.
            com.talvatec.data.MagnitudeModelsKt.setNotiImageResource(this.imageLeftIcon, notificationNotificationType);
            com.talvatec.data.MagnitudeModelsKt.setNotificationFlag(this.imageMidIcon, notificationIsFlag);
            com.talvatec.data.MagnitudeModelsKt.setReadUnReadIcon(this.imageRightIcon, notificationIsRead);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, notificationIsSelected);
            this.checkBox.setVisibility(visibilityNotificationIsCheckBoxVisibleVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationDateTv, notificationNotificationDate);
            // Each text view gets both its text and setTextReadTypeFace with isRead, so date,
            // detail and title share one read or unread style.
            com.talvatec.data.MagnitudeModelsKt.setTextReadTypeFace(this.notificationDateTv, notificationIsRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationDetailTv, notificationNotificationText);
            com.talvatec.data.MagnitudeModelsKt.setTextReadTypeFace(this.notificationDetailTv, notificationIsRead);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationTitleTv, notificationNotificationHeader);
            com.talvatec.data.MagnitudeModelsKt.setTextReadTypeFace(this.notificationTitleTv, notificationIsRead);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
        flag 2 (0x4L): !notification.isCheckBoxVisible
        flag 3 (0x8L): notification.isCheckBoxVisible
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so property changes inside it trigger nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, including BR.notification, so the model can only be set through
        // setNotification.
        return false;
    }
}
