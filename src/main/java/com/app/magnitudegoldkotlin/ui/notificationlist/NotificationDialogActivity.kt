/*
 * Turns a notification message passed as JSON in the intent into an alert dialog that cannot be
 * cancelled. The model parsed from the fcmMessageKey extra supplies the message text and is handed
 * to DialogActionListener for OK; Cancel goes to DialogClickListener.
 */
package com.app.magnitudegoldkotlin.ui.notificationlist

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.observers.BaseActivity
import app.constants.AppConstants
import app.notification.DialogActionListener
import app.ui.listeners.DialogClickListener
import com.google.gson.Gson
import com.talvatec.data.ModelFCMMessage

class NotificationDialogActivity : BaseActivity<ViewDataBinding>() {
    lateinit var mActivity: NotificationDialogActivity

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        val gson = Gson()
        val model = gson.fromJson(
            intent.getStringExtra(AppConstants.fcmMessageKey),
            ModelFCMMessage::class.java
        )

        val builder = AlertDialog.Builder(mActivity)
        // Each "; " becomes a line break, so "Shift changed; Report at 9" shows on two lines; a
        // null displayMessage makes !! throw.
        builder
            .setMessage(model.displayMessage?.replace("; ", "\n")!!.trim())
            .setCancelable(false)
            .setPositiveButton(
                "OK",
                DialogActionListener(this, model)
            )
            .setNegativeButton(
                "Cancel", DialogClickListener(2,this)
            )
        val alert = builder.create()
        alert.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }
}
