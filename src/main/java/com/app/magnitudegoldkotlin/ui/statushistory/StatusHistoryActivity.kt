/*
 * Shows the status history for one report id in two tabs, a list view and a map view, hosted by a
 * ViewPager driven by StatusHistoryPagerAdapter. onCreate reads the id from the intent, sets up
 * the toolbar and title, then calls loadStatusHistory. With a network connection it shows the
 * shared progress dialog and observes the view model's history request through ResponseObserver;
 * without one it builds the tabs immediately.
 */
package com.app.magnitudegoldkotlin.ui.statushistory

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talvatec.R
import com.talvatec.data.GetStatusHistoryList
import app.databinding.TabsScreenBinding
import app.observers.BaseActivity
import app.addcontact.result.ResponseObserver
import app.statushistory.StatusHistoryPagerAdapter
import app.statushistory.StatusHistoryViewModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager

class StatusHistoryActivity : BaseActivity<TabsScreenBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }
    lateinit var thisActivity: StatusHistoryActivity
    lateinit var mBinding: TabsScreenBinding
    /**
     * Report id from the launching intent, 0 when the extra is missing, passed unchanged to both
     * the history request and the pager adapter.
     */
    var statusId: Int = 0
    var viewModel: StatusHistoryViewModel? = null
    var statusHistoryList: ArrayList<GetStatusHistoryList>?=null

    fun getActivity(): StatusHistoryActivity {
        return thisActivity
    }
    fun setupTabs() {
        // Define the tab titles with localized resources
        val tabTitles: ArrayList<String> = ArrayList()
        // Titles are looked up by tab position in the mediator below, so their order fixes which
        // tab is the list and which is the map.
        tabTitles.add(resources.getString(R.string.status_history_list_view))
        tabTitles.add(resources.getString(R.string.status_history_map_view))

        // Set up the ViewPager with the adapter
        val statusHistoryPagerAdapter = StatusHistoryPagerAdapter(
            supportFragmentManager,
            tabTitles,
            statusId,
            lifecycle
        )

        // Set up the TabLayout
        mBinding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Move the ViewPager when a tab is selected
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only selection moves the pager; the unselect and reselect callbacks are empty, so
            // tapping the current tab again does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Move the ViewPager to the selected tab position
                mBinding.pager.currentItem = tab.position

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // Attach adapter to ViewPager
        mBinding.pager.adapter = statusHistoryPagerAdapter

        // Use TabLayoutMediator to set tab titles
        TabLayoutMediator(mBinding.tabLayout, mBinding.pager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
    fun loadStatusHistory() {
        if (AppUtils.isNetworkAvailable(getActivity()!!)) {
            // The progress dialog is a shared instance created lazily here the first time a caller
            // finds it missing.
            if (ProgressDialogManager.instance == null){
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.showProgress(getActivity()!!)
            // Request code 8 and this activity are handed to ResponseObserver; what happens with
            // the response is decided there, not in this branch.
            viewModel?.getStatusHistory(statusId)?.observe(this, ResponseObserver(8,this))
        }
        else
            setupTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<TabsScreenBinding>(this, R.layout.activity_status_history)
        thisActivity=this
        viewModel = ViewModelProvider(this)[StatusHistoryViewModel::class.java]
        // Read before the title is built and before loadStatusHistory, both of which use it.
        statusId = intent.getIntExtra(AppConstants.intentReportId, 0)
        setSupportActionBar(mBinding.toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(R.drawable.backarrowicn)
        actionBar.setDisplayShowTitleEnabled(false)
        title = resources.getString(R.string.bottom_sheet_status_history)
        // Example: with statusId 42 the header reads the localized status history string followed
        // by " - #42".
        mBinding.titleText.text = "${resources.getString(R.string.bottom_sheet_status_history)} - #$statusId"
        loadStatusHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppConstants.outDataModels
    }
}
