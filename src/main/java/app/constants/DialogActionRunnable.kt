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
import com.google.android.material.datepicker.c_2
import com.talvatec.R
import connections.ConnectionManager
import results.CallResult
import results.ResultCallback
import tasks.TaskDispatcher
import tasks.TaskRunner
import java.io.IOException

/**
 * kind selects one of three actions; payload, extra and callback are cast per kind, and a wrong
 * type throws ClassCastException.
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

                // requestWindowFeature must come before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The window is full screen with a transparent background, so only the layout's
                // own drawing shows.
                dialog.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                dialog.window!!.setGravity(Gravity.CENTER)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_commonmsg)
                dialog.setCanceledOnTouchOutside(false)
                val txtHeader = dialog.findViewById(R.id.dialog_commonmsg_txtHeader) as AppCompatTextView
                txtHeader.text = message
                val txtOkBtn = dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn) as AppCompatTextView
                txtOkBtn.text = activity.resources.getString(R.string.common_ok)
                txtOkBtn.setOnClickListener(MultiClickListener(activity, dialog))
                dialog.show()
            }
            // Hands the task and its callback to the dispatcher's executor instead of running it
            // here.
            1 -> {
                val dispatcher = payload as TaskDispatcher
                val task = extra as Runnable
                val taskCallback = callback as TaskRunner.Callback
                dispatcher.executor.execute(c_2(3, task, taskCallback))
            }
            else -> {
                // `use` closes the opened resource after the callback returns, so the callback
                // must not keep it.
                val manager = payload as ConnectionManager
                val type = extra as Class<*>
                val resultCallback = callback as ResultCallback
                try {
                    manager.factory.open(type).use { closeable ->
                        resultCallback.invoke(CallResult(closeable, null))
                    }
                } catch (e: IOException) {
                    // An IOException thrown by the callback itself is also caught here, so the
                    // callback then runs a second time with a failure.
                    resultCallback.invoke(CallResult.failure(e))
                }
            }
        }
    }
}
