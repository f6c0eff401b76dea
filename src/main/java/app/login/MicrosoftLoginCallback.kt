package app.login

import androidx.lifecycle.MutableLiveData
import com.talvatec.data.MicroSoftLogin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MicrosoftLoginCallback(
    private val liveData: MutableLiveData<MicroSoftLogin>
) : Callback<MicroSoftLogin> {

    /**
     * A non-2xx response has a null body, so null is posted; network failures are printed and
     * also post null.
     */
    override fun onResponse(call: Call<MicroSoftLogin>, response: Response<MicroSoftLogin>) {
        liveData.value = response.body()
    }

    override fun onFailure(call: Call<MicroSoftLogin>, t: Throwable) {
        print(t.message)
        liveData.value = null
    }
}
