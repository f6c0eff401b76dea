/*
 * Handles a tap on a user suggestion. If the soft keyboard looks closed, it toggles the input
 * method. It then adds the tapped user to the activity's alertUsers, clears the footer option
 * group and focuses the message field.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.data.ModelAlertAppUser

class UserSuggestionClickListener(private var activity: ActionChatListActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>, view: View?, position: Int, id: Long
    ) {
        val rect = Rect()
        activity.binding.rootLayout.getWindowVisibleDisplayFrame(rect)
        val screenHeight: Int = activity.binding.rootLayout.rootView.height


        // rect will be populated with the coordinates of your view that area still visible.
        val keypadHeight: Int = screenHeight - rect.bottom

        // Example: with a root height of 2000 and a visible bottom of 1900, keypadHeight is 100,
        // which is at most 300, so the keyboard counts as closed. With a visible bottom of 1100,
        // keypadHeight is 900 and the toggle is skipped.
        if (keypadHeight <= screenHeight * 0.15) {
            // keyboard is closed
            try {
                // Exceptions are only printed, so the selection below still runs.
                if (!activity.thisActivity.isFinishing) {
                    val imm = activity.thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // A list adapter of another type throws here, because position indexes straight into its
        // items.
        val adapter = parent.adapter as UserSuggestionAdapter
        var nextUser: ModelAlertAppUser = adapter.items[position] as ModelAlertAppUser
        // No check is made for a user who is already selected.
        activity.alertUsers.add(nextUser)
        activity.binding.layoutActionFooter.optionGroup.clearCheck()
        activity.binding.actiondetailEdtMessage.requestFocus()
        return
    }
}
