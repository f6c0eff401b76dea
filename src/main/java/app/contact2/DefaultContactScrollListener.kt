/*
 * Loads the next page of contacts when a scroll shows the last entry of the adapter's contacts
 * list and pages remain. It requires a network, with both isLoading and isSearchOpen false. It
 * then appends a row with id -99, announces its insertion, sets isSearchOpen and calls
 * loadContacts(false, false).
 */
package app.contact2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.talvatec.data.ContactModel

internal class DefaultContactScrollListener(private val activity: DefaultContactSelectActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (AppUtils.isNetworkAvailable(activity)) {
            if (!activity.isLoading && !activity.isSearchOpen) {
                if (layoutManager != null) {
                    // When the last row is visible and more pages remain, append a loading row (id -99) and load the next page
                    if (layoutManager.findLastVisibleItemPosition() == activity.adapterContactList.contacts.size - 1) {
                        // Loading continues while pageNumber is at most contactCount; e.g.
                        // pageNumber 3 with contactCount 3 still loads, but 4 stops.
                        if (activity.pageNumber <= activity.contactCount) {
                            val contact = ContactModel()
                            contact.contactMasterId = -99
                            activity.adapterContactList.contacts.add(contact)
                            // The new row's index is the list size after the add, minus one, so
                            // only the footer is announced instead of a full refresh.
                            activity.adapterContactList.notifyItemInserted(activity.adapterContactList.contacts.size - 1)
                            // While isSearchOpen stays true, later scroll callbacks skip loading.
                            activity.isSearchOpen = true
                            activity.loadContacts(false, false)
                        }
                    }
                }
            }
        }
    }
}
