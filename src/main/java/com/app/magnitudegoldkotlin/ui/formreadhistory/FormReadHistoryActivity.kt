/*
 * Shows the read log for one report and reloads it whenever filters, sort order or the search text
 * change. The filter fields (startDate, endDate, userList) and sort fields (sortBy, sortKey,
 * sortOrder) are shared state: loadReadHistory reads them fresh on every call, so each reload from
 * onCreate, the filter screen's result, a sort choice or a search uses the latest values. Loading,
 * sorting and opening filters check connectivity first and show an alert when offline. Tapping a
 * user row goes through onItemClick, which either opens the per-user bottom sheet at once or
 * fetches that user's history first.
 */
package com.app.magnitudegoldkotlin.ui.formreadhistory

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activitylist.ResponseObserver
import app.activityresult.StartActivityForResultContract
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.HeaderBinding
import app.databinding.ListWithHeaderBinding
import app.databinding.ToolbarRecyclerBinding
import app.history.HistoryViewModel
import app.history.ReadHistoryAdapter
import app.history.UserHistoryAdapter
import app.history.UserHistoryObserver
import app.observers.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvatec.R
import com.talvatec.data.ReadHistoryRequestModel
import com.talvatec.data.ReadHistoryResult
import com.talvatec.data.ReadUserHistoryResult
import com.microsoft.identity.common.java.util.h_2
import java.util.ArrayList

/**
 * Acts as both the adapter's row listener, through onItemClick, and the click listener for the two
 * header layouts handled in onClick.
 */
class FormReadHistoryActivity : BaseActivity<ToolbarRecyclerBinding>(), ReadHistoryAdapter.HistoryItemListener,
    View.OnClickListener {


    var viewModel: HistoryViewModel? = null

    private var reportId = 0
    var readHistoryList: ArrayList<ReadHistoryResult>? = null
    var historyAdapter: ReadHistoryAdapter? = null

    private var activityId = 0

    /**
     * These stay empty until the filter screen returns a result. Every request passes the two
     * dates through convertDateFormat from dateTimeFormatIso to dateTimeFormatYy.
     */
    var startDate: String = ""
    var endDate: String = ""
    var userList: String = ""
    /**
     * sortKey only decides which option the sort sheet highlights, while sortBy is sent in the
     * request. Each sort tap sets both to the same key.
     */
    @JvmField
    var sortKey = ""
    @JvmField
    var sortBy = ""
    /**
     * Every sort tap flips this value by comparing it case-insensitively with value_ASC. Starting
     * from "ASC", the first tap on any option sends DESC, and the order keeps flipping even when
     * the user switches to a different sort field.
     */
    @JvmField
    var sortOrder = "ASC"

    /**
     * Registered as a field so that registration happens before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK is handled. If an extra is missing, the `!!`
     * throws and the catch swallows it, so fields assigned before that point keep their new values
     * and no reload happens.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResultContract()) { result ->
        try {
            if (result!!.resultCode == Activity.RESULT_OK) {

                val data = result.data
                startDate = data!!.getStringExtra(AppConstants.startDateKey)!!
                endDate = data.getStringExtra(AppConstants.endDateKey)!!
                userList = data.getStringExtra(AppConstants.userListKey)!!
                loadReadHistory("")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before any use of binding below.
        setBindingContentView(R.layout.activity_read_history)

        // Scoped to this activity, so the same HistoryViewModel survives configuration changes.
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)


        readHistoryList = ArrayList()

        // Without the extra, reportId stays 0.
        if (intent.hasExtra(AppConstants.intentReportId))
            reportId = intent.getIntExtra(AppConstants.intentReportId, 0)

        // A supplied activityId is saved to preferences. When it is absent, the last saved value
        // is used, with 0 as the default.
        if (intent.hasExtra(AppConstants.activityIdKey)) {
            activityId = intent.getIntExtra(AppConstants.activityIdKey, 0)
            AppUtils.putPreference(this, AppConstants.activityIdKey, activityId)
        } else {
            activityId = AppUtils.getPreference(this, AppConstants.activityIdKey, 0) as Int
        }


        binding.headerCard.layoutThree.setOnClickListener(this)
        binding.headerCard.layoutOne.setOnClickListener(this)
        setSupportActionBar(getDataBinding().toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(
            true
        )
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The string is joined directly with the id, so reportId 42 gives the readLog text
        // followed by "42". The footer repeats the same text.
        title = resources.getString(R.string.readLog) + ""+ reportId
        binding.footerText.text = title

        // The first load runs with an empty query and with still-empty dates and user list.
        loadReadHistory("")

    }

    /**
     * Builds the request from the current filter and sort fields. An empty query means no search
     * term. Each call attaches a new ResponseObserver to the LiveData that getReadHistoryList
     * returns, tied to this activity's lifecycle.
     */
    fun loadReadHistory(query: String) {
        if (AppUtils.isNetworkAvailable(this)) {
            val readHistoryRequestModel = ReadHistoryRequestModel(
                userList, AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, startDate),
                reportId, query,
                sortBy, sortOrder,
                AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, endDate),
                !h_2.S(activityId)
            )
            // Creates the shared ProgressDialogManager instance lazily, so showProgress always has
            // a manager to call.
            if (ProgressDialogManager.getInstance() == null)
                ProgressDialogManager.instance = ProgressDialogManager()
            ProgressDialogManager.getInstance()?.showProgress(this)
            viewModel!!.getReadHistoryList(readHistoryRequestModel).observe(
                this, ResponseObserver(6, this@FormReadHistoryActivity)
            )
        } else {

            val title = resources.getString(R.string.app_name)
            val message = resources.getString(R.string.msg_internet_unavailable_msg)
            AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)


        }
    }

    /**
     * Reuses the current filters but sends an empty query and no sort fields. readCount arrives as
     * display text, so a zero count is matched by the literal "(0)".
     */
    override fun onItemClick(username: String, readCount: String) {
        val readUserHistoryRequestModel = ReadHistoryRequestModel(
            userList, AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, startDate),
            reportId, "",
            "","",
            AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatYy, endDate),
            !h_2.S(activityId)
        )
        // For "(0)" this list is shown empty without any request. Otherwise the same instance is
        // handed to UserHistoryObserver together with the username and readCount.
        var userHistoryList = ArrayList<ReadUserHistoryResult>()

        if (readCount == "(0)") {
            showUserHistoryDialog(username, readCount, userHistoryList)

        } else {

            if (ProgressDialogManager.getInstance() == null)
                ProgressDialogManager.instance = ProgressDialogManager()
            ProgressDialogManager.getInstance()?.showProgress(this)
            viewModel!!.getUserReadHistoryList(readUserHistoryRequestModel).observe(
                this, UserHistoryObserver(this@FormReadHistoryActivity, userHistoryList, username, readCount)
            )
        }


    }

    /**
     * Tells the sort header apart from the filter header by comparing view references.
     */
    override fun onClick(v: View?) {
        if (v == binding.headerCard.layoutThree) {
            if (AppUtils.isNetworkAvailable(this)) {

                val dialog = BottomSheetDialog(this)
                // In this sheet, valueText is the name option, subtitleText the date option and
                // titleText the count option, as the listeners below assign.
                val binding: HeaderBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(this),
                    R.layout.bottom_sheet_read_history_sort_by,
                    null,
                    false
                )
                dialog.setContentView(binding.root)
                dialog.show()
                // On the first open sortKey is empty, so the name option is highlighted even
                // though no sortBy has been sent yet.
                if (sortKey.equals(AppConstants.aecNameKey, true)) {
                    highlightSortOption(binding.valueText, binding)
                } else if (sortKey.equals(AppConstants.aecDateKey, true)) {
                    highlightSortOption(binding.subtitleText, binding)
                } else if (sortKey.equals(AppConstants.aecCountKey, true)) {
                    highlightSortOption(binding.titleText, binding)
                } else {
                    highlightSortOption(binding.valueText, binding)
                }
                binding.iconImage.setOnClickListener { dialog.dismiss() }
                // Each option dismisses the sheet and reloads with an empty query, so any active
                // search text is not reapplied.
                binding.valueText.setOnClickListener {

                    sortBy = AppConstants.aecNameKey
                    sortKey = AppConstants.aecNameKey
                    if (sortOrder.equals(AppConstants.value_ASC, true)) {
                        sortOrder = AppConstants.value_DESC
                    } else {
                        sortOrder = AppConstants.value_ASC
                    }


                    dialog.dismiss()
                    loadReadHistory("")

                }

                binding.subtitleText.setOnClickListener {
                    sortBy = AppConstants.aecDateKey
                    sortKey = AppConstants.aecDateKey
                    if (sortOrder.equals(AppConstants.value_ASC, true)) {
                        sortOrder = AppConstants.value_DESC
                    } else {
                        sortOrder = AppConstants.value_ASC
                    }

                    dialog.dismiss()
                    loadReadHistory("")


                }
                binding.titleText.setOnClickListener {
                    sortBy = AppConstants.aecCountKey
                    sortKey = AppConstants.aecCountKey
                    if (sortOrder.equals(AppConstants.value_ASC, true)) {
                        sortOrder = AppConstants.value_DESC
                    } else {
                        sortOrder = AppConstants.value_ASC
                    }

                    dialog.dismiss()
                    loadReadHistory("")


                }
            } else {
                val title = resources.getString(R.string.app_name)
                val message = resources.getString(R.string.msg_internet_unavailable_msg)
                AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
            }
        } else if (v == binding.headerCard.layoutOne) {

            if (AppUtils.isNetworkAvailable(this)) {
                // Sends the current report and filter values as extras. The chosen filters come
                // back through resultLauncher.
                val intent = Intent(this, ActivityTaskFilter::class.java)
                intent.putExtra(AppConstants.intentReportId, reportId.toString())
                intent.putExtra(AppConstants.startDateKey, startDate)
                intent.putExtra(AppConstants.endDateKey, endDate)
                intent.putExtra(AppConstants.userListKey, userList)
                resultLauncher.launch(intent)

            } else {
                val title = resources.getString(R.string.app_name)
                val message = resources.getString(R.string.msg_internet_unavailable_msg)
                AppUtils.showAlert(AppConstants.digitThree, this, null, title, message, false)
            }

        }
    }

    /**
     * Bottom sheet listing one user's read entries. Its root is sized to half the screen height,
     * so a 2000-pixel-tall display gives a 1000-pixel sheet.
     */
    fun showUserHistoryDialog(
        username: String,
        readCount: String,
        userHistoryList: ArrayList<ReadUserHistoryResult>
    ) {
        val dialog = BottomSheetDialog(this)

        val binding: ListWithHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.bottom_sheet_read_history_user_data,
            null,
            false
        )
        dialog.setContentView(binding.root)
        binding.usernameText.text = username
        // A readCount of "(3)" displays as "Total View (3)".
        binding.totalViewText.text = "Total View $readCount"
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val height = size.y
        val params = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.height = height / 2
        binding.rootLayout.layoutParams = params
        // A zero count shows the empty message and hides the list. Any other count binds
        // UserHistoryAdapter to the given list.
        if (readCount == "(0)") {
            binding.emptyText.visibility = View.VISIBLE
            binding.historyRecycler.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.historyRecycler.visibility = View.VISIBLE
            binding.historyRecycler.layoutManager = LinearLayoutManager(this)
            binding.historyRecycler.adapter = UserHistoryAdapter(this, userHistoryList)
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Resets all three options to the unselected color before coloring the chosen one, so exactly
     * one option appears selected.
     */
    private fun highlightSortOption(
        sortOptionView: AppCompatTextView,
        binding: HeaderBinding
    ) {
        setSortTextColor(binding.valueText, R.color.color_sort_by_last_unselected)
        setSortTextColor(binding.subtitleText, R.color.color_sort_by_last_unselected)
        setSortTextColor(binding.titleText, R.color.color_sort_by_last_unselected)
        setSortTextColor(sortOptionView, R.color.color_sort_by_last_selected)
    }

    private fun setSortTextColor(textView: AppCompatTextView, colorId: Int) {
        textView.setTextColor(resources.getColor(colorId))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps items from duplicating if the menu is created again.
        menu!!.clear()
        menuInflater.inflate(R.menu.menu_read_history, menu)
        val searchItem = menu.findItem(R.id.history_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)
        searchView.isSubmitButtonEnabled = false
        // INVISIBLE hides the footer while search is open but keeps its layout space. Returning
        // true lets the expand and collapse go ahead.
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.footerText.visibility = View.VISIBLE
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.footerText.visibility = View.INVISIBLE
                return true
            }
        })

        searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {

            }
        }

        // A blank or null submission is ignored. Text changes reload only when the box becomes
        // empty, which restores the unfiltered list without sending a request on every keystroke.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    if (!query.isBlank()) {
                        loadReadHistory(query)
                    }
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    if (newText.length == 0) {
                        loadReadHistory("")
                    }
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }


}
