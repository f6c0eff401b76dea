/*
 * Shows a report's edit history: the report id is read from the intent, shown in the header, and
 * used to request history entries from the network API. Each request builds an
 * EditHistoryRequestModel from the fixed page and row fields plus a search text. It enqueues the
 * call with an EditHistoryCallback that writes into a fresh LiveData, which a ResponseObserver
 * bound to this activity then observes. The toolbar search item drives later requests: submitting
 * a non-blank query filters by it, and collapsing the item restores the header and reloads with an
 * empty search.
 */
package com.app.magnitudegoldkotlin.ui.edithistory

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.addcontact.result.ResponseObserver
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.EditHistoryBinding
import app.edithistory.EditHistoryAdapter
import app.edithistory.EditHistoryCallback
import app.edithistory.EditHistoryViewModel
import app.network.RetrofitProvider
import app.observers.BaseActivity
import app.ui.listeners.ClickDispatcher
import com.talvatec.R
import com.talvatec.data.DataWrapper
import com.talvatec.data.EditHistoryModel
import com.talvatec.data.EditHistoryRequestModel
import com.talvatec.data.EditHistoryResponseModel

class EditHistoryActivity : BaseActivity<EditHistoryBinding>() {
    private lateinit var viewModel: EditHistoryViewModel
    var mAdapter: EditHistoryAdapter? = null
    /**
     * Stays 0 unless the launching intent carries the report id extra.
     */
    private var reportId = DEFAULT_REPORT_ID
    /**
     * Page and rows go into every request unchanged; nothing in this class alters them, so each
     * fetch asks for page 1 with 10 rows.
     */
    private var page = 1
    private var rows = 10
    lateinit var editHistoryList: ArrayList<EditHistoryModel>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_edit_history)
        viewModel = ViewModelProvider(this).get(EditHistoryViewModel::class.java)
        if (intent.hasExtra(AppConstants.intentReportId)) {
            reportId = intent.getIntExtra(AppConstants.intentReportId, DEFAULT_REPORT_ID)
        }
        editHistoryList = ArrayList()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The edit_capture_log resource is formatted with the report id, so an id of 42 is
        // substituted into that string.
        binding.txtSamplePackgeName.setText(resources.getString(R.string.edit_capture_log, reportId))
        // The first load sends an empty search text, so it is unfiltered.
        fetchHistory("")
    }

    fun fetchHistory(search: String) {
        // Without a network connection the method returns before any dialog or request, so the
        // screen stays as it is.
        if (!AppUtils.isNetworkAvailable(this)) return

        // The progress dialog manager is a shared, lazily created instance; creating it here when
        // absent is what lets the following non-null assertion hold.
        if (ProgressDialogManager.getInstance() == null)
            ProgressDialogManager.instance = ProgressDialogManager()
        ProgressDialogManager.getInstance()!!.showProgress(this)

        val requestModel = EditHistoryRequestModel().apply {
            this.reportId = this@EditHistoryActivity.reportId
            this.page = this@EditHistoryActivity.page
            this.rows = this@EditHistoryActivity.rows
            this.sortExpression = ""
            this.sortOrder = ""
            this.searchText = search
        }

        // A new wrapper and LiveData are made for each call, so every request is observed through
        // its own LiveData and ResponseObserver.
        val wrapperResponse = DataWrapper<EditHistoryResponseModel>()
        val editHistoryResponse = MutableLiveData<DataWrapper<EditHistoryResponseModel>>()

        val apiService = RetrofitProvider.instance?.api
        val editHistoryCall = apiService?.getEditHistory(requestModel)

        editHistoryCall?.enqueue(
            EditHistoryCallback(wrapperResponse, editHistoryResponse)
            )

        editHistoryResponse.observe(this@EditHistoryActivity, ResponseObserver(2, this@EditHistoryActivity))

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing before inflating keeps repeated menu creation from duplicating the search item.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_read_history, menu)

        val menuSearch = menu?.findItem(R.id.history_search)
        val searchView = menuSearch?.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)
        searchView.isSubmitButtonEnabled = false

        menuSearch?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.txtSamplePackgeName.visibility = View.INVISIBLE
                return true
            }

            // Collapsing the search drops any filter by refetching with an empty search text.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.txtSamplePackgeName.visibility = View.VISIBLE
                fetchHistory("")
                return true
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Null or blank submissions make no request; returning true marks the submit as
                // handled by this listener.
                if (query != null && !query.isBlank()) {
                    fetchHistory(query)
                }
                return true
            }

            // Typing alone never starts a request; only a submit or a collapse does.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true

            }
        })

        val searchCloseBtn =
            searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)!!
        searchCloseBtn.setOnClickListener(ClickDispatcher(4, searchView, this@EditHistoryActivity))

        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        private const val DEFAULT_REPORT_ID = 0
    }
}
