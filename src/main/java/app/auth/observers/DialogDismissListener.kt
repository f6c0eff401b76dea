/*
 * Handles OK on the change-password result dialog. It always dismisses the dialog first. It then
 * either closes the screen with the shared transition, or shows progress and sends a logout
 * request built from the stored user id and this device's Android id. The logout result is
 * observed with the activity as lifecycle owner, so observing stops when the screen is destroyed.
 */
package app.auth.observers

import android.app.Dialog
import android.view.View
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity
import com.talvatec.data.ModelRequestLogout

/**
 * OK of the change-password result message: with [isCloseActivity] the screen closes; otherwise
 * (the password was changed or a reset was sent) the user is logged out, and [ResultObserver]
 * clears the session and goes back to sign-in.
 */
class DialogDismissListener(
    private val dialog: Dialog,
    private val isCloseActivity: Boolean,
    private val activity: ChangePasswordActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (isCloseActivity) {
            AppUtils.finishWithTransition(activity)
            return
        }
        val model = ModelRequestLogout()
        model.appUserId = AppUtils.getUserId()
        model.imeId = AppUtils.getAndroidId(activity)
        ProgressDialogManager.instance.showProgress(activity)
        activity.profileViewModel?.logout(model)?.observe(activity, ResultObserver(activity, 1))
    }
}
