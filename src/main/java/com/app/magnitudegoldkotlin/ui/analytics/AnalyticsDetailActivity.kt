/*
 * Shows an analytics report in this screen's WebView, building the report URL in onCreate from
 * intent extras and stored preferences. The feedback, home and particular flags are tested in that
 * order, and the first one set picks the URL; with none set, a module page URL is built. Each
 * branch shows the shared progress dialog and then calls loadWebUrl, which configures the WebView
 * and starts the load. The fields are filled once in onCreate and are only read there while the
 * URL is assembled.
 */
package com.app.magnitudegoldkotlin.ui.analytics

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.WebViewBinding
import app.ui.listeners.DispatchClickListener
import app.observers.BaseActivity
import app.analytics.web.AnalyticsWebChromeClient
import app.analytics.web.AnalyticsWebViewClient

/**
 * Uses the WebViewBinding from BaseActivity, so binding.webView and binding.imageView must exist
 * in the inflated layout.
 */
class AnalyticsDetailActivity : BaseActivity<WebViewBinding>() {

    companion object {
        /**
         * Fallback passed to the activity-id preference lookup, so a missing preference reads as
         * 0.
         */
        const val defaultIntValue = 0
    }

    private var activityId: Int = 0
    private var graphId: String = ""
    private var reportUserId: String = ""
    private var reportPath: String = ""

    /**
     * Settings are applied before loadUrl so the first page already runs with JavaScript, DOM
     * storage and wide viewport enabled.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebUrl(url: String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = false
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.setSupportZoom(true)
        // Software rendering turns off hardware acceleration for this view only.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Navigations are kept inside this view; the default branch of onCreate replaces this
        // client afterwards.
        binding.webView.webViewClient = UrlLoadingWebViewClient()
        binding.webView.loadUrl(url)
    }
    //region - Activity life cycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_analytics_details)

        // Home and particular branches overwrite this value with AppUtils.getIntPreference before
        // using it.
        activityId = AppUtils.getPreference(this, AppConstants.activityIdKey, defaultIntValue) as Int

        // Single quotes are stripped, so an extra of '12' becomes 12; a null or empty extra yields
        // "0".
        graphId = if (intent.getStringExtra(AppConstants.intentEstablishId) != null && intent.getStringExtra(AppConstants.intentEstablishId)!!.isNotEmpty()) {
            intent.getStringExtra(AppConstants.intentEstablishId)!!.replace("'", "")
        } else {
            "0"
        }

        reportUserId = if (intent.getStringExtra(AppConstants.intentUserId) != null && intent.getStringExtra(AppConstants.intentUserId)!!.isNotEmpty()) {
            intent.getStringExtra(AppConstants.intentUserId)!!.replace("'", "")
        } else {
            "0"
        }
        // toString on a missing extra gives the text "null", which then appears in the home and
        // particular URLs.
        reportPath = intent.getStringExtra(AppConstants.intentPageName).toString()

        val isFromFeedbackScreen = intent.getBooleanExtra(AppConstants.intentIsFromFeedbackScreen, false)
        val isFromParticularScreen = intent.getBooleanExtra(AppConstants.intentIsFromParticularScreen, false)
        val isFromHomeScreen = intent.getBooleanExtra(AppConstants.intentIsFromHomeScreen, false)

        if(isFromFeedbackScreen) {
            // This local shadows the screen flag, so IsOut carries the form-type extra rather than
            // the feedback flag; the activityId below likewise shadows the field.
            val isFromFeedbackScreen = intent.getBooleanExtra(AppConstants.intentFormType, false)
            val reportId = intent.getIntExtra(AppConstants.intentReportId, 0).toString()
            val activityId = AppUtils.getPreference(this, AppConstants.activityIdKey, defaultIntValue) as Int
            val reportFeedbackURl = "https://analytics.example/Graph/" + intent.getStringExtra(AppConstants.INTENT_GRAPHNAME) +
                    "?EId=" + graphId +
                    "&AId=" + activityId +
                    "&UId=" + reportUserId +
                    "&IsOut=" + isFromFeedbackScreen +
                    "&lgReportId=" + reportId

            // The app user id is appended last, after the report id.
            val fullUrl = reportFeedbackURl + "&lgAppUserId=" + AppUtils.getUserId()
            ProgressDialogManager.getInstance()?.showProgress(this)
            loadWebUrl(fullUrl)
        } else {
            if (isFromHomeScreen) {
                // for Home screen
                val analyticsBaseUrl = AppUtils.getPreference(this, AppConstants.baseUrlKey, "") as String
                // The URL is the stored base URL plus the page name from the intent, so an empty
                // base preference leaves only the path.
                activityId = AppUtils.getIntPreference(this)
                val userId = AppUtils.getUserId()
                val groupId = AppUtils.getGroupId()
                val fullUrl = analyticsBaseUrl + reportPath +
                        "?gropuid=" + groupId +
                        "&appuserid=" + userId +
                        "&isWeb=false"
                Log.d("---loadAnalytics---", fullUrl)
                ProgressDialogManager.getInstance()?.showProgress(this)
                loadWebUrl(fullUrl)
            } else {
                if (isFromParticularScreen) {
                    // for Particular screen
                    val analyticsBaseUrl = AppUtils.getPreference(this, AppConstants.baseUrlKey, "") as String
                    activityId = AppUtils.getIntPreference(this)
                    val userId = AppUtils.getUserId()
                    val fullUrl =
                        analyticsBaseUrl + reportPath + "?activityid=" + activityId + "&appuserid=" + userId + "&isWeb=false"
                    Log.d("---loadAnalytics---", fullUrl)
                    ProgressDialogManager.getInstance()?.showProgress(this)
                    loadWebUrl(fullUrl)
                } else {
                    // A stored global URL gets the AnalysisMobile/ segment appended; without one,
                    // a fixed host is used.
                    var analyticsBaseUrl = AppUtils.getPreference(this, AppConstants.globalUrlKey, "") as String
                    analyticsBaseUrl = if (analyticsBaseUrl.isNotEmpty()) {
                        analyticsBaseUrl + "AnalysisMobile/"
                    } else {
                        "https://analytics.example/AnalysisMobile/"
                    }
                    // The in-and-out parameter is added only when the module name matches the item
                    // view, table view or time analytics label; any other name, including null,
                    // adds nothing.
                    val isInAndOut = if (intent.getStringExtra(AppConstants.intentModuleName) != AppConstants.itemViewLabel &&
                            intent.getStringExtra(AppConstants.intentModuleName) != AppConstants.tableViewLabel &&
                            intent.getStringExtra(AppConstants.intentModuleName) != AppConstants.timeAnalyticsLabel
                    ) {
                        ""
                    } else {
                        "&hasinout=true"
                    }
                    val languageType = AppUtils.getPreference(this, AppConstants.selectedLanguageTypeKey, "") as String
                    // The module name from the intent becomes the page segment, so the URL reads
                    // base, module, then the query.
                    val fullUrl = analyticsBaseUrl + intent.getStringExtra(AppConstants.intentModuleName) +
                        "?userId=" + AppUtils.getUserId() + "&activityId=" + activityId +
                            "&isManager=" + AppUtils.isAreaManager() + "&languageType=" + languageType + isInAndOut
                    ProgressDialogManager.getInstance()?.showProgress(this)
                    loadWebUrl(fullUrl)
                    // Set right after the load starts, so this page reports to
                    // AnalyticsWebViewClient instead of UrlLoadingWebViewClient.
                    binding.webView.webViewClient = AnalyticsWebViewClient(this)
                }
            }
        }

        // Set after every branch, so all four paths share the same chrome client.
        binding.webView.webChromeClient = AnalyticsWebChromeClient(this)
        binding.imageView.setOnClickListener(DispatchClickListener(2, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through the back dispatcher, so it behaves like the system
        // back action.
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    //endregion

    private inner class UrlLoadingWebViewClient: WebViewClient() {

        /**
         * Loading the request in the same view and returning true keeps every link inside this
         * WebView instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }
    }
}
