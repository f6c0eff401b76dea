/*
 * Writes a reply or an error into one shared wrapper and posts that same wrapper object to
 * liveData each time. setValue must run on the main thread, and RetrofitProvider's callbacks are
 * delivered there.
 */
package app.edithistory

import androidx.lifecycle.MutableLiveData
import app.network.ApiCallback
import com.talvatec.data.DataWrapper
import com.talvatec.data.EditHistoryResponseModel

/** Hands the reply, or the error message with no data, to [liveData] in [wrapper]. */
class EditHistoryCallback(
    private val wrapper: DataWrapper<EditHistoryResponseModel>,
    private val liveData: MutableLiveData<DataWrapper<EditHistoryResponseModel>>
) : ApiCallback<EditHistoryResponseModel>() {
    override fun onSuccess(response: EditHistoryResponseModel) {
        wrapper.data = response
        liveData.value = wrapper
    }

    override fun onError(message: String, isCanceled: Boolean) {
        wrapper.message = message
        // Clearing data lets observers tell an error from a reply by data being null, even after
        // an earlier reply had filled it.
        wrapper.data = null
        liveData.value = wrapper
    }

    override fun onComplete() {
    }
}
