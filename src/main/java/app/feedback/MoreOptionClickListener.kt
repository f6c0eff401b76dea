/*
 * Closes the sheet, then acts by kind. Kind 0 asks for confirmation before resending; every other
 * kind opens a screen for the model's report. The resend path gives the fragment, sheet and model
 * to FeedbackResendListener, which the alert calls back. The other paths check the network (except
 * for the map), build an Intent carrying the report id plus extras for that screen, and start it.
 */
package app.feedback

import android.content.Intent
import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackResendListener
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.app.magnitudegoldkotlin.ui.map.MapDetailActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.OutDataModel

/**
 * Options of a feedback row's sheet that lead to another screen: 0 resend (after a confirmation),
 * 1 email history, 2 map, 3 respond with an in-form, any other value the read history.
 */
class MoreOptionClickListener(
    private val kind: Int, private val fragment: FeedbackFragment,
    private val dialog: BottomSheetDialog, private val model: OutDataModel
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The sheet is dismissed first on every path, including when a later check stops the
        // action.
        dialog.dismiss()
        val activity = fragment.requireActivity()
        // Resend returns right after showing the alert, so the network check below never runs for
        // kind 0.
        if (kind == 0) {
            AppUtils.showAlert(
                AppConstants.digitTwo, activity, FeedbackResendListener(fragment, dialog, model), "",
                activity.resources.getString(R.string.msg_formResend_confirmation), false
            )
            return
        }
        // The map needs no network; every other screen loads from the server.
        if (kind != 2 && !AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(
                AppConstants.digitThree, activity, null, activity.resources.getString(R.string.app_name),
                activity.resources.getString(R.string.msg_internet_unavailable_msg), false
            )
            return
        }
        when (kind) {
            1 -> {
                val intent = Intent(activity, EmailHistoryActivity::class.java)
                intent.putExtra(AppConstants.INTENT_REPORTID, model.reportId)
                AppUtils.startActivityWithAnim(activity, intent)
            }
            2 -> {
                val intent = Intent(activity, MapDetailActivity::class.java)
                intent.putExtra(AppConstants.LONGITUDE, model.longitude)
                intent.putExtra(AppConstants.LATITUDE, model.latitude)
                intent.putExtra(AppConstants.INTENT_REPORTID, model.reportId)
                AppUtils.startActivityWithAnim(activity, intent)
            }
            3 -> {
                val intent = Intent(activity, PelreLinActivity::class.java)
                intent.putExtra(AppConstants.INTENT_CONTACT_ID, model.contactMasterId)
                intent.putExtra(AppConstants.IS_FROM_COPY, true)
                // Sent as true only when contactGropName has text, so a null name and a
                // whitespace-only name both count as no group.
                intent.putExtra(AppConstants.INTENT_ISFROM_GROUP, !model.contactGropName.isNullOrBlank())
                // The establishment id is sent as a String, so it has to be read back with
                // getStringExtra.
                intent.putExtra(AppConstants.INTENT_ESTABILISH_ID, model.establishmentId.toString())
                intent.putExtra(AppConstants.INTENT_REPORTID, model.reportId)
                AppUtils.startActivityWithAnim(activity, intent)
            }
            else -> {
                // Every kind other than 0 to 3 ends up here. This screen is started through the
                // fragment's startActivity rather than startActivityWithAnim, and it also gets the
                // fragment's activityId.
                val intent = Intent(activity, FormReadHistoryActivity::class.java)
                intent.putExtra(AppConstants.INTENT_REPORTID, model.reportId)
                intent.putExtra(AppConstants.ACTIVITYID, fragment.activityId)
                fragment.startActivity(intent)
            }
        }
    }
}
