/*
 * Pages in more options for MultiSelectionActivity as its list scrolls. On each scroll callback it
 * checks four conditions: the device is online, the activity is not on its last page, it is not
 * already loading, and the last option is fully visible. When all hold, it appends an empty
 * QuestionOptionsModel as a placeholder row, marks loading, and asks the activity to fetch more.
 */
package app.pelrelin.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.pelrelin.MultiSelectionActivity
import com.talvatec.data.QuestionOptionsModel

class   MultiSelectionScrollListener(val activity: MultiSelectionActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The nullable cast lets a missing layout manager through to the null check below, but a
        // manager of another type throws here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

        if (AppUtils.isNetworkAvailable(activity)) {
            // Loads more only when online, not on the last page, not already loading, and
            // the last completely visible row is the last options index.
            if (!activity.isLastPage
                && !activity.isLoadingMore
                && layoutManager != null
                && layoutManager.findLastCompletelyVisibleItemPosition() == activity.options.size - 1
            ) {
                // The blank row grows options by one, so the last-index check stops matching until
                // more rows are shown.
                val checkbox = QuestionOptionsModel()
                activity.options.add(checkbox)
                // The insert notice is posted rather than sent at once because RecyclerView does
                // not allow adapter changes during a scroll callback.
                activity.binding.recyclerView.post(Runnable {
                    activity.adapterMultiSelect.notifyItemInserted(activity.options.size - 1)
                })
                // The flag is set before the fetch so that further scroll events during the
                // request do not add a second placeholder.
                activity.isLoadingMore = true
                activity.fetchOptionsFromServer()
            }
        }
    }
}
