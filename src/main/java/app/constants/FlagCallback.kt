/*
 * Forwards connectivity changes from the system network callback into one ConnectivityLiveData
 * through ConnectivityLiveData.updateConnectivity, so observers of that LiveData track the latest
 * reported state.
 */
package app.constants

import android.net.ConnectivityManager
import android.net.Network

/**
 * Posts true to [liveData] when a network becomes available and false when it is lost.
 */
class FlagCallback(private val liveData: ConnectivityLiveData) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        ConnectivityLiveData.updateConnectivity(liveData, true)
    }

    override fun onLost(network: Network) {
        ConnectivityLiveData.updateConnectivity(liveData, false)
    }
}
