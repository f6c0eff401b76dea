/*
 * Turns values delivered to a PelreLinFragment into screen changes. With kind 0 the value is read
 * as a MainModel submission result; any other kind handles a delete response and ignores the
 * value. A "Fail" status closes the progress dialog and the snackbar and shows the errorText. A
 * "Success" status stores returned contacts first, then chooses navigation from the host activity,
 * AppConstants.isSelectionMode, isSubmitted and isDraftMode. A selection-mode success writes
 * AppConstants.currentPageIndex, which handleDeleteResponse later reads to pick the OfflineCapture
 * rows to delete.
 */
package app.pelrelin.handlers

import android.content.Intent
import androidx.lifecycle.Observer
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.db.ContactDbHelper
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import com.talvatec.data.MainModel
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

class PelreLinObserver(
    private val fragment: PelreLinFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> handleSubmissionResponse(data)
            else -> handleDeleteResponse(data)
        }
    }

    private fun handleSubmissionResponse(data: Any?) {
        // data must be a non-null MainModel or the cast throws. A status that is neither "Fail"
        // nor "Success" matches neither check and does nothing.
        val result = data as MainModel
        if (result.status.toString() == "Fail") {
            // ProgressDialogManager.instance is a shared singleton created on demand, so
            // dismissProgress always has an instance; the same guard comes before every later
            // dismiss.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance
                ?.dismissProgress(fragment.activity!!)
            fragment.dismissSnackbar()
            val alertTitle = fragment.resources.getString(R.string.app_name)
            AppUtils.showAlert(
                AppConstants.digitThree,
                fragment.activity!!,
                null,
                alertTitle,
                result.errorText.toString(),
                false
            )
        }
        if (result.status.toString() == "Success") {
            // Contacts are stored before any navigation, and a failure inside only shows an alert,
            // so the success flow below still runs.
            importContactsFromResult(result)
            if (result.reportId.toString().isNotEmpty()) {
                if (AppConstants.isSelectionMode) {
                    // The report id becomes the current page and the fragment is marked saved. The
                    // offline copy is dropped only for a positive id outside draft mode: reportId
                    // 42 with isDraftMode false deletes the capture for fragment.captureId, while
                    // reportId 0 keeps it.
                    AppConstants.currentPageIndex = result.reportId
                    fragment.isReportSaved = true
                    if (result.reportId > 0 && !fragment.isDraftMode) {
                        OfflineStore.deleteOfflineCapture(fragment.captureId)
                    }
                }
            }
            if (fragment.activity is CaptureMainActivity) {
                val repository =
                    ContactDbHelper.getModuleById(
                        AppConstants.ratingOne,
                        fragment.moduleId
                    )
                // When the module fetched for fragment.moduleId is flagged deleted, the reload
                // preference is set to true and the activity finishes instead of switching tabs.
                if (repository.isDeleted) {
                    AppUtils.putPreference(
                        fragment.activity,
                        AppConstants.reloadActivityKey,
                        true
                    )
                    AppUtils.finishWithTransition(fragment.activity!!)
                } else {
                    // In selection mode before submission, only the dialog is dismissed and the
                    // method returns, which also skips the draft-mode finish at the end.
                    if (AppConstants.isSelectionMode && !fragment.isSubmitted) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance
                            ?.dismissProgress(fragment.activity!!)
                        return
                    }
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance
                        ?.dismissProgress(fragment.activity!!)
                    fragment.dismissSnackbar()
                    // Otherwise the unresolved tag is selected and the host switches to tab index
                    // 1 without finishing.
                    CaptureMainActivity.setSelectedTag(AppConstants.UnResolved_Status)
                    (fragment.activity as CaptureMainActivity).selectTabByAction(
                        1,
                        false
                    )
                }
            } else {
                if (fragment.activity is PelreLinActivity) {
                    // Outside selection mode the offline copy is deleted by a positive
                    // fragment.captureId when not a draft; in selection mode that was already
                    // decided by reportId above.
                    if (!AppConstants.isSelectionMode && fragment.captureId > 0 && !fragment.isDraftMode) {
                        OfflineStore.deleteOfflineCapture(fragment.captureId)
                    }
                    if (AppConstants.isSelectionMode) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance
                            ?.dismissProgress(fragment.activity!!)
                    } else {
                        AppUtils.finishWithTransition(fragment.activity!!)
                    }
                } else {
                    // Any other host returns early just as the capture host does; otherwise it
                    // opens CaptureMainActivity with the pending-respond, unresolved and page
                    // extras and finishes the current activity.
                    if (AppConstants.isSelectionMode && !fragment.isSubmitted) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance
                            ?.dismissProgress(fragment.activity!!)
                        return
                    }
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance
                        ?.dismissProgress(fragment.activity!!)
                    fragment.dismissSnackbar()
                    val intent =
                        Intent(
                            fragment.activity,
                            CaptureMainActivity::class.java
                        )
                    intent.putExtra(
                        AppConstants.intentActivityPendingRespond,
                        true
                    )
                    intent.putExtra(
                        AppConstants.intentActivityUnresolved,
                        AppConstants.unresolvedStatusLabel
                    )
                    intent.putExtra(
                        AppConstants.intentPageOpen,
                        AppConstants.sortModeOne
                    )
                    AppUtils.startActivityWithAnim(fragment.activity!!, intent)
                    AppUtils.finishWithTransition(fragment.activity!!)
                }
            }
            // Every success path that did not return early reaches this, so a draft-mode screen is
            // finished whatever its host.
            if (fragment.isDraftMode) {
                AppUtils.finishWithTransition(fragment.activity!!)
            }
        }
    }

    /**
     * A non-group contact is stored with status 0. A group contact is stored with
     * AppConstants.defaultStatusCode, and its member details are saved to OfflineStore under the
     * same contactMasterId. A null or empty contactList does nothing, and updateDefaultContacts
     * runs only after the whole list is processed.
     */
    private fun importContactsFromResult(result: MainModel) {
        try {
            if (result.contactList?.isNotEmpty() == true) {
                for (contact in result.contactList) {
                    if (!contact.isGroup) {
                        ContactDbHelper.insertQuestionDetails(
                            contact.contactInfo,
                            0,
                            contact.contactMasterId
                        )
                    } else {
                        ContactDbHelper.insertQuestionDetails(
                            contact.contactGroupInfo,
                            AppConstants.defaultStatusCode,
                            contact.contactMasterId
                        )
                        OfflineStore.saveGroupContacts(
                            contact.contactMasterId,
                            contact.groupContactDetails
                        )
                    }
                }
                AppUtils.updateDefaultContacts()
            }
        } catch (e: IOException) {
            val alertTitle = AppUtils.getGroupName()
            AppUtils.showAlert(
                AppConstants.digitThree,
                fragment.activity!!,
                fragment,
                alertTitle,
                e.message!!,
                false
            )
        } catch (e: XmlPullParserException) {
            val alertTitle = AppUtils.getGroupName()
            AppUtils.showAlert(
                AppConstants.digitThree,
                fragment.activity!!,
                fragment,
                alertTitle,
                e.message!!,
                false
            )
        }
    }

    private fun handleDeleteResponse(data: Any?) {
        // The incoming value is not read. The dialog is dismissed, and OfflineCapture rows whose
        // lgReportId equals AppConstants.currentPageIndex are deleted; nothing is deleted if the
        // database is null.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance
            ?.dismissProgress(fragment.activity!!)
        val captureId = AppConstants.currentPageIndex
        TalvaTecApp.database
            ?.execSQL("delete from OfflineCapture where lgReportId=$captureId")
    }
}
