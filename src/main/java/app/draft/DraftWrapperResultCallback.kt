/*
 * Feeds draft API results into LiveData through one reused DataWrapper. On success the response
 * becomes its data; on error its message is set and its data cleared. In both cases the same
 * wrapper is posted again.
 */
package app.draft

import com.talvatec.data.DataWrapper
import com.talvatec.data.DraftResponseModel
import com.talvatec.data.ResponseModelCapture
import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback

class DraftWrapperResultCallback(
    private val wrapper: DataWrapper<DraftResponseModel>,
    private val liveData: MutableLiveData<DataWrapper<DraftResponseModel>>
) : ApiCallback<DraftResponseModel?>() {
    override fun onSuccess(any: DraftResponseModel?) {
        wrapper.data = any as DraftResponseModel?
        liveData.value = wrapper
    }

    override fun onError(errorDesc: String, isAuthorizationValidation: Boolean) {
        wrapper.message = errorDesc
        wrapper.data = null
        liveData.value = wrapper
    }

    override fun onComplete() {}
}
