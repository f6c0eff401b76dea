/*
 * Shows a paged, searchable email history for a report, requested with isOut and isFromMobile set.
 * The report id comes from the intent and is appended to the empty-state text. onCreate runs a
 * first fetch and gives a scroll listener on the recycler view this activity. Each fetch sends the
 * current page, row count and search text, and enqueues an EmailHistoryCallback that writes into a
 * new LiveData. A ResultObserver bound to this activity observes that LiveData. The paging fields
 * are public mutable state on the activity that is handed to those helpers, and both search
 * actions reset them to page 1 before refetching.
 */
package com.app.magnitudegoldkotlin.ui.email_history

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.ToolbarListBinding
import app.emailhistory.EmailHistoryAdapter
import app.emailhistory.EmailHistoryCallback
import app.emailhistory.EmailHistoryScrollListener
import app.emailhistory.EmailHistoryViewModel
import app.network.RetrofitProvider
import app.observers.BaseActivity
import app.observers.ResultObserver
import app.ui.listeners.FocusChangeHandler
import com.talvatec.R
import com.talvatec.data.DataWrapper
import com.talvatec.data.EmailHistoryRequestModel
import com.talvatec.data.EmailHistoryResponseModel

class EmailHistoryActivity : BaseActivity<ToolbarListBinding>() {
    private lateinit var viewModel: EmailHistoryViewModel
    lateinit var adapter: EmailHistoryAdapter

    private var reportId = DEFAULT_REPORT_ID
    /**
     * Page, hasMore, showProgress and preserveScroll are public so code holding this activity can
     * read or set them; both search handlers reset all four.
     */
    var page = 1
    private var rows = 10
    var hasMore = false
    // When set, the request runs without the progress dialog
    var showProgress = false
    var preserveScroll = false
    /**
     * Held as a field because fetchHistory takes no argument; every fetch, later pages included,
     * sends the last search text stored here.
     */
    private var searchText = ""


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_email_history)
        viewModel = ViewModelProvider(this).get(EmailHistoryViewModel::class.java)
        if (intent.hasExtra(AppConstants.intentReportId)) {
            reportId = intent.getIntExtra(AppConstants.intentReportId, DEFAULT_REPORT_ID)
        }
        val model = EmailHistoryRequestModel()
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.backarrowicn)
            setDisplayShowTitleEnabled(false)
        }
        // The id is appended with no separator, so an id of 42 gives the email_history text
        // immediately followed by 42.
        binding.emptyText.setText(resources.getString(R.string.email_history) + reportId)
        fetchHistory()

        // The listener is attached after the first fetch has been started and receives the
        // activity itself.
        binding.recyclerView.addOnScrollListener(EmailHistoryScrollListener(this))
    }


    fun fetchHistory() {
        if (!AppUtils.isNetworkAvailable(this)) return

        // Nothing in this class sets showProgress back to false, so once a search action has run,
        // later fetches skip the dialog.
        if (!showProgress) {
            if (ProgressDialogManager.getInstance() == null)
                ProgressDialogManager.instance = ProgressDialogManager()
            ProgressDialogManager.getInstance()!!.showProgress(this)
        }

        val reportPagedModel = EmailHistoryRequestModel().apply {
            this.reportId = this@EmailHistoryActivity.reportId
            this.page = this@EmailHistoryActivity.page
            // Both flags are sent as true on every request; only report id, page, rows and search
            // text vary between calls.
            this.isOut = true
            this.isFromMobile = true
            this.rows = this@EmailHistoryActivity.rows
            this.searchText = this@EmailHistoryActivity.searchText
        }

        val wsModel = DataWrapper<EmailHistoryResponseModel>()
        val history = MutableLiveData<DataWrapper<EmailHistoryResponseModel>>()

        val apiService = RetrofitProvider.instance?.api
        val callGetDevices = apiService?.getEmailHistory(reportPagedModel)

        // Each call creates a new LiveData and adds a fresh observer to it, tied to this
        // activity's lifecycle.
        callGetDevices?.enqueue(EmailHistoryCallback(wsModel, history))
            history.observe(this@EmailHistoryActivity, ResultObserver(5,this@EmailHistoryActivity))

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing first keeps repeated menu creation from adding the search item twice.
        menu!!.clear()
        menuInflater.inflate(R.menu.menu_read_history, menu)

        val menuSearch = menu.findItem(R.id.history_search)
        val searchView = menuSearch.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)
        searchView.isSubmitButtonEnabled = false

        searchView.setOnQueryTextFocusChangeListener(FocusChangeHandler(0))

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A submitted query restarts paging at page 1 and clears hasMore and
                // preserveScroll before fetching; returning false lets the SearchView also run its
                // default submit handling.
                searchText = query.toString()
                page = 1
                hasMore = false
                showProgress = true
                preserveScroll = false
                fetchHistory()
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Only blank text triggers a fetch: emptying the box reloads the unfiltered first
                // page, while other typing waits for a submit.
                if (newText.toString().trim() == "") {
                    searchText = ""
                    page = 1
                    hasMore = false
                    showProgress = true
                    preserveScroll = false
                    fetchHistory()
                }
                return false
            }
        })

        return super.onCreateOptionsMenu(menu)
    }


    companion object {
        private const val DEFAULT_REPORT_ID = 0
    }
}
