package feedbackdetail.adapter

import androidx.lifecycle.ViewModel
import app.storage.auth.BinaryUtils

/**
 * Kept across configuration changes, so repository is created once per ViewModel.
 */
class OutFormViewModel : ViewModel() {
    val repository = BinaryUtils()
}
