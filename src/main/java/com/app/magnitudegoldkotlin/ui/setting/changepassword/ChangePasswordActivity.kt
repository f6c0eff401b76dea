/*
 * Runs the change-password screen for the signed-in user and opens a forgot-password dialog when
 * the title text is tapped. onCreate gets three view models, reads an expiry flag from the intent
 * into keepOpen, binds a MainModel holding the stored login name, and sets up the action bar.
 * onClick checks the inputs in a fixed order. When every check passes and the network is up, it
 * shows a progress dialog, calls SessionViewModel.changePassword and observes the result. keepOpen
 * is shared by the toolbar handler and the back callback: while it is true, neither one leaves the
 * screen.
 */
package com.app.magnitudegoldkotlin.ui.setting.changepassword

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.activitylist.MainViewModel
import app.auth.observers.DialogDismissListener
import app.auth.observers.ForgotPasswordClickListener
import app.auth.observers.ResultObserver
import app.auth.observers.SessionViewModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.MainFormBinding
import app.feedback.DialogDismissClickListener
import app.login.LoginViewModel
import app.observers.BaseActivity
import com.talvatec.R
import com.talvatec.data.MainModel

/**
 * Acts as the click listener for both the submit button and the title text, and onClick tells them
 * apart by reference identity.
 */
class ChangePasswordActivity : BaseActivity<MainFormBinding>(), View.OnClickListener {
    lateinit var mViewModel: SessionViewModel
    lateinit var mMainModel: MainModel
    /**
     * Stays false when the intent has no expiry extra, which allows normal back and up navigation.
     */
    var keepOpen: Boolean = false
    var forgotViewModel: LoginViewModel? = null
    /**
     * Set to true on every title tap just before the forgot-password dialog is built, and read
     * only while building it.
     */
    var forgotMode:Boolean = false
    var profileViewModel: MainViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_change_password)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this,backCallback)

        mViewModel = ViewModelProvider(this)[SessionViewModel::class.java]
        forgotViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        val intent = intent
        keepOpen = intent.getBooleanExtra(AppConstants.isExpiredKey, false)

        binding!!.submitButton.setOnClickListener(this)
        binding!!.titleText.setOnClickListener(this)

        // The password values that are compared and sent below come from this model, not from the
        // edit texts, so it must be the same instance that is handed to the binding.
        mMainModel = MainModel()
        mMainModel.userName = AppUtils.getLoginUserName()
        binding!!.setMainModel(mMainModel)

        setSupportActionBar(binding!!.toolbar.toolbar)
        // On an expired password the up arrow and title are not shown.
        if (keepOpen) {
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowTitleEnabled(false)
                hide()
                show()
            }
        } else {
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.backarrowicn)
                show()
            }
        }
    }

    override fun onClick(view: View) {
        if (view === binding!!.submitButton) {
            val oldPassword = AppUtils.getPassword()
            val storeUserName = AppUtils.getLoginUserName()
            val storePassword = AppUtils.getPassword()
            val currentPasswordMessage = getString(R.string.changepass_pleaseEnterCurrent)
            val newPasswordMessage = getString(R.string.changepass_newpwd)
            val confirmPasswordMessage = getString(R.string.changepass_confpwd)
            var hasChangePassword = false

            // Only the first matching branch runs, so a tap shows at most one alert. For example,
            // new "a+b" and confirm "a+b" are non-empty and equal, then fail at the character
            // check on countInput.
            when {

                // dateInput is the field checked with the old-password message, countInput with
                // the new-password message and nameInput with the confirm message.
                TextUtils.isEmpty( binding!!.dateInput.getText()) -> {
                    AppUtils.showAlert(AppConstants.alertType,this@ChangePasswordActivity,null,resources.getString(R.string.app_name),getString(R.string.changepass_oldpwd),false)
                }

                TextUtils.isEmpty( binding!!.countInput.getText()) -> {
                    AppUtils.showAlert(AppConstants.alertType,this@ChangePasswordActivity,null,resources.getString(R.string.app_name),getString(R.string.changepass_newpwd),false)
                }

                TextUtils.isEmpty( binding!!.nameInput.getText()) -> {
                    AppUtils.showAlert(AppConstants.alertType,this@ChangePasswordActivity,null, resources.getString(R.string.app_name),getString(R.string.changepass_confpwd),false)
                }
                // Kotlin's != on the model fields is structural equality, so two equal strings
                // pass even when they are different objects.
                !TextUtils.isEmpty(binding!!.nameInput.getText()) && mMainModel.newPassword != mMainModel.confirmPass->{
                    AppUtils.showAlert(AppConstants.alertType,this@ChangePasswordActivity,null, resources.getString(R.string.app_name),getString(R.string.changepass_passNoMatch),false)
                }
                // Rejects the new password if it contains any of +, =, % or &. contains with
                // ignoreCase false matches each character exactly.
                binding!!.countInput.text.toString().contains("+",false)||binding!!.countInput.text.toString().contains("=",false)||binding!!.countInput.text.toString().contains("%",false)||binding!!.countInput.text.toString().contains("&",false)->{
                    AppUtils.showAlert(AppConstants.alertType,this@ChangePasswordActivity,null, resources.getString(R.string.app_name),getString(R.string.change_pwd_contain),false)
                }
                binding!!.nameInput.text.toString().contains("+",false)||binding!!.nameInput.text.toString().contains("=",false)||binding!!.nameInput.text.toString().contains("%",false)||binding!!.nameInput.text.toString().contains("&",false)->{
                    AppUtils.showAlert(AppConstants.alertType,this@ChangePasswordActivity,null, resources.getString(R.string.app_name),getString(R.string.change_pwd_contain),false)
                }
                else -> {
                    hasChangePassword = true
                }
            }
            // Only true when no validation branch fired.
            if (hasChangePassword) {
                AppUtils.logItemEvent(this, "Change Password")
                // When offline, only an alert is shown: no progress dialog appears and no request
                // is sent.
                if (!AppUtils.isNetworkAvailable(this)) {
                    AppUtils.showAlert(
                        from = AppConstants.alertType,
                        context = this@ChangePasswordActivity,
                        alertMessageOnclickListener = null,
                        fromActivity = resources.getString(R.string.app_name),
                        message = resources.getString(R.string.msg_internet_unavailable_msg),
                        cancelOptionOnly = false
                    )
                } else {
                    ProgressDialogManager.getInstance()!!.showProgress(this)
                    // The !! assertions throw if oldPassword or newPassword on the model is null
                    // at this point.
                    val result = mViewModel.changePassword(
                        AppUtils.getUserId(), mMainModel.oldPassword!!,
                        mMainModel.newPassword!!
                    )

                    //send result to observable
                    result.observe(this, ResultObserver(this, 0))
                }
            }
        }
        // This is a separate if, not an else, and each title tap builds a new dialog.
        if (view === binding!!.titleText) {
            forgotMode=true
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_forgotpassword)
            // This second setLayout runs after setContentView and makes the dialog full width,
            // replacing the wrap_content size set earlier.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.setCanceledOnTouchOutside(false)

            val headerTitle = dialog.findViewById<TextView>(R.id.dialog_header_txtHeader)!!
            val message = dialog.findViewById<TextView>(R.id.dialog_forgot_txtMessage)!!
            message.text = resources.getString(R.string.forgot_pleaseEnterMsg)
            headerTitle.text = resources.getString(R.string.login_forgotpassword)
            val closeIcon = dialog.findViewById<ImageView>(R.id.dialog_header_imgclose)!!
            // INVISIBLE keeps the icon's space in the header. With outside touches disabled, the
            // cancel button and the back key can still close the dialog.
            closeIcon.visibility = View.INVISIBLE
            val userName = dialog.findViewById<AppCompatEditText>(R.id.dialog_forgot_editEmail)!!
            val userId = dialog.findViewById<AppCompatEditText>(R.id.dialog_forgot_editUsername)!!
            val submitBtn = dialog.findViewById<AppCompatButton>(R.id.dialog_forgot_btnOk)!!
            val cancelBtn = dialog.findViewById<AppCompatButton>(R.id.dialog_forgot_btnCancel)!!
            // Both fields are filled from stored values and cannot be edited here.
            userName.isEnabled= false
            userId.isEnabled = false

            //check email not empty
            if (AppUtils.getUserEmail().isNotEmpty()) {
                userName.setText(AppUtils.getUserEmail())
            }

            if (forgotMode) {
                userId.visibility = View.VISIBLE
            } else {
                userId.visibility = View.GONE
            }

            //fill username when email is not empty
            if (AppUtils.getUserEmail().isNotEmpty()) {
                userId.setText(AppUtils.getLoginUserName())
            }
            // The listener receives both fields and the dialog itself.
            submitBtn.setOnClickListener(
                ForgotPasswordClickListener(
                userName,
                this,
                dialog,
                userId
            )
            )
            cancelBtn.setOnClickListener(
                DialogDismissClickListener(
                    dialog,
                    4
                )
            )

            dialog.show()
        }
    }

    /**
     * Builds a non-cancelable dialog, so only the OK text can dismiss it. isCloseActivity is
     * passed to DialogDismissListener together with this activity, while mActivity supplies the
     * theme context and the font assets.
     */
    fun showMessageDialog(mActivity: ChangePasswordActivity, message: String, isCloseActivity: Boolean) {
        val dialog = Dialog(mActivity, R.style.Theme_Dialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_change)
        dialog.setCanceledOnTouchOutside(false)

        val txtMsg: AppCompatTextView = dialog.findViewById(R.id.dialog_commonmsg_txtHeader)!!
        txtMsg.text = message
        txtMsg.setTextSize(15f)
        // createFromAsset loads the font on every call and throws if the asset file is missing.
        txtMsg.setTypeface(
            Typeface.createFromAsset(mActivity.assets, "SEGOEUI_1.TTF"),
            Typeface.NORMAL
        )

        val txtHeader: AppCompatTextView = dialog.findViewById(R.id.dialog_commonmsg_txtTitle)!!
        // The title view is hidden so that only the message text is shown.
        txtHeader.visibility = View.GONE

        val txtOk: AppCompatTextView = dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn)!!
        txtOk.setTypeface(
            Typeface.createFromAsset(mActivity.assets, "segoeuisl.ttf"),
            Typeface.NORMAL
        )
        txtOk.setOnClickListener(DialogDismissListener(dialog, isCloseActivity,this))
        dialog.show()
    }

    /**
     * For the home item with keepOpen false, this dispatches back, which reaches backCallback and
     * finishes with a transition. It returns keepOpen, so with keepOpen true every item reports
     * handled and nothing happens. With keepOpen false it returns false, even after handling home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!keepOpen) {
                onBackPressedDispatcher.onBackPressed();
                super.onOptionsItemSelected(item);
            }
        }
        return keepOpen
    }

    /**
     * Enabled from construction, so it intercepts every system back press. When keepOpen is true
     * it does nothing, and the back press is consumed without leaving the screen.
     */
    val backCallback=
    object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            if(!keepOpen){
                AppUtils.finishWithTransition(this@ChangePasswordActivity)
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onPause() {
        super.onPause()
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}
