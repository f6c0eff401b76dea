/*
 * Handles status option callbacks for the action chat list. With only the first view present it
 * syncs offline statuses, with only the second it refetches the action list, and otherwise it does
 * nothing.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.data.ModelReqStatus

class ReqStatusClickListener(
    val activityRef: ActionChatListActivity,
    val statuses: ArrayList<ModelReqStatus>
) : OptionViewBinder {

    override fun bindOptions(
        unusedView: View,
        firstView: AppCompatTextView?,
        secondView: AppCompatTextView?
    ) {
        when {
            firstView != null && secondView == null ->
                activityRef.syncOfflineStatus(statuses)
            secondView != null && firstView == null ->
                activityRef.fetchActionList(true, true)
        }
    }
}
