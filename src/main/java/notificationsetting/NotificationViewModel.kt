/*
 * Returns a new LiveData at once and enqueues the request with a LoginCallback built around it; if
 * there is no RetrofitProvider instance or api, nothing is sent.
 */
package notificationsetting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.MainModel

class NotificationViewModel : ViewModel() {

    /** Sends the comma-joined ids of activities with notifications on and off. */
    fun setNotificationStatus(appUserId: Int, activityOnList: String, activityOffList: String): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.setNotificationStatus(appUserId, activityOnList, activityOffList)
            ?.enqueue(LoginCallback(liveData))
        return liveData
    }
}
