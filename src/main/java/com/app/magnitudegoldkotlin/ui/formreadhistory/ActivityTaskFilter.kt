/*
 * Lets the user pick a date range and a set of users, then returns them to the calling screen as
 * an activity result. onCreate reads the earlier start date, end date and comma-separated user ids
 * from the launching Intent and fills the date fields. If a report id is given, it requests that
 * report's users and hands the earlier ids to the LiveData observer. The selection lives in the
 * isChecked flags of the objects in userList, which the adapter, chips, select-all, Clear and
 * Apply all read or write. Apply validates the dates, converts them to ISO form, joins the checked
 * ids, sets RESULT_OK and finishes.
 */
package com.app.magnitudegoldkotlin.ui.formreadhistory

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseActivity
import com.google.android.material.chip.Chip
import com.talvatec.R
import com.talvatec.data.DataWrapper
import com.talvatec.data.ReportIdWiseUserModelResponse
import com.talvatec.data.UserResult
import app.databinding.SearchChipsBinding
import app.history.FilterViewModel
import app.history.ReportUserCallback
import app.history.UserFilterAdapter
import listeners.RowRefreshAction
import app.ui.listeners.ViewClickListener
import app.network.RetrofitProvider
import app.constants.AppConstants
import app.constants.AppUtils

/**
 * One instance serves as click, user-checked and search-query listener, and onClick tells the
 * views apart by reference identity.
 */
class ActivityTaskFilter : BaseActivity<SearchChipsBinding>(), View.OnClickListener,
    UserFilterAdapter.OnUserCheckedListener, SearchView.OnQueryTextListener {

  private lateinit var viewModel: FilterViewModel

    /**
     * True while the user list is shown instead of the chips; only the header click changes it.
     */
    private  var isExpanded = false
    lateinit var readHistoryAdapter: UserFilterAdapter
    /**
     * Passed to the adapter in setupAdapter, so flag changes made here show up after
     * notifyDataSetChanged.
     */
    @JvmField
    var userList: ArrayList<UserResult> = ArrayList()
    /**
     * Hold the ISO strings from the launching Intent; Clear resets them to empty.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Comma-separated ids with a trailing comma, for example "3,7,", rebuilt on each Apply.
     */
    @JvmField
    var selectedUserIds = ""

    /**
     * Clears the group first so that repeated calls do not duplicate chips, then adds one chip per
     * checked user and hides the list.
     */
    private fun showSelectedChips() {
        binding.selectedChipGroup.removeAllViews()
        with(binding){
            userListLayout.visibility = View.GONE
            selectedChipGroup.visibility = View.VISIBLE

            for (userResult in userList) {
                if (userResult.isChecked) {
                    val chip = Chip(this@ActivityTaskFilter)
                    chip.text = userResult.name
                    chip.isCloseIconVisible = true
                    chip.ellipsize = TextUtils.TruncateAt.END
                    chip.setChipIconTintResource(R.color.colorPrimary)
                    chip.isClickable = true
                    chip.isCheckable = false
                    chip.setOnCloseIconClickListener(ViewClickListener(this@ActivityTaskFilter, chip, userResult, 4))
                    selectedChipGroup.addView(chip)
                }
            }
        }
    }


    /**
     * Builds a fresh adapter over the whole userList; the search callbacks call it on an empty
     * query to bring back every row.
     */
    fun setupAdapter() {
        readHistoryAdapter = UserFilterAdapter(this, userList)
        readHistoryAdapter.onUserClick = this
        binding.userRecyclerView.isNestedScrollingEnabled = true
        binding.userRecyclerView.adapter = readHistoryAdapter
    }


    /**
     * When userList is empty it returns true and never touches the adapter; otherwise it returns
     * false so SearchView keeps its default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (userList.isEmpty()) return true
        readHistoryAdapter.filter.filter(query)
        if (query == "") {
            setupAdapter()
        }
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        if (userList.isEmpty()) return true
        readHistoryAdapter.filter.filter(newText)
        if (newText == "") {
            setupAdapter()
        }
        return false
    }

    /**
     * Unchecking any user clears the select-all box, but checking one never sets it again; the id
     * string is rebuilt later by Apply.
     */
    override fun onUserSelected(result: UserResult) {
        if (!result.isChecked) {
            binding.selectAllCheckbox.isChecked = false
        }
        selectedUserIds = ""
    }

    override fun onClick(view: View) {
        if (view === binding.taskFilterStartdate) {
            val textView: AppCompatEditText = binding.taskFilterStartdate
            AppUtils.showDatePickerDialog(this@ActivityTaskFilter, textView)
        } else if (view === binding.taskFilterEnddate) {
            val textView: AppCompatEditText = binding.taskFilterEnddate
            AppUtils.showDatePickerDialog(this@ActivityTaskFilter, textView)
        } else if (view === binding.applyFilterButton) {
            // Each field is converted from the short display format to ISO, and an empty field
            // gives "".
            val startDateTime = if (!TextUtils.isEmpty(binding.taskFilterStartdate.text)) {
                AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatShort,
                    AppConstants.dateTimeFormatIso,
                    binding.taskFilterStartdate.text.toString().trim()
                )
            } else {
                ""
            }
            val endDateTime = if (!TextUtils.isEmpty(binding.taskFilterEnddate.text)) {
                AppUtils.convertDateFormat(
                    AppConstants.dateTimeFormatShort,
                    AppConstants.dateTimeFormatIso,
                    binding.taskFilterEnddate.text.toString().trim()
                )
            } else {
                ""
            }

            // If both dates are set, a start later than the end is rejected. Equal times pass
            // because after is strict. For example, start 10:00 and end 09:00 make isValidEndDate
            // true, so an alert is shown and the screen stays open.
            if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(
                    endDateTime
                )
            ) {
                val isValidEndDate = AppUtils.parseDateWithTime(startDateTime).after(
                    AppUtils.parseDateWithTime(endDateTime)
                )
                if (isValidEndDate) {
                    AppUtils.showAlert(
                        AppConstants.digitThree, this, null, "", "End datetime must be greater than Start datetime", false
                    )
                    return
                }
            } else if (!TextUtils.isEmpty(startDateTime) && TextUtils.isEmpty(
                    endDateTime
                ) || TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)
            ) {
                AppUtils.showAlert(
                    AppConstants.digitThree, this, null, "", "Please select both start and endDate to apply date filter.", false
                )
                return
            }

            // With users 3 and 7 checked this gives "3,7,"; with none checked it gives "". The
            // append("") adds nothing.
            val userIds = StringBuilder()
            for (userResult in userList) {
                if (userResult.isChecked) {
                    userIds.append("").append(userResult.appUserId).append(",")
                }
            }


            selectedUserIds = userIds.toString()

            // Uses the same keys onCreate reads, so the caller can pass these values back to
            // reopen the screen with the same filter.
            val intent = Intent()
            intent.putExtra(AppConstants.startDateKey, startDateTime)
            intent.putExtra(AppConstants.endDateKey, endDateTime)
            intent.putExtra(AppConstants.userListKey, selectedUserIds)
            setResult(RESULT_OK, intent)

            finish()

        } else if (view === binding.doneButton) {
            binding.selectUsersHeader.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.left_arrow, 0
            )
            showSelectedChips()
        } else if (view === binding.selectUsersHeader) {
            // Collapsing rebuilds the chips from the current flags; expanding shows the list and
            // swaps the header arrow.
            if (isExpanded) {
                showSelectedChips()
                binding.userListLayout.visibility = View.GONE
                binding.selectedChipGroup.visibility = View.VISIBLE

                isExpanded = false
                binding.selectUsersHeader.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.left_arrow, 0
                )
            } else {
                binding.userListLayout.visibility = View.VISIBLE
                binding.selectedChipGroup.visibility = View.GONE
                isExpanded = true
                binding.selectUsersHeader.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.downdetailicn, 0
                )
            }
        } else if (view === binding.selectAllCheckbox) {
            // Sets every user's flag to the box's state. The isInitialized check skips the refresh
            // when no adapter has been built yet.
            if (binding.selectAllCheckbox.isChecked) {
                for (u in userList) {
                    u.isChecked = true
                }
            } else {
                for (u in userList) {
                    u.isChecked = false
                }
            }
            if (::readHistoryAdapter.isInitialized) readHistoryAdapter.notifyDataSetChanged()
        } else if (view === binding.backButton) {
            finish()
        } else if (view === binding.clearFilterButton) {
            startDate = ""
            endDate = ""
            selectedUserIds = ""
            for (userResult in userList) {
                userResult.isChecked = false
            }
            if (::readHistoryAdapter.isInitialized) readHistoryAdapter.notifyDataSetChanged()
            binding.selectAllCheckbox.isChecked = false
            binding.taskFilterStartdate.setText(startDate, TextView.BufferType.EDITABLE)
            binding.taskFilterEnddate.setText(endDate, TextView.BufferType.EDITABLE)
            binding.userListLayout.visibility = View.VISIBLE
            binding.selectedChipGroup.removeAllViews()
            binding.selectedChipGroup.visibility = View.GONE
        }
    }

    /**
     * The three extras are dereferenced with !!, so launching without any of them throws a
     * NullPointerException; empty strings are accepted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.activity_read_history_filter)
        viewModel = ViewModelProvider(this)[FilterViewModel::class.java]

        val reportId = intent.getStringExtra(AppConstants.intentReportId)

        startDate = intent.getStringExtra(AppConstants.startDateKey)!!
        endDate = intent.getStringExtra(AppConstants.endDateKey)!!
        selectedUserIds = intent.getStringExtra(AppConstants.userListKey)!!


        if (!startDate.isBlank()) {
            // Prefilled dates arrive in ISO form and are shown in the short form Apply parses.
            binding.taskFilterStartdate.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_SHORT, startDate), TextView.BufferType.EDITABLE)
        }
        if (!endDate.isBlank()) {
            binding.taskFilterEnddate.setText(AppUtils.convertDateFormat(AppConstants.DATE_TIME_FORMAT_ISO, AppConstants.DATE_TIME_FORMAT_SHORT, endDate), TextView.BufferType.EDITABLE)
        }


        // Splitting "3,7," gives "3", "7" and "", and splitting "" gives one empty entry; empty
        // entries are kept after trimming.
        val userIdsList = selectedUserIds.split(",")
        val previousCheckedUsers = ArrayList<String>(userIdsList.size)


        for (e in userIdsList) {
            previousCheckedUsers.add(e.trim())
        }

        // A non-blank id that is not numeric makes toInt throw a NumberFormatException.
        if (reportId != null) {
            if (!reportId.isBlank()) {
                val reportIdInt = reportId.toInt()

                // Load the report's users; the observer re-checks the previously selected ids
                val dw = DataWrapper<ReportIdWiseUserModelResponse>()
                val res = MutableLiveData<DataWrapper<ReportIdWiseUserModelResponse>>()
                // If the provider or its api is null, no request is sent, res never emits and no
                // users load.
                val retrofitProvider = RetrofitProvider.instance
                retrofitProvider?.api?.let {
                    val call = it.getUserListLog(reportIdInt, true)
                    call?.enqueue(ReportUserCallback(dw, res))
                }

                // The observer is bound to this activity's lifecycle, so it stops receiving
                // updates once the activity is destroyed.
                res.observe(this, RowRefreshAction(this, previousCheckedUsers, 4))
            }
        }


        // The listeners are attached after the fields are prefilled, so setText calls made during
        // setup do not reach onClick.
        with(binding){
            taskFilterStartdate.setOnClickListener(this@ActivityTaskFilter)
            taskFilterEnddate.setOnClickListener(this@ActivityTaskFilter)
            applyFilterButton.setOnClickListener(this@ActivityTaskFilter)
            doneButton.setOnClickListener(this@ActivityTaskFilter)
            selectUsersHeader.setOnClickListener(this@ActivityTaskFilter)
            selectAllCheckbox.setOnClickListener(this@ActivityTaskFilter)
            searchView.setOnQueryTextListener(this@ActivityTaskFilter)
            backButton.setOnClickListener(this@ActivityTaskFilter)
            clearFilterButton.setOnClickListener(this@ActivityTaskFilter)
        }

    }




}
