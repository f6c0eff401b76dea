/*
 * Shows SettingsFragment in settings_container, with settingScreenKey set to true in its
 * arguments.
 */
package com.app.magnitudegoldkotlin.ui.activity

import android.os.Bundle
import app.constants.AppConstants
import app.databinding.AbstractBaseBinding
import app.observers.BaseActivity
import app.activitylist.SettingsFragment
import com.talvatec.R

class SettingActivity : BaseActivity<AbstractBaseBinding>() {

    private var settingsFragment: SettingsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_settings)
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up and reused. Adding a new one would put a second instance in the container.
        if (savedInstanceState != null) {
            settingsFragment = getSupportFragmentManager()
                .findFragmentById(R.id.settings_container) as? SettingsFragment
            if (settingsFragment != null) return
        }
        val args = Bundle()
        args.putBoolean(AppConstants.settingScreenKey, true)
        settingsFragment = SettingsFragment()
        settingsFragment!!.setArguments(args)
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.settings_container, settingsFragment as SettingsFragment)
            .commit()
    }

}
