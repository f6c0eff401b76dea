/*
 * Loads the Recent tab from the local contact database and shows it in the fragment's
 * RecyclerView. Rows are read and sorted on the calling thread and stored on the fragment as
 * recentContacts. The view work then runs in a Coroutines.ui block. That block dismisses the
 * progress dialog and then builds or refills the adapter, or shows the no-records message when
 * there is neither an adapter nor any rows.
 */
package app.contact

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.constants.AppConstants
import app.constants.AppUtils
import app.coroutines.Coroutines
import app.constants.ProgressDialogManager
import app.db.ContactDbHelper
import com.talvatec.R

class RecentContactsLoader(private val fragment: RecentContactFragment) {

    fun load() {
        val recentContacts =
            ContactDbHelper.getContactsForScreen(AppConstants.ContactListType.RecentContactScreen, 0, "")
        recentContacts.sortBy { it.name }
        // Both sorts are stable, so the final order is by id descending with name only breaking
        // ties. For example, (5,Bo),(9,Al),(5,Ab) become Ab5,Al9,Bo5 after the name sort and
        // Al9,Ab5,Bo5 after the id sort.
        recentContacts.sortByDescending { it.id }
        fragment.recentContacts = recentContacts
        Coroutines.ui {
            fragment.mActivity?.let {
                ProgressDialogManager.getInstance()!!.dismissProgress(it)
            }
            // An existing adapter takes this branch even when the new list is empty, so its rows
            // are refilled rather than replaced by the message.
            if (fragment.adapter != null || fragment.recentContacts!!.isNotEmpty()) {
                fragment.binding.titleView.visibility = View.GONE
                fragment.binding.recyclerView.visibility = View.VISIBLE
                if (fragment.adapter == null) {
                    fragment.adapter = ContactListAdapter(
                        fragment.mActivity as FragmentActivity,
                        fragment.contactListFragment,
                        fragment.recentContacts!!,
                        fragment.contactListFragment.userInfo!!.allowUpdateContact
                    )
                    fragment.binding.recyclerView.adapter = fragment.adapter
                } else {
                    // With an existing adapter, mainList is replaced with the new rows and the
                    // whole list is redrawn.
                    fragment.adapter?.mMainList?.clear()
                    fragment.adapter?.mMainList?.addAll(fragment.recentContacts!!)
                    fragment.adapter?.notifyDataSetChanged()
                }
                // A new listener is assigned on every load and replaces the previous one.
                fragment.adapter?.emptyStateListener =
                    RecentContactVisibilityListener(fragment)
                if (!AppUtils.isNetworkAvailable(fragment.mActivity)) {
                    fragment.mActivity?.let { activity ->
                        AppUtils.showLongToast(activity,fragment.getString(R.string.offline_contact_msg,fragment.recentContacts?.size))
                    }
                }
            } else {
                fragment.binding.recyclerView.visibility = View.GONE
                fragment.binding.titleView.visibility = View.VISIBLE
                fragment.binding.titleView.text = fragment.resources.getString(R.string.No_records_available)
                // Offline with no recent rows, the alert's positive answer closes the activity
                // through FinishActivityClickListener.
                if (!AppUtils.isNetworkAvailable(fragment.mActivity)) {
                    fragment.mActivity?.let {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            it,
                            FinishActivityClickListener(fragment),
                            fragment.resources.getString(R.string.app_name),
                            fragment.getString(R.string.msg_add_contact_later),
                            false
                        )
                    }
                }
            }
        }
    }
}
