/*
 * Handles two row-menu choices, picked by which constructor built the listener. With owner first
 * (action 0), it opens CommonActivity for a single-selection transfer, passing a JSON copy of the
 * row with its form details removed, and launches it through the fragment's cameraLauncher. With
 * dialog first (action 1), it opens EmailHistoryActivity for the row's report. Both stop when
 * offline, showing an alert only when the fragment's activity is present.
 */
package feedbackdetail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.constants.AppConstants;
import app.constants.AppUtils;

import com.app.magnitudegoldkotlin.ui.CommonActivity;
import com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class RowNavigationClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, to 0 or 1; any nonzero value takes the email-history branch.
     */
    public final int action;
    public final BottomSheetDialog dialog;
    public final FeedbackDetailFragment owner;
    public final OutDataModel model;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                OutDataModel modelRowInOut = this.model;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                // The activity field is checked for null only after this call. When offline with a
                // null activity, the method returns without an alert.
                if (!AppUtils.isNetworkAvailable(feedbackDetailFragment.activity)) {
                    Activity activity = feedbackDetailFragment.activity;
                    if (activity != null) {
                        String string = feedbackDetailFragment.getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "resources\n              …String(R.string.app_name)");
                        String string2 = feedbackDetailFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…internet_unavailable_msg)");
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
                    return;
                }
                // The sheet closes only after the network check passes.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }

                Intent intent = new Intent(feedbackDetailFragment.activity, CommonActivity.class);
                intent.putExtra(AppConstants.intentModuleName, AppConstants.transferKey);
                intent.putExtra(AppConstants.intentSingleSelection, true);

                // Copy the row through JSON so its form details can be cleared without touching the original
                Gson gson = new Gson();
                String json = gson.toJson(modelRowInOut);

                Gson gson2 = new Gson();
                OutDataModel model = gson2.fromJson(json, OutDataModel.class);
                // Clearing the copy's two form-detail lists keeps them out of the extra while
                // modelRowInOut keeps its own. If either list is null after parsing, clear throws
                // a NullPointerException.
                model.getFormDetailsv1().clear();
                model.getFormDetailsv2().clear();
                Gson gson3 = new Gson();
                String json2 = gson3.toJson(model);
                // The receiving screen gets the trimmed row as a JSON string under
                // intentReportIdModel.
                intent.putExtra(AppConstants.intentReportIdModel, json2);
                feedbackDetailFragment.cameraLauncher.launch(intent);
                return;
            }
            default: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                OutDataModel modelRowInOut = this.model;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                // Here the sheet closes before the network check, so an offline tap still closes
                // it.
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
                        AppUtils.showAlert(
                                AppConstants.digitThree,
                                activity,
                                null,
                                string,
                                string2,
                                false
                        );
                    } else {
                        // Only the report id is passed to the email history screen.
                        Intent intent = new Intent(activity, EmailHistoryActivity.class);
                        intent.putExtra(AppConstants.intentReportId, modelRowInOut.getReportId());
                        AppUtils.startActivityWithAnim(activity, intent);
                    }
                }
                return;
            }
        }
    }

    /**
     * Dialog first selects action 1, email history.
     */
    public RowNavigationClickListener(BottomSheetDialog dialog, FeedbackDetailFragment owner, OutDataModel model) {
        action = 1;
        this.dialog = dialog;
        this.owner = owner;
        this.model = model;
    }

    /**
     * Owner first selects action 0, the transfer screen.
     */
    public RowNavigationClickListener(FeedbackDetailFragment owner, BottomSheetDialog dialog, OutDataModel model) {
        action = 0;
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
    }
}
