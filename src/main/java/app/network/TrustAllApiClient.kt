/*
 * A second API client, separate from RetrofitProvider. It has no interceptor, so this code adds no
 * Authorization header to its requests. Each read of api builds a new Retrofit for the current
 * ronApiUrl, and reading api while ronApiUrl is null throws NullPointerException from the !!.
 */
package app.network

import android.annotation.SuppressLint
import app.constants.AppConstants
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

/**
 * Client for the image-analysis host at [AppConstants.ronApiUrl] (set from the home response).
 * It accepts any server certificate and host name.
 */
object TrustAllApiClient {

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    private val trustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    /**
     * lazy builds the OkHttp client on the first read of api. After that, the one client is shared
     * by every Retrofit that api creates.
     */
    private val client: OkHttpClient by lazy {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier { _, _ -> true }
            .build()
    }

    /** Built for the current [AppConstants.ronApiUrl] on each use, since that URL can change. */
    val api: WebServiceAPI
        get() = Retrofit.Builder()
            .baseUrl(AppConstants.ronApiUrl!!)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WebServiceAPI::class.java)
}
