/*
 * Turns a piece of text into a clickable link with no underline. A click opens an alert dialog
 * whose web view loads the privacy policy page from the network, with an Ok button that uses a
 * DismissDialogListener.
 */
package app.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.talvatec.R

class PrivacyPolicySpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(textView: View) {
        val builder = AlertDialog.Builder(activity.getActivityContext())
        val layoutInflater = activity.layoutInflater
        // A null root is passed because the dialog, not an existing parent, hosts this view.
        val view = layoutInflater.inflate(R.layout.dialog_termsandcondition, null)
        (view.findViewById<View>(R.id.dialog_termscondtiontitle) as AppCompatTextView).text = "Privacy Policy"
        (view.findViewById<View>(R.id.termscondtiondialog_webview) as WebView)
            .loadUrl("https://webapi.formsapp.example/UploadData/privacypolicy/privacypolicy.html")
        builder.setView(view)
        builder.setPositiveButton("Ok", DismissDialogListener())
        builder.show()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Runs after the base styling, so the link keeps the link colour but has no underline.
        ds.setUnderlineText(false)
    }
}
