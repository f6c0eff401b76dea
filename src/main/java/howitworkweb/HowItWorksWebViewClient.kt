/*
 * Every requested URL is loaded into the same WebView, and returning true stops the system from
 * handing the link to another app.
 */
package howitworkweb

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps links of the how-it-works page in the same WebView. */
class HowItWorksWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url.toString())
        return true
    }
}
