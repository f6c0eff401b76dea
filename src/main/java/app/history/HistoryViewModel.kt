/*
 * Starts read-history requests through the shared Retrofit API and gives each caller a new
 * LiveData that the matching callback later fills. Each call builds its own LiveData and
 * DataWrapper, so two requests never share a result object.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.RetrofitProvider
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReadHistoryRequestModel
import com.talvatec.data.ReadHistoryResponseModel
import com.talvatec.data.ReadUserHistoryResponseModel

class HistoryViewModel : ViewModel(){

    val state = MutableLiveData<String>()

    /** Read log of a report; the LiveData gets one DataWrapper per reply. */
    fun getReadHistoryList(model: ReadHistoryRequestModel): MutableLiveData<DataWrapper<ReadHistoryResponseModel>> {
        val result = MutableLiveData<DataWrapper<ReadHistoryResponseModel>>()
        // If RetrofitProvider.instance or its api is null, the safe calls skip the request and the
        // returned LiveData never receives a value.
        RetrofitProvider.instance?.api?.getReadHistoryLog(model)
            ?.enqueue(ReadHistoryCallback(DataWrapper(), result))
        return result
    }

    /** Read times of one user on a report. */
    fun getUserReadHistoryList(model: ReadHistoryRequestModel): MutableLiveData<DataWrapper<ReadUserHistoryResponseModel>> {
        val result = MutableLiveData<DataWrapper<ReadUserHistoryResponseModel>>()
        RetrofitProvider.instance?.api?.getReadUserHistoryLog(model)
            ?.enqueue(ReadUserHistoryCallback(DataWrapper(), result))
        return result
    }
}
