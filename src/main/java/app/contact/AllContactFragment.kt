/*
 * Shows a paged contact list in a RecyclerView. Pages come from the server through a view model
 * when the network is up, and from the local contact database otherwise. setup resets paging and
 * loads the first page. addContacts either builds the adapter from that first page or appends
 * later pages, and installs a footer listener that fetches the next page. pageNumber, totalCount,
 * hasMore and adapter are state shared by the offline path, the server observer and the footer
 * callback, and addContacts touches the binding, so the view must exist first.
 */
package app.contact

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.constants.ProgressDialogManager
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.coroutines.Coroutines
import app.data.OfflineStore
import app.databinding.RecyclerListBinding2
import app.db.ContactDbHelper
import app.observers.ResultObserver
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.R
import com.talvatec.data.ContactModel
import com.talvatec.data.UserInfoModel

/**
 * The host supplies the lifecycle owner for the view model and observer, and its userInfo decides
 * whether the adapter allows contact updates.
 */
class AllContactFragment(private val host: ContactListFragment) : BaseBindingFragment<RecyclerListBinding2>() {

    private lateinit var mFragment: ContactListFragment
    private var viewModel: ContactViewModel? = null
    private var searchKey: String = ""
    var isRefreshing = false
    /**
     * Page to request next, starting at 1 and advanced after each page is added.
     */
    var pageNumber = 1
    /**
     * Number of distinct offline contacts, used to decide when offline paging stops.
     */
    private var totalCount = 0
    var offset = 0
    private var isLoading = false
    var hasMore = true
    private var adapter: ContactListAdapter? = null
    var hostActivity: FragmentActivity? = null
    private var userInfo: UserInfoModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_contact
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFragment = host
        // This view model is scoped to this fragment, but setup replaces it with one scoped to the
        // host, so searches run through the host's instance.
        viewModel = ViewModelProvider(this).get(ContactViewModel::class.java)
    }

    fun setup(keyword: String?, activity: FragmentActivity?) {
        this.hostActivity = activity
        // On the offline path, each branch dismisses this progress dialog once it finishes,
        // whether it succeeds, finds nothing or fails.
        activity?.let { ProgressDialogManager.instance.showProgress(it) }
        mFragment = host
        viewModel = ViewModelProvider(mFragment).get(ContactViewModel::class.java)
        this.searchKey = keyword.toString()
        // Paging restarts and the adapter is dropped so that the next addContacts builds a fresh
        // adapter instead of appending to the old list.
        offset = 0
        pageNumber = 1
        userInfo = OfflineStore.getUserInfo(AppUtils.getUserId())
        adapter = null
        isLoading = true
        if (AppUtils.isNetworkAvailable(this.hostActivity)) {
            searchContacts()
        } else {
            Coroutines.io {
                try {
                    // A non-empty last server date is taken to mean contacts were downloaded
                    // before; an empty one leads to the download-first message instead.
                    val lastContactDateStr = AppUtils.getPreference(this@AllContactFragment.hostActivity, AppConstants.LastServerDate, "").toString()
                    if (lastContactDateStr.isNotEmpty()) {
                        adapter = null
                        isRefreshing = true
                        // Loads the current page, normally 1 right after setup, filtered by the
                        // stored search key.
                        val contactList = ContactDbHelper.getContactsForScreen(
                                AppConstants.ContactListType.AllContactScreen,
                                pageNumber, this@AllContactFragment.searchKey
                        )

                        // Number of distinct contacts stored offline
                        var totalContact = 0
                        try {
                            // Counts distinct ContactMasterId and IsGroup pairs, skipping master
                            // id 0 and QuestionId -1; any query failure leaves the count at 0.
                            val cursor: Cursor? = TalvaTecApp.database?.rawQuery(
                                    "select count(*) as TotalContact from (select Distinct ContactMasterId,IsGroup from ContactDetails where ContactMasterId != 0 and QuestionId != -1)",
                                    null
                            )
                            try {
                                if (cursor != null && cursor.moveToFirst()) {
                                    val columnIndex: Int = cursor.getColumnIndexOrThrow("TotalContact")
                                    totalContact = cursor.getInt(columnIndex)
                                }
                            } catch (e: SQLiteException) {
                                e.printStackTrace()
                            } finally {
                                // Closing in finally releases the cursor even when reading the
                                // column throws.
                                cursor?.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        totalCount = totalContact
                        // View changes must run on the main thread; pageNumber is raised after the
                        // page is added, so the first footer request asks for page 2.
                        Coroutines.ui {
                            addContacts(contactList)
                            this@AllContactFragment.hostActivity?.let { act ->
                                ProgressDialogManager.instance.dismissProgress(act)
                            }
                            pageNumber++
                        }
                    } else {
                        // With no offline data, the list is hidden and the user is told to
                        // download contacts first.
                        Coroutines.ui {
                            adapter = null
                            binding.recyclerView.visibility = View.GONE
                            binding.emptyText.visibility = View.VISIBLE
                            binding.emptyText.text = resources.getString(R.string.msg_download_contact_offline)

                            this@AllContactFragment.hostActivity?.let { act ->
                                ProgressDialogManager.instance.dismissProgress(act)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Even after an unexpected error, the progress dialog is still dismissed on
                    // the main thread.
                    Coroutines.ui {
                        this@AllContactFragment.hostActivity?.let { act ->
                            ProgressDialogManager.instance.dismissProgress(act)
                        }
                    }
                }
            }
        }
    }

    /**
     * With no adapter and an empty or null list, only the empty message shows. The first non-empty
     * page builds the adapter, which only happens when hostActivity is set. Later pages are
     * appended and announced as an inserted range, for example 20 existing items plus 20 new gives
     * notifyItemRangeInserted(20, 20).
     */
    fun addContacts(contactList: ArrayList<ContactModel>?) {
        if (adapter == null && (contactList == null || contactList.isEmpty())) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyText.text = resources.getString(R.string.No_records_available)
        } else {
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            var itemCountBeforeInsert: Int? = null
            if (adapter == null) {
                adapter = hostActivity?.let {
                    ContactListAdapter(
                            it,
                            mFragment,
                            contactList ?: ArrayList(), mFragment.userInfo?.allowUpdateContact == true)
                }

                binding.recyclerView.adapter = adapter
            } else {
                itemCountBeforeInsert = adapter?.mMainList?.size
                // Appending requires a non-null list, otherwise the !! throws.
                adapter?.mMainList?.addAll(contactList!!)
            }
            // This stays null on the first page, because the new adapter already holds the list.
            if (itemCountBeforeInsert != null) {
                adapter?.notifyItemRangeInserted(itemCountBeforeInsert, contactList!!.size)
            }
            // Listeners are reassigned on every call, replacing those from the previous page.
            adapter?.emptyStateListener = object : ContactListAdapter.EmptyStateListener {
                override fun onEmptyStateChanged(isEmpty: Boolean) {
                    if (isEmpty) {
                        binding.recyclerView.visibility = View.GONE
                        binding.emptyText.visibility = View.VISIBLE
                    } else {
                        binding.emptyText.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                }
            }
            // When the footer becomes visible, the next page is fetched, from the server if online
            // or from the database otherwise.
            adapter?.loadMoreListener = object : ContactListAdapter.LoadMoreListener {
                override fun onFooterVisibilityChanged(isShow: Boolean) {
                    if (isShow) {
                        if (AppUtils.isNetworkAvailable(hostActivity)) {
                            searchContacts()
                        } else {
                            Coroutines.io {
                                val mContactList: ArrayList<ContactModel> = ContactDbHelper.getContactsForScreen(
                                        AppConstants.ContactListType.AllContactScreen,
                                        pageNumber, searchKey)
                                Coroutines.ui {
                                    addContacts(mContactList)
                                    // Offline paging stops when a page comes back empty, or when
                                    // the list grows past totalCount. For example, 46 items
                                    // against a totalCount of 45 sets hasMore to false.
                                    if (mContactList.isNotEmpty()) {
                                        if (adapter != null) {
                                            if (adapter?.mMainList?.size!! > totalCount) {
                                                hasMore = false
                                            }
                                        }
                                    } else {
                                        hasMore = false
                                    }
                                    pageNumber++
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the current page for the user's group and observes the result on the host's
     * lifecycle. This throws if userInfo or its groupId is null.
     */
    private fun searchContacts() {
        viewModel?.searchContactList(userInfo?.groupId!!, isLoading, searchKey,
                pageNumber, AppUtils.getUserId(),
                false)?.observe(mFragment, ResultObserver(4, this@AllContactFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
