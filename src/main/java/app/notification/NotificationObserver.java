package app.notification;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity;
import com.talvatec.data.MainModel;
import com.talvatec.data.NotificationResponseModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import app.constants.ProgressDialogManager;
import app.databinding.MainListScreenBinding;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Applies the server reply to a read or unread action on one notification or on a batch of
 * selected ones.
 */
public final class NotificationObserver implements Observer<MainModel> {
    public final NotificationListActivity activity;
    public final boolean markRead;
    public final NotificationResponseModel notification;
    public final int position;
    public final String actionType;
    public final ArrayList selectedItems;

    public NotificationObserver(NotificationListActivity activity, boolean markRead,
            NotificationResponseModel notification, int position,
            String actionType, ArrayList selectedItems) {
        this.activity = activity;
        this.markRead = markRead;
        this.notification = notification;
        this.position = position;
        this.actionType = actionType;
        this.selectedItems = selectedItems;
    }

    @Override
    public void onChanged(MainModel mainModel) {
        NotificationListActivity activity = this.activity;
        boolean z = this.markRead;
        NotificationResponseModel mModel = this.notification;
        int i = this.position;
        String str = this.actionType;
        ArrayList selectedItem = this.selectedItems;
        int i1 = NotificationListActivity.initialValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(mModel, "$mModel");
        Intrinsics.checkNotNullParameter(str, "$actionTypeRead");
        Intrinsics.checkNotNullParameter(selectedItem, "$selectedItem");
        // The block below runs when the error code is non-zero or handleServerMessage returns
        // false. Otherwise only the progress dialog is dismissed. handleServerMessage is called
        // only when the error code is 0.
        if (!(mainModel != null && mainModel.getErrorCode() == 0)
                || !AppUtils.handleServerMessage(activity, mainModel.getStatus(), mainModel.getErrorCode(), String.valueOf(mainModel.getErrorText()))) {
            String string = activity.allLabel + " " + mainModel.getNotificationBadge();
            MainListScreenBinding mainListScreenBinding = (MainListScreenBinding) activity.getBinding();
            mainListScreenBinding.contentInclude.titleText.setText(string);
            // Single-item path: marks the item read, refreshes its row by itemPosition and opens
            // its detail at position.
            if (z) {
                mModel.setIsRead(true);
                RecyclerView.Adapter notificationAdp = activity.adapterNotification;
                if (notificationAdp != null) {
                    notificationAdp.notifyItemChanged(mModel.getItemPosition());
                    activity.openNotificationDetail(i, mModel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterNotification");
                    throw null;
                }
            } else {
                // Batch path: the new state is whether actionType is the read label, ignoring case
                // ("UnRead" contains it too). Adapter entries copy it from selected items with the
                // same notificationId.
                boolean contains = StringsKt.equals(str, AppConstants.Read_Status, true);
                NotificationAdapter notificationAdapter = activity.adapterNotification;
                if (notificationAdapter != null) {
                    Iterator it = notificationAdapter.notifications.iterator();
                    while (it.hasNext()) {
                        NotificationResponseModel next = (NotificationResponseModel) it.next();
                        Iterator it2 = selectedItem.iterator();
                        while (it2.hasNext()) {
                            NotificationResponseModel next2 = (NotificationResponseModel) it2.next();
                            // Runs once for each adapter entry, but always sets the same value.
                            next2.setIsRead(contains);
                            if (next.getNotificationId() == next2.getNotificationId()) {
                                next.setIsRead(next2.getIsRead());
                            }
                        }
                    }
                    RecyclerView.Adapter notificationAdp2 = activity.adapterNotification;
                    if (notificationAdp2 != null) {
                        notificationAdp2.notifyDataSetChanged();
                        // After a batch action, the selection count, select-all box and selection
                        // mode are reset.
                        activity.selectedCount = 0;
                        ((MainListScreenBinding) activity.getBinding()).checkBox.setChecked(false);
                        activity.allSelected = false;
                        activity.setSelectionMode(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapterNotification");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterNotification");
                    throw null;
                }
            }
            // Creates the shared ProgressDialogManager on first use; both exits dismiss the
            // progress dialog.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = new ProgressDialogManager();
            }
            ProgressDialogManager progress = ProgressDialogManager.instance;
            Intrinsics.checkNotNull(progress);
            progress.dismissProgress(activity);
            // The list is re-sorted and reloaded only after the update path.
            activity.resetSortAndReload();
            return;
        }
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = new ProgressDialogManager();
        }
        ProgressDialogManager progress2 = ProgressDialogManager.instance;
        Intrinsics.checkNotNull(progress2);
        progress2.dismissProgress(activity);
    }
}
