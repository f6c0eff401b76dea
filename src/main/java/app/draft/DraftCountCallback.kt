/*
 * Retrofit callback that publishes the first element of a draft-count list into LiveData; an empty
 * or missing body publishes null, and a failure leaves the current value unchanged.
 */
package app.draft

import com.talvatec.data.DraftCountModel
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DraftCountCallback(private val liveData: MutableLiveData<DraftCountModel?>) :
    Callback<List<DraftCountModel?>> {
    override fun onResponse(
        call: Call<List<DraftCountModel?>>, response: Response<List<DraftCountModel?>>
    ) {
        liveData.value = response.body()?.firstOrNull()
    }

    override fun onFailure(call: Call<List<DraftCountModel?>>, t: Throwable) {
    }
}
