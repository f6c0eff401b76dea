/*
 * Hosts the contact list screen: a search bar, an All tab and a Recent tab in a ViewPager2, and
 * the add and scan actions. onViewCreated reads the launching intent's flags and the user's
 * rights. setupViewPager then runs 200 ms later to build both tab fragments, load the All tab with
 * an empty query and attach the tabs. Search text is routed by page: on page 0 AllContactFragment
 * sets up again with the query, and on page 1 the Recent adapter is filtered in place. The tabs,
 * click listeners and ContactSaveObserver all read this fragment's public fields, such as
 * isSelectionMode, mContext and activityLauncher.
 */
package app.contact

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.data.OfflineStore
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.talvatec.R
import com.talvatec.data.UserInfoModel
import app.databinding.MainBinding
import java.util.ArrayList
import app.capture.host.ResultHandler
import app.ui.listeners.DispatchClickListener
import com.google.android.material.tabs.TabLayoutMediator

class ContactListFragment : BaseBindingFragment<MainBinding>(),
    View.OnClickListener, SearchView.OnQueryTextListener {
    private var isRecentTab = false
    /**
     * Contact id that the add button hands to AddContactActivity. It stays 0 unless the screen was
     * opened from capture with the recent-select flag set.
     */
    var selectedContactId = 0
    var establishId: String= ""
    var mContext : Context? = null
    var isSelectionMode: Boolean = false
    var isFromCapture: Boolean = false
    var isRecentSelect: Boolean = false
    var intentContactId: Int = 0
     var userInfo: UserInfoModel? = null

    /**
     * Shared by the add button and the row edit action. Any RESULT_OK from the launched screen
     * finishes the host activity, and other results leave it open.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            AppUtils.finishWithTransition(mContext as Activity)
        }
    }
    lateinit var mAllContactFragment: AllContactFragment
    lateinit var mRecentContactFragment: RecentContactFragment
    var viewModel: ContactViewModel? = null
    /**
     * Set by the first load of the All tab so that the load is not repeated for this fragment
     * instance.
     */
    var isAllLoaded = false
    var selectedContactIds = ""
    var groupName = ""

    /**
     * A RESULT_OK from AddGroupActivity reloads the all-contacts page.
     */
    val addGroupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(1, this))

    fun getAllContactFragment(): AllContactFragment = mAllContactFragment

    /**
     * Returning false lets SearchView also run its default submit handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        filterContacts(query)
        return false
    }

    /**
     * Typing alone does not filter; only a submit does. Clearing the text reloads with an empty
     * query so the full list comes back.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (TextUtils.isEmpty(newText)) {
            filterContacts("")
        }
        return false
    }

    private fun filterContacts(query: String?) {
        // The all-contacts page reloads through setup. The recent page filters its adapter in
        // place and is skipped until that adapter exists. Before setupViewPager has made the pages
        // (the search text restored after a rotation) there is nothing to filter.
        if (!::mAllContactFragment.isInitialized) return
        if (binding.pager.currentItem == 0) {
            mAllContactFragment.setup(query,mContext as FragmentActivity)
        }
        else {
            val adapter = mRecentContactFragment.adapter
            if (adapter != null) {
                adapter.ContactFilter().filter(query)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_list
    }

    override fun onClick(v: View) {
    }

    /**
     * Page 1 is Recent because setupViewPager adds All first and Recent second.
     */
    fun isRecentTabSelected(): Boolean = binding.pager.currentItem == 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tabs take this list in their constructors, so the ones the system restores (after a
        // rotation) are made here the way setupViewPager makes them.
        childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                AllContactFragment::class.java.name -> AllContactFragment(this@ContactListFragment)
                RecentContactFragment::class.java.name -> RecentContactFragment(this@ContactListFragment)
                else -> super.instantiate(classLoader, className)
            }
        }
        // The factory is assigned before this call because super.onCreate is where the child
        // fragment manager restores saved tabs.
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept until onDetach; every cast of mContext to Activity elsewhere relies on the fragment
        // being attached.
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.finishWithTransition(mContext as Activity)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        AppUtils.hideKeyboard(mContext as Activity)
    }

    override fun onResume() {
        super.onResume()
        // isRefreshing is a process-wide flag that is cleared before acting, so the next resume
        // does nothing. Inside CaptureMainActivity the unresolved tag and tab 1 are selected; any
        // other host activity is finished.
        if (AppConstants.isRefreshing) {
            AppConstants.isRefreshing = false
            if (mContext is CaptureMainActivity) {
                CaptureMainActivity.setSelectedTag(AppConstants.UnResolved_Status)
                (mContext as CaptureMainActivity).selectTabByAction(1, false)
            } else {
                AppUtils.finishWithTransition(mContext as Activity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Missing extras give false for the flags and -1 for the contact id. The edit-contact flag
        // turns on selection mode, and in that mode ContactSaveObserver returns a result instead
        // of navigating.
        isSelectionMode = activity?.intent?.getBooleanExtra(AppConstants.intentPelreLinEditContact, false) == true
        isFromCapture = (activity as AppCompatActivity).intent?.getBooleanExtra(AppConstants.isAddMoreKey, false) == true
        isRecentSelect = activity?.intent?.getBooleanExtra(AppConstants.isGroupAfterAddMoreKey, false)!!
        intentContactId = activity?.intent?.getIntExtra(AppConstants.intentContactId, -1)!!
        if (arguments != null) establishId = requireArguments().getString(AppConstants.INTENT_ESTABILISH_ID,"")
        viewModel = ViewModelProvider(this)[ContactViewModel::class.java]
        if (isFromCapture && isRecentSelect) selectedContactId = intentContactId
        binding.searchView.setOnQueryTextListener(this)
        binding.searchView.setOnCloseListener {
            filterContacts("")
            false
        }
        val searchCloseBtn: android.widget.ImageView = binding.searchView.findViewById<android.widget.ImageView>(R.id.search_close_btn)!!
        // Action 1 clears a typed query or, when there is no text, collapses the search view.
        searchCloseBtn.setOnClickListener(SearchToolbarClickListener(this, 1))
        // Until this runs, the lateinit tab fragments and the add and scan listeners are not set.
        Handler(Looper.getMainLooper()).postDelayed({ setupViewPager() }, 200)
        val activityId: Int = AppUtils.getPreference(mContext, AppConstants.activityIdKey, 0) as Int
        val activityModel: com.talvatec.data.ActivityModel? = com.microsoft.identity.common.java.util.h_2.j0(activityId)
        // A null activity model leaves the title empty.
        binding.toolbarTitle.text = activityModel?.activityName
        userInfo = OfflineStore.getUserInfo(AppUtils.getUserId())
        // The actions menu is shown only to users allowed to update contacts.
        if (userInfo!!.allowUpdateContact)
            binding.actionsMenu.visibility = View.VISIBLE
        else
            binding.actionsMenu.visibility = View.GONE
    }

    private fun setupViewPager() {
        try {
            // New tab instances are made on each call and stored in the fields that filterContacts
            // and getAllContactFragment read.
            mAllContactFragment = AllContactFragment(this)
            mRecentContactFragment = RecentContactFragment(this)
            val contactFragmentAdapter = ContactPagerAdapter(childFragmentManager, lifecycle)

            contactFragmentAdapter.fragmentList.add(getAllContactFragment())
            contactFragmentAdapter.titleList.add("All")

            contactFragmentAdapter.fragmentList.add(mRecentContactFragment)
            contactFragmentAdapter.titleList.add("Recent")

            binding.pager.adapter = contactFragmentAdapter
            // With the pager on page 0, the All tab is loaded here with an empty query.
            if (binding.pager.currentItem == 0 && !isAllLoaded) {
                isAllLoaded = true
                getAllContactFragment().setup("", mContext as FragmentActivity)
            }
            TabLayoutMediator(binding.tabs, binding.pager, ConfigCallback(0)).attach()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        binding.addButton.setOnClickListener(SearchToolbarClickListener(this, 0))
        binding.scanButton.setOnClickListener(DispatchClickListener(3, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns pre-built fragment instances. Insertion order into fragmentList defines the page
     * index.
     */
    class ContactPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
        val fragmentList: ArrayList<Fragment> = ArrayList()
        /**
         * Tab labels, in the same order as fragmentList.
         */
        val titleList: ArrayList<String> = ArrayList()
        override fun getItemCount(): Int = fragmentList.size
        /**
         * Returns the stored instance, so each page is the same fragment object the host keeps in
         * its fields, not a new one.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }
}
