package app.login

import androidx.lifecycle.MutableLiveData
import com.talvatec.data.ResponseModelData
import g9.ApiCallback

class ResponseDataCallback(private val dataHolder: MutableLiveData<ResponseModelData>) :
    ApiCallback<ResponseModelData>(0) {
    override fun onComplete() {
    }

    /**
     * Only annotates an existing value; if none has been posted yet, the error is dropped.
     */
    override fun onError(error: String?) {
        dataHolder.value?.apply {
            setResult(error.toString())
        }
    }

    override fun onSuccess(data: ResponseModelData?) {
        dataHolder.value = data
    }


}
