package app.history

import androidx.lifecycle.r_2
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReadUserHistoryResponseModel
import com.talvatec.data.ResponseModelCapture
import app.network.ApiCallback

class ReadUserHistoryCallback(
    private val wrapper: DataWrapper<ReadUserHistoryResponseModel>,
    private val liveData: r_2<DataWrapper<ReadUserHistoryResponseModel>>
) : ApiCallback(1) {
    override fun onComplete() {}

    override fun onError(message: String, flag: Boolean) {
        wrapper.message = message
        // Data is nulled so an earlier result is not shown with this error.
        wrapper.data = null

        liveData.i(wrapper)

    }

    override fun onSuccess(model: ResponseModelCapture) {
        // Throws ClassCastException if a different model type arrives.
        val lab = model as ReadUserHistoryResponseModel

        wrapper.data = lab

        // The same wrapper instance is reused and handed on for every result.
        liveData.i(wrapper)

    }
}
