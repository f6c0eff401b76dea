/*
 * Builds and shows a non-cancelable message dialog from dialog_commonmsg, with fonts loaded from
 * the app's assets, so it must run on the UI thread. The type selects the button labels and sizes.
 * OK goes through CaptureOkClickListener with the cancelable flag, and cancel through
 * DialogButtonListener with code 1; both receive the optional callback.
 */
package app.constants

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import app.question.callbacks.OptionViewBinder
import com.talvatec.R

class ShowMessageDialogTask(
    private val type: Int,
    private val activity: Activity,
    private val callback: OptionViewBinder?,
    private val message: String,
    private val title: String,
    private val cancelable: Boolean
) : Runnable {

    override fun run() {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        // Back press and outside touches do nothing; the cancelable argument does not affect this
        // and only reaches the OK listener.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_commonmsg)
        dialog.setCanceledOnTouchOutside(false)

        val txtHeader = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtHeader) as AppCompatTextView
        txtHeader.text = message
        txtHeader.setTextSize(15f)

        // Typeface.createFromAsset reads the font on every run and throws when the asset file is
        // absent.
        val font = Typeface.createFromAsset(activity.assets, "SEGOEUI_1.TTF")
        txtHeader.setTypeface(font, Typeface.NORMAL)

        val txtTitle = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtTitle) as AppCompatTextView
        txtTitle.visibility = View.GONE

        // The title shows only when it is non-empty and differs from the app name; e.g. passing
        // the app_name string keeps it GONE.
        if (title.isNotEmpty()) {
            if (title != activity.resources.getString(R.string.app_name)) {
                txtTitle.text = title
                txtTitle.visibility = View.VISIBLE
            }
        } else {
            txtTitle.visibility = View.GONE
        }

        val txtOkBtn = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtOkBtn) as AppCompatTextView
        val txtCancelButton = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtCancelBtn) as AppCompatTextView

        txtOkBtn.text = activity.resources.getString(R.string.common_ok)
        txtCancelButton.text = activity.resources.getString(R.string.common_cancel)

        val font1 = Typeface.createFromAsset(activity.assets, "segoeuisl.ttf")
        txtCancelButton.setTypeface(font1, Typeface.NORMAL)
        txtOkBtn.setTypeface(font1, Typeface.NORMAL)

        // digitThree leaves OK alone, digitOne keeps the default OK/Cancel pair visible, and the
        // rest set their own labels; digitSeven also shrinks the message from 15f to 12f. An
        // unmatched type leaves the cancel button as the layout defines it, still labelled Cancel.
        when (type) {
            AppConstants.digitThree -> {
                txtCancelButton.visibility = View.GONE
            }
            AppConstants.digitTwo -> {
                txtCancelButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.common_yes)
                txtCancelButton.text = activity.resources.getString(R.string.common_no)
                txtOkBtn.setTextSize(15f)
                txtCancelButton.setTextSize(15f)
            }
            AppConstants.digitFour -> {
                txtCancelButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.common_sync_now)
                txtCancelButton.text = activity.resources.getString(R.string.common_sync_later)
            }
            AppConstants.digitOne -> {
                txtCancelButton.visibility = View.VISIBLE
            }
            AppConstants.digitFive -> {
                txtCancelButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.common_retry)
                txtCancelButton.text = activity.resources.getString(R.string.common_cancel)
            }
            AppConstants.digitSeven -> {
                txtCancelButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.menu_logout)
                txtCancelButton.text = activity.resources.getString(R.string.common_cancel)
                txtOkBtn.setTextSize(15f)
                txtCancelButton.setTextSize(15f)
                txtHeader.setTextSize(12f)
            }
            AppConstants.digitEight -> {
                txtCancelButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.common_yes)
                txtCancelButton.text = activity.resources.getString(R.string.common_no)
                txtOkBtn.setTextSize(17f)
                txtCancelButton.setTextSize(17f)
            }
            AppConstants.digitNine -> {
                txtCancelButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.update_now)
                txtCancelButton.text = activity.resources.getString(R.string.update_later)
                txtOkBtn.setTextSize(17f)
                txtCancelButton.setTextSize(17f)
            }
        }


        // callback may be null here; both listeners receive it as is.
        txtOkBtn.setOnClickListener(
            CaptureOkClickListener(activity, dialog, txtOkBtn, callback, cancelable)
        )
        txtCancelButton.setOnClickListener(
            DialogButtonListener(dialog, callback, txtCancelButton, 1)
        )
        dialog.show()
    }
}
