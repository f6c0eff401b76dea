/*
 * Submits the forgot-password dialog. Offline, it shows the no-internet alert and returns without
 * showing progress or sending anything. Online, it shows progress, then sends both fields as typed
 * together with the activity's forgotMode. The returned LiveData is observed with the activity as
 * lifecycle owner. app.activitylist.ResultObserver is built in mode 3 and receives the dialog.
 */
package app.auth.observers

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.activitylist.ResultObserver
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity
import com.talvatec.R

/**
 * Submit of the change-password screen's forgot-password dialog: sends the stored e-mail and user
 * name; the reply goes to app.activitylist.ResultObserver, which closes [dialog].
 */
class ForgotPasswordClickListener(
    private val emailInput: AppCompatEditText,
    private val activity: ChangePasswordActivity,
    private val dialog: Dialog,
    private val usernameInput: AppCompatEditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(
                AppConstants.digitThree, activity, null,
                activity.resources.getString(R.string.app_name),
                activity.resources.getString(R.string.msg_internet_unavailable_msg), false
            )
            return
        }
        ProgressDialogManager.instance.showProgress(activity)
        // The fields are sent without trimming, and empty fields go out as empty strings.
        activity.forgotViewModel?.forgotPassword(
            emailInput.text.toString(), usernameInput.text.toString(), activity.forgotMode
        )?.observe(activity, ResultObserver(dialog, activity, 3))
    }
}
