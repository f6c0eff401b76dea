/*
 * Handles a button press on a notification dialog by opening the screen that matches the message's
 * type id. It passes the message's report, notification and activity ids, display text and out
 * flag as extras, starts that screen from the dialog activity's mActivity context and then
 * finishes the dialog activity.
 */
package app.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity;
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationDialogActivity;
import com.talvatec.data.ModelFCMMessage;

import app.constants.AppConstants;
import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final NotificationDialogActivity dialogActivity;
    public final ModelFCMMessage message;

    public DialogActionListener(NotificationDialogActivity dialogActivity, ModelFCMMessage message) {
        this.dialogActivity = dialogActivity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NotificationDialogActivity this$0 = this.dialogActivity;
        ModelFCMMessage mMessage = this.message;
        int i = NotificationDialogActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int typeId = mMessage.getTypeId();
        Intent intent;
        // Type ids 2, 3, 7, 8 and 14 open the feedback detail screen; 5, 6, 11 and 12 open the
        // action chat list.
        if (typeId == 2 || typeId == 3 || typeId == 7 || typeId == 8 || typeId == 14) {
            NotificationDialogActivity feedbackBase = this$0.mActivity;
            // mActivity is a late-initialised field, so reading it before it is set throws instead
            // of handing null to the Intent.
            if (feedbackBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            intent = new Intent(feedbackBase, FeedbackDetailActivity.class);
        } else if (typeId == 5 || typeId == 6 || typeId == 11 || typeId == 12) {
            NotificationDialogActivity appBase = this$0.mActivity;
            if (appBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            intent = new Intent(appBase, ActionChatListActivity.class);
        } else {
            intent = null;
        }
        // Any other type id leaves intent null, so this check throws before any extra is added.
        Intrinsics.checkNotNull(intent);
        intent.putExtra(AppConstants.intentBlType, mMessage.getBlIsOut());
        intent.putExtra(AppConstants.isFromNotificationBarKey, true);
        intent.putExtra(AppConstants.intentIsOutstanding, true);
        intent.putExtra(AppConstants.intentReportId, mMessage.getReportId());
        intent.putExtra(AppConstants.intentNotificationId, mMessage.getNotificationId());
        String intentFormType = AppConstants.intentFormType;
        int typeId2 = mMessage.getTypeId();
        // This reduces to typeId being 3, 6 or 8: type 3 gives true, while 2 and 14 give false.
        boolean isChatType = typeId2 != 2 && typeId2 != 5 && typeId2 != 7 && (typeId2 == 3 || typeId2 == 6 || typeId2 == 8);
        intent.putExtra(intentFormType, isChatType);
        intent.putExtra(AppConstants.messageKey, mMessage.getDisplayMessage());
        intent.putExtra(AppConstants.activityIdKey, mMessage.getActivityId());
        Context mActivityContext = this$0.mActivity;
        if (mActivityContext != null) {
            mActivityContext.startActivity(intent);
            // Finishing only after startActivity closes the dialog once the next screen has been
            // launched.
            this$0.finish();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
    }
}
