/*
 * Base for the app's Retrofit callbacks. Subclasses implement the three hooks, and each finished
 * call reaches one of onSuccess or onError, followed by onComplete.
 */
package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that reports a response body through [onSuccess], anything else through
 * [onError] (with whether the call was cancelled), and then calls [onComplete].
 */
abstract class ApiCallback<T> : Callback<T> {

    abstract fun onSuccess(response: T)

    abstract fun onError(message: String, isCanceled: Boolean)

    abstract fun onComplete()

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // A 2xx reply with a null body, such as 204, goes to onError with the HTTP status message.
        if (response.isSuccessful && body != null) {
            onSuccess(body)
        } else {
            onError(response.message(), call.isCanceled)
        }
        onComplete()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(t.message ?: t.toString(), call.isCanceled)
        onComplete()
    }
}
