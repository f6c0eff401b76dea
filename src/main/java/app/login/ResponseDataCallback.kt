/*
 * Bridges an ApiCallback into LiveData: a successful response replaces the held value, and an
 * error is written into the existing value.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import com.talvatec.data.ResponseModelData
import app.network.ApiCallback

class ResponseDataCallback(private val dataHolder: MutableLiveData<ResponseModelData>) :
    ApiCallback<ResponseModelData?>() {
    override fun onComplete() {
    }

    override fun onError(error: String, isCanceled: Boolean) {
        // This changes the result field on the object already held, without setting a new value;
        // if nothing is held yet, the error is dropped.
        dataHolder.value?.apply {
            result = error.toString()
        }
    }

    override fun onSuccess(data: ResponseModelData?) {
        dataHolder.value = data
    }


}
