/*
 * Welcome screen that offers two ways in: the app's own login screen, or Azure AD sign-in through
 * ADAL. onCreate reads the login type from preferences. That type decides which button is visible
 * and whether the Azure objects are built: client id, redirect URI, AuthenticationContext,
 * WelcomeHandler and ADAL's external logger. The negative button prepares the app folders and
 * opens LoginActivity. The positive button clears ADAL's token cache and sends a message to
 * WelcomeHandler. startLogin sends a login request marked as Azure to LoginViewModel, and
 * ResponseObserver handles the reply. onActivityResult forwards results to the
 * AuthenticationContext.
 */
package com.app.magnitudegoldkotlin.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activitylist.ResponseObserver
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.constants2.Defaults
import app.contact.MultiCallback
import app.data.OfflineStore
import app.databinding.ActionDialogBinding
import app.login.LoginViewModel
import app.observers.BaseActivity
import app.ui.welcome.WelcomeHandler
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.talvatec.R
import com.talvatec.data.LoginRequestModel
import com.microsoft.aad.adal.AuthenticationContext
import com.microsoft.aad.adal.AuthenticationResult
import com.microsoft.aad.adal.Logger
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

class WelcomeActivity : BaseActivity<ActionDialogBinding>(), View.OnClickListener {

    /**
     * Assigned at the start of onCreate; any use before that throws.
     */
    lateinit var thisActivity: WelcomeActivity
    var loginType = 0

    var loginViewModel: LoginViewModel? = null
    var authContext: AuthenticationContext? = null
    var authCallback: AuthenticationResult? = null
    var handler: WelcomeHandler? = null
    /**
     * Azure AD's common endpoint is used as the ADAL authority.
     */
    private val authority = COMMON_AUTHORITY_URL
    internal val graphResource = RESOURCE_ID
    /**
     * The message sent to WelcomeHandler when the Azure button is tapped.
     */
    internal val handlerMessageId = 1
    internal val authRequestCode = 2

    /**
     * Replaced from preferences in onCreate whenever the login type is not viewModeOne.
     */
    internal var clientId = "00000000-0000-0000-0000-000000000000"
    internal var redirectUri = "com.example.app://oauth.example/redirect"
    internal val loginInProgress = AtomicBoolean()
    @JvmField
    val loggerTag = "Microsoft Login"
    /**
     * startLogin sends this as the user name; nothing in this class assigns it.
     */
    var userName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_welcome_new)

        thisActivity = this
        AppUtils.logItemEvent(this,"Intro Screen")

        AppUtils.applyThemeBackground(this, binding.mainbg, false)
        AppUtils.applyLogoTheme(this, binding.logologin)

        // Defaults to 1 when no login type has been stored.
        loginType = AppUtils.getPreference(thisActivity, AppConstants.azureFlagKey, 1) as Int

        binding.negativeButton.setOnClickListener(this)
        binding.positiveButton.setOnClickListener(this)

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // The welcome text depends on Defaults.defaultValue. rankFour and rankSeven hide it, and
        // any other value keeps the layout's text.
        when (Defaults.defaultValue) {
            AppConstants.rankOne, AppConstants.rankNine, AppConstants.rankTen -> binding.welcomeText.text = getString(R.string.welcome_magnituderealtime)
            AppConstants.rankTwo, AppConstants.rankThree -> binding.welcomeText.text = getString(R.string.welcome_hulaminrealtime)
            AppConstants.rankFour, AppConstants.rankSeven -> binding.welcomeText.visibility = View.GONE
            else -> { }
        }

        // viewModeOne hides the Azure button and viewModeTwo hides the app-login button. Any other
        // value shows both.
        if(loginType == AppConstants.viewModeOne)
            binding.positiveButton.visibility = View.GONE
        else if(loginType == AppConstants.viewModeTwo)
            binding.negativeButton.visibility = View.GONE

        // Azure login setup for every mode that shows the Azure button
        if(loginType != AppConstants.viewModeOne) {

            // Missing preferences give empty strings here rather than keeping the initial values.
            clientId = AppUtils.getPreference(thisActivity, AppConstants.azureClientIdKey, "").toString()
            redirectUri = AppUtils.getPreference(thisActivity, AppConstants.azureRedirectUrlKey, "").toString()

            // Initialize the Authentication Context with the application context.
            authContext = AuthenticationContext(applicationContext, authority, true)

            // Initialize handler to pass message to update UI.
            handler = WelcomeHandler(this, Looper.getMainLooper())

            // Register the external logger and its callback
            val logger = Logger.getInstance()
            // Only the message text of each ADAL log entry reaches this callback. The lambda drops
            // the level, tag and other fields.
            val loggerCallback = MultiCallback(8, this)
            logger.setExternalLogger { _, message, _, _, _ -> loggerCallback.onMessage(message) }
        }
    }

    fun startLogin() {

        if (AppUtils.isNetworkAvailable(thisActivity)) {

            // Creates the shared progress dialog manager on first use.
            if (ProgressDialogManager.instance == null)
                ProgressDialogManager.instance = ProgressDialogManager()

            ProgressDialogManager.instance?.showProgress(thisActivity)

            val loginRequestModel = LoginRequestModel()
            loginRequestModel.userName = userName
            // The password is empty because azureFlag marks this as an Azure login.
            loginRequestModel.password = ""
            loginRequestModel.resolution = AppUtils.getScreenDensityName(thisActivity)
            loginRequestModel.azureFlag = true

            // The cast needs the stored token to be a non-null String, or it throws.
            val gcmToken = AppUtils.getStringPreference(thisActivity, AppConstants.gcmTokenKey) as String

            loginRequestModel.imeid = AppUtils.getAndroidId(thisActivity)
            loginRequestModel.deviceType = AppConstants.answerOptionA
            loginRequestModel.tokenId = gcmToken
            loginRequestModel.currentAppVersion = "134"
            // If the ViewModel returns null, nothing is observed and no response is handled.
            loginViewModel?.login(loginRequestModel)?.observe(this, ResponseObserver(8, this))

        } else {
            // Without a network, only an alert is shown and no request is sent.
            val message = resources.getString(R.string.msg_internet_unavailable_msg)
            AppUtils.showAlert(
                AppConstants.digitThree, thisActivity, null,
                resources.getString(R.string.app_name), message, false
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Copying the var into a local val lets Kotlin smart-cast it to non-null.
        val authenticationContext = authContext
        if (authenticationContext != null) {
            // 1001 is the request code of the browser authentication flow; ADAL hands the result
            // to the request waiting for it.
            authenticationContext.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        when(v) {
            binding.negativeButton -> {
                try {
                    // The app folder is wiped and reset only when no offline captures are waiting.
                    // If that check throws JSONException, the wipe is skipped and the flow
                    // continues.
                    if (!OfflineStore.hasOfflineCaptures()) {
                        AppUtils.clearAppFolder(thisActivity)
                        AppUtils.resetAppFolder(thisActivity)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // The folders are created on every path before LoginActivity opens and this screen
                // finishes.
                AppUtils.createNoMediaFolder(thisActivity)
                AppUtils.createAppFolder(thisActivity)
                AppUtils.openActivity(thisActivity, LoginActivity::class.java)
                thisActivity.finish()
            }
            binding.positiveButton -> {

                // Every cached ADAL token is removed, so the sign-in that follows starts without
                // cached tokens.
                if (authContext != null) {
                    val tokenCache = authContext?.cache
                    tokenCache?.removeAll()
                }

                // The handler is null in viewModeOne, where this button is hidden anyway.
                if (handler != null)
                    handler?.sendEmptyMessage(handlerMessageId)
            }
        }
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
        const val RESOURCE_ID = "https://graph.microsoft.com/"
        const val COMMON_AUTHORITY_URL = "https://login.microsoftonline.com/common"
    }
}
