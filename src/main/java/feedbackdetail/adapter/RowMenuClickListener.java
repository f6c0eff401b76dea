/*
 * Runs one of four row-menu choices, picked by the action value given to either constructor.
 * Choice 0 asks the user to confirm a form resend, and the resend itself runs in
 * FeedbackDetailFragment.ResendListener after confirmation. Choice 1 shows the
 * not_access_analytics message. Choice 2 opens PelreLinActivity for the row's contact. Any other
 * value opens StatusHistoryActivity for the row's report. Each path reads the owning fragment and
 * the row model. Choice 2 is the only one that checks the network, and choice 1 is the only one
 * that leaves the sheet open in every case.
 */
package feedbackdetail.adapter;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.constants.AppConstants;
import app.constants.AppUtils;

import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity;
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity;
import com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvatec.R;
import com.talvatec.data.OutDataModel;

import kotlin.jvm.internal.Intrinsics;


public final class RowMenuClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all fall through to the status-history branch.
     */
    public final int action;
    public final BottomSheetDialog dialog;
    public final FeedbackDetailFragment owner;
    public final OutDataModel model;

    public RowMenuClickListener(BottomSheetDialog dialog, FeedbackDetailFragment owner, OutDataModel model, int action) {
        this.action = action;
        this.dialog = dialog;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                OutDataModel modelRowInOut = this.model;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                // The sheet closes before the confirmation, and ResendListener still receives its
                // reference.
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                Activity activity = feedbackDetailFragment.activity;
                if (activity != null) {
                    // Reads the text from the activity's resources; the alert title is left empty.
                    String string = activity.getResources().getString(R.string.msg_formResend_confirmation);
                    Intrinsics.checkNotNullExpressionValue(string, "it.resources.getString(R…_formResend_confirmation)");
                    AppUtils.showAlert(
                            AppConstants.digitTwo,
                            activity,
                            new FeedbackDetailFragment.ResendListener(feedbackDetailFragment, bottomSheetDialog, modelRowInOut),
                            "",
                            string,
                            false
                    );
                }
                return;
            }
            case 1: {
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                OutDataModel modelRowInOut = this.model;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                // Needs detailActivity rather than activity; when detailActivity is null, the tap
                // does nothing.
                FeedbackDetailActivity detailActivity = feedbackDetailFragment.detailActivity;
                if (detailActivity != null) {
                    String string = feedbackDetailFragment.getResources().getString(R.string.not_access_analytics);
                    Intrinsics.checkNotNullExpressionValue(string, "resources\n              …ing.not_access_analytics)");
                    AppUtils.showAlert(
                            AppConstants.digitThree,
                            detailActivity,
                            null,
                            "",
                            string,
                            false
                    );
                }
                return;
            }
            case 2: {
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                OutDataModel modelRowInOut = this.model;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                Activity activity = feedbackDetailFragment.activity;
                if (activity != null) {
                    // When offline, the msg_common_online text is shown and the sheet stays open.
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        String string = feedbackDetailFragment.getResources().getString(R.string.app_name);
                        Intrinsics.checkNotNullExpressionValue(string, "resources\n              …String(R.string.app_name)");
                        String string2 = feedbackDetailFragment.getResources().getString(R.string.msg_common_online);
                        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.msg_common_online)");
                        AppUtils.showAlert(
                                AppConstants.digitThree,
                                activity,
                                null,
                                string,
                                string2,
                                false
                        );
                    } else {
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }
                        Intent intent = new Intent(activity, PelreLinActivity.class);
                        // The extras describe the row: contact id, a from-feedback marker set to
                        // true, a contact-group flag, the establishment id as text, and the report
                        // id.
                        intent.putExtra(AppConstants.intentContactId, modelRowInOut.getContactMasterId());
                        intent.putExtra(AppConstants.intentFromFeedback, true);
                        String contactGroupKey = AppConstants.intentIsContactGroup;
                        String contactGropName = modelRowInOut.getContactGropName();
                        // True only for a non-null name with at least one non-whitespace
                        // character: null, "" and "  " give false, while "A" gives true.
                        intent.putExtra(contactGroupKey, !(contactGropName == null || StringsKt.isBlank(contactGropName)));
                        intent.putExtra(AppConstants.intentEstablishId, String.valueOf(modelRowInOut.getEstablishmentId()));
                        intent.putExtra(AppConstants.intentReportId, modelRowInOut.getReportId());
                        AppUtils.startActivityWithAnim(activity, intent);
                    }
                }
                return;
            }
            // There is no network check here. The screen is started through the fragment, not
            // through AppUtils.startActivityWithAnim.
            default: {
                BottomSheetDialog bottomSheetDialog = this.dialog;
                FeedbackDetailFragment feedbackDetailFragment = this.owner;
                OutDataModel modelRowInOut = this.model;
                Intrinsics.checkParameterIsNotNull(feedbackDetailFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(modelRowInOut, "$modelRowInOut");
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                // The fragment's activity field must be non-null here, because Intent takes its
                // package from that context.
                Intent intent = new Intent(feedbackDetailFragment.activity, StatusHistoryActivity.class);
                intent.putExtra(AppConstants.intentReportId, modelRowInOut.getReportId());
                feedbackDetailFragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Does the same as the other constructor; only the order of dialog and owner differs.
     */
    public RowMenuClickListener(FeedbackDetailFragment owner, BottomSheetDialog dialog, OutDataModel model, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
        this.model = model;
    }
}
