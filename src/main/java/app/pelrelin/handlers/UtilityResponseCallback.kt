/*
 * Turns a Retrofit callback into LiveData updates: every outcome sets exactly one
 * UtilityApiResponseModel value. A response posts its body unchanged, and a failure posts a
 * fail-status model.
 */
package app.pelrelin.handlers

import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.constants.AppUtils
import com.talvatec.data.UtilityApiResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UtilityResponseCallback(
    private val liveData: MutableLiveData<UtilityApiResponseModel?>
) : Callback<UtilityApiResponseModel?> {
    override fun onResponse(
        call: Call<UtilityApiResponseModel?>,
        response: Response<UtilityApiResponseModel?>
    ) {
        // Retrofit's body() is null for non-2xx responses, so error statuses reach observers as
        // null rather than as a fail model.
        val `object` = response.body()
        liveData.setValue(`object`)
    }

    override fun onFailure(
        call: Call<UtilityApiResponseModel?>,
        t: Throwable
    ) {
        // A "Fail" model carrying the network error message is passed on.
        val msg = AppUtils.getNetworkErrorMessage(t)
        liveData.setValue(UtilityApiResponseModel(status = AppConstants.STATUS_FAIL_VALUE, message = msg, result = msg))
    }
}
