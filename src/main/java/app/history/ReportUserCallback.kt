/*
 * Puts the reply of a report-wise user request into a LiveData through one reused DataWrapper. On
 * an error it stores the message and nulls data; on a success it stores the model. Assigning
 * liveData.value directly requires the main thread.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReportIdWiseUserModelResponse
import com.talvatec.data.ResponseModelCapture
import app.network.ApiCallback

class ReportUserCallback( private val wrapper: DataWrapper<ReportIdWiseUserModelResponse>, private val liveData: MutableLiveData<DataWrapper<ReportIdWiseUserModelResponse>>) : ApiCallback<ReportIdWiseUserModelResponse>() {
    override fun onComplete() {

    }

    override fun onError(message: String, flag: Boolean) {
        wrapper.message = message
        wrapper.data = null

        liveData.value = wrapper

    }

    override fun onSuccess(model: ReportIdWiseUserModelResponse) {
        val lab = model as ReportIdWiseUserModelResponse

        wrapper.data = lab

        liveData.value = wrapper
    }
}
