/*
 * Exposes contact search to the UI by handing the group, search text, page and user arguments to a
 * ContactRepository kept for the ViewModel's lifetime and returning its LiveData.
 */
package app.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.talvatec.data.MainModel

class ContactViewModel : ViewModel() {
    val repository = ContactRepository()

    fun searchContactList(
        groupId: Int, withGroup: Boolean, searchText: String,
        page: Int, userId: Int, isDefaultContact: Boolean
    ): LiveData<MainModel?> =
        repository.searchContactList(groupId, withGroup, searchText, page, userId, isDefaultContact)
}
