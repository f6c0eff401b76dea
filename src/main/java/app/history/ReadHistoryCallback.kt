/*
 * Puts the reply of a read-history request into a LiveData by filling one DataWrapper. On an error
 * it sets the message and clears data; on a success it sets data. The same wrapper object is
 * posted each time, and setting value directly requires the main thread.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReadHistoryResponseModel
import com.talvatec.data.ResponseModelCapture
import app.network.ApiCallback

class ReadHistoryCallback(
    private val wrapper: DataWrapper<ReadHistoryResponseModel>,
    private val liveData: MutableLiveData<DataWrapper<ReadHistoryResponseModel>>
) : ApiCallback<ReadHistoryResponseModel>() {
    override fun onComplete() {

    }

    override fun onError(message: String, flag: Boolean) {
        wrapper.message = message
        wrapper.data = null

        liveData.value = wrapper

    }

    override fun onSuccess(model: ReadHistoryResponseModel) {
        val lab = model as ReadHistoryResponseModel

        wrapper.data = lab

        liveData.value = wrapper
    }
}
