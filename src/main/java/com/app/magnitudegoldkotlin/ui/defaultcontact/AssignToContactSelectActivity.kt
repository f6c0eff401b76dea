/*
 * Lets the user pick one contact for a question and returns it to the caller. onCreate builds the
 * question model, from separate intent extras when offline or from a JSON extra when online, and
 * then calls loadContacts. loadContacts either reads contacts from the local database or requests
 * a page from ContactViewModel, and showContacts binds whatever list arrives to the recycler. A
 * search either filters the adapter locally or restarts paging at page 1. Pressing done copies the
 * checked row into a SelectedContactModel, stores it and its name in the question model, and
 * returns that model as JSON with RESULT_OK.
 */
package com.app.magnitudegoldkotlin.ui.defaultcontact

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.o
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.contact2.AssignContactScrollListener
import app.contact2.ContactViewModel
import app.contact2.ContactListAdapter
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.databinding.ButtonRecyclerBinding2
import app.activitylist.ContactResponseObserver
import app.ui.listeners.ViewClickHandler
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ContactModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.SelectedContactModel
import com.talvatec.data.UserInfoModel
import app.observers.BaseActivity

class AssignToContactSelectActivity : BaseActivity<ButtonRecyclerBinding2>(), SearchView.OnQueryTextListener {
    @JvmField
    var reachedEnd = false
    @JvmField
    var userId = 0
    lateinit var mViewModel: ContactViewModel
    lateinit var adapterContactList: ContactListAdapter
    lateinit var modelUserInfo: UserInfoModel

    /**
     * Both ids come from the intent and are copied into the contact model returned on done.
     */
    var activityId = 0
    var establishmentId = 0

    lateinit var searchView: SearchView
    @JvmField
    var isSearchOpen = false
    var offlineSnackbar: Snackbar? = null
    /**
     * Set to true by loadContacts when no network is found. It then decides that search filters
     * the adapter in memory and that the returned id comes from contactMasterId rather than id.
     */
    @JvmField
    var isOffline = false

    var questionId = 0
    var questionTypeId = 0
    var answer = ""
    lateinit var questionModel: QuestionModel

    lateinit var selectedContactModel: SelectedContactModel

    /**
     * Sent with every online search together with pageNumber; a new search, a collapsed search and
     * onCreate all reset pageNumber to 1.
     */
    @JvmField
    var searchQuery = ""
    @JvmField
    var pageNumber = 1

    /**
     * Holds the full list read from the local database in offline mode.
     */
    var contacts = ArrayList<ContactModel>()

    fun showContacts(list: ArrayList<ContactModel>) {
        // onCreate builds an adapter but does not attach it, so on the first call the recycler has
        // no adapter and a new one wrapping list takes its place. Later calls only swap the list.
        if (getBinding().recyclerView.adapter == null) {
            adapterContactList = ContactListAdapter(this, list)
            getBinding().recyclerView.adapter = adapterContactList
        } else {
            adapterContactList.list = list
            // The full refresh is posted so it runs after the recycler's current layout work, with
            // item animations switched off first.
            getBinding().recyclerView.post { getBinding().recyclerView.itemAnimator = null
                adapterContactList.notifyDataSetChanged()
            }
        }
        getBinding().recyclerView.itemAnimator = null
        // A position change rebinds both rows; for fromPos 2 and toPos 5, rows 2 and 5 are redrawn
        // and no others.
        adapterContactList.listener = object : ContactListAdapter.OnPositionChangeListener {
            override fun onPositionChanged(fromPos: Int, toPos: Int) {
                adapterContactList.notifyItemChanged(toPos)
                adapterContactList.notifyItemChanged(fromPos)
            }
        }
    }

    fun loadContacts(showProgress: Boolean, clearData: Boolean) {
        // Offline mode ignores paging and the search text. It loads the whole
        // AssignToContactScreen list from the database and returns before any network call.
        if (!AppUtils.isNetworkAvailable(this)) {
            isOffline = true
            contacts =
                ContactDbHelper.getContactsForScreen(AppConstants.ContactListType.AssignToContactScreen, 0, "")

            getBinding().recyclerView.visibility = View.VISIBLE
            showContacts(contacts)

            // Pre-checks the incoming contact by matching its id against contactMasterId. This
            // happens only when that id is non-zero, and only the first match is checked.
            if (selectedContactModel.id != 0) {
                for (i in adapterContactList.list.indices) {
                    if (adapterContactList.list[i].contactMasterId == selectedContactModel.id) {
                        adapterContactList.list[i].isChecked = true
                        getBinding().recyclerView.itemAnimator = null
                        adapterContactList.notifyItemChanged(i)
                        break
                    }
                }
            }

            // offlineSnackbar must exist before this runs, which is why onCreate creates it before
            // the first load.
            if (isOffline) offlineSnackbar!!.show()
            return
        } else {
            offlineSnackbar?.dismiss()
            if (showProgress) {
                // The progress manager instance is created lazily on first use.
                if (ProgressDialogManager.instance == null) ProgressDialogManager.instance = ProgressDialogManager()
                ProgressDialogManager.getInstance()!!.showProgress(this)
            }
        }
        // The online request uses modelUserInfo.groupId, the current query and the current page.
        // The returned LiveData is observed with this activity's lifecycle, and clearData is
        // handed to the observer.
        mViewModel.searchContacts(
            modelUserInfo.groupId,
            true,
            searchQuery,
            pageNumber,
            AppUtils.getUserId(),false)
            .observe(this, ContactResponseObserver(clearData,this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_default_contact_select)

        setSupportActionBar(getBinding().commonToolBar.toolbar)
        supportActionBar!!.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar?.show()
        val title =
            o.G(
                this,
                AppConstants.PageType.Select_Contact.value
            )
        var id = o.G(
            this,
            AppConstants.PageType.Select_Contact.value
        )

        if (o.G(
                this,
                AppConstants.PageType.Select_Contact.value
            ) != ""
        ) {
            binding.commonToolBar.txtHeader.text =
                o.G(
                    this,
                    AppConstants.PageType.Select_Contact.value
                )
        } else {
            binding.commonToolBar.txtHeader.text = "Select Contact"
        }
        AppUtils.logItemEvent(this,"ContactList Screen")
        mViewModel = ViewModelProvider(this)[ContactViewModel::class.java]
        adapterContactList = ContactListAdapter(this, ArrayList())
        userId = AppUtils.getUserId()

        val encryptedPass = AppUtils.getPassword()
        val encryptedUName = AppUtils.getLoginUserName()

        selectedContactModel = SelectedContactModel()

        if (intent.extras != null) {
            // Where the question data comes from depends on connectivity at launch. Offline, it is
            // rebuilt from individual extras; online, it is parsed from the intentQuestionModel
            // JSON.
            if (!AppUtils.isNetworkAvailable(this)) {
                questionId = intent.getIntExtra(AppConstants.intentQuestionId, 0)

                answer = intent.getStringExtra(AppConstants.intentAnswer) ?: ""
                questionTypeId = intent.getIntExtra(AppConstants.intentQuestionTypeId, 0)

                val boxId = intent.getIntExtra(
                    AppConstants.intentBoxId,
                    0
                )

                questionModel = QuestionModel()
                questionModel.questionId = questionId
                questionModel.answer = answer
                questionModel.boxId = boxId
                questionModel.isSingleSelect = intent.getBooleanExtra(
                    AppConstants.intentIsSingleSelect,
                    false
                )
                questionModel.questionTypeId = questionTypeId
            } else {
                questionModel = Gson().fromJson(
                    intent.getStringExtra(AppConstants.intentQuestionModel),
                    QuestionModel::class.java
                )
                questionModel.questionId = questionModel.questionId
                questionModel.answer = questionModel.answer
                questionTypeId = questionModel.questionTypeId
            }

            // A previously chosen contact passed as JSON replaces the empty default, and
            // loadContacts later uses it to pre-check a row offline.
            if (intent.extras!!
                    .containsKey(AppConstants.intentSelectedContactModel)) {
                selectedContactModel = Gson().fromJson(
                    intent.getStringExtra(
                        AppConstants.intentSelectedContactModel
                    ),
                    SelectedContactModel::class.java
                )
            }
        }

        // User info must be loaded before loadContacts, because the online request reads its
        // groupId.
        modelUserInfo = OfflineStore.getUserInfo(userId)

        activityId = intent.getIntExtra(
            AppConstants.intentActivityId,
            0
        )
        establishmentId = intent.getIntExtra(
            AppConstants.intentEstablishmentId,
            0
        )
        // The snackbar is indefinite, so it stays visible until loadContacts dismisses it on a
        // later online load.
        offlineSnackbar = Snackbar.make(getBinding().rootLayout, "Offline Contacts", Snackbar.LENGTH_INDEFINITE)
        // Paging state is reset before the first load, and the scroll listener is attached only
        // afterwards.
        pageNumber = 1
        reachedEnd = false
        loadContacts(true, true)
        getBinding().recyclerView.addOnScrollListener(AssignContactScrollListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contactlist, menu)
        val menuItem = menu.findItem(R.id.action_search)
        searchView = menuItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)
        searchView.isSubmitButtonEnabled = false
        searchView.setOnQueryTextListener(this)

        menuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing the search clears the query and reloads page 1 from scratch, so the
            // unfiltered list comes back.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchQuery = ""
                pageNumber = 1
                reachedEnd = false
                loadContacts(true, true)

                searchView.clearFocus()
                return true
            }
        })
        val closeButton = searchView.findViewById<ImageView>(R.id.search_close_btn)!!
        closeButton.setOnClickListener(ViewClickHandler(3, this))
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuId = item.getItemId()
        if (menuId == R.id.action_done) {
            var contactModel = SelectedContactModel()

            var isValidContact = false
            // Every checked row overwrites the same model, so if several rows are checked, the
            // last one in list order is returned.
            for (i in adapterContactList.list.indices) {
                if (adapterContactList.list[i].isChecked) {
                    // Offline rows are identified by contactMasterId, matching the pre-check in
                    // loadContacts; online rows use id.
                    if (isOffline)
                        contactModel.id = adapterContactList.list[i].contactMasterId
                    else
                        contactModel.id = adapterContactList.list[i].id
                    contactModel.name = adapterContactList.list[i].name
                    contactModel.isGroup = adapterContactList.list[i].isGroup
                    contactModel.establishmentId = establishmentId
                    contactModel.activityId = activityId

                    isValidContact = true
                }
            }
            // If no row is checked, an alert is shown and the screen stays open.
            if (!isValidContact) {
                val title = resources.getString(R.string.app_name)
                val msg = resources.getString(R.string.msg_valid_empty_contact)
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    this,
                    null,
                    title,
                    msg,
                    false
                )
            } else {
                val returnIntent = Intent()
                // The answer becomes the contact name, or an empty string when the name is null or
                // empty.
                if (contactModel.name != null && contactModel.name!!.isNotEmpty())
                    questionModel.answer = contactModel.name!!
                else
                    questionModel.answer = ""
                questionModel.selectedContactModel = contactModel
                returnIntent.putExtra(
                    AppConstants.intentQuestionModel,
                    Gson().toJson(questionModel)
                )
                // The caller receives the whole question model as JSON under intentQuestionModel.
                setResult(RESULT_OK, returnIntent)
                finish()
                overridePendingTransition(
                    R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_top
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // This returns false and does nothing else, so typing has no effect; searching happens
        // only on submit.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchView.clearFocus()
        searchQuery = query
        // Offline results are already in memory, so the adapter's filter narrows them. Online,
        // paging restarts and the server is queried with the new text.
        if (isOffline) {
            adapterContactList.filter.filter(searchQuery)
        } else {
            pageNumber = 1
            reachedEnd = false
            loadContacts(true, true)
        }
        return false
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
