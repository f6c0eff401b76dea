/*
 * Adapts an API callback to LiveData for draft responses: a success posts the returned model,
 * possibly null, and an error posts a new model carrying the fail status and the error text.
 */
package app.draft

import com.talvatec.data.DraftResponseModel
import com.talvatec.data.ResponseModelCapture
import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.network.ApiCallback

class DraftResultCallback(private val liveData: MutableLiveData<DraftResponseModel>) :
    ApiCallback<DraftResponseModel?>() {
    override fun onSuccess(any: DraftResponseModel?) {
        liveData.value = any as DraftResponseModel?
    }

    override fun onError(errorDesc: String, isAuthorizationValidation: Boolean) {
        val model = DraftResponseModel()
        model.status = AppConstants.failStatus
        model.errorText = errorDesc
        liveData.value = model
    }

    override fun onComplete() {}
}
