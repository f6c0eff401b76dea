/*
 * Reacts to the read-user-history reply. It closes the progress dialog first. If data is null, it
 * shows the wrapper's message as a toast; otherwise it adds the result to the activity's list and
 * opens the sheet with the given username and read count.
 */
package app.history

import androidx.lifecycle.Observer
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReadUserHistoryResponseModel
import com.talvatec.data.ReadUserHistoryResult

/**
 * Fills [historyList] with one user's read times and opens the user history sheet; an error
 * reply shows its message instead.
 */
class UserHistoryObserver(
    private val activity: FormReadHistoryActivity,
    private val historyList: ArrayList<ReadUserHistoryResult>,
    private val username: String,
    private val readCount: String
) : Observer<DataWrapper<ReadUserHistoryResponseModel>> {
    override fun onChanged(value: DataWrapper<ReadUserHistoryResponseModel>) {
        // Dismissed before the null check, so the dialog also closes on error replies.
        ProgressDialogManager.instance.dismissProgress(activity)
        val response = value.data
        if (response == null) {
            AppUtils.showShortToast(activity, value.message)
            return
        }
        // addAll appends and nothing here clears historyList, so entries already in it stay in
        // front of the new ones.
        historyList.addAll(response.result)
        activity.showUserHistoryDialog(username, readCount, historyList)
    }
}
