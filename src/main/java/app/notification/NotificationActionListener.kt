/*
 * Runs the delete action for the notification list when only the first text view is given. It
 * shows a progress dialog, collects the selected notifications and asks the web service to delete
 * them. The reply arrives through a LiveData that LoginCallback fills and ResponseObserver2
 * watches, and that observer is given the list of removed items.
 */
package app.notification

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import app.activitylist.ResponseObserver2
import app.constants.ProgressDialogManager
import app.login.LoginCallback
import app.network.RetrofitProvider
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.talvatec.data.NotificationResponseModel

internal class NotificationActionListener(val activity: NotificationListActivity) :
    OptionViewBinder {
    override fun bindOptions(
        secendLayout: View,
        activitiesSelection: AppCompatTextView?,
        activitiesSelection1: AppCompatTextView?
    ) {
        if (activitiesSelection != null && activitiesSelection1 == null) {//Delete
            // The progress dialog is a shared instance that is created on first use.
            if (ProgressDialogManager.getInstance() == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.getInstance()!!.showProgress(activity)
            val delete_notifications: MutableList<NotificationResponseModel?> = ArrayList()
            var ids = ""
            // Selected ids are joined with commas in list order, so ids 4 and 9 give "4,9". With
            // nothing selected, ids stays empty and the request is still sent.
            for (item in activity.adapterNotification.notifications) {
                if (item.isSelected) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = item.notificationId.toString()
                    } else ids += "," + item.notificationId.toString()
                    delete_notifications.add(item)
                }
            }
            // Request the deletion of the selected notifications
            val mutableLiveData: MutableLiveData<Any> = MutableLiveData()
            val api: WebServiceAPI? = RetrofitProvider.instance?.api
            if (api != null) {
                api.notificationDelete_V1(ids)?.enqueue(LoginCallback(mutableLiveData))
            }
            mutableLiveData.observe(activity, ResponseObserver2(3, activity, delete_notifications))
        } //End of if
    } //End of bindoptions
}
