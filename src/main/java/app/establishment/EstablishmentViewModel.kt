/*
 * Holds one ContactRepository that lasts as long as the view model.
 */
package app.establishment

import androidx.lifecycle.ViewModel
import app.contact.ContactRepository

class EstablishmentViewModel : ViewModel() {

    val repository: ContactRepository = ContactRepository()
}
