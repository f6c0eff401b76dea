/*
 * Offers three buttons, each opening a separate default-contact selection screen for groups,
 * activities or establishments. onCreate registers the activity as the shared click listener. It
 * sets the Activities and Establishment button labels from o.G, falling back to string resources.
 */
package com.app.magnitudegoldkotlin.ui.defaultcontact

import android.os.Bundle
import android.view.View
import androidx.activity.o
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.IncludeHeaderBinding
import app.observers.BaseActivity
import com.talvatec.R

class DefaultContactMainActivity : BaseActivity<IncludeHeaderBinding>(),
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Views are matched by identity against the bound buttons; a click from any other view
        // does nothing.
        if (v == getBinding().btnGroup) {
            AppUtils.openActivity(
                this,
                DefaultContactSelectGroupActivity::class.java
            )
        } else if (v == getBinding().btnActivities) {
            AppUtils.openActivity(
                this,
                DefaultContactSelectActivitiesActivity::class.java
            )
        } else if (v == getBinding().btnEstablishment) {
            AppUtils.openActivity(
                this,
                DefaultContactSelectEstablishmentActivity::class.java
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_default_contact_main)
        var toolbar = binding.includedBinding.toolbar
        var defaultContact = this.getString(R.string.default_contact_header)
        setupToolbar(toolbar,defaultContact)

        AppUtils.logItemEvent(this,"Default Contact")
        // All three buttons share this activity as their listener, and onClick tells them apart.
        getBinding().btnGroup.setOnClickListener(this)
        getBinding().btnActivities.setOnClickListener(this)
        getBinding().btnEstablishment.setOnClickListener(this)
        val title =
            o.G(
                this,
                AppConstants.PageType.Activities.value
            )

        // The button falls back to the default_contact_activity resource when the title is empty
        // or is the text "null" in any case.
        if (title.equals("null", true) || title.length == 0) binding.btnActivities.text =
            resources.getString(R.string.default_contact_activity)
        else getBinding().btnActivities.text = title
        val establishmentTitle = o.G(
            this,
            AppConstants.PageType.Select_Establishment.value
        )
        // Uses the same empty-or-"null" fallback as the Activities button, here with the
        // default_contact_establishment resource.
        if (establishmentTitle.equals("null", true) || establishmentTitle.length == 0) binding.btnEstablishment.text =
            resources.getString(R.string.default_contact_establishment)
        else getBinding().btnEstablishment.text = establishmentTitle
    }
    /**
     * After the base teardown, asks the runtime for a garbage collection, which the JVM is free to
     * ignore.
     */
    override fun onDestroy() {
        super.onDestroy()
        Runtime.getRuntime().gc()
    }
}
