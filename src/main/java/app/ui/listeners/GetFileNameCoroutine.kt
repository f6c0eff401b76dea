/*
 * Dismisses the progress dialog on the given activity, first creating the shared
 * ProgressDialogManager if none exists yet.
 */
package app.ui.listeners

import app.constants.ProgressDialogManager
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity

suspend fun getFileNameCoroutine(activity: ActionChatListActivity): Unit? {

    if (ProgressDialogManager.instance == null) {
        ProgressDialogManager.instance = ProgressDialogManager()
    }
    return ProgressDialogManager.instance?.dismissProgress(activity)
}
