/*
 * Puts the reply of a per-user read-history request into a LiveData through one reused
 * DataWrapper. On an error it stores the message with null data; on a success it stores the model.
 * The message is left untouched on success, and setting value requires the main thread.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReadUserHistoryResponseModel
import com.talvatec.data.ResponseModelCapture
import app.network.ApiCallback

class ReadUserHistoryCallback(
    private val wrapper: DataWrapper<ReadUserHistoryResponseModel>,
    private val liveData: MutableLiveData<DataWrapper<ReadUserHistoryResponseModel>>
) : ApiCallback<ReadUserHistoryResponseModel>() {
    override fun onComplete() {}

    override fun onError(message: String, flag: Boolean) {
        wrapper.message = message
        wrapper.data = null

        liveData.value = wrapper

    }

    override fun onSuccess(model: ReadUserHistoryResponseModel) {
        val lab = model as ReadUserHistoryResponseModel

        wrapper.data = lab

        liveData.value = wrapper

    }
}
