/*
 * Configures a caller-created Dialog when run, so it must run on the UI thread with an activity
 * still alive. Only kind 0 is handled; any other kind returns without touching its arguments.
 */
package app.constants

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import app.ui.listeners.MultiClickListener
import com.talvatec.R

/**
 * Kind 0 shows the full-screen message dialog; payload, extra and callback are cast per kind, and
 * a wrong type throws ClassCastException.
 */
class DialogActionRunnable(
    private val payload: Any,
    private val extra: Any,
    private val callback: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = payload as Dialog
                val message = extra as String
                val activity = callback as Activity

                // requestWindowFeature has to come before setContentView, since Android throws
                // once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The window fills the screen both ways, unlike the wrap-content confirm dialog.
                dialog.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                dialog.window!!.setGravity(Gravity.CENTER)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Back press and outside touches are both ignored, leaving the OK button's
                // MultiClickListener as the shown way to react to the dialog.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_commonmsg)
                dialog.setCanceledOnTouchOutside(false)
                val txtHeader = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtHeader) as AppCompatTextView
                txtHeader.text = message
                val txtOkBtn = dialog.findViewById<AppCompatTextView>(R.id.dialog_commonmsg_txtOkBtn) as AppCompatTextView
                txtOkBtn.text = activity.resources.getString(R.string.common_ok)
                txtOkBtn.setOnClickListener(MultiClickListener(activity, dialog))
                dialog.show()
            }
        }
    }
}
