/*
 * LiveData of a Boolean that listens for network changes only while it has active observers. It
 * registers a callback when it becomes active and unregisters that callback when it becomes
 * inactive. The callback object is built with this instance. updateConnectivity delivers values
 * through postValue, which may be called from a background thread.
 */
package app.constants

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectivityLiveData(app: Application) : LiveData<Boolean>() {
    private val connectivityManager: ConnectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = FlagCallback(this)

    @SuppressLint("NewApi")
    override fun onActive() {
        // Below API 24 there is no default-network callback, so it registers for networks that
        // have internet capability and use either Wi-Fi or cellular transport.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(
                    NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(),
                networkCallback
            )
        } else {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
    }

    override fun onInactive() {
        // Each onActive registration is paired with this call on the same callback object.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {

        @JvmStatic
        fun updateConnectivity(liveData: ConnectivityLiveData, value: Boolean) {
            liveData.postValue(value)
        }
    }
}
