/*
 * Marks the pressed item selected and redraws the whole list. Returning true consumes the long
 * press, so no click follows it.
 */
package app.notification

import android.view.View
import com.talvatec.data.NotificationResponseModel

/** A long press on a notification row starts selection mode with that row selected. */
class NotificationLongClickListener(
    private val adapter: NotificationAdapter,
    private val item: NotificationResponseModel
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // When the activity's allSelected is already true, only the item's selected flag changes.
        if (!adapter.activity.allSelected) {
            adapter.activity.setSelectionMode(true)
        }
        item.isSelected = true
        adapter.notifyDataSetChanged()
        return true
    }
}
