package app.emailhistory

import androidx.lifecycle.ViewModel
import app.db.ContactDbHelper

/**
 * ViewModel for the Email History screen.
 */
class EmailHistoryViewModel : ViewModel() {

    // Repository used for database access
    val repository: ContactDbHelper = ContactDbHelper()
}
