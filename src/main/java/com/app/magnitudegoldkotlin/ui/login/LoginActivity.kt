/*
 * Signs a user in with a name and a password. login checks the fields and the network, builds a
 * LoginRequestModel and observes the view model's result with LoginResultHandler. onCreate sends
 * the login button, the forgot-password text and the heading to onClick, and turns the terms and
 * privacy titles inside one sentence into separate clickable spans. The forgot-password dialog is
 * built by hand, and its buttons go to DialogButtonListener and DialogDismissClickListener.
 */
package com.app.magnitudegoldkotlin.ui.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.databinding.DialogEditBinding
import com.microsoft.identity.common.java.util.h_2
import app.login.DialogButtonListener
import app.login.LoginResultHandler
import app.login.LoginViewModel
import app.login.PrivacyPolicySpan
import app.login.TermsSpan
import app.observers.BaseActivity
import app.ui.listeners.DialogDismissClickListener
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.talvatec.R
import com.talvatec.data.LoginRequestModel
import com.talvatec.data.MainModel
import com.talvatec.data.UserDataModel

/**
 * Username/password sign-in. The response goes to [LoginResultHandler], which stores the session
 * and calls back [handleLoginResponse] and [navigateToHome]. The contact link opens [ContactUsActivity].
 */
class LoginActivity : BaseActivity<DialogEditBinding>(), View.OnClickListener {

    /**
     * Holds this activity for getActivity and getActivityContext. It is set in onCreate before any
     * click listener is attached.
     */
    private lateinit var thisActivity: LoginActivity

    @JvmField
    var viewModel: LoginViewModel? = null

    /** Contact registered for a user whose ContactMasterId is "0". */
    @JvmField
    var userData: UserDataModel? = null

    /** Whether the forgot-password dialog asks for the username as well as the email. */
    @JvmField
    var isUsernameVisible = false

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_login)
        thisActivity = this
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // All three views share this activity as their listener; onClick tells them apart by
        // identity.
        binding.loginButton.setOnClickListener(this)
        binding.forgotPasswordText.setOnClickListener(this)
        binding.heading.setOnClickListener(this)

        val terms = getString(R.string.termscondition_title)
        val privacy = getString(R.string.login_privacypolicy)
        val text = SpannableString(getString(R.string.login_termsprivacy, terms, privacy))
        // Each span is placed by searching the formatted sentence for its title, so
        // login_termsprivacy must contain both titles; an index of -1 would make setSpan throw.
        // Example: terms found at 10 with length 5 spans characters 10 to 15.
        val termsStart = text.indexOf(terms)
        text.setSpan(TermsSpan(this), termsStart, termsStart + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The privacy title is searched from the end, so the span lands on its last occurrence
        // even if the same words appear earlier in the sentence.
        val privacyStart = text.lastIndexOf(privacy)
        text.setSpan(PrivacyPolicySpan(this), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsText.text = text
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun getActivity(): LoginActivity {
        return thisActivity
    }

    fun getActivityContext(): Context {
        return thisActivity
    }

    override fun onClick(v: View) {
        if (v === binding.loginButton) {
            login()
        } else if (v === binding.forgotPasswordText) {
            showForgotPasswordDialog()
        } else if (v === binding.heading) {
            AppUtils.openActivity(this, ContactUsActivity::class.java)
        }
    }

    private fun login() {
        // The name is trimmed, but the password is taken exactly as typed, so leading or trailing
        // spaces stay part of it.
        val userName = binding.usernameInput.text.toString().trim()
        val password = binding.passwordInput.text.toString()
        val title = resources.getString(R.string.app_name)
        if (userName.isEmpty() || password.isEmpty()) {
            // The username is checked first. With both fields empty the alert asks for the
            // username; it asks for the password only when the username is filled in.
            val field = if (userName.isEmpty()) R.string.login_username else R.string.login_password
            AppUtils.showAlert(
                AppConstants.digitThree, thisActivity, null, title,
                resources.getString(R.string.msg_Please_enter) + " " + resources.getString(field), false
            )
            return
        }
        if (!AppUtils.isNetworkAvailable(thisActivity)) {
            AppUtils.showAlert(
                AppConstants.digitThree, thisActivity, null, title,
                resources.getString(R.string.msg_internet_unavailable_msg), false
            )
            return
        }
        ProgressDialogManager.instance.showProgress(thisActivity)
        val loginRequestModel = LoginRequestModel()
        loginRequestModel.userName = userName
        loginRequestModel.password = password
        loginRequestModel.resolution = AppUtils.getScreenDensityName(thisActivity)
        loginRequestModel.azureFlag = false
        loginRequestModel.imeid = AppUtils.getAndroidId(thisActivity)
        loginRequestModel.deviceType = AppConstants.ANSWER_OPTION_A
        loginRequestModel.tokenId = AppUtils.getStringPreference(thisActivity, AppConstants.GCM_TOKEN_ID)
        loginRequestModel.currentAppVersion = "134"
        // The ?. chain skips the request while viewModel is null. The observer is tied to this
        // activity's lifecycle, so results are delivered only while it is active.
        viewModel?.login(loginRequestModel)?.observe(this, LoginResultHandler(this, 0))
    }

    private fun showForgotPasswordDialog() {
        // The flag is set to true just before the dialog is built, so the username field is always
        // shown here, and anything reading isUsernameVisible afterwards sees true.
        isUsernameVisible = true
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window!! and findViewById!! calls require a dialog window and a layout containing
        // every id; a missing one throws NullPointerException.
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_forgotpassword)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Touches outside the dialog do not close it, and the header close icon is hidden, which
        // leaves the two buttons and the back key.
        dialog.setCanceledOnTouchOutside(false)

        dialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!.text = resources.getString(R.string.login_forgotpassword)
        dialog.findViewById<TextView>(R.id.dialog_forgot_txtMessage)!!.text = resources.getString(R.string.forgot_pleaseEnterMsg)
        dialog.findViewById<ImageView>(R.id.dialog_header_imgclose)!!.visibility = View.INVISIBLE
        val emailInput = dialog.findViewById<AppCompatEditText>(R.id.dialog_forgot_editEmail)!!
        val usernameInput = dialog.findViewById<AppCompatEditText>(R.id.dialog_forgot_editUsername)!!
        usernameInput.visibility = if (isUsernameVisible) View.VISIBLE else View.GONE
        dialog.findViewById<AppCompatButton>(R.id.dialog_forgot_btnOk)!!
            .setOnClickListener(DialogButtonListener(emailInput, this, usernameInput, dialog))
        dialog.findViewById<AppCompatButton>(R.id.dialog_forgot_btnCancel)!!
            .setOnClickListener(DialogDismissClickListener(dialog, 4))
        dialog.show()
    }

    /** Replaces the stored user and theme rows with the signed-in user's. */
    fun handleLoginResponse(mainModel: MainModel) {
        // Without userInfo nothing changes: the stored user, the auto-save preference and the
        // theme rows stay as they were.
        val userInfo = mainModel.userInfo ?: return
        AppUtils.putPreference(thisActivity, AppConstants.AUTO_SAVE, userInfo.isAutoSave)
        OfflineStore.clearUserInfo()
        OfflineStore.saveUserInfo(userInfo)
        // A null where clause deletes every row of the Theme table; this step is skipped when
        // database is null. The rows are removed even when userTheme is empty, and in that case
        // nothing more is done with it.
        TalvaTecApp.database?.delete("Theme", null, null)
        if (mainModel.userTheme.isNotEmpty()) {
            h_2.h(mainModel.userTheme)
        }
    }

    fun navigateToHome(contactMasterId: String) {
        // Finishing right after opening the home screen keeps the login form out of the back
        // stack.
        AppUtils.openActivity(thisActivity, HomeScreenActivity::class.java)
        thisActivity.finish()
    }
}
