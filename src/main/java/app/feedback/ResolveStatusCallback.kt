/*
 * Bridges the resolve-status callback to LiveData. On success it stores the response in the shared
 * DataWrapper and posts it; on error it clears data, stores the message and posts the same
 * wrapper, so observers tell the cases apart by a null data.
 */
package app.feedback

import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import com.talvatec.data.DataWrapper
import com.talvatec.data.ModelResolveStatusResponse

class ResolveStatusCallback( private val result: DataWrapper<ModelResolveStatusResponse>, private val liveData: MutableLiveData<DataWrapper<ModelResolveStatusResponse>>) : ApiCallback<ModelResolveStatusResponse>() {

    //region ============================================API iMPLEMENTATION=====================================
    override fun onComplete() {}
    override fun onSuccess(mainModel: ModelResolveStatusResponse) {
        result.data = mainModel
        liveData.value = result
    }

    override fun onError(message: String, isTokenExpired: Boolean) {
        result.message = message
        result.data = null
        liveData.value = result
    }
    //endregion

}
