package app.establishment

import androidx.lifecycle.ViewModel
import app.storage.auth.BinaryUtils

class EstablishmentViewModel : ViewModel() {

    /**
     * Held by the ViewModel, so it survives configuration changes.
     */
    val repository: BinaryUtils = BinaryUtils()
}
