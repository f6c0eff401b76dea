package app.pelrelin.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.r_2
import app.constants.AppUtils
import com.talvatec.data.UtilityApiResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UtilityResponseCallback(
    private val liveData: r_2<UtilityApiResponseModel?>
) : Callback<UtilityApiResponseModel?> {
    override fun onResponse(
        call: Call<UtilityApiResponseModel?>,
        response: Response<UtilityApiResponseModel?>
    ) {
        // Retrofit gives a null body for non-success responses, so HTTP errors pass null on.
        val `object` = response.body()
        liveData.i(`object`)
    }

    override fun onFailure(
        call: Call<UtilityApiResponseModel?>,
        t: Throwable
    ) {
        val liveDataValue = liveData.e
        // The network error message is written into the current value in place. If that value
        // equals LiveData.k or is null, nothing is updated.
        val `object` = if (liveDataValue == LiveData.k) {
            null
        } else {
            liveDataValue as UtilityApiResponseModel?
        }
        `object`?.result = AppUtils.getNetworkErrorMessage(t)
    }
}
