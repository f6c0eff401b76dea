/*
 * Handles a popup-menu choice for one notification. Read and unread go straight to the activity.
 * Flag is handled here: it builds a ModelRequestFlagSelect from the activity's state, sends it
 * while a progress dialog shows, and observes the reply on the activity's lifecycle.
 */
package app.notification

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.MutableLiveData
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.login.LoginCallback
import app.network.RetrofitProvider
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.ModelRequestFlagSelect
import com.talvatec.data.NotificationResponseModel

/**
 * The more-menu of the notification list's selection mode: Flag/Unflag sends the selected
 * notifications gathered in the activity's flagList, with flagAction as the new flag, then leaves
 * selection mode and reloads the list. Mark as read/unread sends the selected notifications
 * through the activity's submitAction (notificationReadUnread).
 */
class NotificationMenuItemClickListener(
    private val mode: Int,
    private val activity: NotificationListActivity,
    private val model: NotificationResponseModel
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_read || item.itemId == R.id.menu_unread) {
            val actionType = if (item.itemId == R.id.menu_read) AppConstants.Read_Status else AppConstants.UnRead_Status
            activity.submitAction(model, actionType, false, 0)
            return true
        }
        // Returning false marks the item as not handled here.
        if (item.itemId != R.id.menu_flag) return false
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(
                AppConstants.digitThree, activity, null,
                activity.resources.getString(R.string.app_name),
                activity.resources.getString(R.string.msg_internet_unavailable_msg), false
            )
            return true
        }
        val request = ModelRequestFlagSelect()
        // Copies flagList before it is cleared below, so the request keeps the ids.
        request.type = ArrayList(activity.flagList)
        request.appUserId = AppUtils.getUserId()
        request.isFlag = activity.flagAction
        // The activity's selection is reset before any reply, so it is gone even if the call then
        // fails.
        activity.flagList.clear()
        activity.flaggedCount = 0
        ProgressDialogManager.instance.showProgress(activity)
        val liveData = MutableLiveData<MainModel>()
        val call = RetrofitProvider.instance?.api?.selectFlagUnFlag(request)
        // With no Retrofit client, the progress dialog closes at once and nothing is sent.
        if (call == null) {
            ProgressDialogManager.instance.dismissProgress(activity)
            return true
        }
        call.enqueue(LoginCallback(liveData))
        // With the activity as owner, the reply is delivered only while the activity is at least
        // started, and the observer is dropped when it is destroyed. A fresh LiveData per click
        // keeps earlier replies from being replayed.
        liveData.observe(activity) { response ->
            ProgressDialogManager.instance.dismissProgress(activity)
            // A false from handleServerMessage is treated as success: selection mode ends and the
            // list is re-sorted and reloaded. A null errorText is passed as the text "null".
            if (!AppUtils.handleServerMessage(activity, response.status, response.errorCode, response.errorText.toString())) {
                activity.setSelectionMode(false)
                activity.resetSortAndReload()
            }
        }
        return true
    }
}
