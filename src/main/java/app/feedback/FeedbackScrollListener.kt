package app.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.data.OutDataModel
import app.constants.AppUtils
import app.databinding.ContactsListBinding

class FeedbackScrollListener(private val fragment: FeedbackFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?

        if (!fragment.isLoadingMore && AppUtils.isNetworkAvailable(fragment.activity)) {
            // Paging triggers when the last (completely) visible position is the last adapter item.
            if ((linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fragment.feedbackAdapter!!.items.size - 1)
                || linearLayoutManager!!.findLastVisibleItemPosition() == fragment.feedbackAdapter!!.items.size - 1
            ) {
                // only while scrolling down and more records remain
                if (!fragment.isSwitchChecked && !dy.toString().contains("-") && fragment.mainModel != null && fragment.feedbackAdapter!!.items.size < fragment.mainModel!!.totalRecords
                ) {
                    // An empty OutDataModel is appended as a placeholder row, and its insertion is
                    // notified before the fetch starts.
                    val model = OutDataModel()
                    fragment.feedbackAdapter!!.items.add(model)
                    fragment.feedbackAdapter!!.notifyItemInserted(fragment.feedbackAdapter!!.items.size - 1)
                    // Further paging is blocked while isLoadingMore stays true.
                    fragment.isLoadingMore = true
                    fragment.isInitialLoad = true
                    fragment.fetchFeedbackList()
                }
            }
        }

        // The back button shows only once the last completely visible position is past index 2.
        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() > 2)
            (fragment.binding as ContactsListBinding).backButton.visibility =
                android.view.View.VISIBLE
        else
            (fragment.binding as ContactsListBinding).backButton.visibility =
                android.view.View.GONE
    }
}
