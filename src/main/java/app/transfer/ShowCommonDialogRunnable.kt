/*
 * Builds and shows a centred, untitled message dialog when run, and as a Runnable it can be posted
 * to the UI thread. dialogType decides whether the cancel button shows and which labels both
 * buttons carry. Taps are handed to OkClickListener and DialogButtonListener, and both receive the
 * dialog and the optional OptionViewBinder.
 */
package app.transfer

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.constants.DialogButtonListener
import app.constants.OkClickListener
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.transferform.TransferActivity
import com.talvatec.R

class ShowCommonDialogRunnable(
    private val activity: Activity,
    private val message: String,
    private val dialogType: Int,
    private val listener: OptionViewBinder?,
    private val cancelable: Boolean,
    private val transferActivity: TransferActivity
) : Runnable {
    override fun run() {
        TransferActivity.DEFAULT_VALUE
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // WRAP_CONTENT sizes the dialog window to its content instead of a fixed width.
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        // Back presses and outside touches never dismiss the dialog, so one of the buttons must be
        // tapped. The cancelable argument only reaches OkClickListener.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_commonmsg)
        dialog.setCanceledOnTouchOutside(false)

        val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtHeader)!!
        tvMessage.setText(message)
        val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtTitle)!!
        // The title view is hidden, so only the message header shows text.
        tvTitle.visibility = View.GONE

        val tvOkBtn = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtOkBtn)!!
        val tvCancelBtn =
            dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtCancelBtn)!!

        // OK and Cancel are the default labels. digitThree hides the cancel button and digitOne
        // keeps both defaults. digitTwo switches to the common_yes/common_no strings, digitFour to
        // common_sync_now/common_sync_later, and digitFive to common_retry/common_cancel. Any
        // other value keeps the defaults and leaves the cancel button's layout visibility as
        // inflated.
        tvOkBtn.text = activity.resources.getString(R.string.common_ok)
        tvCancelBtn.text = activity.resources.getString(R.string.common_cancel)

        if (dialogType == AppConstants.digitThree) {
            tvCancelBtn.visibility = View.GONE
        } else if (dialogType == AppConstants.digitTwo) {
            tvCancelBtn.visibility = View.VISIBLE
            tvOkBtn.text = activity.resources.getString(R.string.common_yes)
            tvCancelBtn.text = activity.resources.getString(R.string.common_no)
        } else if (dialogType == AppConstants.digitFour) {
            tvCancelBtn.visibility = View.VISIBLE
            tvOkBtn.text = activity.resources.getString(R.string.common_sync_now)
            tvCancelBtn.text = activity.resources.getString(R.string.common_sync_later)
        } else if (dialogType == AppConstants.digitOne) {
            tvCancelBtn.visibility = View.VISIBLE
        } else if (dialogType == AppConstants.digitFive) {
            tvCancelBtn.visibility = View.VISIBLE
            tvOkBtn.text = activity.resources.getString(R.string.common_retry)
            tvCancelBtn.text = activity.resources.getString(R.string.common_cancel)
        }
        tvOkBtn.setOnClickListener(
            OkClickListener(
                activity,
                dialog,
                tvOkBtn,
                listener,
                cancelable
            )
        )
        // The cancel listener is always given 1 as its last argument, whatever the dialogType.
        tvCancelBtn.setOnClickListener(
            DialogButtonListener(
                dialog,
                listener,
                tvCancelBtn,
                1
            )
        )
        dialog.show()
    }
}
