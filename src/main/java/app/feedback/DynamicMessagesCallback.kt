/*
 * Reuses one DataWrapper for every reply. Success stores the reply in it and error stores the
 * message, and either way the same wrapper goes to liveData. Observers tell the two cases apart by
 * whether data is null.
 */
package app.feedback

import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import com.talvatec.data.DataWrapper
import com.talvatec.data.GetDynamicMessagesResponseModel

/**
 * Delivers the mobile-link messages of a report through liveData. On error the wrapper keeps the
 * message and its data is set to null.
 */
class DynamicMessagesCallback(
    private val result: DataWrapper<GetDynamicMessagesResponseModel>,
    private val liveData: MutableLiveData<DataWrapper<GetDynamicMessagesResponseModel>>
) : ApiCallback<GetDynamicMessagesResponseModel>() {

    override fun onComplete() {}

    override fun onSuccess(response: GetDynamicMessagesResponseModel) {
        result.data = response
        liveData.value = result
    }

    override fun onError(message: String, isCanceled: Boolean) {
        result.message = message
        result.data = null
        liveData.value = result
    }
}
