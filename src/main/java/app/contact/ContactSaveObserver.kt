/*
 * Reacts to the result of saving a contact by choosing where the user goes next. It dismisses the
 * progress dialog first. It stops when the response has errorCode 0 and
 * AppUtils.handleServerMessage returns true. Otherwise it routes by the fragment's state: in
 * selection mode it returns the contact id and group flag to the caller and finishes. Outside
 * selection mode it stores the id on the parent CaptureHostFragment and switches that host to page
 * 3.
 */
package app.contact

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.capture.host.CaptureHostFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import com.talvatec.data.MainModel

class ContactSaveObserver(private val fragment: ContactListFragment,private val modelContact: com.talvatec.data.ContactModel,private val contactId: Int,private val position: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val data = it as MainModel?
        ProgressDialogManager.getInstance()?.dismissProgress(fragment.mContext as Activity)
        // A null response or a nonzero errorCode skips the server message check and still
        // navigates.
        if (data?.errorCode == 0) {
            if (AppUtils.handleServerMessage(fragment.mContext as Activity, data.status, 0, data.errorText.toString())) {
                return
            }
        }
        when {
            fragment.isSelectionMode -> {
                val i = Intent()
                i.putExtra(AppConstants.intentIsFromGroup, modelContact.isGroup)
                i.putExtra(AppConstants.intentContactId, contactId)
                fragment.activity?.setResult(Activity.RESULT_OK, i)
                fragment.activity?.finish()
            }
            !fragment.isRecentTabSelected() && !fragment.isSelectionMode -> {
                (fragment.parentFragment as CaptureHostFragment).apply { this.contactMasterId = contactId; this.isGroup = modelContact.isGroup }
                (fragment.parentFragment as CaptureHostFragment).switchFragment(3)
            }
            // Only the Recent path also passes the row's offline flag as the host's mode.
            fragment.isRecentTabSelected() -> {
                (fragment.parentFragment as CaptureHostFragment).apply { this.contactMasterId = contactId; this.isGroup = modelContact.isGroup;this.mode = modelContact.isOffline}
                (fragment.parentFragment as CaptureHostFragment).switchFragment(3)
            }
            else -> {
                fragment.mRecentContactFragment.adapter?.selectContact(position)
            }
        }
    }
}
