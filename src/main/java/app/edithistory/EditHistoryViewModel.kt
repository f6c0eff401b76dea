/*
 * Declares a ViewModel with no state and no methods of its own.
 */
package app.edithistory

import androidx.lifecycle.ViewModel

class EditHistoryViewModel : ViewModel()
