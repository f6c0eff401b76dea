/*
 * Handles the submit click. In edit mode past the first page it refuses to go on while offline. It
 * then resets the upload and selection flags, marks the fragment complete and cancels submitJob,
 * all before canSubmit is checked. When canSubmit passes, OfflineStore counts for the capture
 * decide between an offline alert and showing loading followed by submitForm.
 */
package app.pelrelin.handlers

import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineStore

class PelreLinSubmitClickListener(private val fragment: PelreLinFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // The network check applies only when both conditions hold; on page 0 or outside edit mode
        // the click goes on while offline.
        if (AppConstants.currentPageIndex > 0 && fragment.isEditMode) {
            if (!AppUtils.isNetworkAvailable(fragment.mActivity)) {
                AppUtils.showAlert(
                    AppConstants.digitThree, fragment.mActivity!!,
                    null, fragment.mActivity!!.resources.getString(R.string.app_name),
                    fragment.mActivity!!.resources.getString(R.string.draft_edit_msg), false
                )
                return
            }
        }
        // These resets and the job cancel stay in effect even when canSubmit below returns false.
        AppConstants.hasPendingUpload = false
        fragment.isLoading = false
        fragment.submitWithoutNotify = true
        AppConstants.isSelectionMode = false
        fragment.isComplete = true
        fragment.submitJob.cancel()

        if (PelreLinFragment.canSubmit(fragment)) {
            fragment.mActivity?.let { AppUtils.logItemEvent(it, "Submit Notify") }
            val countFrom = OfflineStore.countFromInCaptures(fragment.captureId)
            val countNotFrom = OfflineStore.countNotFromInCaptures(fragment.captureId)
            // With both counts at exactly 1 and a draft present, offlineState 0 or 1 picks an
            // alert and nothing is submitted. Counts of 2 and 1, or a draft-less capture, go
            // straight to submitForm.
            if (countFrom == 1 && countNotFrom == 1) {
                if (fragment.offlineState == 0 && fragment.hasDraft) {
                    AppUtils.showAlert(
                        AppConstants.digitThree, fragment.mActivity!!,
                        null, fragment.mActivity!!.resources.getString(R.string.app_name),
                        fragment.mActivity!!.resources.getString(R.string.capture_is_offline_mobi), false
                    )
                } else if (fragment.offlineState == 1 && fragment.hasDraft) {
                    AppUtils.showAlert(
                        AppConstants.digitThree, fragment.mActivity!!,
                        null, fragment.mActivity!!.resources.getString(R.string.app_name),
                        fragment.mActivity!!.resources.getString(R.string.capture_is_offline), false
                    )
                } else {
                    // Any other offlineState, for example 2 with a draft, falls through here and
                    // submits.
                    fragment.showLoading(false)
                    PelreLinFragment.submitForm(fragment)
                }
            } else {
                fragment.showLoading(false)
                PelreLinFragment.submitForm(fragment)
            }
        }
    }
}
