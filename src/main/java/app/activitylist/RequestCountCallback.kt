package app.activitylist

import androidx.lifecycle.MutableLiveData
import com.talvatec.data.RequestCountModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCountCallback(val liveData: MutableLiveData<RequestCountModel>) : Callback<List<RequestCountModel>> {
    override fun onResponse(call: Call<List<RequestCountModel>>, response: Response<List<RequestCountModel>>) {
        val taskList = response.body()
        // Publishes only the first element. A null body or an empty list posts null.
        liveData.value = taskList?.firstOrNull()
    }

    /**
     * Failures are ignored and leave liveData unchanged.
     */
    override fun onFailure(call: Call<List<RequestCountModel>>, t: Throwable) {}
}
