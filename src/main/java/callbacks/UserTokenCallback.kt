/*
 * Handles the reply to the token upload. Only a response whose first MainModel has the status
 * "Success" sets the preference. An empty or null body, any other status, or a network failure
 * leaves the preference untouched.
 */
package callbacks

import android.content.Context
import app.constants.AppConstants
import app.constants.AppUtils
import com.talvatec.data.MainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Marks the FCM token as sent (isTokenWebCall) once the server accepts it; otherwise the flag
 * stays false and the token is sent again later.
 */
class UserTokenCallback(private val context: Context) : Callback<List<MainModel>> {

    override fun onResponse(call: Call<List<MainModel>>, response: Response<List<MainModel>>) {
        if (response.body()?.firstOrNull()?.status == "Success") {
            AppUtils.putPreference(context, AppConstants.IS_TOKEN_WEB_CALL_KEY, true)
        }
    }

    override fun onFailure(call: Call<List<MainModel>>, t: Throwable) {
        t.printStackTrace()
    }
}
