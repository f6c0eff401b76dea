package app.login

import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import com.talvatec.data.MainModel

/**
 * Posts the first model of a response list; a failed call posts nothing.
 */
class LoginCallback(private val data: MutableLiveData<in MainModel>) :
    ApiCallback<List<MainModel>>() {

    override fun onSuccess(response: List<MainModel>) {
        data.setValue(response[0])
    }

    override fun onError(message: String, isCanceled: Boolean) {
    }

    override fun onComplete() {
    }
}
