/*
 * Feeds an ApiCallback outcome into LiveData by filling one shared DataWrapper and posting it, so
 * observers receive the same wrapper object each time.
 */
package app.pelrelin.handlers

import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import com.talvatec.data.DataWrapper
import com.talvatec.data.ResponseModelCapture
import com.talvatec.data.UploadFileResponseModel

class UploadFileCallback(
    private val wrapper: DataWrapper<UploadFileResponseModel>,
    private val liveData: MutableLiveData<DataWrapper<UploadFileResponseModel>>
) : ApiCallback<UploadFileResponseModel>() {

    override fun onSuccess(model: UploadFileResponseModel) {
        val uploadResponse = model as UploadFileResponseModel
        // Success sets only data, leaving message and isCancelRequest as an earlier error left
        // them.
        wrapper.data = uploadResponse
        liveData.postValue(wrapper)
    }

    override fun onError(errorMessage: String, requestCanceled: Boolean) {
        // An error clears data and records the message and the cancel flag; onComplete does
        // nothing.
        wrapper.message = errorMessage
        wrapper.data = null
        wrapper.isCancelRequest = requestCanceled
        liveData.postValue(wrapper)
    }

    override fun onComplete() {}
}
