/*
 * Lets the user pick contacts or groups in one of three modes: one selection returned to the
 * caller, a JSON list returned to the caller, or member and group ids passed to an add-group
 * screen. Intent extras read in onCreate decide the mode. loadContacts fills the shared adapter
 * from the local ContactDetails table when there is no network, or through ContactViewModel
 * otherwise. The search callbacks reset searchQuery, pageNumber and isLoading before calling
 * loadContacts, so these fields hold the paging state shared between callbacks. The Done menu item
 * reads the adapter's checked rows to build the result.
 */
package com.app.magnitudegoldkotlin.ui.defaultcontact

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.o
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import app.activitylist.ContactResponseObserver
import app.activityresult.StartActivityForResultContract
import app.capture.host.ResultHandler
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.contact2.ContactViewModel
import app.contact2.DefaultContactAdapter
import app.contact2.DefaultContactScrollListener
import app.data.OfflineStore
import app.databinding.ButtonRecyclerBinding2
import app.db.ContactDbHelper
import app.listeners.SearchCloseListener
import app.observers.BaseActivity
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.pelrelin.TransparentAddGroupActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvatec.R
import com.talvatec.data.ContactModel
import com.talvatec.data.SelectedContactModel
import com.talvatec.data.UserInfoModel
import java.io.IOException
import org.json.JSONException
import org.xmlpull.v1.XmlPullParserException

/**
 * The activity is its own query listener, so submitting a search reloads the list from page one.
 */
class DefaultContactSelectActivity : BaseActivity<ButtonRecyclerBinding2>(),
    SearchView.OnQueryTextListener {
    lateinit var mViewModel: ContactViewModel
    lateinit var adapterContactList: DefaultContactAdapter
    @JvmField
    var isLoading = false
    @JvmField var isSearchOpen = false
    lateinit var modelUserInfo: UserInfoModel
    /**
     * Search text sent with each online load; it becomes empty again when the search action
     * collapses.
     */
    @JvmField
    var searchQuery = ""
    /**
     * Page number sent to searchContacts; it is reset to 1 whenever the list is reloaded from the
     * start.
     */
    @JvmField
    var pageNumber = 1
    @JvmField
    var contactCount = 0
    /**
     * Id of the contact or group the screen was opened for, read from the intent (0 when absent).
     * In add-group mode it is appended to the member ids, or to the group ids when isGroupMode is
     * set.
     */
    @JvmField
    var selectedContactId = 0
    var activityId = 0
    var establishmentId = 0
    lateinit var searchView: SearchView
    /**
     * Set from addGroupKey. When it is true and add-more mode is off, Done returns contactList as
     * JSON instead of a single selection.
     */
    var returnListResult = false
    /**
     * Set from isAddMoreKey. This mode is checked first on Done and sends the checked ids to
     * TransparentAddGroupActivity.
     */
    var isAddGroupMode = false
    @JvmField
    var contactList: ArrayList<ContactModel> = ArrayList()
    var isSelectable = false
    /**
     * Indefinite "Offline Contacts" bar. It is shown after an offline load and dismissed when an
     * online load starts.
     */
    var snackbar: Snackbar? = null
    @JvmField
    var isOffline = false
    /**
     * Read from withGroupKey with a default of true, and passed unchanged to searchContacts.
     */
    var includeContacts = true
    var isGroupMode = false
    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * starts, which the activity result API requires.
     */
    val transparentAddGroupLauncher =
        registerForActivityResult(StartActivityForResultContract(), ResultHandler(2, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_default_contact_select)
        setSupportActionBar(binding.commonToolBar.toolbar)
        supportActionBar!!.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar?.show()
        // Uses the header text returned for the Select_Contact page type, and falls back to the
        // string resource when that text is empty.
        val title =
            o.G(this, AppConstants.PageType.Select_Contact.value)
        if (title.isNotEmpty()) {
            binding.commonToolBar.txtHeader.setText(title)
        } else {
            binding.commonToolBar.txtHeader.text =
                getString(R.string.selectcontact_header)
        }
        AppUtils.logItemEvent(this, "ContactList Screen")
        mViewModel = ViewModelProvider(this).get(ContactViewModel::class.java)
        // The adapter starts with an empty list; loadContacts fills it.
        adapterContactList = DefaultContactAdapter(this, ArrayList())

        AppUtils.getPassword()
        AppUtils.getLoginUserName()

        selectedContactId = intent.getIntExtra(AppConstants.intentContactId, 0)
        isGroupMode = intent.getBooleanExtra(AppConstants.intentIsFromGroup, false)
        includeContacts = intent.getBooleanExtra(AppConstants.withGroupKey, true)
        if (intent.extras != null) {
            returnListResult = intent.getBooleanExtra(AppConstants.addGroupKey, false)
            isAddGroupMode = intent.getBooleanExtra(AppConstants.isAddMoreKey, false)
            val isAddMore = isAddGroupMode
            // Only list-result mode without add-more restores a list. A true isContactEmptyKey
            // skips parsing, so contactList stays the empty list it was initialized with.
            if (returnListResult && !isAddMore) {
                try {
                    val couldBeNull =
                        intent.getBooleanExtra(AppConstants.isContactEmptyKey, false)
                    if (!couldBeNull) {
                        // The anonymous TypeToken subclass keeps the generic
                        // ArrayList<ContactModel> type, so Gson builds each element as a
                        // ContactModel.
                        val arrayContact = object : TypeToken<ArrayList<ContactModel>>() {
                        }.type
                        contactList = Gson().fromJson(
                            intent.getStringExtra(AppConstants.intentJsonContactData),
                            arrayContact
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                }
            }
        }
        // modelUserInfo must be set before the first loadContacts call, because the online branch
        // reads its groupId.
        modelUserInfo = OfflineStore.getUserInfo(AppUtils.getUserId())
        activityId = intent.getIntExtra(AppConstants.intentSelectedActivityId, 0)
        establishmentId = intent.getIntExtra(AppConstants.intentSelectedEstablishmentId, 0)
        // Created once and reused. The offline branch calls show on it with !!, so it must exist
        // before the first load.
        snackbar = Snackbar.make(binding.rootLayout, "Offline Contacts", Snackbar.LENGTH_INDEFINITE)
        // Starts the first load on page one with a progress dialog and a refresh.
        pageNumber = 1
        isLoading = false
        loadContacts(true, true)
        binding.recyclerView.addOnScrollListener(DefaultContactScrollListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contactlist, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)
        searchView.isSubmitButtonEnabled = false
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(
            SearchCloseListener(2, this)
        )
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // Collapsing the search clears the query and reloads page one, so the full list comes
            // back. Returning true lets the collapse go ahead.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchQuery = ""
                pageNumber = 1
                isLoading = false
                loadContacts(true, true)
                searchView.clearFocus()
                return true
            }
        })
        return true
    }

    /**
     * Without network, builds the list from two queries on ContactDetails, shows it at once and
     * returns before any online call. With network, it requests one page from the view model and
     * leaves the adapter update to the observer. showProgress only matters on the online path, and
     * isRefresh is passed on to ContactResponseObserver.
     */
    fun loadContacts(showProgress: Boolean, isRefresh: Boolean) {
        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline: build the list from the locally stored contacts
            isOffline = true
            var contactModelList: ArrayList<ContactModel>? = ArrayList()
            val mData: SQLiteDatabase? = TalvaTecApp.database
            // The first query takes rows whose IsOffline differs from
            // AppConstants.defaultStatusCode. A null database gives a null cursor and so an empty
            // list.
            val c: Cursor? = mData?.rawQuery(
                "select * from ContactDetails where IsOffline is not " + AppConstants.defaultStatusCode,
                null
            )
            try {
                // moveToFirst is false for an empty result, so the do/while body runs only when a
                // row is current.
                if (c != null && c.moveToFirst()) {
                    contactModelList = ArrayList()
                    do {
                        val tempModel = ContactModel()
                        tempModel.id = c.getInt(c.getColumnIndexOrThrow("Id"))
                        tempModel.isOffline = c.getInt(c.getColumnIndexOrThrow("IsOffline"))
                        tempModel.contactMasterId =
                            c.getInt(c.getColumnIndexOrThrow("ContactMasterId"))
                        // IsGroup is stored as an integer, and any value above zero counts as a
                        // group.
                        val isGroup = c.getInt(c.getColumnIndexOrThrow("IsGroup"))
                        tempModel.isGroup = isGroup > 0
                        if (tempModel.isGroup) {
                            // Name and detail are looked up by ContactMasterId, with the group
                            // flag choosing the form. Rows from this query pass 0 as the second
                            // argument; the second query passes defaultStatusCode.
                            tempModel.name = ContactDbHelper.getContactDisplayName(
                                tempModel.contactMasterId,
                                0,
                                true
                            )
                        } else {
                            tempModel.name = ContactDbHelper.getContactDisplayName(
                                tempModel.contactMasterId,
                                0,
                                false
                            )
                        }
                        if (tempModel.isGroup) {
                            tempModel.detail =
                                ContactDbHelper.getContactDetailAsText(tempModel.contactMasterId, true)
                        } else {
                            tempModel.detail =
                                ContactDbHelper.getContactDetailAsText(tempModel.contactMasterId, false)
                        }
                        // IsDefault is read the same way: a positive value means true.
                        tempModel.isForDefaultContact =
                            c.getInt(c.getColumnIndexOrThrow("IsDefault")) > 0
                        contactModelList.add(tempModel)
                    } while (c.moveToNext())
                }
            } catch (ex: SQLiteException) {
                // On a query error the rows read so far are kept; finally closes the cursor in
                // every case.
                ex.printStackTrace()
            } finally {
                c?.close()
            }
            // Replaces a null or empty list with a new empty list before the second query appends
            // to it.
            if (contactModelList == null || contactModelList.size <= 0) {
                contactModelList = ArrayList()
            }
            // The second query takes rows whose IsOffline equals defaultStatusCode, one per
            // ContactMasterId because of the group by. For example, two such rows for master id 10
            // add one entry after the first query's rows.
            val selectQuery =
                "select * from ContactDetails" + " where " + " " + "IsOffline" + "=" + AppConstants.defaultStatusCode + " group by " + "ContactMasterId"
            val c1: Cursor? = mData?.rawQuery(selectQuery, null)
            try {
                if (c1 != null && c1.moveToFirst()) {
                    do {
                        val tempModel = ContactModel()
                        tempModel.id = c1.getInt(c1.getColumnIndexOrThrow("Id"))
                        tempModel.isOffline = c1.getInt(c1.getColumnIndexOrThrow("IsOffline"))
                        tempModel.contactMasterId =
                            c1.getInt(c1.getColumnIndexOrThrow("ContactMasterId"))
                        val isGroup = c1.getInt(c1.getColumnIndexOrThrow("IsGroup"))
                        tempModel.isGroup = isGroup > 0
                        if (tempModel.isGroup) {
                            tempModel.name = ContactDbHelper.getContactDisplayName(
                                tempModel.contactMasterId,
                                AppConstants.defaultStatusCode,
                                true
                            )
                        } else {
                            tempModel.name = ContactDbHelper.getContactDisplayName(
                                tempModel.contactMasterId,
                                AppConstants.defaultStatusCode,
                                false
                            )
                        }
                        if (tempModel.isGroup) {
                            tempModel.detail =
                                ContactDbHelper.getContactDetailAsText(tempModel.contactMasterId, true)
                        } else {
                            tempModel.detail =
                                ContactDbHelper.getContactDetailAsText(tempModel.contactMasterId, false)
                        }
                        tempModel.isForDefaultContact =
                            c1.getInt(c1.getColumnIndexOrThrow("IsDefault")) > 0
                        contactModelList.add(tempModel)
                    } while (c1.moveToNext())
                }
            } catch (ex: SQLiteException) {
                ex.printStackTrace()
            } finally {
                c1?.close()
            }
            // contactList now holds the offline rows, replacing whatever it held before.
            contactList = contactModelList
            binding.recyclerView.visibility = View.VISIBLE
            // The adapter's existing list is cleared before the offline rows are added.
            adapterContactList.contacts.clear()
            adapterContactList.contacts.addAll(
                contactList
            )
            // The adapter is reassigned to the recycler view on each offline load, then a full
            // data change is notified.
            binding.recyclerView.adapter = adapterContactList
            adapterContactList.notifyDataSetChanged()
            if (isOffline) {
                snackbar!!.show()
            }
            return
        }
        // The online path first hides the offline bar.
        snackbar?.dismiss()
        if (showProgress) {
            ProgressDialogManager.instance!!.showProgress(this)
        }
        // The returned LiveData is observed with this activity as lifecycle owner, so updates stop
        // once the activity is destroyed.
        mViewModel.searchContacts(
            modelUserInfo.groupId,
            includeContacts,
            searchQuery,
            pageNumber,
            AppUtils.getUserId(),
            true
        ).observe(this, ContactResponseObserver(isRefresh, this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks the runtime for a garbage collection after destruction; the runtime may ignore the
        // request.
        Runtime.getRuntime().gc()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Done needs network. It then tries add-group mode, list-result mode and single selection,
        // in that order.
        if (item.itemId == R.id.action_done) {
            if (!AppUtils.isNetworkAvailable(this)) {
                val title = resources.getString(R.string.app_name)
                val message =
                    resources.getString(R.string.msg_internet_unavailable_msg)
                AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
                // Returning false leaves the screen open after the offline alert.
                return false
            }
            if (isAddGroupMode) {
                val intent = Intent(this, TransparentAddGroupActivity::class.java)
                // Builds a comma-separated list of checked non-group ids. For example, checked
                // contacts 5 and 9 give "5,9".
                val ids = StringBuilder()
                for (contactModel in adapterContactList.contacts) {
                    if (contactModel.isChecked) {
                        if (!contactModel.isGroup) {
                            if (ids.isEmpty()) {
                                ids.append(contactModel.id)
                            } else {
                                ids.append(",").append(contactModel.id)
                            }
                        }
                    }
                }
                // The opened contact is added to the member ids unless it is a group
                if (!isGroupMode) {
                    // Splitting and comparing whole tokens keeps 12 from matching inside 112. With
                    // ids "5,9" and selectedContactId 12 the result is "5,9,12", while "5,12"
                    // stays unchanged; an empty builder splits to one empty token, so it becomes
                    // "12".
                    if (!ids.split(",").contains(selectedContactId.toString())) {
                        if (ids.isEmpty()) {
                            ids.append(selectedContactId.toString())
                        } else {
                            ids.append(",$selectedContactId")
                        }
                    }
                }
                intent.putExtra(AppConstants.selectedSingleContactId, ids.toString().trim())
                // Same construction for checked groups; the opening id goes here instead when
                // isGroupMode is set.
                val groupIds = StringBuilder()
                for (contactModel in adapterContactList.contacts) {
                    if (contactModel.isChecked) {
                        if (contactModel.isGroup) {
                            if (groupIds.isEmpty()) {
                                groupIds.append(contactModel.id)
                            } else {
                                groupIds.append(",").append(contactModel.id)
                            }
                        }
                    }
                }
                if (isGroupMode) {
                    if (!groupIds.split(",").contains(selectedContactId.toString())) {
                        if (groupIds.isEmpty()) {
                            groupIds.append(selectedContactId.toString())
                        } else {
                            groupIds.append(",$selectedContactId")
                        }
                    }
                }
                intent.putExtra(AppConstants.selectedGroupContactId, groupIds.toString().trim())
                // The launcher's callback gets the add-group screen's result; this screen does not
                // finish here.
                transparentAddGroupLauncher.launch(intent)
            } else if (returnListResult) {
                // Returns the whole contactList as JSON under intentSelectedIds, then closes the
                // screen.
                try {
                    val intent = Intent()
                    intent.putExtra(
                        AppConstants.intentSelectedIds,
                        Gson().toJson(contactList)
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                val model = SelectedContactModel()
                var isValidSelection = false
                // Each checked row overwrites the model, so when several rows are checked, the
                // last one in adapter order is returned.
                for (contactModel in adapterContactList.contacts) {
                    if (contactModel.isChecked) {
                        model.id = contactModel.id
                        model.name = contactModel.name
                        model.isGroup = contactModel.isGroup
                        model.establishmentId = establishmentId
                        model.activityId = activityId
                        isValidSelection = true
                    }
                }
                // With no checked row, an alert is shown and the screen stays open.
                if (!isValidSelection) {
                    val title = resources.getString(R.string.app_name)
                    val message = resources
                        .getString(R.string.msg_valid_empty_contact_or_group)
                    AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
                } else {
                    val intent = Intent()
                    // The selection goes back as JSON under intentContactId, the same key the
                    // screen read its opening id from as an int.
                    intent.putExtra(AppConstants.intentContactId, Gson().toJson(model))
                    setResult(RESULT_OK, intent)
                    finish()
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top)
                }
            }
        }
        // Every item, Done included, also goes to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Submitting replaces the query and reloads from page one; query!! requires the view never to
     * submit null.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        searchView.clearFocus()
        searchQuery = query!!
        pageNumber = 1
        isLoading = false
        loadContacts(true, true)
        return false
    }

    /**
     * Returning false on each change leaves typing to the view's default handling, so loading
     * waits for a submit.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
