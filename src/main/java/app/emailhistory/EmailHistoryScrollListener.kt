package app.emailhistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity
import com.talvatec.data.EmailHistoryModel

/**
 * Adds a loader row and requests the next page when the list is scrolled to its end while the
 * network is available.
 */
class EmailHistoryScrollListener(private val activity: EmailHistoryActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (AppUtils.isNetworkAvailable(activity)) {
            if (!activity.preserveScroll) {
                if (layoutManager != null) {
                    // Fires when the last fully visible position equals the last index of models. Setting preserveScroll below
                    // stops later scroll events from adding another loader row and fetch while one
                    // is pending.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == activity.adapter!!.models.size - 1) {
                        val model = EmailHistoryModel()
                        // -99 marks the placeholder, which the adapter shows with the loading
                        // footer layout (view type 0).
                        model.tempPagerId = -99
                        activity.adapter!!.models.add(model) // Add new Empty model for loader
                        activity.adapter!!.notifyItemInserted(activity.adapter!!.models.size - 1)
                        activity.preserveScroll = true
                        activity.showProgress = true
                        activity.fetchHistory()
                    }
                }
            }
        }
    }

}
