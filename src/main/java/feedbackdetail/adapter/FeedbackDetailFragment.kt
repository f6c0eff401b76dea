/*
 * Shows one feedback report in detail inside FeedbackDetailActivity, with the actions that go with
 * it. When the view is created, the fragment reads the report models, position and activity id
 * from its arguments, wires the toolbar, contact card and header buttons, and starts the location
 * flow. That flow runs in order: permission, then the GPS check, then client setup. Each resume
 * reloads the report through the view model's repository and restarts location updates, keeping
 * the latest fix in latitude and longitude. bindContactCard, setupInFormList and setupOutFormList
 * are public entry points that put report data on screen. Row menus are bottom sheets whose
 * buttons pass this fragment, the sheet and the row model to listener classes, and the nested
 * OptionViewBinder classes run confirmed remove, resend and delete requests.
 */
package feedbackdetail.adapter

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.question.callbacks.OptionViewBinder
import app.question.callbacks.PermissionCallbacks
import app.capture.host.ResultHandler
import app.ui.listeners.ClickDispatcher2
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.OutDataModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.contact.MultiCallback
import app.db.ContactDbHelper
import app.databinding.ContactDetailsBinding
import app.databinding.FeedbackDetailBinding
import app.databinding.RecyclerLayoutBaseBinding
import app.ixvenix.CallbackDispatcher
import kotlin.jvm.internal.Ref
import app.feedback.DismissDialogClickListener
import app.activitylist.ResponseObserver
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.data.OfflineStore

class FeedbackDetailFragment(mActivity:FeedbackDetailActivity,onViewPagerInit: PermissionCallbacks) :
    BaseBindingFragment<FeedbackDetailBinding>(), View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onAttach, replaced in onViewCreated with the context cast to FeedbackDetailActivity,
     * and cleared in onDetach. Most methods wrap their work in activity?.let, so they do nothing
     * while it is null.
     */
    @JvmField
    var activity: Activity? = null
    @JvmField
    var blankOutData = OutDataModel()
    /**
     * Replaced in onViewCreated by the JSON decoded from INTENT_REPORTID_MODEL. Its isOut and
     * reportId choose the report that loadFeedbackDetail fetches, and also the report the action
     * button opens when fromIntent is false.
     */
    @JvmField
    var reportData = OutDataModel()
    /**
     * Filled from AppUtils.getUserId in onViewCreated. It is passed to readFormData and
     * feedbackDelete, and is the key for OfflineStore.getUserInfo in the row sheet;
     * loadFeedbackDetail asks AppUtils for the id itself.
     */
    @JvmField
    var userId = 0
    /**
     * Created in onViewCreated only while activity is non-null. loadFeedbackDetail skips the fetch
     * when it is null, but showMoreOptionsSheet and the nested listeners dereference it with !!,
     * so it must be set before they run.
     */
    @JvmField
    var viewModel: OutFormViewModel? = null
    /**
     * Read from the ACTIVITY_ID argument. It drives the module and activity-type lookups in
     * showMoreBottomSheet and is forwarded to the action chat screen.
     */
    @JvmField
    var activityId = 0
    /**
     * Read from the POSITION argument and sent as the POSITION extra to the action chat screen;
     * showMoreBottomSheet uses its own position parameter instead.
     */
    var position = 0
    /**
     * From the FROM_INTENT argument; when true, the action button takes isOut and reportId from
     * the hosting activity's intent rather than from reportData.
     */
    private var fromIntent = false
    /**
     * Both start at 0.0 and are overwritten by each location callback that carries a non-null last
     * location.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Copied from reportData.isOut in onViewCreated; onClick and loadFeedbackDetail work from
     * local values of their own.
     */
    var isOut = false
    /**
     * Assigned only by setupOutFormList; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var outFormAdapter: OutFormAdapter
    /**
     * Assigned only by setupInFormList, with the same rule as outFormAdapter.
     */
    lateinit var inFormAdapter: FeedbackDetailAdapter3
    /**
     * Registered in a property initializer so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires; results are handed
     * to a ResultHandler holding this fragment.
     */
    @JvmField
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultHandler(7, this)
    )


    // This function will get launched when result from startActivity come.
    @JvmField
    val gpsSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiCallback(
                7,
                this
            )
        )
    /**
     * Assigned in onViewCreated and reassigned by initLocationClient; onPause checks isInitialized
     * before using it.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Built only by initLocationClient; onResume passes it to requestLocationUpdates, so
     * initLocationClient must have run first, which the end of onViewCreated guarantees.
     */
    lateinit var locationRequest: LocationRequest
    /**
     * Replaced with a new object on every initLocationClient call; its handler writes into
     * latitude and longitude.
     */
    lateinit var locationCallback: LocationCallback
    /**
     * Launched by the action button in onClick; the result is handed to a CallbackDispatcher
     * holding this fragment.
     */
    private val actionChatLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(
                3,
                this
            )
        )
    var pendingMessage = ""
    /**
     * The activity given to the constructor; dialogs and preferences use it as context, so they do
     * not depend on the attach state that activity tracks.
     */
    @JvmField
    var detailActivity = mActivity
    /**
     * The request code is not checked, so any denial lands here. If a permission can no longer be
     * asked for, the app-settings dialog opens; otherwise checkLocationPermission asks again, so a
     * plain denial leads straight to another location prompt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when {
            EasyPermissions.somePermissionPermanentlyDenied(this, perms) -> {
                AppSettingsDialog.Builder(this).build().show()
            }
            else -> checkLocationPermission()
        }

    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // The camera branch needs exactly two granted permissions; a partial grant of one
        // permission does nothing. It then starts CameraActivity with the CAMERA_UPLOAD request
        // code.
        if (requestCode == AppConstants.QUESTION_CAMERA_REQUEST_CODE && list.size == 2) {
            activity?.let {
                startActivityForResult(
                    Intent(it, CameraActivity::class.java),
                    AppConstants.CAMERA_UPLOAD
                )
            }
        } else if (requestCode == AppConstants.LOCATION_PERMISSION_REQUEST_CODE) {
            // Rebuild the client and request before checking GPS, so both exist once location is
            // switched on.
            initLocationClient()
            checkGpsEnabled()
        }
    }


    /**
     * Builds the action sheet for one row. Each button's visibility comes from the row model,
     * isSpam, the user's rights, the module record and the activity type, and each button gets a
     * listener carrying the sheet, this fragment and the model. Example: a spam row whose user may
     * delete feedback shows emailText and hides phoneText, addressText, nameText, statusText,
     * genderText and cityText.
     */
    fun showMoreBottomSheet(
        model: OutDataModel,
        position: Int,
        isSpam: Boolean
    ) {
        // Null when the fragment is detached; the layout is still inflated, and every dialog call
        // below is null-safe.
        val bottomSheetDialog = activity?.let { BottomSheetDialog(it) }
        val bottomSheetLayout: ContactDetailsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.bottom_sheet_feedbacklist_more_new,
            null,
            false
        )

        bottomSheetDialog?.setContentView(bottomSheetLayout.root)
        bottomSheetDialog?.show()

        // These two buttons are hidden for every row here, even though listeners are attached to
        // them further down.
        bottomSheetLayout.updatedText.visibility = View.GONE
        bottomSheetLayout.notesText.visibility = View.GONE
        // The delete button needs both the user's allowDeleteFeedback right and isSpam; the same
        // isSpam value later reaches DeleteFeedbackClickListener.
        if (OfflineStore.getUserInfo(userId).allowDeleteFeedback && isSpam) {
            bottomSheetLayout.emailText.visibility = View.VISIBLE
        } else {
            bottomSheetLayout.emailText.visibility = View.GONE
        }

        // Both conditions are required: a row with a statusTime but a statusId of 0 hides zipText.
        if (!model.statusTime.isNullOrEmpty() && model.statusId > 0) {
            bottomSheetLayout.zipText.visibility = View.VISIBLE
        } else
            bottomSheetLayout.zipText.visibility = View.GONE

        // Shown only for a non-spam row that allows capture editing and whose answer status is
        // neither locked nor closed.
        if ((!isSpam && model.allowCaptureEdit) &&
            model.answerStatus != AppConstants.LOCKED_ANSWER_STATUS &&
            model.answerStatus != AppConstants.CLOSED_ANSWER_STATUS
        ) {

            bottomSheetLayout.phoneText.visibility = View.VISIBLE
        } else
            bottomSheetLayout.phoneText.visibility = View.GONE
        if (!isSpam && model.allowViewCaptureEditHistory) {
            bottomSheetLayout.addressText.visibility = View.VISIBLE
        } else
            bottomSheetLayout.addressText.visibility = View.GONE
        // Three nested checks: capture form type, a network connection and isResend; failing any
        // one of them hides createdText.
        if (model.formType == AppConstants.CAPTURE_FORM_TYPE) {
            if (AppUtils.isNetworkAvailable(activity)) {
                if (model.isResend) {
                    bottomSheetLayout.createdText.visibility = View.VISIBLE
                } else
                    bottomSheetLayout.createdText.visibility = View.GONE
            } else
                bottomSheetLayout.createdText.visibility = View.GONE
        } else
            bottomSheetLayout.createdText.visibility = View.GONE

        // The same button toggles the flag, so its label and top drawable follow the row's current
        // isFlag state.
        if (model.isFlag) {
            bottomSheetLayout.stateText.text = activity?.resources?.getString(R.string.unflag_text)
            bottomSheetLayout.stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.blue_line,
                0,
                0
            )
        } else {
            bottomSheetLayout.stateText.text = activity?.resources?.getString(R.string.flag_text)
            bottomSheetLayout.stateText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.blue_fill,
                0,
                0
            )
        }
        val moduleModel = ContactDbHelper.getModuleById(
            AppConstants.FEEDBACK_MODULE,
            activityId
        )
        // First set from the spam flag and the module's deleted state; the restricted-type check
        // below runs afterwards and can only hide it, so the order matters.
        if (!isSpam && !moduleModel.isDeleted) bottomSheetLayout.nameText.visibility =
            View.VISIBLE else bottomSheetLayout.nameText.visibility =
            View.GONE
        val activityModel = h_2.i0(activityId)
        if (activityModel?.activityType == AppConstants.RESTRICTED_ACTIVITY_TYPE)
            bottomSheetLayout.nameText.visibility = View.GONE

        // This is an exact string match. Latitude "0.00" with longitude "0.00" hides countryText,
        // but "0" or "0.0" keeps it visible.
        if (model.latitude == "0.00" && model.longitude == "0.00") bottomSheetLayout.countryText.visibility =
            View.GONE else bottomSheetLayout.countryText.visibility =
            View.VISIBLE


        // Hidden for spam, transferred or restricted-activity rows; a null activity model counts
        // as not restricted.
        if (isSpam || model.isTransfered || activityModel?.activityType == AppConstants.RESTRICTED_ACTIVITY_TYPE) {
            bottomSheetLayout.statusText.visibility = View.GONE
        } else {
            bottomSheetLayout.statusText.visibility = View.VISIBLE
        }
        if (!isSpam) {
            bottomSheetLayout.genderText.visibility = View.VISIBLE
        } else
            bottomSheetLayout.genderText.visibility = View.GONE
        if (isSpam || activityModel?.activityType == AppConstants.RESTRICTED_ACTIVITY_TYPE) {
            bottomSheetLayout.cityText.visibility = View.GONE
        } else {
            bottomSheetLayout.cityText.visibility = View.VISIBLE
        }

        // Shown only for rows where isRecursion is true.
        if (!model.isRecursion)
            bottomSheetLayout.occupationText.visibility = View.GONE
        else
            bottomSheetLayout.occupationText.visibility = View.VISIBLE
        // Several listener classes are reused across buttons with different integer arguments;
        // each listener receives this sheet, so it can close the sheet after acting.
        with(bottomSheetLayout) {
            occupationText.setOnClickListener(
                ItemClickListener(
                    position,
                    0,
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model
                )
            )
            updatedText.setOnClickListener(
                RowMenuClickListener(
                    this@FeedbackDetailFragment,
                    bottomSheetDialog,
                    model,
                    1
                )
            )
            countryText.setOnClickListener(
                BottomSheetClickListener(
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model,
                    1
                )
            )
            stateText.setOnClickListener(
                RowActionClickListener(
                    this@FeedbackDetailFragment,
                    bottomSheetDialog,
                    model,
                    position,
                    isSpam
                )
            )
            phoneText.setOnClickListener(
                RowMenuClickListener(
                    this@FeedbackDetailFragment,
                    bottomSheetDialog,
                    model,
                    2
                )
            )
            nameText.setOnClickListener(
                BottomSheetClickListener(
                    this@FeedbackDetailFragment,
                    bottomSheetDialog,
                    model,
                    2
                )
            )
            statusText.setOnClickListener(
                RowNavigationClickListener(
                    this@FeedbackDetailFragment,
                    bottomSheetDialog,
                    model
                )
            )
            zipText.setOnClickListener(
                RowMenuClickListener(
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model,
                    3
                )
            )
            genderText.setOnClickListener(
                BottomSheetClickListener(
                    this@FeedbackDetailFragment,
                    bottomSheetDialog,
                    model,
                    3
                )
            )
            cityText.setOnClickListener(
                RowNavigationClickListener(
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model
                )
            )
            addressText.setOnClickListener(
                BottomSheetClickListener(
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model,
                    0
                )
            )
            notesText.setOnClickListener(
                RowActionClickListener(
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model,
                    position,
                    isSpam
                )
            )
            createdText.setOnClickListener(
                RowMenuClickListener(
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model,
                    0
                )
            )
            emailText.setOnClickListener(
                DeleteFeedbackClickListener(
                    bottomSheetDialog,
                    this@FeedbackDetailFragment,
                    model,
                    position,
                    isSpam
                )
            )
            // Only closes the sheet; nothing else is sent.
            saveButton.setOnClickListener(
                DismissDialogClickListener(
                    bottomSheetDialog,
                    1
                )
            )
        }
    }

    /**
     * Supplies BaseBindingFragment with the layout behind FeedbackDetailBinding.
     */
    override fun getLayoutId(): Int
        = R.layout.fragment_feedback_detail

    /**
     * Builds the client, request and callback but does not start updates; onResume does that.
     * activity must be non-null, since the !! turns a missing activity into a
     * NullPointerException.
     */
    fun initLocationClient() {
        fusedLocationClient = activity?.let {
            LocationServices.getFusedLocationProviderClient(
                it
            )
        }!!
        // 50 * 1000L is 50,000 ms, so updates are asked for every 50 seconds, and the matching
        // minimum interval stops faster delivery. A new fix is delivered only after the device has
        // moved at least 170 m.
        locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 50 * 1000L)
                .setMinUpdateIntervalMillis(50 * 1000L)
                .setMinUpdateDistanceMeters(170f)
                .build()

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result with no locations leaves latitude and longitude unchanged.
                if (locationResult.locations.isNotEmpty()) {

                    // get latest location
                    val location = locationResult.lastLocation
                    if (location != null) {
                        Log.e("------Location-----", location.toString())
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                }
            }
        }
    }

    /**
     * The statuses of the row's establishment; choosing one is confirmed through
     * StatusDialogListener, which sends it and redraws the out row at position.
     */
    fun showStatusDialog(model: OutDataModel, position: Int) {
        // detailActivity is the context, so the dialog can be built even while activity is null.
        val dialog = Dialog(detailActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val statusBinding: RecyclerLayoutBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(detailActivity), R.layout.dialog_feedbackstatus, null, false
        )
        dialog.setContentView(statusBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.show()
        // With an empty status list no adapter is set, and the dialog shows an empty list with
        // only the close button working.
        val statuses = ContactDbHelper.getStatusListByEstablishment(model.establishmentId)
        if (statuses.size > 0) {
            statusBinding.statusRv.adapter = FeedbackStatusAdapter(statuses, model, position, dialog, detailActivity, this)
        }
        statusBinding.closeBtn.setOnClickListener(DismissDialogListener(dialog, 0))
    }

    /**
     * inFormList is visible exactly when isEmpty is true and gone when it is false.
     */
    fun setFormListVisibility(isEmpty: Boolean) {
        if (isEmpty) {
            binding.inFormList.visibility = View.VISIBLE
        } else {
            binding.inFormList.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-null context that is not an Activity makes this cast throw ClassCastException.
        activity = context as Activity?
    }

    /**
     * Matches the clicked view by identity against the binding's views. The call header and the
     * mobile text both open the mobile popup with the mobile text, and the mail header and the
     * email text both send to the email text.
     */
    override fun onClick(v: View) {

        when (v) {
            binding.mobileText -> {
                activity?.let {
                    AppUtils.showMobilePopup(it, binding.mobileText.text.toString())
                }
            }
            binding.emailText -> {
                activity?.let {
                    AppUtils.sendEmail(it, binding.emailText.text.toString())
                }
            }
            binding.commonHeaderBtnCall -> {
                activity?.let {
                    AppUtils.showMobilePopup(it, binding.mobileText.text.toString())
                }
            }
            binding.commonHeaderBtnmail -> {
                activity?.let {
                    AppUtils.sendEmail(it, binding.emailText.text.toString())
                }
            }
            // This branch is reachable only after bindContactCard has set this fragment as the
            // action button's listener.
            binding.actionLayout.actionButton -> {

                activity?.let {

                    if (!AppUtils.isNetworkAvailable(it)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            it,
                            null,
                            resources.getString(R.string.app_name), resources.getString(
                                R.string.msg_notaccessActionListwithoutinternat
                            ), false
                        )
                    } else {

                        val isOut: Boolean
                        val reportId: Int
                        // When the intent lacks the extras, isOut defaults to false and reportId
                        // to 0.
                        if (fromIntent) {
                            isOut = it.intent.getBooleanExtra(AppConstants.INTENT_IS_OUT, false)
                            reportId = it.intent.getIntExtra(AppConstants.REPORT_ID, 0)
                        } else {
                            isOut = reportData.isOut
                            reportId = reportData.reportId
                        }
                        val intent = Intent(
                            it,
                            ActionChatListActivity::class.java
                        )

                        intent.putExtra(AppConstants.REPORT_ID, reportId)
                        intent.putExtra(
                            AppConstants.FROM_SCREEN,
                            AppConstants.FEEDBACK_DETAIL_SCREEN
                        )
                        intent.putExtra(AppConstants.POSITION, position)
                        intent.putExtra(AppConstants.ACTIVITY_ID, activityId)

                        intent.putExtra(AppConstants.IS_OUT, isOut)


                        // The slide transition is applied right after launching, so it animates
                        // the screen change.
                        actionChatLauncher.launch(intent)
                        it.overridePendingTransition(
                            R.anim.slide_in_from_bottom,
                            R.anim.slide_out_to_top
                        )
                    }
                }
            }
            // Casts activity, so a click while it is null throws.
            binding.backButton -> {
                (activity as FeedbackDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    /**
     * Updates are stopped before super.onPause. The isInitialized guard covers a pause that comes
     * before any client was assigned.
     */
    override fun onPause() {
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls back onPermissionsGranted or onPermissionsDenied on this fragment
        // with the same request code.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * Refetches the report on every resume, so coming back from the chat or another screen shows
     * fresh data.
     */
    override fun onResume() {
        super.onResume()
        loadFeedbackDetail()
        // Reading the lateinit client throws if it was never assigned; onViewCreated assigns it
        // before the first resume.
        val client = fusedLocationClient
        val currentActivity = activity

        // Check for location permission and start updates
        if (currentActivity != null && (ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {


            // Either the fine or the coarse grant is enough here. A null looper makes the callback
            // run on the calling thread's looper, here the main thread.
            client.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )
        }
    }


    /**
     * The arguments carry JSON for two models plus plain values; if arguments is null, reportData
     * keeps its empty default and position and activityId stay 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = context as FeedbackDetailActivity
        AppUtils.getLoginUserName()
        AppUtils.getPassword()
        userId = AppUtils.getUserId()
        if (arguments != null) {
            reportData =
                Gson().fromJson(
                    requireArguments().getString(AppConstants.INTENT_REPORTID_MODEL),
                    OutDataModel::class.java
                )
            fromIntent =
                requireArguments().getBoolean(AppConstants.FROM_INTENT)
            val model: OutDataModel =
                Gson().fromJson(
                    requireArguments().getString(AppConstants.MODEL_DATA),
                    OutDataModel::class.java
                )
            activityId= requireArguments().getInt(AppConstants.ACTIVITY_ID)
            position =
                requireArguments().getInt(AppConstants.POSITION)
            val status = requireArguments().getInt(AppConstants.STATUS)
            isOut = reportData.isOut
        }
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(R.style.coll_feedbackdetail_title)
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.exp_feedbackdetail_title)
        binding.appBarLayout.setExpanded(true)
        // The contact card follows the SHOW_CONTACT_INFO preference and stays hidden when the
        // preference was never saved.
        var isContact = AppUtils.getPreference(detailActivity, AppConstants.SHOW_CONTACT_INFO, false) as Boolean
        if (isContact) {
            binding.contactCard.visibility = View.VISIBLE
        } else {
            binding.contactCard.visibility = View.GONE
        }
        // ToolbarOffsetListener receives this fragment, so it can react to app bar offset changes.
        binding.appBarLayout.addOnOffsetChangedListener(ToolbarOffsetListener(this))
        // The client and the view model are created only when activity is non-null.
        activity?.let { activity ->
            // Initialize FusedLocationProviderClient
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
            // A ViewModelProvider keyed on this fragment returns the same view model for this
            // fragment across configuration changes.
            viewModel =
                ViewModelProvider(this)[OutFormViewModel::class.java]
            val contactInfoPage = AppConstants.PageType.Contact_Info
            // When this lookup returns an empty result, the header falls back to the
            // contactdetail_header string.
            if (androidx.activity.o.G(
                    activity,
                    contactInfoPage.value
                ).isNotEmpty()
            ) {
                androidx.activity.o.U(
                    activity,
                    binding.contactInfoText,
                    contactInfoPage.value
                )
            } else {
                binding.contactInfoText.text = resources.getString(R.string.contactdetail_header)
            }

            // The action button is not wired here; bindContactCard does that.
            with(binding) {
                emailText.setOnClickListener(this@FeedbackDetailFragment)
                mobileText.setOnClickListener(this@FeedbackDetailFragment)
                commonHeaderBtnCall.setOnClickListener(this@FeedbackDetailFragment)
                commonHeaderBtnmail.setOnClickListener(this@FeedbackDetailFragment)
                backButton.setOnClickListener(this@FeedbackDetailFragment)
            }
        }
        // checkLocationPermission already calls initLocationClient when permission is held. The
        // call after it makes sure the request and callback exist for onResume even while
        // permission is still pending.
        checkLocationPermission()
        initLocationClient()
    }

    /**
     * With location switched off, this shows an alert whose binder opens the system location
     * settings when it is given the enable button. The result comes back through
     * gpsSettingsLauncher. With location on, it only rebuilds the client.
     */
    fun checkGpsEnabled() {
        activity?.let {
            if (!AppUtils.isLocationEnabled(it)) {
                AppUtils.showAlert(
                    AppConstants.ONE,
                    it,
                    object : OptionViewBinder {
                        override fun bindOptions(
                            alertView: View,
                            enableButton: AppCompatTextView?,
                            okButton: AppCompatTextView?
                        ) {
                            if (enableButton != null) {
                                val intent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                gpsSettingsLauncher.launch(intent)
                            }
                        }
                    }, resources.getString(R.string.app_name), resources.getString(
                        R.string.msg_turn_on_gps
                    ), false
                )
            } else {
                initLocationClient()
            }
        }
    }

    /**
     * Both coarse and fine location must be held. The == true turns a null activity into not-held,
     * so a detached fragment falls through to the request branch.
     */
    fun checkLocationPermission() {
        if (
            activity?.let {
                EasyPermissions.hasPermissions(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } == true
        ) {
            initLocationClient()
            checkGpsEnabled()
        } else // Request one permission
        {
            // Both permissions are asked for together under LOCATION_PERMISSION_REQUEST_CODE, and
            // the answer arrives through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_rationale),
                AppConstants.LOCATION_PERMISSION_REQUEST_CODE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Shows the no-action state only when user is null or empty and message equals the exact text
     * "No Action.". The three text fields are filled in either case.
     */
    fun bindContactCard(data: MainModel) {
        if (data.user.isNullOrEmpty()) {
            // When user is empty, message must be non-null, or the !! throws.
            if (data.message!! == "No Action.") {
                binding.actionLayout.noActionText.visibility = View.VISIBLE
                binding.actionLayout.contactDate.visibility = View.GONE
                binding.actionLayout.contactCard.visibility = View.GONE
            }
        }
        binding.actionLayout.contactUser.text = data.user
        binding.actionLayout.contactMessage.text = data.message
        binding.actionLayout.contactDate.text = data.date
        // Registering here means the action button responds only after report data has been bound.
        binding.actionLayout.actionButton.setOnClickListener(this)
    }

    /**
     * Builds the in-form list from inData with the spam flag. Nested scrolling is switched off
     * through both the property and ViewCompat, so the list does not join nested scrolling with
     * the collapsing app bar.
     */
    fun setupInFormList(data: MainModel,isSpam:Boolean) {
        inFormAdapter = FeedbackDetailAdapter3(
            activity as FeedbackDetailActivity,
            data.inData,
            isSpam,
            this
        )

        binding.inFormList.adapter = inFormAdapter
        binding.inFormList.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(binding.inFormList, false)

    }

    /**
     * The out-form adapter gets both outData and inData, so it can refer to the in-form entries.
     */
    fun setupOutFormList(data: MainModel) {
        outFormAdapter =
            OutFormAdapter(
                activity as FeedbackDetailActivity,
                data.outData,
                data.inData,
                this
            )
        binding.outFormList.adapter = outFormAdapter
        binding.outFormList.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(binding.outFormList, false)
    }

    fun loadFeedbackDetail() {
        // The return leaves loadFeedbackDetail itself, because let is inline. When offline with a
        // null activity, no alert is shown and the method goes on to the fetch.
        if (!AppUtils.isNetworkAvailable(activity)) {
            activity?.let {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    it,
                    null,
                    it.resources.getString(R.string.app_name),
                    it.resources.getString(
                        R.string.msg_internet_unavailable_msg
                    ), false
                )
                return
            }
        }
        activity?.let {
            // The progress manager is a shared lazy singleton, created on first use here and in
            // the other request paths.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.showProgress(it)
        }

        // captured by the click listener below
        val isOut = Ref.BooleanRef()
        val reportId = Ref.IntRef()
        isOut.element = reportData.isOut
        reportId.element = reportData.reportId
        // The hint dialog appears only when the shared outDataModels list has at least two
        // entries, and only once per install. The first open with two models shows it and saves
        // DETAIL_DIALOG_SHOWN, and later opens build the dialog without showing it.
        if (AppConstants.outDataModels.size > 1) {
            val dialog = Dialog(
                detailActivity,
                R.style.feedback_detail_dialog
            )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_feedback_detail)
            dialog.setCanceledOnTouchOutside(false)
            if (!(AppUtils.getPreference(
                    detailActivity,
                    AppConstants.DETAIL_DIALOG_SHOWN,
                    false
                ) as Boolean)
            ) {
                dialog.show()
                AppUtils.putPreference(
                    detailActivity,
                    AppConstants.DETAIL_DIALOG_SHOWN,
                    true
                )
            }
            // The layout must contain btnClose, or the !! throws.
            val dismiss = dialog.findViewById<ImageView>(R.id.btnClose)
            dismiss!!.setOnClickListener(
                DismissDialogListener(
                    dialog,
                    0
                )
            )
        }

        // The fetch runs only if viewModel exists, and its results go to a ResponseObserver
        // holding this fragment, tied to this fragment's lifecycle.
        viewModel?.let { model ->
            model.repository.getReportDetails(AppUtils.getUserId(), reportId.element, isOut.element)
                .observe(
                    this,
                    ResponseObserver(4, this)
                )
        }

        // ClickDispatcher2 receives the same holders that were filled above.
        binding.contactCard.setOnClickListener(
            ClickDispatcher2(
                this,
                reportId,
                isOut,
                6
            )
        )
    }

    /**
     * Despite its name, this shows no sheet: it checks the network, shows progress and asks the
     * repository for the row's form data. An offline call shows an alert and returns before any
     * progress is shown.
     */
    fun showMoreOptionsSheet(
        model: OutDataModel,
        showFormPreview: Boolean
    ) {

        activity?.let {
            if (!AppUtils.isNetworkAvailable(it)) {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    it,
                    null,
                    resources.getString(R.string.app_name),
                    resources.getString(
                        R.string.msg_internet_unavailable_msg
                    ),
                    false
                )
                return
            }

            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(it)
            val currentViewModel = viewModel!!
            // preview is false whenever the check on the row's activityId returns true; otherwise
            // the caller's showFormPreview is kept.
            val preview =
                if (h_2.activityExists(model.activityId)) false else showFormPreview
            currentViewModel.repository.readFormData(
                userId, model.reportId,
                preview
            ).observe(
                this,
                ResponseObserver(5, it)
            )
        }

    }

    /**
     * Ignores which button was pressed and asks the constructor's callback to set up the view
     * pager again; as a nested class it can read the fragment's private viewPagerCallback.
     */
    class ReloadClickListener internal constructor(private val fragment: FeedbackDetailFragment) :
        OptionViewBinder {
        override fun bindOptions(
            alertView: View,
            enableButton: AppCompatTextView?,
            okButton: AppCompatTextView?
        ) {

            fragment.viewPagerCallback.initViewPager()
        }
    }

    /**
     * Behaves the same as ReloadClickListener: any binding re-runs initViewPager.
     */
    class RetryClickListener internal constructor(private val fragment: FeedbackDetailFragment) :
        OptionViewBinder {
        override fun bindOptions(
            alertView: View,
            enableButton: AppCompatTextView?,
            okButton: AppCompatTextView?
        ) {

            fragment.viewPagerCallback.initViewPager()
        }

    }

    /**
     * A confirm binding, with only enableButton present, removes the recursion on the row's
     * report. A dismiss binding, with only okButton present, closes the sheet. When both or
     * neither button is present, nothing happens.
     */
    class RemoveRecursionListener(
        private val fragment: FeedbackDetailFragment,
        private val dialog: BottomSheetDialog?,
        private val model: OutDataModel,
        private val position: Int
    ) : OptionViewBinder {
        override fun bindOptions(
            alertView: View,
            enableButton: AppCompatTextView?,
            okButton: AppCompatTextView?
        ) {
            if (enableButton != null && okButton == null) {
                fragment.activity?.let {

                    if (!AppUtils.isNetworkAvailable(it)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            it,
                            null,
                            fragment.resources.getString(R.string.app_name),
                            fragment.resources.getString(
                                R.string.msg_internet_unavailable_msg
                            ),
                            false
                        )
                    } else {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(it)
                        // RowRefreshAction gets the row position, so the response can refresh that
                        // row.
                        fragment.viewModel!!.repository.removeRecursion(model.reportId).observe(
                            fragment,
                            RowRefreshAction(it, model, fragment, position, 1)
                        )
                    }
                }
            } else if (okButton != null && enableButton == null) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Uses the same button rules as RemoveRecursionListener, but asks the repository to resend the
     * capture and reports the result through ReportObserver.
     */
    class ResendListener internal constructor(
        private val fragment: FeedbackDetailFragment,
        private val dialog: BottomSheetDialog?,
        private val model: OutDataModel
    ) : OptionViewBinder {
        override fun bindOptions(
            alertView: View,
            enableButton: AppCompatTextView?,
            okButton: AppCompatTextView?
        ) {
            if (enableButton != null && okButton == null) {
                fragment.activity?.let {

                    if (!AppUtils.isNetworkAvailable(it)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            it,
                            null,
                            fragment.resources.getString(R.string.app_name),
                            fragment.resources.getString(
                                R.string.msg_internet_unavailable_msg
                            ),
                            false
                        )
                    } else {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(it)
                        fragment.viewModel!!.repository.captureResend(model.reportId).observe(
                            fragment,
                            ReportObserver(it, fragment, 1)
                        )
                    }
                }
            } else if (okButton != null && enableButton == null) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Uses the same button rules as the other confirm listeners; on confirm, it sends a delete for
     * the row's report.
     */
    class DeleteFeedbackListener(
        private val fragment: FeedbackDetailFragment,
        private val dialog: BottomSheetDialog?,
        private val model: OutDataModel,
        private val position: Int,
        private val deleteFlag: Boolean
    ) : OptionViewBinder {
        override fun bindOptions(
            alertView: View,
            enableButton: AppCompatTextView?,
            okButton: AppCompatTextView?
        ) {
            if (enableButton != null && okButton == null) {
                fragment.activity?.let {

                    if (!AppUtils.isNetworkAvailable(it)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            it,
                            null,
                            fragment.resources.getString(R.string.app_name),
                            fragment.resources.getString(
                                R.string.msg_internet_unavailable_msg
                            ),
                            false
                        )
                    } else {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(it)
                        val currentViewModel = fragment.viewModel!!
                        val userId = fragment.userId
                        // The flag is inverted before sending: a deleteFlag of true is sent as
                        // false, and false as true.
                        currentViewModel.repository.feedbackDelete(
                            model.reportId,
                            !deleteFlag,
                            userId
                        ).observe(
                            fragment,
                            RemoveRowObserver(it, fragment, model, position)
                        )
                    }
                }
            } else if (okButton != null && enableButton == null) {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Set from the constructor's onViewPagerInit; the nested reload and retry listeners call
     * initViewPager on it.
     */
    private val viewPagerCallback: PermissionCallbacks

    init {

        viewPagerCallback = onViewPagerInit
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
