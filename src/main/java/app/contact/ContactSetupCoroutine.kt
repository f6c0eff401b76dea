/*
 * Saves a batch of contacts to local storage on the calling thread, then posts
 * ContactNotifyCoroutine to the main dispatcher so the fragment receives groupContacts and the
 * progress dialog is dismissed. Plain contacts go through saveContactDetailsUpdate; groups go
 * through saveContactDetails with the default status code and also store their member details in
 * OfflineStore.
 */
package app.contact

import app.constants.AppConstants
import app.data.OfflineStore
import app.db.ContactDbHelper
import com.talvatec.data.ContactModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactSetupCoroutine(
    private val contacts: ArrayList<ContactModel>,
    private val fragment: AllContactFragment,
    private val groupContacts: ArrayList<ContactModel>
) {
    fun invokeSuspend() {
        for (contact in contacts) {
            if (!contact.isGroup) {
                ContactDbHelper.saveContactDetailsUpdate(
                    contact.contactInfo,
                    contact.ID,
                    contact.lastUsedOn,
                    contact.name
                )
            } else {
                ContactDbHelper.saveContactDetails(
                    contact.contactGroupInfo,
                    contact.isDeleted,
                    AppConstants.DEFAULT_STATUS_CODE,
                    contact.ID,
                    contact.lastUsedOn,
                    contact.name
                )
                OfflineStore.saveGroupContactDetails(
                    contact.ID,
                    contact.groupContactDetails
                )
            }
        }
        // The list is handed back to the fragment on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // The new scope is not tied to the fragment, so this still runs if the fragment is
            // gone.
            ContactNotifyCoroutine(fragment, groupContacts).invokeSuspend()
        }
    }
}
