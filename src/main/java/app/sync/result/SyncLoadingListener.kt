/*
 * Toggles SyncActivity's list against its emptyText view: while loading, the list is hidden and
 * emptyText is shown, and when loading ends the two swap back.
 */
package app.sync.result

import android.view.View

import com.app.magnitudegoldkotlin.ui.sync.SyncActivity

class SyncLoadingListener(val activity: SyncActivity):SyncAdapter.LoadingListener {
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            activity.binding.recyclerView.visibility = View.GONE
            activity.binding.emptyText.visibility = View.VISIBLE
        } else {
            activity.binding.emptyText.visibility = View.GONE
            activity.binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
