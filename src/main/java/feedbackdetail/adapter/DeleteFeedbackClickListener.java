/*
 * Handles the delete choice in a row's bottom-sheet menu. It closes the sheet, stops with an alert
 * when the device is offline, and otherwise shows a confirmation alert. The deletion itself is
 * left to FeedbackDetailFragment.DeleteFeedbackListener, which receives the fragment, the sheet,
 * the row model, its index and the section flag. If the fragment's activity is null, the click
 * only closes the sheet.
 */
package feedbackdetail.adapter;

import android.app.Activity;
import android.view.View;

import app.constants.AppConstants;
import app.constants.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFeedbackClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final FeedbackDetailFragment owner;
    public final OutDataModel model;
    public final int position;
    /**
     * Whether the row belongs to the out section; it is only forwarded to DeleteFeedbackListener.
     */
    public final boolean flag;

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        FeedbackDetailFragment feedbackDetailFragment = this.owner;
        OutDataModel modelRowInOut = this.model;
        int indexRow = this.position;
        boolean isOutSection = this.flag;
        Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
        Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
        // The sheet is dismissed before the network check, so an offline tap still closes the
        // menu.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        Activity activity = feedbackDetailFragment.activity;
        if (activity != null) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                String string = feedbackDetailFragment.getResources().getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "resources\n              …String(R.string.app_name)");
                String string2 = feedbackDetailFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…internet_unavailable_msg)");
                // When offline, no listener is passed, so the alert carries no follow-up action,
                // and the method returns without asking about deletion.
                AppUtils.showAlert(
                        AppConstants.digitThree,
                        activity,
                        null,
                        string,
                        string2,
                        false
                );
                return;
            }
            String string3 = feedbackDetailFragment.getResources().getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string3, "resources\n              …String(R.string.app_name)");
            String string4 = feedbackDetailFragment.getResources().getString(R.string.msg_confirm_delete_feedback);
            Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.st…_confirm_delete_feedback)");
            // The confirm listener gets the already dismissed sheet, the row, its index and the
            // section flag exactly as captured when this listener was built.
            AppUtils.showAlert(
                    AppConstants.digitTwo,
                    activity,
                    new FeedbackDetailFragment.DeleteFeedbackListener(feedbackDetailFragment, bottomSheetDialog, modelRowInOut, indexRow, isOutSection),
                    string3,
                    string4,
                    false
            );
        }
    }

    public DeleteFeedbackClickListener(BottomSheetDialog dialog, FeedbackDetailFragment owner, OutDataModel model, int position, boolean flag) {
        this.dialog = dialog;
        this.owner = owner;
        this.model = model;
        this.position = position;
        this.flag = flag;
    }
}
