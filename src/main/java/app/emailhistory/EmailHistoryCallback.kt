/*
 * Turns an API result into a LiveData update, reusing one DataWrapper for both outcomes: success
 * stores the model as data, and failure stores the message and clears data. Setting response.value
 * requires the main thread.
 */
package app.emailhistory

import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import com.talvatec.data.DataWrapper
import com.talvatec.data.EmailHistoryResponseModel
import com.talvatec.data.ResponseModelCapture

/**
 * Callback that puts the received EmailHistoryResponseModel, or the error message,
 * into a DataWrapper and hands it to [response].
 */
class EmailHistoryCallback(
    private val emailHistoryDataWrapper: DataWrapper<EmailHistoryResponseModel>,
    private val response: MutableLiveData<DataWrapper<EmailHistoryResponseModel>>
) : ApiCallback<EmailHistoryResponseModel>() {
    override fun onSuccess(responseModelCapture: EmailHistoryResponseModel) {
        val emailHistoryResponseModel = responseModelCapture as EmailHistoryResponseModel
        emailHistoryDataWrapper.data = emailHistoryResponseModel
        response.value = emailHistoryDataWrapper
    }

    override fun onError(message: String, isCriticalError: Boolean) {
        emailHistoryDataWrapper.message = message
        // Cleared so that a wrapper which earlier held a success does not pass stale data along
        // with the error.
        emailHistoryDataWrapper.data = null
        response.value = emailHistoryDataWrapper
    }

    override fun onComplete() {
    }
}
