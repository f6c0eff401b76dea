/*
 * Reacts to a LiveData result for ChangePasswordActivity, choosing its path by methodNumber. Both
 * branches cast the emitted value to MainModel and dismiss the progress dialog first. With
 * methodNumber 0 it shows a success dialog or the error text as plain text. Any other number
 * passes the response to AppUtils.handleServerMessage and, unless that returns true, stores a
 * language preference, clears notifications and data, and restarts at a new task root.
 */
package app.auth.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity
import com.app.magnitudegoldkotlin.ui.splace.SplashActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.ResponseModel
import org.jsoup.Jsoup
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.constants2.Defaults

class ResultObserver(@JvmField val activity: ChangePasswordActivity, @JvmField val methodNumber: Int) :
    Observer<Any?> {

    override fun onChanged(`object`: Any?) {
        when (methodNumber) {
            0 -> {
                // A null value passes this cast but then fails at the !! below with a
                // NullPointerException; a value of any other type throws ClassCastException.
                val responseModel: ResponseModel? = `object` as MainModel?
                ProgressDialogManager.getInstance().dismissProgress(activity)
                // ignoreCase is false, so only the exact string Success counts; success or SUCCESS
                // shows the error dialog.
                if (responseModel!!.status.equals("Success", false)) {
                    activity.showMessageDialog(
                        activity,
                        activity.getString(R.string.changepass_success), false,
                    )
                } else {
                    // Extract the plain text of the error message.
                    val document = Jsoup.parse(responseModel.errorText!!)
                    activity.showMessageDialog(
                        activity,
                        document.text(), true,
                    )
                }
            }
            else -> {
                val responseModel: ResponseModel? = `object` as MainModel?
                ProgressDialogManager.getInstance().dismissProgress(activity)
                // When handleServerMessage returns true, nothing below runs; errorText must also
                // be non-null here or the !! throws.
                if (AppUtils.handleServerMessage(activity, responseModel!!.status, responseModel.errorCode, responseModel.errorText!!)) {
                    ProgressDialogManager.getInstance()
                } else {
                    var isAzureLoginMode = false
                    isAzureLoginMode =
                        AppUtils.getPreference(activity, AppConstants.azureLoginKey, false) as Boolean
                    var intent: Intent? = null
                    // WelcomeActivity is chosen only when the azureLoginKey preference is false
                    // (default false) and azureFlagKey (default 1) equals viewModeOne; every other
                    // combination opens SplashActivity.
                    intent = if (isAzureLoginMode == false &&
                        AppUtils.getPreference(activity, AppConstants.azureFlagKey, 1) as Int == AppConstants.viewModeOne
                    ) {
                        Intent(activity, WelcomeActivity::class.java)
                    } else {
                        Intent(activity, SplashActivity::class.java)
                    }
                    val defaultValue = Defaults.defaultValue
                    // rankFive and rankSix both store true for isSpanishKey; any other
                    // defaultValue stores false.
                    if (defaultValue == AppConstants.rankFive) {
                        AppUtils.putPreference(activity, AppConstants.isSpanishKey, true)
                    } else if (defaultValue == AppConstants.rankSix) {
                        AppUtils.putPreference(activity, AppConstants.isSpanishKey, true)
                    } else {
                        AppUtils.putPreference(activity, AppConstants.isSpanishKey, false)
                    }
                    AppUtils.applyLanguagePreference(activity)
                    AppUtils.cancelNotifications(activity)
                    AppUtils.clearAllData(activity)
                    // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so
                    // the started activity becomes the new root, and finish() below also ends this
                    // one.
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    AppUtils.startActivityWithAnim(activity, intent)
                    activity.finish()
                }
            }
        }
    }
}
