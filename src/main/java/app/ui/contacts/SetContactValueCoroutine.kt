/*
 * Saves one page of downloaded contacts into local storage on the calling thread, which the dialog
 * runs as an IO coroutine. After each entry it posts an ActivityAdapterListener with that entry's
 * index to the UI thread. After the loop it posts a MainThreadRunnable with code 2 and the page
 * model.
 */
package app.ui.contacts

import com.talvatec.data.MainModel
import common.MainThreadRunnable
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineStore
import app.db.ContactDbHelper

class SetContactValueCoroutine(
    private val model: MainModel,
    private val dialog: DownloadContactDialog
) {
    fun execute() {
        val contactSize = model.contactList.size
        for (index in 0 until contactSize) {
            val contactListModel =
                model.contactList[index]

            // Plain contacts use the update path. Groups are saved with their deleted flag and the
            // default status code, and then their member details are stored separately in
            // OfflineStore.
            if (!contactListModel.isGroup) {
                ContactDbHelper.saveContactDetailsUpdate(
                    contactListModel.contactInfo,
                    contactListModel.id,
                    contactListModel.lastUsedOn,
                    contactListModel.name
                )
            } else {
                with(contactListModel) {
                    ContactDbHelper.saveContactDetails(
                        contactGroupInfo,
                        isDeleted,
                        AppConstants.defaultStatusCode,
                        id,
                        lastUsedOn,
                        name
                    )
                }

                with(contactListModel) {
                    OfflineStore.saveGroupContactDetails(
                        id,
                        groupContactDetails
                    )
                }
            }
            // If the dialog has lost its activity, saving stops partway through the page, and
            // neither progress nor the final runnable is posted.
            if (dialog.activity == null) {
                return
            }

            dialog.requireActivity()
                .runOnUiThread(
                    ActivityAdapterListener(
                        index,
                        0,
                        dialog
                    )
                )
        }

        // Runs once per page, after every entry has been stored.
        AppUtils.updateDefaultContacts()

        if (dialog.activity == null) {
            return
        }

        dialog.requireActivity()
            .runOnUiThread(
                MainThreadRunnable(
                    2, dialog, model
                )
            )
    }
}
