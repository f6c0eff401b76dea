/*
 * Switches the Recent tab between its list and its title message whenever the adapter reports that
 * its rows became empty or non-empty.
 */
package app.contact

import android.view.View

class RecentContactVisibilityListener(private val fragment: RecentContactFragment) : ContactListAdapter.EmptyStateListener {
    override fun onEmptyStateChanged(isEmpty: Boolean) {
        if (isEmpty) {
            fragment.binding.recyclerView.visibility = View.GONE
            fragment.binding.titleView.visibility = View.VISIBLE
        } else {
            fragment.binding.titleView.visibility = View.GONE
            fragment.binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
