/*
 * Shows the contact form under a toolbar, creates a LoginViewModel, and hands submit clicks to
 * ViewClickHandler kind 8. The activity also serves as the alert callback: an alert that passes a
 * text view closes the screen.
 */
package com.app.magnitudegoldkotlin.ui.login

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.constants.AppUtils
import app.databinding.ContactUsBinding
import app.login.LoginViewModel
import app.observers.BaseActivity
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.ViewClickHandler
import com.talvatec.R

/**
 * Contact-us form: name, phone, e-mail and query go to addContactUs through ViewClickHandler(8).
 * The success alert's OK closes the screen.
 */
class ContactUsActivity : BaseActivity<ContactUsBinding>(), OptionViewBinder {
    /**
     * Set to this in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: ContactUsActivity
    var viewModel: LoginViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        setContentLayout(R.layout.activity_contactus)
        setupToolbar(binding.toolbar, "")
        // Stays null until this line runs. ViewModelProvider returns the same instance across
        // configuration changes.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding.submitButton.setOnClickListener(ViewClickHandler(8, this))
    }

    override fun bindOptions(con: View?, txt: AppCompatTextView?, img: AppCompatTextView?) {
        if (txt != null) AppUtils.finishWithTransition(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen the same way the alert does and consumes the
        // event.
        if (item.itemId == android.R.id.home) {
            AppUtils.finishWithTransition(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
