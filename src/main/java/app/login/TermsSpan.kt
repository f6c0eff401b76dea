/*
 * Clickable span for the terms text. A click inflates the same dialog layout that the privacy span
 * uses. The dialog takes its title from a string resource and loads an HTML file bundled in the
 * app's assets, and its Ok button is wired to DialogClickListener(1).
 */
package app.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import app.feedback.DialogClickListener
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.talvatec.R

class TermsSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(textView: View) {
        val builder = AlertDialog.Builder(activity.getActivityContext())
        val layoutInflater = activity.layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_termsandcondition, null)
        (view.findViewById<View>(R.id.dialog_termscondtiontitle) as AppCompatTextView).text =
            activity.getActivityContext().resources.getString(R.string.termscondition_title)
        (view.findViewById<View>(R.id.termscondtiondialog_webview) as WebView)
            .loadUrl("file:///android_asset/EULA Magnitude V1.1.htm")
        builder.setView(view)
        builder.setPositiveButton("Ok", DialogClickListener(1))
        builder.show()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The underline is cleared after super has applied the default link style.
        ds.setUnderlineText(false)
    }
}
