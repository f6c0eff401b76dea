package app.emailhistory

import androidx.lifecycle.e0_2
import app.db.ContactDbHelper

/**
 * ViewModel for the Email History screen.
 */
class EmailHistoryViewModel : e0_2() {

    // Repository used for database access
    val repository: ContactDbHelper = ContactDbHelper()
}
