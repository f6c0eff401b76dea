/*
 * Click listener for the options in a feedback row's bottom sheet. Each click first dismisses the
 * sheet. Mode 0 then opens the report's edit history, and any other mode opens the shared
 * CommonActivity on its transfer module for this row. Edit history needs the network, gets only
 * the report id and starts through the app's animation helper. The transfer screen receives the
 * whole row as Gson JSON and is launched through the fragment's refreshAfterSyncLauncher.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.magnitudegoldkotlin.ui.CommonActivity;
import com.app.magnitudegoldkotlin.ui.edithistory.EditHistoryActivity;
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

import app.constants.AppConstants;
import app.constants.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/* Mode 0 opens the edit history, any other mode opens the transfer screen. */
public final class FeedbackOptionClickListener implements View.OnClickListener {

    /**
     * 0 selects edit history; every other value selects transfer.
     */
    public final int mode;

    public final BottomSheetDialog dialog;

    public final FeedbackFragment fragment;

    public final OutDataModel model;

    public FeedbackOptionClickListener(int i, FeedbackFragment feedbackFragment, BottomSheetDialog bottomSheetDialog, OutDataModel outDataModel) {
        this.mode = i;
        this.dialog = bottomSheetDialog;
        this.fragment = feedbackFragment;
        this.model = outDataModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BottomSheetDialog bottomSheetDialog4 = this.dialog;
                FeedbackFragment feedbackFragment = this.fragment;
                OutDataModel outDataModel = this.model;
                int i = FeedbackFragment.defaultSort;
                Intrinsics.checkNotNullParameter(bottomSheetDialog4, "$dialog");
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel, "$modelRowInOut");
                // The sheet is dismissed before the network check, so it closes even when the
                // offline alert is shown instead.
                bottomSheetDialog4.dismiss();
                // Offline, only an alert is shown and no activity starts.
                if (!AppUtils.isNetworkAvailable(feedbackFragment.getActivity())) {
                    FragmentActivity requireActivity = feedbackFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    String string = feedbackFragment.getResources().getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "resources\n              …String(R.string.app_name)");
                    String string2 = feedbackFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                    Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…internet_unavailable_msg)");
                    AppUtils.showAlert(AppConstants.digitThree, requireActivity, null, string, string2, false);
                    return;
                }
                Intent intent = new Intent(feedbackFragment.getActivity(), EditHistoryActivity.class);
                intent.putExtra(AppConstants.intentReportId, outDataModel.getReportId());
                FragmentActivity requireActivity2 = feedbackFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                // Started through startActivityWithAnim rather than a result launcher, so nothing
                // here handles a result from the history screen.
                AppUtils.startActivityWithAnim(requireActivity2, intent);
                return;
            default:
                BottomSheetDialog bottomSheetDialog5 = this.dialog;
                FeedbackFragment feedbackFragment2 = this.fragment;
                OutDataModel outDataModel2 = this.model;
                int i2 = FeedbackFragment.defaultSort;
                Intrinsics.checkNotNullParameter(bottomSheetDialog5, "$dialog");
                Intrinsics.checkNotNullParameter(feedbackFragment2, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel2, "$modelRowInOut");
                // The transfer path has no network check; it dismisses the sheet and launches
                // directly.
                bottomSheetDialog5.dismiss();
                Intent intent2 = new Intent(feedbackFragment2.getActivity(), CommonActivity.class);
                intent2.putExtra(AppConstants.intentModuleName, AppConstants.transferKey);
                // Asks the common screen for single selection under the transfer module key.
                intent2.putExtra(AppConstants.intentSingleSelection, true);
                // A new Gson instance serializes the row so it can travel as a string extra under
                // intentReportIdModel.
                String json = new Gson().toJson(outDataModel2);
                intent2.putExtra(AppConstants.intentReportIdModel, json);
                // Unlike edit history, this uses refreshAfterSyncLauncher, so the fragment gets a
                // result when the transfer screen closes.
                feedbackFragment2.refreshAfterSyncLauncher.launch(intent2);
                return;
        }
    }
}
