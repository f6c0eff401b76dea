/*
 * Builds and shows a centered, wrap-content confirm dialog from dialog_commonmsg2 with the given
 * message, so it must run on the UI thread. The type picks the button labels, and the three
 * buttons hand off to separate listeners: OK goes through CaptureOkClickListener with the
 * callback, cancel through DialogButtonListener with code 1, and close through
 * DismissDialogListener with code 5.
 */
package app.constants

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import app.question.callbacks.OptionViewBinder
import com.talvatec.R
import feedbackdetail.adapter.DismissDialogListener

class ConfirmDialogTask(
    private val activity: Activity,
    private val message: String,
    private val type: Int,
    private val callback: OptionViewBinder
) : Runnable {
    /**
     * Always false, and passed only to the OK listener; it is not the dialog's own cancel setting,
     * which is set to true further down.
     */
    private val cancelable = false

    override fun run() {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside touches close the dialog without running any of the button
        // listeners set below.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_commonmsg2)
        dialog.setCanceledOnTouchOutside(true)

        val txtHeader = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtHeader) as AppCompatTextView
        txtHeader.text = message
        val txtTitle = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtTitle) as AppCompatTextView
        AppUtils.getGroupName()
        val isTitle = if (AppUtils.getGroupName().isNotEmpty()) true else false

        // The title gets the group name but is then made INVISIBLE, so it still takes layout space
        // without being drawn; with an empty group name the layout's own title state stays.
        if (isTitle) {
            txtTitle.text = AppUtils.getGroupName()
            txtTitle.visibility = View.INVISIBLE
        }
        val txtOkBtn = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtOkBtn) as AppCompatTextView
        val txtCancelButton = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtCancelBtn) as AppCompatTextView
        val txtCloseButton = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtCloseBtn) as AppCompatTextView
        // Only digitTwo (yes/no) and digitSix (edit/capture) change the buttons; any other type
        // keeps the layout's own visibility and text for the cancel and close buttons.
        when {
            type == AppConstants.digitTwo -> {
                txtCancelButton.visibility = View.VISIBLE
                txtCloseButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.common_yes)
                txtCancelButton.text = activity.resources.getString(R.string.common_no)
            }
            type == AppConstants.digitSix -> {
                txtCancelButton.visibility = View.VISIBLE
                txtCloseButton.visibility = View.VISIBLE
                txtOkBtn.text = activity.resources.getString(R.string.feedback_list_edit)
                txtCancelButton.text = activity.resources.getString(R.string.dashboard_capture)
            }
        }
        // The OK listener also receives the button view and the fixed cancelable flag; the cancel
        // listener gets the same callback.
        txtOkBtn.setOnClickListener(CaptureOkClickListener(activity, dialog, txtOkBtn, callback, cancelable))
        txtCancelButton.setOnClickListener(DialogButtonListener(dialog, callback, txtCancelButton, 1))
        txtCloseButton.setOnClickListener(DismissDialogListener(dialog, 5))
        dialog.show()
    }
}
