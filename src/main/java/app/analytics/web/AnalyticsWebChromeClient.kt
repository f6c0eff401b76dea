/*
 * Dismisses the shared progress dialog for AnalyticsDetailActivity once the WebView reports that
 * the page has fully loaded.
 */
package app.analytics.web

import android.webkit.WebChromeClient
import android.webkit.WebView

import com.app.magnitudegoldkotlin.ui.analytics.AnalyticsDetailActivity

import app.constants.ProgressDialogManager

class AnalyticsWebChromeClient(private val activity: AnalyticsDetailActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Hide the progress dialog once the page has fully loaded
        if (newProgress >= 100) {
            // Creates the shared ProgressDialogManager on first use so that the dismiss call below
            // has an instance.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(activity)
        }
    }
}
