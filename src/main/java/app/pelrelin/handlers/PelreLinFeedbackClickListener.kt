/*
 * Handles a click that opens FeedbackDetailActivity. With no network it only shows an alert.
 * Otherwise it marks every form model of the fragment as out and clears its outstanding flag. It
 * then puts report extras on the intent and starts the activity.
 */
package app.pelrelin.handlers

import android.content.Intent
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.Gson
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils

class PelreLinFeedbackClickListener(private val fragment: PelreLinFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        if (!AppUtils.isNetworkAvailable(fragment.mActivity)) {
            AppUtils.showAlert(
                AppConstants.digitThree,
                fragment.mActivity!!,
                null,
                fragment.getResources().getString(R.string.app_name),
                fragment.getResources().getString(R.string.msg_internet_unavailable_msg),
                false,
            )
        } else {
            val intent = Intent(fragment.mActivity, FeedbackDetailActivity::class.java)
            val formModels = fragment.formModels
            if (formModels != null && !formModels.isEmpty()) {
                // All models write to the same two extra keys, so with several models the last one
                // of each kind wins. Both keys can end up set on one intent.
                for (questionModels in formModels) {
                    questionModels.isOut = true
                    if (questionModels.reportId <= 0) {
                        intent.putExtra(
                            AppConstants.intentReportId,
                            questionModels.captureID,
                        )
                    } else {
                        // The details are cleared on the fragment's own model object before it is
                        // serialized, so the fragment loses them too.
                        questionModels.formDetails.clear()
                        val model = Gson().toJson(questionModels)
                        intent.putExtra(AppConstants.intentReportIdModel, model)
                    }
                    if (questionModels.isOutStanding) {
                        questionModels.isOutStanding = false
                    }
                }
            }
            // The activity starts even when formModels is null or empty, just without any report
            // extras.
            AppUtils.startActivityWithAnim(fragment.mActivity!!, intent)
        }
    }
}
