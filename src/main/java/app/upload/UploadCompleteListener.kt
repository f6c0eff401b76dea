/*
 * Acts as the alert callback: when a text view is passed, it finishes the activity with the app's
 * transition, and otherwise it does nothing.
 */
package app.upload

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppUtils
import app.question.callbacks.OptionViewBinder

/** OK of the "uploaded" alert: closes the screen whose upload finished. */
class UploadCompleteListener(private val activity: Activity) : OptionViewBinder {
    override fun bindOptions(con: View?, txt: AppCompatTextView?, img: AppCompatTextView?) {
        if (txt != null) {
            AppUtils.finishWithTransition(activity)
        }
    }
}
