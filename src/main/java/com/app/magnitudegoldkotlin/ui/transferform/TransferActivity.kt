/*
 * Asks the user to confirm a transfer to the user chosen on the previous screen, and passes the
 * answer to the shared transfer dialog classes. onCreate reads the establishment id, user name and
 * user id from the intent, and parses the report model from JSON. An empty user id leads to a
 * plain notice with type digitThree and no listener. Any other id leads to a confirmation of type
 * digitTwo whose TransferConfirmListener carries the ids and name. showConfirmDialog posts the
 * dialog to the UI thread.
 */
package com.app.magnitudegoldkotlin.ui.transferform

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.transfer.ShowCommonDialogRunnable
import app.transfer.TransferConfirmListener
import app.transfer.TransferFormViewModel
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.OutDataModel

class TransferActivity : FragmentActivity() {

    /**
     * Parsed from the intent extra; stays null when that extra is absent.
     */
    var outDataModel: OutDataModel? = null
    lateinit  var thisActivity: TransferActivity
    var viewModel: TransferFormViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        thisActivity = this
        viewModel = ViewModelProvider(this).get(TransferFormViewModel::class.java)

        val descmdId = intent.getStringExtra(AppConstants.intentSelectedEstablishmentId)
        val nameEst = intent.getStringExtra(AppConstants.intentSelectedUserName)
        val estId = intent.getStringExtra(AppConstants.intentSelectedUserId)
        outDataModel = Gson().fromJson(intent.getStringExtra(AppConstants.intentReportIdModel), OutDataModel::class.java)

        // The !! throws if the intent carries no user id extra at all.
        if(estId!!.isEmpty()) {
            showConfirmDialog(
                AppConstants.digitThree, thisActivity, null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_nouserselection),
                true
            )
        } else {
            var message = resources.getString(R.string.msg_confirm_transferprocess)
            // For example, a name of "Ann" produces "<confirm text> Ann?".
            message = "$message $nameEst?"

            showConfirmDialog(
                AppConstants.digitTwo, thisActivity,
                TransferConfirmListener(descmdId,this, estId, nameEst),
                resources.getString(R.string.app_name),
                message,
                false
            )
        }
    }

    fun showConfirmDialog(type: Int, activity: TransferActivity, listener: TransferConfirmListener?, title: String, Message: String, isSelectUser: Boolean) {
        // No dialog is posted once the activity is finishing, so nothing is shown over a closing
        // screen.
        if (activity.isFinishing)
            return
        activity.runOnUiThread(ShowCommonDialogRunnable(activity, Message, type, listener, isSelectUser, this))
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
