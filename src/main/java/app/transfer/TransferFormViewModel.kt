package app.transfer

import androidx.activity.o
import androidx.lifecycle.ViewModel

/**
 * TransferConfirmListener reads this view model from TransferActivity as mUserViewModel.
 */
class TransferFormViewModel : ViewModel() {

    private val repository: o = o()

}
