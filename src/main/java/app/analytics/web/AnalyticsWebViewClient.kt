/*
 * Watches navigation in the analytics WebView and closes AnalyticsDetailActivity with a transition
 * when a request targets the URL held in R.string.mgurl.
 */
package app.analytics.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.app.magnitudegoldkotlin.ui.analytics.AnalyticsDetailActivity
import com.talvatec.R

import app.constants.AppUtils

class AnalyticsWebViewClient(private val activity: AnalyticsDetailActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Leave the screen when the page navigates to the app's own URL
        if (request != null && request.url?.toString() == activity.getString(R.string.mgurl)) {
            AppUtils.finishWithTransition(activity)
        }

        // Returning false lets the WebView load every URL itself, including the one that triggered
        // the close.
        return false
    }
}
