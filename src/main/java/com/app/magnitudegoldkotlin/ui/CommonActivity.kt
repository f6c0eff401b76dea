/*
 * Hosts one of several fragments in a single activity, chosen by the intentModuleName extra.
 * onCreate sets up the toolbar and reads the screen type, the single-selection flag and the
 * intentEstablishId extra. Only on a fresh start does it build a fragment with its own argument
 * bundle and hand it to showFragment. showFragment merges shared values into those arguments and
 * adds the fragment to the container.
 */
package com.app.magnitudegoldkotlin.ui

import app.analytics.web.AnalyticsFragment
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.observers.BaseActivity
import app.capture.host.CaptureHostFragment
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.Model_AdvanceFilter
import com.talvatec.data.OutDataModel
import app.constants.AppConstants
import app.constants.BaseBindingFragment
import app.contact.ContactListFragment
import app.databinding.BaseLayoutBinding
import app.establishment.EstablishmentFragment

class CommonActivity : BaseActivity<BaseLayoutBinding>() {
    private lateinit var mBinding: BaseLayoutBinding
    private lateinit var thisActivity: CommonActivity
    /**
     * Holds the module key from the intent. It decides which fragment is built, and showFragment
     * writes it into every fragment's arguments as intentModuleName.
     */
    private var screenType: String? = ""
    /**
     * Holds the intentEstablishId extra, or "" when it is absent; showFragment forwards it under
     * the same key.
     */
    private var headerText = ""
    private var fragmentArgs = Bundle()

    /**
     * requireArguments throws when the fragment has no arguments, which is why every branch sets a
     * bundle first. That bundle is changed in place. Values written here override the same keys
     * set by the caller; for example, the contact branch's changeEstablishmentKey module name
     * becomes changeContactKey.
     */
    fun showFragment(fragment: BaseBindingFragment<*>) {
        // Gson returns null when the extra is absent, and toJson then writes the string "null"
        // into the arguments.
        val gsonSendObject = Gson().fromJson(intent.getStringExtra(AppConstants.intentReportIdModel), OutDataModel::class.java)
        fragmentArgs = fragment.requireArguments()
        fragmentArgs.putString(AppConstants.intentReportIdModel, Gson().toJson(gsonSendObject))
        // Only the change-establishment screen forces single selection. Other screens keep
        // whatever flag their branch put in the bundle.
        if (screenType == AppConstants.changeEstablishmentKey) {
            fragmentArgs.putBoolean(AppConstants.intentSingleSelection, true)
        }
        fragmentArgs.putString(AppConstants.intentModuleName, screenType)
        fragmentArgs.putString(AppConstants.intentEstablishId, headerText)
        fragment.arguments = fragmentArgs
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added, not replaced. Because onCreate returns early on restore, the
        // restored fragment is not joined by a second copy.
        transaction.add(R.id.common_act_constraintLayout, fragment)
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_common
        )
        thisActivity = this
        setSupportActionBar(mBinding.toolbar.toolbar)
        title = ""
        // The action bar is non-null here because setSupportActionBar ran just above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        supportActionBar!!.show()
        screenType = intent.getStringExtra(AppConstants.intentModuleName)
        androidx.activity.o.U(
            thisActivity,
            mBinding.toolbar.txtHeader,
            AppConstants.PageType.Select_Establishment.value
        )
        val singleSelection = intent.getBooleanExtra(AppConstants.intentSingleSelection, false)
        headerText = intent.getStringExtra(AppConstants.intentEstablishId) ?: ""
        // After a configuration change, the fragment manager restores the fragment itself, so none
        // is built again.
        if (savedInstanceState != null) return
        if (screenType == AppConstants.snapshotViewLabel) {
            // An empty bundle is given so that requireArguments in showFragment does not throw.
            showFragment(AnalyticsFragment().apply { arguments = Bundle() })
        } else if (screenType == AppConstants.transferKey) {
            val gsonSendObject = Gson().fromJson(
                intent.getStringExtra(AppConstants.intentReportIdModel),
                OutDataModel::class.java
            )
            val fragment = EstablishmentFragment()
            val bundle = Bundle()
            bundle.putString(
                AppConstants.intentModuleName,
                screenType
            )
            // Only this branch forwards the intent's single-selection flag; showFragment leaves it
            // as is.
            bundle.putBoolean(AppConstants.intentSingleSelection, singleSelection)
            bundle.putString(AppConstants.intentReportIdModel, Gson().toJson(gsonSendObject))
            fragment.arguments = bundle
            showFragment(fragment)
        } else if (screenType == AppConstants.advancedFilterPageKey) {
            val gsonSendObject = Gson().fromJson(
                intent.getStringExtra(AppConstants.advancedFilterModelDataKey),
                Model_AdvanceFilter::class.java
            )
            val fragment = EstablishmentFragment()
            val bundle = Bundle()
            bundle.putString(
                AppConstants.intentModuleName,
                AppConstants.advancedFilterPageKey
            )
            bundle.putString(
                AppConstants.advancedFilterModelDataKey,
                Gson().toJson(gsonSendObject)
            )
            fragment.arguments = bundle
            showFragment(fragment)
        } else if (screenType == AppConstants.advancedFilterPageStatusKey) {
            val gsonSendObject = Gson().fromJson(
                intent.getStringExtra(AppConstants.advancedFilterModelDataKey),
                Model_AdvanceFilter::class.java
            )
            val fragment = EstablishmentFragment()
            val bundle = Bundle()
            bundle.putString(
                AppConstants.intentModuleName,
                AppConstants.advancedFilterPageKey
            )
            bundle.putString(
                AppConstants.advancedFilterModelDataKey,
                Gson().toJson(gsonSendObject)
            )
            fragment.arguments = bundle
            showFragment(fragment)
        } else if (screenType == AppConstants.changeEstablishmentKey) {
            // The empty bundle gets its module name, header text and single selection set to true
            // inside showFragment.
            val fragment = EstablishmentFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            showFragment(fragment)
        } else if (screenType == AppConstants.changeContactKey) {
            val fragment = ContactListFragment()
            val bundle = Bundle()
            bundle.putBoolean(AppConstants.intentSingleSelection, true)
            bundle.putString(
                AppConstants.intentModuleName,
                AppConstants.changeEstablishmentKey
            )
            fragment.arguments = bundle
            showFragment(fragment)
        } else if (screenType == AppConstants.ratingFour) {
            val fragment = CaptureHostFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            showFragment(fragment)
        } else if (screenType == AppConstants.ratingFive) {
            val fragment = CaptureHostFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            showFragment(fragment)
        }
    }
}
