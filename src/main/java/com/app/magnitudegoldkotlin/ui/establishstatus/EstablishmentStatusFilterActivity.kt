/*
 * Shows a searchable, grouped checklist of statuses for one or more establishments and turns the
 * checked ones into comma-separated id and name strings. onCreate reads the mode, the
 * establishment ids and any preselected status ids from the launching intent, then loads the
 * establishments. When the id string is "0" they come from h_2.n; otherwise the Establishment
 * table is queried once per id. It builds a map from establishment name to statuses and hands it
 * to StatusAdapter for the expandable list. Search text filters through the adapter's
 * StatusFilter, while the select-all box works on the shared map and the done button reads the
 * adapter's filtered groups.
 */
package com.app.magnitudegoldkotlin.ui.establishstatus

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.SearchFilterBinding
import app.db.ContactDbHelper
import app.observers.BaseActivity
import app.status.StatusAdapter
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.transferform.TransferActivity
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ActivityEstablishment
import com.talvatec.data.ActivityEstablishmentUser
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.StatusListModel
import com.microsoft.identity.common.java.util.h_2
import ui.establishment.user.EstablishmentUserViewModel
import java.util.TreeMap
import java.util.regex.Pattern

/**
 * Acts as its own search and click listener. binding must be assigned in onCreate before any click
 * or query callback can reach it.
 */
class EstablishmentStatusFilterActivity : BaseActivity<SearchFilterBinding>(), SearchView.OnQueryTextListener,
    View.OnClickListener {

    /**
     * Set to this in onCreate and passed wherever the helpers need the activity.
     */
    private lateinit var hostActivity: EstablishmentStatusFilterActivity
    /**
     * Mode string from the intent. It is compared with advancedFilterPageKey and transferKey to
     * decide what the done button does.
     */
    var actionType: String? = null
    private var activityId: Int = 0
    var expandableListAdapter: StatusAdapter? = null
    /**
     * Maps an establishment name to its non-empty status list. The same model objects are shared
     * with the adapter, so flag changes made here show in the list after a refresh.
     */
    private var expandableListDetail: HashMap<String, List<StatusListModel>>? =
        null
    private var groupNames: ArrayList<String>? = null
    private var establishmentIds: String = ""
    /**
     * Comma-separated names of the checked statuses, in the same order as statusIds.
     */
    var statusNames: String = ""
    /**
     * Starts as the preselected ids from the intent and is then overwritten by the done button
     * with the checked ids.
     */
    var statusIds: String = ""
    private var establishments = ArrayList<ActivityEstablishment>()

    /**
     * Builds the name-to-status-list map from establishments, so establishments must be filled
     * before this is called.
     */
    private fun buildExpandableListDetail(): HashMap<String, List<StatusListModel>> {
        val expandableListDetail = HashMap<String, List<StatusListModel>>()
        if (establishments.isNotEmpty()) {
            val establishmentList = establishments.size - 1
            for (i in 0..establishmentList) {
                val status = ContactDbHelper.getStatusListByEstablishment(establishments[i].establishmentId)
                // Establishments with no statuses get no group. Two establishments with the same
                // name share one key, so the later one's statuses replace the earlier one's.
                if (status.size > 0 && status.isNotEmpty())
                    expandableListDetail[establishments[i].establishmentName.toString()] = status
            }
        }
        return expandableListDetail
    }

    /**
     * Clearing the search box re-runs the filter with an empty query so that all groups come back.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        // reset the filter once the query is cleared
        if (TextUtils.isEmpty(newText))
            expandableListAdapter?.StatusFilter()?.filter("")
        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Filtering happens only on submit, not on every keystroke; a cleared box is handled in
        // onQueryTextChange.
        expandableListAdapter?.StatusFilter()?.filter(query)
        return false
    }

    override fun onClick(v: View) {
        when (v) {
            binding.doneButton -> {
                val userName = StringBuilder()
                val userId = StringBuilder()

                // groupCount can only be null here when no adapter was built, so this alert shows
                // only in that case.
                if (expandableListAdapter?.groupCount == null) {
                    val title = resources.getString(R.string.app_name)
                    val message = resources.getString(R.string.msg_no_record_establishment_selection)
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        hostActivity,
                        null,
                        title,
                        message,
                        false
                    )
                } else {
                    // Walks filteredGroups, so only statuses visible under the current search are
                    // collected. A checked status hidden by the filter is left out.
                    for ((key, value) in expandableListAdapter!!.filteredGroups) {
                        for (i in 0 until value.size) {
                            if (expandableListAdapter!!.filteredGroups[key]!![i].isChecked) {
                                userId.append(expandableListAdapter!!.filteredGroups[key]!![i].statusId)
                                    .append(",")
                                userName.append(expandableListAdapter!!.filteredGroups[key]!![i].statusName)
                                    .append(",")
                            }
                        }
                    }
                    // Drops the single trailing comma left by the loop, for example "3,7," becomes
                    // "3,7". An empty builder stays empty.
                    statusIds = Pattern.compile(",$").matcher(userId).replaceAll("")
                    statusNames = Pattern.compile(",$").matcher(userName).replaceAll("")


                    // Outside advanced-filter mode at least one status must be checked; in
                    // advanced-filter mode an empty pick is allowed.
                    if (statusIds.isEmpty() && actionType != AppConstants.advancedFilterPageKey
                    ) {
                        val title = resources.getString(R.string.app_name)
                        val message = resources.getString(R.string.msg_select_user_atleastone)
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            hostActivity,
                            null,
                            title,
                            message,
                            false
                        )

                    } else {
                        if (actionType == AppConstants.advancedFilterPageKey) {
                            // An empty pick in advanced-filter mode is sent back as "0", while
                            // statusNames stays empty.
                            if (statusIds.isEmpty()) statusIds = "0"
                            val intent = Intent()
                            intent.putExtra(AppConstants.intentSelectedStatusUserName, statusNames)
                            intent.putExtra(AppConstants.intentSelectedStatusUserId, statusIds)

                            // The caller receives both strings as extras under the status name and
                            // id keys.
                            setResult(RESULT_OK, intent)
                            AppUtils.finishWithTransition(hostActivity)
                        } else {
                            val selectUserList = ArrayList<ActivityEstablishmentUser>();

                            val user = ActivityEstablishmentUser()

                            if (actionType == AppConstants.transferKey) {
                                if (selectUserList.isEmpty()) {
                                    throw NullPointerException()
                                }

                                user.userId = selectUserList[0].userId
                                user.name = selectUserList[0].userName
                                // TransferActivity receives the user id as a string, the
                                // establishment id string exactly as it arrived and a report model
                                // serialised from null, which Gson writes as the text null.
                                val intent = Intent(this, TransferActivity::class.java)
                                intent.putExtra(AppConstants.INTENT_SELECTED_SELECTED_STATUS_USERID, user.userId.toString())
                                intent.putExtra(AppConstants.INTENT_SELECTED_SELECTED_STATUS_USERNAME, user.name)
                                intent.putExtra(AppConstants.intentSelectedEstablishmentId, establishmentIds)
                                intent.putExtra(
                                    AppConstants.intentReportIdModel,
                                    Gson().toJson(null as Any?)
                                )
                                AppUtils.startActivityWithAnim(hostActivity, intent)
                                // Finishing removes this screen, so going back from the transfer
                                // screen skips it.
                                finish()
                            }
                        }
                    }

                }
            }

            // Tapping the empty-state text clicks the select-all box, which toggles it and runs
            // its listener set in onCreate.
            binding.emptyText -> {
                binding.selectAllCheck.performClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated through data binding and assigned to the inherited binding before
        // any view is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status)
        hostActivity = this
        AppUtils.logItemEvent(this, "FeedbackDetail Screen")
        setSupportActionBar(binding.includedBinding.toolbar)
        binding.includedBinding.toolbar.findViewById<AppCompatTextView>(R.id.txtHeader)!!.text = getString(R.string.status_filter)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(false)
        ViewModelProvider(hostActivity).get(EstablishmentUserViewModel::class.java)

        binding.doneButton.setOnClickListener(this)

        binding.emptyText.setOnClickListener(this)

        val extras = intent
        var singleselection = false
        if (extras != null) {
            singleselection = intent.getBooleanExtra(
                AppConstants.intentSingleSelection, false
            )
        }

        // The activity id comes from stored preferences and defaults to 0. It is used only on the
        // "0" path below.
        activityId = AppUtils.getPreference(hostActivity, AppConstants.activityIdKey, 0) as Int
        val args = intent
        if (args != null) {
            actionType = args.getStringExtra(AppConstants.intentModuleName)
            val selectedIds = args.getStringExtra(AppConstants.intentEstablishId)
            establishmentIds = selectedIds.toString()
            val advanceFilterModel = Gson().fromJson(
                args.getStringExtra(AppConstants.advancedFilterModelDataKey), Model_AdvanceFilter::class.java
            )
            // Appends the advanced filter's preselected status ids to the empty statusIds. That
            // string then drives both the state swap below and the adapter.
            statusIds += advanceFilterModel?.establishmentUserStatusID

        }


        /*** get data of selected establishment ids   ***/
        if (!establishmentIds.isNullOrEmpty() && establishmentIds == "0") {
            establishments = h_2.n(activityId)!!
            expandableListDetail = buildExpandableListDetail()
            // A TreeMap sorts the keys, so groups appear alphabetically; for example, keys Beta
            // and Alpha give [Alpha, Beta].
            groupNames = ArrayList(TreeMap(expandableListDetail!!).keys)
            // Statuses whose id is one of the comma-separated preselected statusIds have their
            // state swapped.
            // Enabled ones become checked and disabled, and disabled ones become unchecked and
            // enabled.
            if (null != expandableListDetail && expandableListDetail!!.isNotEmpty() && statusIds.isNotEmpty()) {
                for ((_, value) in expandableListDetail!!) {
                    for (model in value) {
                        // Matching is by whole comma-separated token, so statusIds "12,5" matches
                        // statusId 5 but not 51.
                        if (statusIds.split(",").contains("${model.statusId}")) {
                            if (model.isEnable) {
                                model.isChecked = true
                                model.isEnable = false
                            } else {
                                model.isChecked = false
                                model.isEnable = true
                            }
                        }
                    }
                }
            }
            var isCheckedAll = false
            if (!expandableListDetail.isNullOrEmpty()) {
                // The box starts checked only if every status in every group is checked. No group
                // is empty here, because buildExpandableListDetail skips empty lists.
                isCheckedAll = expandableListDetail!!.values.all { statusListModels -> statusListModels.all { status -> status.isChecked } }
            }
            binding.selectAllCheck.isChecked = isCheckedAll

            expandableListAdapter = StatusAdapter(this, groupNames!!, hostActivity, expandableListDetail!!, statusIds)

            binding.categoryList.setAdapter(expandableListAdapter)

        } else {
            // Any other id string is split on commas and each establishment is loaded separately,
            // in the order given; the groups are still re-sorted by name below.
            val establishId1 =
                establishmentIds.split(",")
            val establishId: MutableList<String> = mutableListOf()
            for (i in establishId1.indices) {
                establishId.add(establishId1[i].toString())
            }

            for (id in establishId) {
                val db = TalvaTecApp.database
                val selectQuery = "Select * from Establishment where EstablishmentId=?" +
                        " order by EstablishmentName ASC "
                Log.i("Query establishment", selectQuery)
                // The id is bound as a selection argument rather than pasted into the SQL. If the
                // database is null, the cursor is null and this id adds nothing.
                val cursor: Cursor? = db?.rawQuery(selectQuery, arrayOf(id))
                var activityEstablishments: ArrayList<ActivityEstablishment>? = null
                try {
                    // An empty result makes moveToFirst return false, so activityEstablishments
                    // stays null and nothing is added for this id.
                    if (cursor != null && cursor.moveToFirst()) {
                        activityEstablishments = ArrayList()
                        do {
                            val activityEstablishment = ActivityEstablishment()
                            activityEstablishment.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                            activityEstablishment.activityId =
                                cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
                            activityEstablishment.establishmentId =
                                cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId"))
                            activityEstablishment.establishmentName =
                                cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentName"))
                            activityEstablishment.isAllowToSendEmail =
                                cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendEmail")) > 0
                            activityEstablishment.isAllowToSendSMS =
                                cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendSMS")) > 0
                            activityEstablishment.defaultContactId = cursor.getInt(cursor.getColumnIndexOrThrow("ContactId"))
                            activityEstablishment.isGroup = cursor.getInt(cursor.getColumnIndexOrThrow("IsGroup")) > 0
                            activityEstablishment.statusIconEstablishment =
                                cursor.getInt(cursor.getColumnIndexOrThrow("StatusIconEstablishment")) > 0
                            activityEstablishment.feedbackOnce =
                                cursor.getInt(cursor.getColumnIndexOrThrow("FeedbackOnce")) > 0
                            // Each row also loads its contact display list using the ContactId and
                            // IsGroup values read above.
                            activityEstablishment.contactDetail =
                                ContactDbHelper.getContactDisplayList(
                                    activityEstablishment.defaultContactId,
                                    activityEstablishment.isGroup
                                )
                            activityEstablishment.dynamicSaveButtonText =
                                cursor.getString(cursor.getColumnIndexOrThrow("DynamicSaveButtonText"))
                            activityEstablishment.statusIconEstablishment =
                                cursor.getInt(cursor.getColumnIndexOrThrow("StatusIconEstablishment")) > 0
                            activityEstablishment.feedbackOnce =
                                cursor.getInt(cursor.getColumnIndexOrThrow("FeedbackOnce")) > 0

                            activityEstablishments.add(activityEstablishment)
                        } while (cursor.moveToNext())
                    }
                } catch (sqle: SQLiteException) {
                    sqle.printStackTrace()
                } finally {
                    // The cursor is closed on every path, including after a caught exception.
                    cursor?.close()
                }
                activityEstablishments?.let { establishments.addAll(it) }
            }

            expandableListDetail = buildExpandableListDetail()
            groupNames = ArrayList(TreeMap(expandableListDetail!!).keys)
            expandableListAdapter = StatusAdapter(applicationContext, groupNames!!, hostActivity, expandableListDetail!!, statusIds)

            binding.categoryList.setAdapter(expandableListAdapter)
        }

        binding.searchView.setOnQueryTextListener(this)
        // Sets every status in the full map to the box's new state, including statuses hidden by a
        // search. The adapter is then told to redraw.
        binding.selectAllCheck.setOnClickListener {
            expandableListDetail?.let { expandableListDataOne ->
                for ((_, value) in expandableListDataOne) {
                    for (model in value) {
                        model.isChecked = binding.selectAllCheck.isChecked
                    }
                }

            }
            expandableListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
