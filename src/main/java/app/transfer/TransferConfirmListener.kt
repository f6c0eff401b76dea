/*
 * Handles a dialog choice for a transfer. When a header is present and a sender id was given, it
 * shows a progress dialog and sends a transferForm request for the current form's report from the
 * sender to the receiver. The result is observed through ResponseObserver2, which carries the
 * success text. When no header is passed, it closes the activity with a transition.
 */
package app.transfer

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import app.activitylist.ResponseObserver2
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.login.LoginCallback
import app.network.RetrofitProvider
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.transferform.TransferActivity
import com.talvatec.data.MainModel
import retrofit2.Call

class TransferConfirmListener constructor(
    private val senderIdText: String?,
    private val activity: TransferActivity,
    receiverId: String,
    successMessage: String?
) : OptionViewBinder {

    val receiverIdText = receiverId
    val successMessage = successMessage

    override fun bindOptions(
        button: View,
        dialogHeader: AppCompatTextView?,
        dialogTitle: AppCompatTextView?
    ) {
        if (dialogHeader != null) {
            if (senderIdText != null) {
                // toInt throws NumberFormatException on a non-numeric sender or receiver id. The
                // following non-null assertions throw if successMessage, viewModel or outDataModel
                // is null, so all of them must be set before a header is passed.
                val senderId = senderIdText.toInt()
                val receiverId: Int = receiverIdText.toInt()
                val successText: String = successMessage!!
                val message = TransferActivity.DEFAULT_VALUE

                // The progress manager is created on first use and then reused as the shared
                // instance on later calls.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                val dialogManager = ProgressDialogManager.instance

                if (dialogManager != null) {
                    dialogManager.showProgress(activity.thisActivity)
                }

                val viewModel: TransferFormViewModel = activity.viewModel!!

                val model = activity.outDataModel!!
                val reportId = model.reportId
                val userId = AppUtils.getUserId()
                val responseData: MutableLiveData<Any?> = MutableLiveData<Any?>()

                // If RetrofitProvider or its api is null, no request is sent and responseData
                // never receives a value.
                val call: Call<List<MainModel>>? =
                    RetrofitProvider.instance?.api
                        ?.transferForm(reportId, userId, receiverId, senderId, true)
                if (call != null) {
                    call.enqueue(LoginCallback(responseData))
                }

                // The observer is tied to the activity's lifecycle, so results arrive only while
                // the activity is active. It gets 4 as its first argument together with the
                // success text.
                responseData.observe(
                    activity,
                    ResponseObserver2(4, activity, successText)
                )
            }
        } else {
            AppUtils.finishWithTransition(activity.thisActivity)
        }
    }
}
