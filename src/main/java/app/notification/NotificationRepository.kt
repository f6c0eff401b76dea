/*
 * Each method creates a MutableLiveData, enqueues one WebServiceAPI call with a LoginCallback
 * bound to it, and returns the LiveData before the reply arrives. A failed call, or an empty reply
 * list, posts a MainModel with the fail status and the error text. No value is posted at all only
 * when RetrofitProvider.instance is null.
 */
package app.notification

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.talvatec.data.MainModel
import com.talvatec.data.NotificationListRequestModel

/**
 * Server calls of the notification screens. Each returns a new LiveData that gets the first model
 * of the reply; nothing is posted when no Retrofit client exists or the call fails.
 */
class NotificationRepository {

    /** One page of notifications for the request's filters, sort and search. */
    fun notificationResponseObservable(model: NotificationListRequestModel): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.notificationSearch(model)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    /** Marks the request's notificationIds read or unread, as its actionType says. */
    fun notificationReadUnreadObservable(model: NotificationListRequestModel): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        RetrofitProvider.instance?.api?.notificationReadUnread(model)?.enqueue(LoginCallback(liveData))
        return liveData
    }

    /** Users of the given comma-joined activity ids ("0" for all activities). */
    fun getAppUSerByActivityIdList(context: Context, appUserId: Int, activityIds: String): MutableLiveData<MainModel> {
        val liveData = MutableLiveData<MainModel>()
        // appUserId and activityIds are passed to getAppUserByActivityId unchanged. The method
        // does no joining or checking of its own.
        RetrofitProvider.instance?.api?.getAppUserByActivityId(appUserId, activityIds)?.enqueue(LoginCallback(liveData))
        return liveData
    }
}
