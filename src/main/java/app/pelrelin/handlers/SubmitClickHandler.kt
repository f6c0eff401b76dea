/*
 * Submits the capture shown in PelreLinFragment. A draft being edited past the first page cannot
 * be submitted without a network and only raises draft_edit_msg. Otherwise the handler marks the
 * fragment as submitting, stops its countdown, validates and submits. The exception is an offline
 * capture where both OfflineStore counts for captureId are 1; there offlineChoice 0 or 1 shows one
 * of two offline alerts instead.
 */
package app.pelrelin.handlers

import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineStore
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import org.json.JSONException
import java.io.IOException

class SubmitClickHandler(private val fragment: PelreLinFragment) : (View)->Unit {
    override fun invoke(view: View) {
        if (AppConstants.currentPageIndex > 0) {
            if (fragment.isDraftEditing) {
                if (!AppUtils.isNetworkAvailable(fragment.mActivity)) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        fragment.mActivity!!,
                        null,
                        fragment.mActivity!!.resources
                            .getString(R.string.app_name),
                        fragment.mActivity!!.resources
                            .getString(R.string.draft_edit_msg),
                        false
                    )
                    // Returning here leaves every flag and the countdown timer untouched.
                    return
                }
            }
        }
        // These flags change before validate runs, so a failed validation or a caught exception
        // still leaves isSubmitting true and the timer cancelled.
        AppConstants.hasPendingUpload = false
        fragment.isSubmitting = true
        fragment.isCanceled = false
        AppConstants.isSelectionMode = false
        fragment.isStopped = true
        fragment.countDownTimer.cancel()
        try {
            if (fragment.validate()) {
                if (fragment.mActivity != null)
                    AppUtils.logItemEvent(fragment.mActivity!!, "Submit Notify")
                val qlen: Int = OfflineStore.countFromInCaptures(fragment.captureId)
                val qnslen: Int = OfflineStore.countNotFromInCaptures(fragment.captureId)
                // For example, qlen 1, qnslen 1, isOffline true and offlineChoice 2 matches
                // neither alert and submits. With qlen 2 the capture submits whatever isOffline
                // is.
                if (qlen == 1 && qnslen == 1) {
                    if (fragment.offlineChoice == 0 && fragment.isOffline) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            fragment.mActivity!!,
                            null,
                            fragment.mActivity!!.resources.getString(R.string.app_name),
                            fragment.mActivity!!.resources.getString(R.string.capture_is_offline_mobi),
                            false
                        )
                    } else if (fragment.offlineChoice == 1 && fragment.isOffline) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            fragment.mActivity!!,
                            null,
                            fragment.mActivity!!.resources.getString(R.string.app_name),
                            fragment.mActivity!!.resources.getString(R.string.capture_is_offline),
                            false
                        )
                    } else {
                        fragment.setLoading(false)
                        fragment.submitCapture()
                    }
                } else {
                    fragment.setLoading(false)
                    fragment.submitCapture()
                }
            }
        } catch (e: JSONException) {
            // A JSONException or IOException raised anywhere in the try block is only printed, and
            // the user sees no alert.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
