/*
 * Tracks the hosting activity between attach and detach. Once the view exists, it shows a progress
 * dialog and starts RecentContactsLoader on the IO dispatcher, passing this fragment. The
 * constructor receives the parent ContactListFragment, and recentContacts and adapter are public
 * mutable fields, so code outside this class can reach them.
 */
package app.contact

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.coroutines.Coroutines
import app.databinding.FragmentRecentContactBinding
import com.talvatec.R
import com.talvatec.data.ContactModel

/**
 * The "Recent" tab of ContactListFragment: the locally stored recent contacts, loaded by
 * RecentContactsLoader off the main thread.
 */
class RecentContactFragment(val contactListFragment: ContactListFragment) : BaseBindingFragment<FragmentRecentContactBinding>() {

    /**
     * Non-null only between onAttach and onDetach.
     */
    var mActivity: FragmentActivity? = null
    var recentContacts: ArrayList<ContactModel>? = null
    var adapter: ContactListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_recent_contact
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so the progress call below is skipped for a detached fragment and the
        // activity is not held.
        mActivity = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is shown on the main thread before loading starts. Nothing in this class
        // dismisses it.
        mActivity?.let { ProgressDialogManager.instance.showProgress(it) }
        // Runs in a new CoroutineScope that is not tied to the fragment's lifecycle, so the load
        // continues even if the view is destroyed first.
        Coroutines.io { RecentContactsLoader(this).load() }
    }
}
