/*
 * Handles taps on a feedback row's bottom sheet. The kind value chooses one of three actions. Kind
 * 0 shows an alert built from the not_access_analytics text. Kind 1 closes the sheet and, when the
 * network is available, marks the row's model as an edit, stores its JSON on the hosting
 * CaptureMainActivity and selects tab 0. Any other kind closes the sheet and opens
 * StatusHistoryActivity for the row's report.
 */
package app.feedback

import android.content.Intent
import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.OutDataModel

// Bottom sheet actions for a feedback row; kind selects the action
class FeedbackActionListener(private var kind: Int, private var fragment: FeedbackFragment, private var dailog: BottomSheetDialog,
                             private var model: OutDataModel):View.OnClickListener{

    /**
     * Defaults kind to 0, so a listener built this way only shows the alert and leaves the sheet
     * open.
     */
    constructor(fragment: FeedbackFragment, dailog: BottomSheetDialog, model: OutDataModel) :
            this(0, fragment, dailog, model)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = fragment.mActivity
                AppUtils.showAlert(AppConstants.digitThree, activity, null, "", fragment.resources.getString(R.string.not_access_analytics), false)
            }
            1 -> {
                // The sheet is dismissed before the network check, so it closes whether or not the
                // edit goes ahead.
                dailog.dismiss()
                if (!AppUtils.isNetworkAvailable(fragment.activity)) {
                    AppUtils.showAlert(AppConstants.digitThree, fragment.requireActivity(), null, fragment.requireActivity().resources.getString(R.string.app_name), fragment.requireActivity().resources.getString(R.string.msg_internet_unavailable_msg), false)
                }
                else {
                    (fragment.activity as CaptureMainActivity).let {
                        model.isEdit = true
                        // Set to 1 only for a non-null, non-empty group name; null or "" gives 0.
                        model.isGroup = if (model.contactGropName != null && model.contactGropName!!.isNotEmpty()) 1 else 0
                        val gson = Gson()
                        // Serialized after isEdit and isGroup are set, so the JSON carries both
                        // values.
                        var modelJson = gson.toJson(model)
                        it.reportId = modelJson
                        // Runs after reportId is assigned, so the JSON is already on the activity
                        // when the tab changes.
                        it.selectTabByAction(0, false)
                    }

                }
            }
            else -> {
                dailog.dismiss()
                val intent = Intent(fragment.activity, StatusHistoryActivity::class.java)
                intent.putExtra(AppConstants.reportIdKey, model.reportId)
                intent.putExtra(AppConstants.activityIdKey, fragment.activityId)
                fragment.startActivity(intent)
            }
        }
    }
}
