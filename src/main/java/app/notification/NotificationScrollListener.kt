/*
 * Pages in more notifications when the last row is fully visible, and collapses or expands a
 * bottom sheet by scroll direction, using paging flags kept on the activity.
 */
package app.notification

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talvatec.data.NotificationResponseModel

internal class NotificationScrollListener(
    val activity: NotificationListActivity,
    val behavior: BottomSheetBehavior<ConstraintLayout>
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager: LinearLayoutManager? =
            recyclerView.layoutManager as LinearLayoutManager?

        if ((AppUtils.isNetworkAvailable(activity)) && activity.isPendingRefresh == false && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == (activity.adapterNotification.notifications.size - 1) && activity.isFirstLoad == false) {
            // This runs only when online, after the first load, with no page pending and the last
            // item fully visible. Setting isPendingRefresh makes later scroll events skip this
            // block while it stays true.
            val item = NotificationResponseModel()
            item.tempPagerId = (-99)
            activity.adapterNotification.notifications.add(item)

            activity.adapterNotification.notifyItemInserted(activity.adapterNotification.notifications.size - 1)
            activity.isPendingRefresh = true
            activity.isLoading = true
            activity.loadNotifications()
        }

        // getHeight() / 100 is integer division done before the * 0.5, so a height of 1920 gives
        // 9.5 pixels. Below 100 pixels the threshold is 0, and any movement changes the sheet.
        val threshold = (recyclerView.getHeight() / 100 * 0.5).toFloat()
        val deltaY = dy.toFloat()
        if (deltaY > threshold) {
            // Scrolling down, collapse the panel
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else if (deltaY < -threshold) {
            // Scrolling up, expand the panel
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    } //onscrolllisiner  end here.
}
