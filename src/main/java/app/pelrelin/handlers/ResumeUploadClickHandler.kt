/*
 * Resets the submission state of PelreLinFragment. Both branches clear hasPendingUpload,
 * isSubmitting, isCanceled and selection mode. With a network it also stops the countdown, then
 * either goes to the initial page (offline capture or Mobi flow) or cancels the uploads in flight
 * and rebuilds the screen in place. Without a network it goes to the initial page, except on a
 * later page of a draft being edited, where it only shows draft_edit_msg.
 */
package app.pelrelin.handlers

import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R

class ResumeUploadClickHandler(private val fragment: PelreLinFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (AppUtils.isNetworkAvailable(fragment.mActivity)) {
            AppConstants.hasPendingUpload = false
            fragment.isSubmitting = false
            fragment.isCanceled = false
            AppConstants.isSelectionMode = false
            fragment.isStopped = true
            fragment.countDownTimer.cancel()
            if (fragment.isOffline) {
                fragment.navigateTo(AppConstants.initialPage)
            } else {
                if (fragment.isFromMobi) {
                    fragment.navigateTo(AppConstants.initialPage)
                } else {
                    // The counters go to zero before the upload calls are cancelled and the
                    // uploads cleared. After that, resetFields, refreshScreen(true) and updateUi
                    // rebuild the screen.
                    fragment.uploadedFiles = 0
                    fragment.totalFiles = 0
                    // Abort any upload requests still in flight
                    fragment.mViewModel.repository.uploadCall?.cancel()
                    fragment.mViewModel.repository.repeatedUploadCall?.cancel()
                    fragment.clearUploads()
                    fragment.resetFields()
                    fragment.refreshScreen(true)
                    fragment.updateUi()
                }
            }
        } else {
            AppConstants.hasPendingUpload = false
            fragment.isSubmitting = false
            fragment.isCanceled = false
            AppConstants.isSelectionMode = false
            // In this branch isStopped and the countdown timer are left as they were, unlike in
            // the networked branch.
            if (!AppUtils.isNetworkAvailable(fragment.mActivity)) {
                if (AppConstants.currentPageIndex > 0) {
                    if (fragment.isDraftEditing) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            fragment.mActivity!!,
                            null,
                            fragment.mActivity!!.resources.getString(R.string.app_name),
                            fragment.mActivity!!.resources.getString(R.string.draft_edit_msg),
                            false
                        )
                    } else {
                        fragment.navigateTo(AppConstants.initialPage)
                    }
                } else {
                    fragment.navigateTo(AppConstants.initialPage)

                }
            }
        }
    }
}
