/*
 * A ViewModel for the transfer form that creates a ContactDbHelper when it is constructed.
 */
package app.transfer

import app.db.ContactDbHelper
import androidx.lifecycle.ViewModel

class TransferFormViewModel : ViewModel() {

    private val repository: ContactDbHelper = ContactDbHelper()

}
