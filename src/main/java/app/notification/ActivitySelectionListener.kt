/*
 * Keeps the header checkbox of the activity selection screen in step with the rows after one row
 * changes.
 */
package app.notification

import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityActivitiesSelection
import com.talvatec.data.ActivityModel

internal class ActivitySelectionListener(val activitySelection: ActivityActivitiesSelection) :
    ActivitySelectionAdapter.OnActivityCheckedListener {
    override fun onActivityChecked(position: Int, item: ActivityModel?) {
        activitySelection.mActivityAdapter.notifyItemChanged(position)

        // Check if all activities are selected
        val isAllChecked =
            activitySelection.mActivityAdapter.activities.all { it.isChecked }

        // all() returns true for an empty list, so with no activities the header is ticked.
        activitySelection.mBinding.checkBox.isChecked = isAllChecked
    }
}
