/*
 * Turns any reply into a single MainModel on the given LiveData. The in-projection lets it feed a
 * LiveData of any supertype of MainModel.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.network.ApiCallback
import com.talvatec.data.MainModel

/**
 * Posts the first model of a response list; a failed call (or an empty list, with no message) posts
 * a "Fail" model carrying the message.
 */
class LoginCallback(private val data: MutableLiveData<in MainModel>) :
    ApiCallback<List<MainModel>>() {

    override fun onSuccess(response: List<MainModel>) {
        // An empty list goes through onError with an empty message, so observers get a fail-status
        // model whose errorText is "".
        data.setValue(response.firstOrNull() ?: return onError("", false))
    }

    override fun onError(message: String, isCanceled: Boolean) {
        data.setValue(MainModel().apply {
            status = AppConstants.STATUS_FAIL_VALUE
            errorText = message
        })
    }

    override fun onComplete() {
    }
}
