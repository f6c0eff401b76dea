/*
 * Switches on kind. Only kind 2 does anything; any other kind just returns false.
 */
package app.listeners

import androidx.appcompat.widget.SearchView
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity

/**
 * Closing the search view of a picker; kind 2 clears DefaultContactSelectActivity's query and
 * reloads its first page. Returns false so the search view still collapses itself.
 */
class SearchCloseListener(private val kind: Int, private val target: Any) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        when (kind) {
            2 -> {
                // For kind 2, target must be a DefaultContactSelectActivity, or this cast throws
                // ClassCastException.
                val activity = target as DefaultContactSelectActivity
                activity.searchQuery = ""
                // Resets paging to the first page along with the cleared query before loadContacts
                // runs.
                activity.pageNumber = 1
                activity.isLoading = false
                activity.loadContacts(true, true)
            }
        }
        return false
    }
}
