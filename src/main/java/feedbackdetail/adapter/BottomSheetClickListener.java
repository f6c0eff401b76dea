/*
 * Turns a tap on one of a report row's bottom sheet actions into a screen change, with the mode
 * fixed at construction choosing the branch. Each branch reads the owning fragment's activity and
 * the row's OutDataModel, closes the sheet and builds an Intent that always carries the row's
 * report id plus extras specific to that branch. Edit history, copy and read history check the
 * network first and show an alert of type AppConstants.digitThree instead of navigating when
 * offline; the map branch does no check. All branches except the default one launch through
 * AppUtils.startActivityWithAnim, while the default uses the fragment's own startActivity.
 */
package feedbackdetail.adapter;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import app.constants.AppConstants;
import app.constants.AppUtils;

import com.app.magnitudegoldkotlin.ui.edithistory.EditHistoryActivity;
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity;
import com.app.magnitudegoldkotlin.ui.map.MapDetailActivity;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

/**
 * Bottom sheet actions for one report row. Mode 0 opens edit history, mode 1 the map, mode 2
 * copies the report through PelreLinActivity, and any other mode opens read history.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Fixed per instance: 0, 1 and 2 pick their own branch, and any other value, including
     * negatives, falls to the read history branch.
     */
    public final int mode;
    public final BottomSheetDialog dialog;
    public final FeedbackDetailFragment owner;
    public final OutDataModel modelRowInOut;

    /**
     * Both constructors store the same four values and differ only in argument order, so either
     * gives the same behavior.
     */
    public BottomSheetClickListener(FeedbackDetailFragment feedbackDetailFragment, BottomSheetDialog bottomSheetDialog, OutDataModel outDataModel, int i) {
        this.mode = i;
        this.owner = feedbackDetailFragment;
        this.dialog = bottomSheetDialog;
        this.modelRowInOut = outDataModel;
    }

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, FeedbackDetailFragment feedbackDetailFragment, OutDataModel outDataModel, int i) {
        this.mode = i;
        this.dialog = bottomSheetDialog;
        this.owner = feedbackDetailFragment;
        this.modelRowInOut = outDataModel;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = dialog;
                FeedbackDetailFragment feedbackDetailFragment = owner;
                OutDataModel outDataModel = modelRowInOut;
                // The Kotlin null checks throw at click time if the fragment or row was null,
                // before the sheet is touched.
                Intrinsics.checkNotNullParameter(feedbackDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel, "$modelRowInOut");
                // The sheet may be null; here it is dismissed before the network check, so it
                // closes even when the offline alert is shown.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                // If the fragment has no activity (for example after it is detached), the tap ends
                // silently with the sheet already closed.
                if (feedbackDetailFragment.activity != null) {
                    AppUtils instance = AppUtils.instance;
                    // Offline: the alert uses the app name as title and the no-internet message,
                    // and the method returns without starting anything.
                    if (!AppUtils.isNetworkAvailable(feedbackDetailFragment.activity)) {
                        String string3 = feedbackDetailFragment.getResources().getString(R.string.app_name);
                        String string4 = feedbackDetailFragment.getResources().getString(R.string.msg_internet_unavailable_msg);
                        AppUtils.showAlert(AppConstants.digitThree, feedbackDetailFragment.activity, null, string3, string4, false);
                        return;
                    }
                    Intent intent = new Intent(feedbackDetailFragment.activity, EditHistoryActivity.class);
                    intent.putExtra(AppConstants.intentReportId, outDataModel.getReportId());
                    AppUtils.startActivityWithAnim(feedbackDetailFragment.activity, intent);
                    return;
                }
                return;
            }
            case 1: {
                BottomSheetDialog bottomSheetDialog2 = dialog;
                FeedbackDetailFragment feedbackDetailFragment2 = owner;
                OutDataModel outDataModel2 = modelRowInOut;
                Intrinsics.checkNotNullParameter(feedbackDetailFragment2, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel2, "$modelRowInOut");
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                }
                // The map screen is told which page opened it and gets the row's coordinates along
                // with the report id; no network check is made here.
                if (feedbackDetailFragment2.activity != null) {
                    Intent intent2 = new Intent(feedbackDetailFragment2.activity, MapDetailActivity.class);
                    intent2.putExtra(AppConstants.intentPageName, AppConstants.feedbackDetailKey);
                    intent2.putExtra(AppConstants.longitudeKey, outDataModel2.getLongitude());
                    intent2.putExtra(AppConstants.latitudeKey, outDataModel2.getLatitude());
                    intent2.putExtra(AppConstants.intentReportId, outDataModel2.getReportId());
                    AppUtils.startActivityWithAnim(feedbackDetailFragment2.activity, intent2);
                    return;
                }
                return;
            }
            case 2: {
                FeedbackDetailFragment feedbackDetailFragment3 = owner;
                BottomSheetDialog bottomSheetDialog3 = dialog;
                OutDataModel outDataModel3 = modelRowInOut;
                Intrinsics.checkNotNullParameter(feedbackDetailFragment3, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel3, "$modelRowInOut");
                // No activity means no alert, no dismissal and no navigation; the sheet stays
                // open.
                if (feedbackDetailFragment3.activity != null) {
                    if (!AppUtils.isNetworkAvailable(feedbackDetailFragment3.activity)) {
                        String string5 = feedbackDetailFragment3.getResources().getString(R.string.app_name);
                        String string6 = feedbackDetailFragment3.getResources().getString(R.string.msg_common_online);
                        AppUtils.showAlert(AppConstants.digitThree, feedbackDetailFragment3.activity, null, string5, string6, false);
                        return;
                    }
                    // Unlike modes 0 and 1, the sheet is closed only after the network check
                    // passes, so offline it stays open behind the alert.
                    if (bottomSheetDialog3 != null) {
                        bottomSheetDialog3.dismiss();
                    }
                    Intent intent3 = new Intent(feedbackDetailFragment3.activity, PelreLinActivity.class);
                    intent3.putExtra(AppConstants.intentContactId, outDataModel3.getContactMasterId());
                    // Marks the launch as a copy of an existing report, keyed by the contact
                    // master id.
                    intent3.putExtra(AppConstants.intentFromCopy, true);
                    String str = AppConstants.intentIsFromGroup;
                    String contactGropName = outDataModel3.getContactGropName();
                    // The group flag is true only for a non-null, non-blank group name: "Sales"
                    // gives true, while null, "" or "   " give false.
                    intent3.putExtra(str, !(contactGropName == null || StringsKt.isBlank(contactGropName)));
                    // The establishment id is sent as a String via String.valueOf, so the receiver
                    // must read it as a string extra.
                    intent3.putExtra(AppConstants.intentEstablishId, String.valueOf(outDataModel3.getEstablishmentId()));
                    intent3.putExtra(AppConstants.intentReportId, outDataModel3.getReportId());
                    AppUtils.startActivityWithAnim(feedbackDetailFragment3.activity, intent3);
                    return;
                }
                return;
            }
            default: {
                FeedbackDetailFragment feedbackDetailFragment4 = owner;
                BottomSheetDialog bottomSheetDialog4 = dialog;
                OutDataModel outDataModel4 = modelRowInOut;
                Intrinsics.checkNotNullParameter(feedbackDetailFragment4, "this$0");
                Intrinsics.checkNotNullParameter(outDataModel4, "$modelRowInOut");
                // Here the network check comes before the activity check, so isNetworkAvailable
                // receives the fragment's activity as it is.
                if (!AppUtils.isNetworkAvailable(feedbackDetailFragment4.activity)) {
                    // The offline alert is shown only when an activity exists; otherwise the tap
                    // returns with no feedback.
                    if (feedbackDetailFragment4.activity != null) {
                        String string7 = feedbackDetailFragment4.getResources().getString(R.string.app_name);
                        String string8 = feedbackDetailFragment4.getResources().getString(R.string.msg_internet_unavailable_msg);
                        AppUtils.showAlert(AppConstants.digitThree, feedbackDetailFragment4.activity, null, string7, string8, false);
                        return;
                    }
                    return;
                }
                if (bottomSheetDialog4 != null) {
                    bottomSheetDialog4.dismiss();
                }
                // Read history also receives the fragment's activityId.
                Intent intent4 = new Intent(feedbackDetailFragment4.activity, FormReadHistoryActivity.class);
                intent4.putExtra(AppConstants.intentReportId, outDataModel4.getReportId());
                intent4.putExtra(AppConstants.activityIdKey, feedbackDetailFragment4.activityId);
                feedbackDetailFragment4.startActivity(intent4);
                return;
            }
        }
    }
}
