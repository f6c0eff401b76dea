package app.contact

import app.constants.ProgressDialogManager
import com.talvatec.data.ContactModel

class ContactNotifyCoroutine(
    private val fragment: AllContactFragment,
    private val groupContacts: ArrayList<ContactModel>
) {
    fun invokeSuspend() {
        // Contacts are added before the progress dialog is dismissed; with a null hostActivity the
        // dialog stays up.
        fragment.addContacts(groupContacts)
        fragment.hostActivity?.let {
            (ProgressDialogManager.instance ?: ProgressDialogManager().also {
                ProgressDialogManager.instance = it
            }).dismissProgress(it)
        }
        // Leaves a ProgressDialogManager.instance in place even when hostActivity was null.
        ProgressDialogManager.instance ?: ProgressDialogManager().also {
            ProgressDialogManager.instance = it
        }
    }
}
