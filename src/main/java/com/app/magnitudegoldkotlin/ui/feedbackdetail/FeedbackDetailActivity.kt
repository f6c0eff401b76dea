/*
 * Shows a swipeable set of report detail pages, one page per model in the shared
 * AppConstants.outDataModels list, and tracks the device location while the screen is open.
 * onCreate reads the intent extras into that shared list and into the fields that initViewPager
 * serializes with Gson into each page's arguments. The location flow runs from
 * checkLocationPermission through EasyPermissions to onPermissionsGranted, then
 * startLocationUpdates and checkLocationSettings. Updates stop in onPause and start again in
 * onResume. removeCurrentItem keeps the shared list and the adapter's page list aligned by
 * removing the same index from both.
 */
package com.app.magnitudegoldkotlin.ui.feedbackdetail

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.ViewPagerBinding
import app.observers.BaseActivity
import app.question.callbacks.OptionViewBinder
import app.question.callbacks.PermissionCallbacks
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvatec.R
import com.talvatec.data.OutDataModel
import feedbackdetail.adapter.FeedbackDetailFragment
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class FeedbackDetailActivity : BaseActivity<ViewPagerBinding>(), EasyPermissions.PermissionCallbacks,
    PermissionCallbacks {
    /**
     * Index into the selected model's iNForm list; it only takes effect in form mode and when that
     * list has an entry at this index.
     */
    private var inFormIndex: Int = 0
    /**
     * The page shown first, and the only page that can show an iNForm entry in place of its whole
     * model.
     */
    private var selectedPosition = 0
    private var detailId: Int = 0
    lateinit var mBinding: ViewPagerBinding
    /**
     * Assigned in onCreate after super.onCreate, so the back callback and the location methods,
     * which all use it, work only from that point on.
     */
    lateinit var thisActivity: FeedbackDetailActivity

    /**
     * When true, onCreate replaces the shared list with one model built from the extras, and Back
     * opens the home screen instead of returning a result.
     */
    private var isFromHome: Boolean = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * startLocationUpdates assigns this only after fusedLocationClient, so whenever it is
     * initialized the client is too, and the isInitialized checks can safely remove updates
     * through the client.
     */
    private lateinit var locationCallback: LocationCallback

    /**
     * Opens the system location settings; location updates are set up again on return.
     */
    private val gpsSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { startLocationUpdates() }
    lateinit var adapter: FragmentListAdapter

    private var isInFormMode: Boolean = false
    /**
     * Starts as an empty model unless the isMobiFormKey extra is present; the same value is
     * serialized into every page.
     */
    private var outModel: OutDataModel = OutDataModel()

    /**
     * The last page shown before currentPage; removeCurrentItem returns to it after a removal.
     */
    private var previousPage = 0
    private var currentPage: Int = 0

    /**
     * Newest fix from the location callback; both stay 0.0 until the first location arrives.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Repeated selection of the same page changes nothing, so previousPage always holds the last
     * different page.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(i: Int) {
            if (currentPage != i) {
                previousPage = currentPage
                currentPage = i
            }
        }
    }

    /**
     * Enabled from the start, so it replaces the default Back behaviour on every press.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFromHome) {
                // Stores the reload flag as true before opening the home screen.
                AppUtils.putPreference(thisActivity, AppConstants.reloadActivityKey, true)
                AppUtils.openActivity(
                    thisActivity, HomeScreenActivity::class.java
                )

                finish()
            } else {
                // Create an intent for the result
                val resultIntent = Intent()

                // Set the result for the caller
                setResult(RESULT_OK, resultIntent)

                // Finish the child activity
                AppUtils.finishWithTransition(thisActivity)
            }
        }
    }

    /**
     * Holds ready-made page instances, and createFragment hands back the stored instance instead
     * of building a new one.
     */
    class FragmentListAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(
        fragmentManager,
        lifecycle
    ) {

        val fragments = ArrayList<Fragment>()

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Ids come from each instance's hashCode, so a page keeps its id when its index shifts.
         * For example, removing index 1 of 3 moves the old index 2 to 1 with the same id, and its
         * fragment is kept.
         */
        override fun getItemId(position: Int): Long {
            return fragments[position].hashCode().toLong()
        }

        /**
         * Must agree with getItemId, so that the adapter can tell which stored pages no longer
         * exist and drop them.
         */
        override fun containsItem(itemId: Long): Boolean {
            return fragments.any { it.hashCode().toLong() == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

    /**
     * Removes any earlier callback first, so repeated calls from onCreate, onResume, the
     * permission path and the settings return replace the registration instead of adding another
     * one. Asks for high accuracy, at most one update per 50000 ms, and only after a move of 170
     * m. If either location permission is missing, the callback is built but never registered.
     */
    @SuppressLint("RestrictedApi", "MissingPermission")
    fun startLocationUpdates() {
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(thisActivity)
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 50000).apply {
            setMinUpdateIntervalMillis(50000)
            setMinUpdateDistanceMeters(170f)
        }.build()

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val locationList = locationResult.locations
                // Only the newest location is kept; a result with no locations, or a null
                // lastLocation, leaves latitude and longitude unchanged.
                if (locationList.isNotEmpty()) {
                    //The last location in the list is the newest
                    val location = locationResult.lastLocation
                    if (location != null) {
                        Log.e("------Location-----", location.toString())
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                }
            }
        }
        if (EasyPermissions.hasPermissions(
                thisActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    fun checkLocationSettings() {
        // When location is off, the alert's positive button opens the system location settings
        // through gpsSettingsLauncher. Updates start only when location is already on.
        if (!AppUtils.isLocationEnabled(thisActivity)) {
            AppUtils.showAlert(AppConstants.digitOne, thisActivity, object : OptionViewBinder {
                override fun bindOptions(
                    view: View,
                    btnPositive: AppCompatTextView?,
                    btnNegative: AppCompatTextView?,
                ) {
                    // Only the positive button gets an action here.
                    btnPositive?.let {
                        val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        gpsSettingsLauncher.launch(intent)
                    }
                }
            },
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_turn_on_gps), false
            )
        } else {
            startLocationUpdates()
        }
    }

    fun checkLocationPermission() {
        val perms = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Both coarse and fine location must be granted. The call to checkLocationSettings may run
        // startLocationUpdates a second time, which then replaces the first registration.
        if (EasyPermissions.hasPermissions(
                thisActivity, *perms
            )
        ) {
            startLocationUpdates()
            checkLocationSettings()
        } else {
            // The answer comes back through onRequestPermissionsResult to onPermissionsGranted or
            // onPermissionsDenied, under requestCodeDialog.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_rationale),
                AppConstants.requestCodeDialog,
                *perms
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        // Two request codes are handled. typeOne opens CameraActivity, but only when exactly two
        // permissions were granted in that request. requestCodeDialog resumes the location flow.
        // Any other code is ignored.
        if (requestCode == AppConstants.typeOne && list.size == 2) {
            startActivityForResult(
                Intent(
                    this, CameraActivity::class.java
                ), AppConstants.typeTwoAlt
            )
        } else if (requestCode == AppConstants.requestCodeDialog) {
            startLocationUpdates()
            checkLocationSettings()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // This check runs for any request code. A plain denial asks again for the location
        // permissions, and a permanent one sends the user to the app settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            checkLocationPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    override fun onCreate(bundle: Bundle?) {
        // The pages take this screen in their constructor, so the ones the system restores (after
        // a rotation) are made here the way initViewPager makes them.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == FeedbackDetailFragment::class.java.name) FeedbackDetailFragment(this@FeedbackDetailActivity, this@FeedbackDetailActivity)
                else super.instantiate(classLoader, className)
        }
        // Runs after the factory is set, because pages saved before a rotation are restored inside
        // super.onCreate.
        super.onCreate(bundle)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback_detail_new)
        thisActivity = this
        // Before the permission is granted, this only builds the callback. That is still enough
        // for onResume's isInitialized check to restart updates later.
        startLocationUpdates()

        this.onBackPressedDispatcher.addCallback(thisActivity, onBackPressedCallback)
        AppUtils.logItemEvent(thisActivity, "FeedbackDetail Screen")
        checkLocationPermission()
        AppUtils.getLoginUserName()
        AppUtils.getPassword()
        AppUtils.getUserId()

        // Get the item detail id from the intent or the saved preference
        detailId = if (intent.hasExtra(AppConstants.activityIdKey)) {
            intent.getIntExtra(AppConstants.activityIdKey, 0)
        } else {
            // Falls back to the stored preference, which defaults to 0 when nothing was saved.
            AppUtils.getPreference(thisActivity, AppConstants.activityIdKey, 0) as Int
        }

        if (intent.hasExtra(AppConstants.isFromNotificationBarKey)) {
            isFromHome =
                intent.getBooleanExtra(AppConstants.isFromNotificationBarKey, false)
        }

        // A single model replaces whatever the shared list held.
        if (intent.hasExtra(AppConstants.intentReportIdModel)) {
            val stringExtra = intent.getStringExtra(AppConstants.intentReportIdModel)
            val model = Gson().fromJson(
                stringExtra,
                OutDataModel::class.java
            )
            AppConstants.outDataModels.clear()
            AppConstants.outDataModels.add(model)
        }

        // Runs after the single-model extra, so when both extras are present the deserialized list
        // wins.
        if (intent.hasExtra(AppConstants.intentOutDataList)) {
            val stringExtra = intent.getStringExtra(AppConstants.intentOutDataList)
            AppConstants.outDataModels = Gson().fromJson(
                stringExtra,
                object : TypeToken<ArrayList<OutDataModel>>() {}.type
            )

        }

        if (intent.hasExtra(AppConstants.intentPosition)) {
            inFormIndex = intent.getIntExtra(AppConstants.intentPosition, 0)
        }

        if (intent.hasExtra(AppConstants.outFormPosition)) {
            selectedPosition = intent.getIntExtra(AppConstants.outFormPosition, 0)
        }

        if (intent.hasExtra(AppConstants.isFromMobiKey)) {
            isInFormMode =
                intent.getBooleanExtra(AppConstants.isFromMobiKey, false) // default is false
        }

        if (intent.hasExtra(AppConstants.isMobiFormKey)) {
            outModel = Gson().fromJson(
                intent.getStringExtra(AppConstants.isMobiFormKey),
                OutDataModel::class.java
            )
        }

        // Runs last, so a notification launch overrides both earlier extras with one model that
        // carries only isOut and reportId.
        if (isFromHome) {
            val model = OutDataModel()
            model.isOut = intent.getBooleanExtra(AppConstants.intentBlType, false)
            model.reportId = intent.getIntExtra(AppConstants.intentReportId, 0)
            AppConstants.outDataModels.clear()
            AppConstants.outDataModels.add(model)
        }


        initViewPager()
    }

    /**
     * Builds one page per entry of AppConstants.outDataModels. Also called by a page whose report
     * failed to load, to rebuild all pages.
     */
    override fun initViewPager() {
        // A new adapter on every call, so the page list is rebuilt from the current shared list.
        adapter = FragmentListAdapter(supportFragmentManager, lifecycle)
        for (i in AppConstants.outDataModels.indices) {
            val fragment: Fragment = FeedbackDetailFragment(this, this)
            val bundle = Bundle()
            // For example, with selectedPosition 1, inFormIndex 2 and an iNForm list of size 3,
            // page 1 gets iNForm[2]. With a list of size 2 it gets its whole model under the other
            // key.
            if (isInFormMode && selectedPosition == i && (AppConstants.outDataModels[i].iNForm.isNullOrEmpty().not() && AppConstants.outDataModels[i].iNForm!!.size > inFormIndex)) {
                bundle.putString(AppConstants.INTENT_REPORTID_MODEL, Gson().toJson(AppConstants.outDataModels[i].iNForm!![inFormIndex]))
            } else {
                bundle.putString(AppConstants.intentReportIdModel, Gson().toJson(AppConstants.outDataModels[i]))
            }
            // Every page receives the same form model, flags, detail id and both indices,
            // whichever model it shows.
            bundle.putString(
                AppConstants.isMobiFormKey,
                Gson().toJson(outModel)
            ) // send outmodel form data
            bundle.putBoolean(AppConstants.isFromNotificationBarKey, isFromHome)
            bundle.putBoolean(AppConstants.isFromMobiKey, isInFormMode)
            bundle.putInt(
                AppConstants.activityIdKey,
                detailId
            )
            bundle.putInt(
                AppConstants.intentPosition,
                inFormIndex
            )
            bundle.putInt(
                AppConstants.outFormPosition,
                selectedPosition
            )
            fragment.arguments = bundle
            adapter.fragments.add(fragment)

        }

        // Keeps one page on each side of the visible page created.
        mBinding.pager.offscreenPageLimit = 1
        mBinding.pager.adapter = adapter
        mBinding.pager.registerOnPageChangeCallback(pageChangeListener)
        // Jumps without animation. The selection also runs pageChangeListener, so currentPage
        // follows it.
        mBinding.pager.setCurrentItem(selectedPosition, false)
    }

    override fun removeCurrentItem() {
        // Relies on page i showing model i, which holds because initViewPager builds one page per
        // model in list order.
        if (AppConstants.outDataModels.isNotEmpty() && adapter.fragments.isNotEmpty()) {
            AppConstants.outDataModels.removeAt(currentPage)
            adapter.fragments.removeAt(currentPage)
            adapter.notifyDataSetChanged()

            // When nothing is left, the screen closes and passes back RESULT_OK with the intent it
            // was started with.
            if (adapter.fragments.size == 0 || AppConstants.outDataModels.size == 0) {
                setResult(RESULT_OK, intent)
                finish()

                return
            }


            // Removing a page before previousPage shifts that page down one index. For example, a
            // user who moved from page 3 to page 1 and then removed page 1 gets previousPage 2,
            // which is the same page that was at index 3.
            if (currentPage < previousPage) {
                previousPage -= 1
            }
            // An index past the end of either list closes the screen instead of selecting it.
            if (previousPage > adapter.fragments.size || previousPage > AppConstants.outDataModels.size) {
                finish()

                return
            }
            mBinding.pager.currentItem = previousPage
        }
    }

    override fun onDestroy() {
        if (pageChangeListener != null) {
            mBinding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        }
        // The list is shared through AppConstants, so it is cleared when the screen closes to keep
        // the next screen from starting with these models; re-created after a rotation, it keeps them.
        if (isFinishing) AppConstants.outDataModels.clear()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops the updates registered through this screen's client and callback.
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts updates only after startLocationUpdates has run at least once, which onCreate
        // does.
        if (::locationCallback.isInitialized) startLocationUpdates()
    }

}
