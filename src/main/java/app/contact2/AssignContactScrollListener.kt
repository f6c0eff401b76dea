/*
 * Loads the next page of contacts when a scroll reveals the last row of the adapter's filtered
 * list. This happens only with a network available, reachedEnd false and isSearchOpen false. It
 * then appends a row with id -99, posts i_2(9, activity) to the recycler view, sets isSearchOpen
 * and calls loadContacts(false, false).
 */
package app.contact2

import androidx.activity.i_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.talvatec.data.ContactModel

internal class AssignContactScrollListener(private val activity: AssignToContactSelectActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (AppUtils.isNetworkAvailable(activity)) {
            if (!activity.reachedEnd && !activity.isSearchOpen) {
                if (layoutManager != null) {
                    // When the last row is visible, append a loading row (id -99) and load the next page
                    if (layoutManager.findLastVisibleItemPosition() == activity.adapterContactList.filteredList.size - 1) {
                        val contact = ContactModel()
                        contact.contactMasterId = -99
                        activity.adapterContactList.filteredList.add(contact)
                        activity.binding.recyclerView.post(i_2(9, activity))
                        // Setting isSearchOpen before loading makes later scroll callbacks skip
                        // this block until something resets the flag.
                        activity.isSearchOpen = true
                        activity.loadContacts(false, false)
                    }
                }
            }
        }
    }
}
