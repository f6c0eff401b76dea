/*
 * Lets the user pick establishment users in one of two modes, read from the module-name extra in
 * onCreate. In transfer mode the list comes from a paged server search whose response goes to a
 * ResponseObserver tied to this activity, and the choice is returned together with the
 * establishment ids and the report model passed in. In advanced-filter mode the users are read
 * from the local EstablishmentUser table. Both modes pass their rows through showUsers, which
 * sorts them, fills the adapter and closes the screen at once when one entry remains in transfer
 * mode. The button handler gathers the checked rows into comma-joined ids and names and returns
 * them as the activity result.
 */
package com.app.magnitudegoldkotlin.ui.establishmentuser

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.view.View
import androidx.activity.o
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.SearchListBinding
import app.db.ContactDbHelper
import app.network.RetrofitProvider
import app.observers.BaseActivity
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.data.network.WebServiceAPI
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ActivityEstablishmentUser
import com.talvatec.data.EstablishmentUserRequestModel
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2
import ui.establishment.user.EstablishmentUserAdapter
import app.contact2.ApiClient
import app.contact2.ResponseObserver
import com.talvatec.data.MainModel
import ui.establishment.user.EstablishmentUserViewModel
import java.util.regex.Pattern

class EstablishmentUserActivity : BaseActivity<SearchListBinding>(), View.OnClickListener, SearchView.OnQueryTextListener {
    lateinit var thisActivity: EstablishmentUserActivity
    lateinit var mBinding: SearchListBinding
    lateinit var mUserViewModel: EstablishmentUserViewModel
    var adapterEstablishmentList: EstablishmentUserAdapter? = null
    /**
     * When true and the network is up, typing in the search box runs a new server search from page
     * 1; otherwise the adapter's own filter narrows the rows already loaded.
     */
    var isSearchOnline = false
    var isMultiSelect = false
    var mode: String? = null
    var advanceFilter: Model_AdvanceFilter? = null
    /**
     * Page sent with each server request; showUsers appends results only when it is above 1 and
     * builds a new adapter otherwise.
     */
    @JvmField var currentPage = DEFAULT_VALUE
    @JvmField
    var pageCount = DEFAULT_VALUE
    var activityId = DEFAULT_VALUE
    var isForTransfer = false
    var outData: OutDataModel? = null
    var initialPage = 1
    var pageLimit = 2
    /**
     * Comma-separated establishment ids; in transfer mode they come from the intent, go into every
     * search request and are returned unchanged in the result.
     */
    var establishmentIds = ""
    var selectedUserIds = ""
    var selectedUserNames = ""

    /**
     * Only acts in transfer mode. With a non-empty list the first entry's userId and userName are
     * returned. With an empty list, as sent by the button handler, selectedUserIds must parse as
     * one integer and the loaded row with that userId is returned; with no match the blank object
     * is used. For example, one checked user 42 gives selectedUserIds "42", and the row for user
     * 42 supplies the name and id.
     */
    fun finishWithResult(array: ArrayList<ActivityEstablishmentUser>) {
        var obj: ActivityEstablishmentUser
        if (mode == AppConstants.transferKey) {
            obj = ActivityEstablishmentUser()
            if (array.isEmpty()) {
                obj = adapterEstablishmentList!!.mListEstabilshment.firstOrNull { it.userId == selectedUserIds.toInt() } ?: obj
            } else {
                obj.userId = array[0].userId
                obj.name = array[0].userName
            }
            val intent = Intent()
            intent.putExtra(AppConstants.intentSelectedUserName, obj.name)
            intent.putExtra(AppConstants.intentSelectedUserId, obj.userId.toString())
            intent.putExtra(AppConstants.intentSelectedEstablishmentId, establishmentIds)
            // The report model is serialised back to JSON so the caller gets the same object it
            // passed in.
            intent.putExtra(AppConstants.intentReportIdModel, Gson().toJson(outData))
            setResult(Activity.RESULT_OK, intent)
            AppUtils.finishWithTransition(this)
        }
    }

    /**
     * Null and empty input both take the else branch, which shows the empty view only when no
     * adapter exists yet, so a later empty page leaves rows already shown on screen.
     */
    fun showUsers(users: ArrayList<ActivityEstablishmentUser>?) {
        if (!users.isNullOrEmpty() && users.size > 0) {
            val list: ArrayList<ActivityEstablishmentUser> = ArrayList()
            if (mode == AppConstants.transferKey) {
                for (obj in users) {
                    // Transfer mode leaves out the signed-in user, so no one can be chosen as the
                    // target of their own transfer.
                    if (obj.userId != AppUtils.getUserId()) {
                        list.add(obj)
                    }
                }
            } else {
                list.addAll(users)
            }
            // Sorting happens per batch, so an appended page is sorted within itself but not
            // merged into the earlier rows.
            list.sortWith(NameComparator())
            if (currentPage > 1) {
                adapterEstablishmentList?.mListEstabilshment?.addAll(list)
                adapterEstablishmentList?.notifyDataSetChanged()
            } else {
                adapterEstablishmentList = EstablishmentUserAdapter(thisActivity, this, list)
                mBinding.recyclerView.adapter = adapterEstablishmentList
                mBinding.recyclerView.post(
                        Runnable {
                        }
                )
                // A single choice needs no input, so the screen closes with it at once;
                // finishWithResult does nothing outside transfer mode.
                if (list.size == 1) {
                    finishWithResult(list)
                }
            }
        } else {
            if (adapterEstablishmentList == null) {
                mBinding.recyclerView.visibility = View.GONE
                mBinding.emptyView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Orders users by name through ContactDbHelper.compareNullable, so rows whose name is null can
     * be sorted too.
     */
    class NameComparator : Comparator<ActivityEstablishmentUser> {
        override fun compare(o1: ActivityEstablishmentUser, o2: ActivityEstablishmentUser): Int {
            return ContactDbHelper.compareNullable(o1.name, o2.name)
        }
    }

    /**
     * Every call builds a request from the current fields, including currentPage, so callers must
     * set the page first. Each call also creates a new LiveData and registers a new observer on it
     * for this activity's lifecycle.
     */
    fun searchUsers(searchKey: String, showProgress: Boolean, showInfo: Boolean) {
        if (showProgress) {
            // The progress dialog manager is a shared instance that is created lazily on first
            // use.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.showProgress(thisActivity)
        }
        val requestModel = EstablishmentUserRequestModel()
        requestModel.appUserId = AppUtils.getUserId()
        requestModel.activityId = activityId
        requestModel.establishmentIds = establishmentIds
        requestModel.isForTransfer = isForTransfer
        requestModel.search = searchKey
        requestModel.page = currentPage
        val responseData = MutableLiveData<MainModel?>()
        val api: WebServiceAPI? = RetrofitProvider.instance?.api
        api?.getAppuserByEstablishmentSearch(requestModel)?.enqueue(ApiClient(responseData))
        responseData.observe(this, ResponseObserver(showProgress, this, 2))
    }

    /**
     * Submitting does nothing extra because the search already runs on every text change;
     * returning false leaves the default SearchView handling in place.
     */
    override fun onQueryTextSubmit(s: String?): Boolean { return false }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (isSearchOnline && AppUtils.isNetworkAvailable(thisActivity)) {
            // A new search term starts again at the first page, so showUsers replaces the list
            // instead of appending to it.
            currentPage = 1
            searchUsers(newText!!, true, true)
            return false
        }
        if (adapterEstablishmentList != null) {
            // The offline path filters only the rows already loaded, and does nothing before the
            // first adapter exists.
            adapterEstablishmentList!!.UserFilter().filter(newText)
        }
        return false
    }

    override fun onClick(v: View?) {
        if (v == mBinding.button) {
            val selectedIds = StringBuilder()
            val selectedNames = StringBuilder()
            // The null check is true only while no adapter has been built.
            if (adapterEstablishmentList?.itemCount == null) {
                AppUtils.showAlert(AppConstants.digitThree, thisActivity, null, resources.getString(R.string.app_name), resources.getString(R.string.msg_no_record_establishment_selection), false)
                return
            }
            for (obj in adapterEstablishmentList?.mListEstabilshment!!) {
                if (obj.isChecked) {
                    selectedIds.append(obj.userId.toString() + ",")
                    selectedNames.append(obj.userName + ",")
                }
            }
            // The pattern removes only the one trailing comma; for example, checked ids 5 and 9
            // build "5,9," and become "5,9".
            val delimiter = Pattern.compile(",$")
            selectedUserIds = delimiter.matcher(selectedIds).replaceAll("")
            selectedUserNames = delimiter.matcher(selectedNames).replaceAll("")
            // Outside advanced-filter mode at least one user must be checked; the filter page may
            // be left with no selection.
            if (selectedUserIds.isEmpty()) {
                if (mode != AppConstants.advancedFilterPageKey) {
                    AppUtils.showAlert(AppConstants.digitThree, thisActivity, null, resources.getString(R.string.app_name), resources.getString(R.string.msg_select_user_atleastone), false)
                    return
                }
            }
            if (mode == AppConstants.advancedFilterPageKey) {
                if (selectedUserIds.isEmpty()) {
                    // "0" is returned as the id when nothing is checked, while the names stay
                    // empty.
                    selectedUserIds = "0"
                }

                val data = Intent()
                data.putExtra(AppConstants.intentSelectedUserName, selectedUserNames)
                data.putExtra(AppConstants.intentSelectedUserId, selectedUserIds)
                setResult(RESULT_OK, data)
                AppUtils.finishWithTransition(thisActivity)
            } else {
                // Transfer mode passes an empty list so that finishWithResult looks up the chosen
                // row by selectedUserIds.
                finishWithResult(ArrayList())
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_establishment_user)
        thisActivity = this
        AppUtils.logItemEvent(this, "FeedbackDetail Screen")
        setSupportActionBar(mBinding.toolbarHeader.toolbar)
        title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.show()
        o.U(thisActivity, mBinding.toolbarHeader.txtHeader, AppConstants.PageType.Select_User.value)
        mUserViewModel = ViewModelProvider(this).get(EstablishmentUserViewModel::class.java)
        mBinding.button.setOnClickListener(this)
        mBinding.searchView.setOnQueryTextListener(this)
        if (intent != null) {
            isMultiSelect = intent.getBooleanExtra(AppConstants.INTENT_SINGLE_SELECTION, false)
        }
        // activityId must be read before either mode runs, because both the server request and the
        // local query depend on it.
        activityId = AppUtils.getPreference(thisActivity, AppConstants.activityIdKey, 0) as Int
        mBinding.titleView.text = h_2.y(activityId)
        mode = intent!!.getStringExtra(AppConstants.intentModuleName)
        // Transfer mode fills in the establishment ids, the report model and the search flag
        // before the first request, starting at page 1 with an empty search term.
        if (mode == AppConstants.transferKey) {
            isForTransfer = true
            currentPage = 1
            establishmentIds = intent.getStringExtra(AppConstants.intentSelectedEstablishmentId)!!
            outData = Gson().fromJson(intent.getStringExtra(AppConstants.intentReportIdModel), OutDataModel::class.java)
            isSearchOnline = h_2.F(activityId)
            searchUsers("", true, true)
        } else if (mode == AppConstants.advancedFilterPageKey) {
            advanceFilter = Gson().fromJson(intent.getStringExtra(AppConstants.advancedFilterModelDataKey), Model_AdvanceFilter::class.java)

            // The filter's existing user ids become the starting selection.
            selectedUserIds = advanceFilter!!.establishmentUserID
            val collectionResult = ArrayList<ActivityEstablishmentUser>()
            val establishmentId: String = advanceFilter!!.establishmentID
            val db: SQLiteDatabase? = TalvaTecApp.database
            var cursor: Cursor? = null
            var query = ""
            var queryArgs: Array<String>? = null
            // an establishment id of 0 selects the users of every establishment of the activity
            if (establishmentId.equals("0", true)) {
                // activityId is an Int put straight into the SQL; "group by UserId" keeps one row
                // for a user who appears in several establishments.
                query = "Select * from EstablishmentUser where EstablishmentId in (select EstablishmentId from Establishment where ActivityId=$activityId) group by UserId order by Name  ASC"
            } else {
                // each establishment id is bound as its own argument
                val ids = establishmentId.split(",")
                query = "Select * from EstablishmentUser where EstablishmentId in (${ids.joinToString(",") { "?" }}) group by UserId order by Name  ASC"
                // For example, "3,7" gives "in (?,?)" bound to "3" and "7".
                queryArgs = ids.toTypedArray()
            }
            // Without a database the list stays empty and showUsers shows the empty view.
            if (db != null) {
                cursor = db.rawQuery(query, queryArgs)
            }
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            val obj = ActivityEstablishmentUser()
                            obj.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                            obj.establishmentId = cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId"))
                            obj.userId = cursor.getInt(cursor.getColumnIndexOrThrow("UserId"))
                            obj.userName = cursor.getString(cursor.getColumnIndexOrThrow("UserName"))
                            obj.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"))
                            obj.establishmentType = cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentType"))
                            obj.supplierName = cursor.getString(cursor.getColumnIndexOrThrow("SupplierName"))
                            obj.supplierId = cursor.getInt(cursor.getColumnIndexOrThrow("SupplierId"))
                            // The stored integer is read as a flag: any value above zero counts as
                            // an area manager.
                            obj.isAreaManager = cursor.getInt(cursor.getColumnIndexOrThrow("IsAreaManager")) > 0
                            collectionResult.add(obj)
                        } while (cursor.moveToNext())
                    }
                } catch (e: SQLiteException) {
                    e.printStackTrace()
                } finally {
                    cursor.close()
                }
            }
            // currentPage is still 0 here, so showUsers builds a new adapter, even for an empty result.
            showUsers(collectionResult)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Starting value for currentPage and pageCount and the default for activityId.
         */
        const val DEFAULT_VALUE = 0
    }
}
