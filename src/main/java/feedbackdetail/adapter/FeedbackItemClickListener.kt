/*
 * Click listener for out-form rows whose mode is chosen only by which public constructor is
 * called, since both take the same three values in a different order. Status mode hands the row
 * and its position to the fragment's status dialog. Link mode checks connectivity, release and
 * expiry, then opens PelreLinActivity as a mobile form.
 */
package feedbackdetail.adapter

import android.content.Intent
import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.talvatec.R
import com.talvatec.data.OutDataModel

/**
 * Clicks on an out-form row of the detail. Built as (model, adapter, position) it opens the status
 * dialog for the row; built as (adapter, position, model) it opens the row's mobile form link.
 */
class FeedbackItemClickListener private constructor(
    private val adapter: OutFormAdapter,
    private val position: Int,
    private val model: OutDataModel,
    private val isStatus: Boolean
) : View.OnClickListener {

    constructor(model: OutDataModel, adapter: OutFormAdapter, position: Int) : this(adapter, position, model, true)

    constructor(adapter: OutFormAdapter, position: Int, model: OutDataModel) : this(adapter, position, model, false)

    override fun onClick(view: View) {
        // Status mode needs no network and no link checks.
        if (isStatus) {
            adapter.feedbackDetailFragment.showStatusDialog(model, position)
            return
        }
        val activity = adapter.activity
        // Offline, only an alert is shown.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(
                AppConstants.digitThree, activity, null, activity.resources.getString(R.string.app_name),
                activity.resources.getString(R.string.capture_is_offline_mobi), false
            )
            return
        }
        // As on the list: an unreleased or expired link only shows why it cannot be opened.
        if (!model.isReleased || model.isMobiExpired) {
            // When a link is both unreleased and expired, the release-date message wins.
            val message = if (!model.isReleased) R.string.release_date else R.string.mobi_expired
            AppUtils.showAlert(
                AppConstants.digitThree, activity, null, activity.resources.getString(R.string.app_name),
                activity.resources.getString(message), false
            )
            return
        }
        val intent = Intent(activity, PelreLinActivity::class.java)
        intent.putExtra(AppConstants.isMobiFormKey, true)
        // The row's reportId goes out as the answer master id and childId as the child id; the
        // establishment id is sent as text.
        intent.putExtra(AppConstants.lgPelreLinAnswerMasterIdKey, model.reportId)
        intent.putExtra(AppConstants.lgPelreLinAnswerChildIdKey, model.childId)
        intent.putExtra(AppConstants.intentEstablishId, model.establishmentId.toString())
        AppUtils.startActivityWithAnim(activity, intent)
    }
}
