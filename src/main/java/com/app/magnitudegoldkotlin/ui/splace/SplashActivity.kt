/*
 * Runs the launch screen: it resets a few session preferences and applies the theme and language.
 * It then either fetches settings through LoginViewModel when a network is available or goes
 * straight to the runtime permission check. Permission requests use EasyPermissions with request
 * code 8, and the system result is forwarded back into EasyPermissions, which calls
 * onPermissionsGranted or onPermissionsDenied here. Once the expected permissions are held,
 * navigateToNext waits two seconds and hands control to AppUtils.handleSessionAndNavigation. The
 * thisActivity field must be set in onCreate before any of these paths run, since getActivity and
 * the delayed task both read it.
 */
package com.app.magnitudegoldkotlin.ui.splace

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.talvatec.R
import app.observers.BaseActivity
import app.databinding.ContainerBinding
import app.login.LoginViewModel
import app.observers.ResultObserver
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper
import app.constants2.Defaults
import app.constants.AppConstants
import app.constants.AppUtils

class SplashActivity : BaseActivity<ContainerBinding>() ,EasyPermissions.PermissionCallbacks{
    private val tag="SplashActivity"
    lateinit var thisActivity: SplashActivity
    lateinit var mBinding: ContainerBinding
    companion object {
        const val DEFAULT_CODE = 0
    }
    var viewModel: LoginViewModel? = null
    fun checkPermissions() {
        // On API 33 and above the media and notification permissions replace the storage ones, so
        // the array has four entries there and three below; onPermissionsGranted relies on these
        // sizes.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.WAKE_LOCK
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // If everything is already granted no dialog is shown and navigation starts at once;
        // otherwise the answer comes back through onRequestPermissionsResult with request code 8.
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            navigateToNext()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_rationale),
                8,
                *permissions
            )
        }
    }
    fun navigateToNext() {
        // Posting to the main looper keeps the splash visible for 2000 ms before the session check
        // runs on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(
            ({
                AppUtils.handleSessionAndNavigation(thisActivity)
            })
            , 2000
        )
    }
    fun getActivity(): SplashActivity {
        return thisActivity
    }

    fun checkSettingsOrPermissions() {
        //if no internet skip setting api
        if (AppUtils.isNetworkAvailable(getActivity()!!)) {
            viewModel?.getSettings()?.observe(this, ResultObserver(9,this))
        } else {
            //ask for permissions
            checkPermissions()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // When any denied permission was refused with don't-ask-again, only the system settings
        // screen can change it, so that dialog is shown instead of asking again.
        if (PermissionHelper.newInstance(this).somePermissionPermanentlyDenied(perms)) {
            var settingDialog = AppSettingsDialog.Builder(this).build()
            settingDialog?.show()
        } else {
            // A denial that is not permanent re-enters checkSettingsOrPermissions, so the flow
            // repeats until the permissions are granted or permanently denied. On API 33+ a
            // single denial is left alone, since onPermissionsGranted already moves on then.
            if (requestCode == 8 && perms.size > 0 && !(Build.VERSION.SDK_INT >= 33 && perms.size < 2))
                checkSettingsOrPermissions()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        if (requestCode == 8) {
            AppUtils.logDebug(tag,"onPermissionsGranted:" + requestCode + ":" + list.size)
            // Example on API 33: if only POST_NOTIFICATIONS is refused, the granted list holds
            // three of the four and navigation proceeds; below API 33 all three must be granted.
            if (Build.VERSION.SDK_INT >= 33 && list.size >= 3) {
                navigateToNext()
            } else if (Build.VERSION.SDK_INT < 33 && list.size == 3) {
                navigateToNext()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ContainerBinding>(this, R.layout.activity_splash_screen)
        // Set before getActivity is first used below, because reading an uninitialized lateinit
        // property throws.
        thisActivity = this
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // These flags are rewritten on every launch, so earlier values never survive a start
        // through this screen.
        AppUtils.putPreference(getActivity()!!, AppConstants.syncLaterKey, false)
        AppUtils.putPreference(getActivity()!!, AppConstants.reloadActivityKey, true)
        AppUtils.putPreference(getActivity()!!, AppConstants.showUpdatePopupKey, true)
        val rankId = Defaults.defaultValue
        // The language flag is stored before applyLanguagePreference runs a few lines later.
        if (rankId == AppConstants.rankFive || rankId == AppConstants.rankSix) {
            AppUtils.putPreference(getActivity()!!, AppConstants.isSpanishKey, true)
        } else {
            AppUtils.putPreference(getActivity()!!, AppConstants.isSpanishKey, false)
        }

        AppUtils.applyThemeBackground(this, mBinding.container, true)
        AppUtils.applyLanguagePreference(getActivity()!!)
        checkSettingsOrPermissions()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to EasyPermissions with this activity as the callback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
