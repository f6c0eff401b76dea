package app.history

import androidx.lifecycle.r_2
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReportIdWiseUserModelResponse
import com.talvatec.data.ResponseModelCapture
import app.network.ApiCallback

class ReportUserCallback( private val wrapper: DataWrapper<ReportIdWiseUserModelResponse>, private val liveData: r_2<DataWrapper<ReportIdWiseUserModelResponse>>) : ApiCallback(1) {
    override fun onComplete() {

    }

    override fun onError(message: String, flag: Boolean) {
        wrapper.message = message
        // Data is nulled so an earlier success is not shown with this error.
        wrapper.data = null

        liveData.i(wrapper)

    }

    override fun onSuccess(model: ResponseModelCapture) {
        // Throws ClassCastException if another model type arrives.
        val lab = model as ReportIdWiseUserModelResponse

        wrapper.data = lab

        // The same wrapper instance is handed on each time.
        liveData.i(wrapper)
    }
}
