package app.contact

import androidx.lifecycle.ViewModel

/**
 * Obtained with ViewModelProvider(this), so it is scoped to ContactListFragment and survives its
 * configuration changes.
 */
class ContactViewModel : ViewModel() {
    val updates = app.storage.auth.BinaryUtils()
}
