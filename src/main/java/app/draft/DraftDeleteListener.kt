/*
 * Handles the confirm tap of a draft delete dialog. When the network is available, it gathers the
 * selected drafts and joins their report ids with commas. It then shows the shared progress dialog
 * and sends one multiple-delete request. The request's LiveData result goes to a
 * CaptureResultObserver together with the selected models. Without a network connection it shows
 * an alert instead.
 */
package app.draft

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talvatec.R
import com.talvatec.data.MultipleDeleteDraftModel
import com.talvatec.data.OutDataModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.question.callbacks.OptionViewBinder

class DraftDeleteListener(private val fragment: DraftFragment) :
    OptionViewBinder {
    override fun bindOptions(
        view: View, isTakePhotoVisible: AppCompatTextView?,
        isSelectGalleryImageVisible: AppCompatTextView?
    ) {
        // Acts only when the tapped view is the first option view and no second option view was
        // passed; any other combination does nothing.
        if (view == isTakePhotoVisible) {
            if (isSelectGalleryImageVisible == null) {
                val activity = fragment.captureActivity
                if (AppUtils.isNetworkAvailable(fragment.captureActivity)) {
                    val selectedDrafts = ArrayList<OutDataModel>()
                    var reportIdsString = ""
                    for (model in fragment.draftAdapter?.drafts!!) {
                        if (model.isSelected) {
                            // Example: selected drafts with report ids 12 and 40 build "12" and
                            // then "12,40"; with no selection the string stays empty.
                            reportIdsString = if (TextUtils.isEmpty(reportIdsString))
                                model.lgReportId.toString() + ""
                            else reportIdsString + "," + model.lgReportId
                            selectedDrafts.add(model)
                        }
                    }
                    if (activity != null) {
                        if (null == ProgressDialogManager.instance) {
                            ProgressDialogManager.instance = (ProgressDialogManager())
                        }
                        ProgressDialogManager.instance?.showProgress(activity)
                    }
                    val activityId = AppUtils.getPreference(
                        fragment.captureActivity,
                        AppConstants.activityIdKey, 0
                    ) as Int
                    val multipleDeleteDraftModel = MultipleDeleteDraftModel()
                    multipleDeleteDraftModel.activityId = activityId
                    multipleDeleteDraftModel.appUserId = AppUtils.getUserId()
                    multipleDeleteDraftModel.isMobile = true
                    multipleDeleteDraftModel.reportIds = reportIdsString
                    // The result is observed with the fragment as lifecycle owner, so updates stop
                    // once the fragment is destroyed; the models collected above travel with the
                    // observer.
                    fragment.draftViewModel?.deleteMultipleDraft(multipleDeleteDraftModel)
                        ?.observe(fragment, CaptureResultObserver(fragment, selectedDrafts, 1))
                } else if (activity != null)
                    AppUtils.showAlert(
                        AppConstants.digitThree, activity, null,
                        fragment.resources.getString(R.string.app_name),
                        fragment.resources.getString(R.string.msg_internet_unavailable_msg), false
                    )
            }
        }
    }

}
