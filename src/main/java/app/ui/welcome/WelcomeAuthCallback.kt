/*
 * Receives the result of the ADAL interactive token request that WelcomeHandler starts. Every
 * failure is logged, and some ADAL codes get extra handling. A cancelled sign-in shows a toast,
 * and a missing token sends authRequestCode to the activity's handler for another attempt. A valid
 * result stores the access token and shows progress, then posts a MainThreadRunnable carrying a
 * Bearer Authorization header to the main looper. Both paths clear activity.loginInProgress, which
 * WelcomeHandler sets before each request, so a later attempt can start.
 */
package app.ui.welcome

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.microsoft.aad.adal.ADALError
import com.microsoft.aad.adal.AuthenticationCallback
import com.microsoft.aad.adal.AuthenticationException
import com.microsoft.aad.adal.AuthenticationResult
import common.MainThreadRunnable
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager

class WelcomeAuthCallback(private val activity: WelcomeActivity) :
    AuthenticationCallback<AuthenticationResult> {
    override fun onError(exc: Exception) {
        AppUtils.logError(activity.loggerTag, "Authentication failed: $exc")
        if (exc is AuthenticationException) {
            val authEx = exc
            if (authEx.code == ADALError.AUTH_FAILED_CANCELLED) {
                val http = authEx.serviceStatusCode
                if (http < 200 || http > 300) {
                    val reqHeader = authEx.httpResponseHeaders

                    reqHeader?.forEach { requestHead ->
                        val headName = requestHead.key
                        var headValues = ""
                        val arraySrt = requestHead.value
                        arraySrt.forEach { array ->
                            headValues += "$array "
                        }
                    }
                }
                AppUtils.showLongToast(activity.thisActivity, "Authentication Failed")
                AppUtils.logError(
                    activity.loggerTag,
                    "The user cancelled the authorization request"
                )
            } else if (authEx.code == ADALError.AUTH_FAILED_NO_TOKEN) {
                // The handler may be null. authRequestCode is the message that WelcomeHandler
                // answers with a new acquireToken call.
                if (activity.handler != null) {
                    activity.handler!!.sendEmptyMessage(activity.authRequestCode)
                }
            } else if (authEx.code == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                AppUtils.logError(
                    activity.loggerTag,
                    "Device is in doze mode or the app is in standby mode"
                )
            }
        }

        // Reached for every exception type, including non-ADAL ones, so the flag is cleared after
        // any error.
        activity.loginInProgress.set(false)
    }

    override fun onSuccess(authenticationResult: AuthenticationResult?) {
        val authResult = authenticationResult
        // A result is valid only if it exists, has a non-empty access token and has status
        // Succeeded. Anything else is logged and ends the attempt.
        if (null == authResult || TextUtils.isEmpty(authResult.accessToken) || authResult.status !== AuthenticationResult.AuthenticationStatus.Succeeded) {
            AppUtils.logError(activity.loggerTag, "Authentication Result is invalid")
            activity.loginInProgress.set(false)
        } else {
            AppUtils.logDebug(activity.loggerTag, "Successfully authenticated")
            AppUtils.logDebug(activity.loggerTag, "ID Token received")

            // Kept on the activity, and the header below reads its token from there.
            activity.authCallback = authResult

            AppUtils.putPreference(
                activity.thisActivity,
                AppConstants.authTokenKey,
                authResult.accessToken
            )

            // load the resulting details
            ProgressDialogManager.getInstance()
                ?.showProgress(activity.thisActivity)
            val token = HashMap<String, String>()
            // Example: token abc gives the header value "Bearer abc". The map is passed to
            // MainThreadRunnable code 3 on the main looper.
            token["Authorization"] = "Bearer " + activity.authCallback!!.accessToken
            android.os.Handler(Looper.getMainLooper()).post(MainThreadRunnable(3, activity, token))

            // Cleared right after posting, possibly before the runnable has run.
            activity.loginInProgress.set(false)
        }
    }
}
