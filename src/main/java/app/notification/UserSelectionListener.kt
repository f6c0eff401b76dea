/*
 * Keeps the user screen's header checkbox in step with the rows: it redraws the changed row and
 * ticks the header only when all users are checked, which includes an empty list.
 */
package app.notification

import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityUserSelection
import com.talvatec.data.UserModel

internal class UserSelectionListener(val activitySelection: ActivityUserSelection) :
    UserSelectionAdapter.OnUserCheckedListener {
    override fun onUserChecked(item: UserModel?, position: Int) {
        activitySelection.userAdapter.notifyItemChanged(position)

        val isAllChecked = activitySelection.userAdapter.users.all { it.isChecked }
        activitySelection.mBinding.checkBox.isChecked = isAllChecked
    }
}
