/*
 * Builds the app's single Retrofit client. An OkHttp interceptor adds the stored JWT as a Bearer
 * Authorization header, Gson converts bodies, and callbacks run on the main executor.
 * Initializer.init creates the client only while instance is null. Other code reaches it through
 * instance or getInstance, both of which give null before init.
 */
package app.network

import android.content.Context
import app.constants.AppConstants
import app.constants.AppUtils
import androidx.core.content.ContextCompat
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for [WebServiceAPI]. The base URL is the API URL stored at login, or
 * [AppConstants.baseUrl] before one is stored; set [instance] to null and call
 * [Initializer.init] again after it changes.
 */
class RetrofitProvider private constructor(context: Context) {

    @JvmField
    val retrofit: Retrofit

    @JvmField
    val api: WebServiceAPI

    init {
        // The interceptor captures only the application context, so the provider holds no
        // reference to an activity.
        val appContext = context.applicationContext
        val storedUrl = AppUtils.getPreference(appContext, AppConstants.GlobalUrl, "") as String
        val client = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                val builder = request.newBuilder()
                // Requests marked isAuthorizeNotRequired (token refresh) go out without the JWT, and a request
                // that brings its own Authorization (the Graph profile call) keeps it.
                if (request.header(AUTHORIZE_NOT_REQUIRED) != null) {
                    // The marker header is removed, so it is never sent to the server.
                    builder.removeHeader(AUTHORIZE_NOT_REQUIRED)
                } else if (request.header("Authorization") == null) {
                    // The token is read from preferences on every request, so a newly saved token
                    // takes effect without rebuilding the client.
                    val jwt = AppUtils.getPreference(appContext, AppConstants.JWT_TOKEN, "") as String
                    builder.header("Authorization", "Bearer $jwt")
                }
                chain.proceed(builder.build())
            })
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(storedUrl.ifEmpty { AppConstants.baseUrl })
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // Results are delivered on the main thread, as Retrofit does on Android by default.
            .callbackExecutor(ContextCompat.getMainExecutor(appContext))
            .build()
        api = retrofit.create(WebServiceAPI::class.java)
    }

    object Initializer {
        @JvmStatic
        fun init(context: Context) {
            // Later calls keep the existing instance, even when given a different context.
            if (instance == null) {
                instance = RetrofitProvider(context)
            }
        }
    }

    companion object {
        private const val AUTHORIZE_NOT_REQUIRED = "isAuthorizeNotRequired"

        /**
         * Public and writable so it can be cleared. getInstance returns this same field.
         */
        @JvmField
        var instance: RetrofitProvider? = null

        @JvmStatic
        fun getInstance(): RetrofitProvider? = instance
    }
}
