/*
 * Retrofit callback for calls that return a list of MainModel. Transport failures go to
 * showMessage with either a network text or a generic text. Each HTTP response is reduced to one
 * MainModel. For 401 and 404 that model is a built-in failure model. For other codes it is the
 * first item of the body, the converted error body, or that same fallback. Its status text then
 * chooses between onSuccess and onError, and subclasses supply all three hooks.
 */
package app.constants

import app.network.RetrofitProvider
import com.google.gson.GsonBuilder
import com.talvatec.data.MainModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResponseCallback : Callback<List<MainModel>> {

    override fun onFailure(call: Call<List<MainModel>>, t: Throwable) {
        // ConnectException, UnknownHostException and SocketTimeoutException are all IOException
        // subclasses, so any IOException gets the network message.
        if (t is ConnectException || t is UnknownHostException || t is SocketTimeoutException || t is IOException) {
            showMessage("Due to network connection error we're having trouble.")
        } else {
            showMessage("Something went wrong. Please try again")
        }
    }

    override fun onResponse(call: Call<List<MainModel>>, response: Response<List<MainModel>>
    ) {
        val success: Boolean
        val errorResponse: MainModel
        var statusText = ""

        // For 401 and 404 the fallback's error text is compared, and it is never "Success", so
        // these codes always reach onError.
        if (response.code() == 401) {
            errorResponse = GsonBuilder().create().fromJson(SERVER_ERROR_JSON, MainModel::class.java)
            if (!errorResponse.errorText.isNullOrEmpty()) {
                statusText = errorResponse.errorText!!
            }
            success = statusText == "Success"
        } else if (response.code() == 404) {
            errorResponse = GsonBuilder().create().fromJson(SERVER_ERROR_JSON, MainModel::class.java)
            if (!errorResponse.errorText.isNullOrEmpty()) {
                statusText = errorResponse.errorText!!
            }
            success = statusText == "Success"
        } else {
            // A 2xx response with a null body, such as an empty one, falls back to the built-in
            // failure model.
            val data: Any? = if (response.code() in 200..299) {
                response.body() ?: GsonBuilder().create().fromJson(SERVER_ERROR_JSON, MainModel::class.java)
            } else if (response.code() == 401) {
                GsonBuilder().create().fromJson(SERVER_ERROR_JSON, MainModel::class.java)
            } else {
                // For other codes, the error body is parsed with the shared Retrofit instance's
                // converter for MainModel. If the provider or Retrofit is null, data is null and
                // later becomes the fallback.
                val conv = RetrofitProvider.getInstance()?.retrofit
                    ?.responseBodyConverter<MainModel>(
                        MainModel::class.java,
                        arrayOfNulls<Annotation>(0)
                    )
                if (conv != null) {
                    try {
                        // A null error body or a parse failure is printed and replaced by the
                        // fallback model.
                        conv.convert(response.errorBody()!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        GsonBuilder().create().fromJson(SERVER_ERROR_JSON, MainModel::class.java)
                    }
                } else {
                    null
                }
            }
            // a single model (fallback or converted error body) counts as a one-item list
            @Suppress("UNCHECKED_CAST")
            val list = if (data is MainModel) listOf(data) else data as List<MainModel>?
            errorResponse = list?.firstOrNull()
                ?: GsonBuilder().create().fromJson(SERVER_ERROR_JSON, MainModel::class.java)
            // Unlike the 401 and 404 branches, this one reads Status rather than ErrorText; a null
            // or empty status leaves statusText empty.
            if (!errorResponse.status.isNullOrEmpty()) {
                statusText = errorResponse.status!!
            }
            // The comparison is exact and case-sensitive, so a 2xx response whose status is not
            // "Success" still reaches onError.
            success = statusText == "Success"
        }
        // errorResponse carries the chosen model to whichever hook runs, including on success.
        if (success) {
            onSuccess(errorResponse)
        } else {
            onError(errorResponse)
        }
    }

    protected abstract fun onError(model: MainModel)
    protected abstract fun showMessage(message: String?)
    protected abstract fun onSuccess(response: MainModel)

    companion object {
        // Fallback model used whenever no usable response model exists; its Status is "Fail".
        private const val SERVER_ERROR_JSON =
            " {\n    \"Status\": \"Fail\",\n    \"ErrorCode\": 0,\n    \"ErrorText\": \"Due to network connection error we\\'re having trouble\"\n  }\n"
    }
}
