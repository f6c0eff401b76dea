/*
 * Bridges ResponseCallback to LiveData, so a repository can return the MutableLiveData immediately
 * and fill it later. Every outcome sets a MainModel. setValue must run on the main thread, so
 * these callbacks have to be delivered there.
 */
package app.contact2

import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.constants.ResponseCallback
import com.talvatec.data.MainModel

/**
 * Posts the reply of a WebServiceAPI call to [data], whether it succeeded or failed; a call that
 * got no reply posts a "Fail" model carrying the message.
 */
class ApiClient(private val data: MutableLiveData<in MainModel>) : ResponseCallback() {

    override fun onSuccess(response: MainModel) {
        data.value = response
    }

    override fun onError(model: MainModel) {
        data.value = model
    }

    override fun showMessage(message: String?) {
        // Builds the failure model with status STATUS_FAIL_VALUE, so observers can treat a failed
        // call like an error reply from the server.
        data.value = MainModel().apply {
            status = AppConstants.STATUS_FAIL_VALUE
            errorText = message
        }
    }
}
