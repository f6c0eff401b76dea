/*
 * ViewModel holding one ContactDbHelper that lives as long as the ViewModel.
 */
package ui.establishment.user

import androidx.lifecycle.ViewModel
import app.db.ContactDbHelper

class EstablishmentUserViewModel : ViewModel() {

    val utils = ContactDbHelper()


}
