/*
 * Shows one report's action conversation and lets the user add to it: a message with @mentions, an
 * optional reminder, a location link, template text and media attachments. Picked files are copied
 * into the app folder and compressed one at a time, and the result paths go into attachmentPaths,
 * which always ends with a "plus" placeholder while it is in use. A send goes to
 * ActionChatViewModel as multipart parts; with no network it is stored in the ActionChatList and
 * ActionChatAttachment tables, and syncOfflineActions and syncOfflineStatus later send stored rows
 * one per response. The same screen toggles the report's flag, resolves or unresolves it (locally
 * when offline, with the change returned through setResult), builds the in and out form lists and
 * searches the chat. onCreate must run first: it sets thisActivity, viewModel and
 * attachmentAdapter, and through fetchLocation it creates the location request and callback that
 * onResume and onPause use.
 */
package com.app.magnitudegoldkotlin.ui.action

import app.ui.listeners.ActionChatViewModel
import app.ui.listeners.ActionDetailAdapter
import app.ui.listeners.ActionListLoader
import app.ui.listeners.AlertUserObserver
import app.ui.listeners.AttachmentAdapter
import app.ui.listeners.ChatListObserver
import app.ui.listeners.DateTimePickerListener
import app.ui.listeners.ChatListResultListener
import app.ui.listeners.InOutAdapter
import app.ui.listeners.OutFormAdapter
import app.ui.listeners.ResultObserver
import app.ui.listeners.SyncResponseCallback
import app.ui.listeners.UserSuggestionAdapter
import app.ui.listeners.UserSuggestionClickListener
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.o
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.observers.BaseActivity
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.template.TemplateActivity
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
import com.talvatec.data.ActivityModel
import com.talvatec.data.MainModel
import com.talvatec.data.ModelAlertAppUser
import com.talvatec.data.ModelReqFlag
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ModelRequestActionList
import com.talvatec.data.ModelRequestFlagSelect
import com.talvatec.data.ModelSetAction
import com.talvatec.data.ModelSetActionAttachment
import com.talvatec.data.ObjUpdateFormStatu
import com.talvatec.data.OutDataModel
import com.talvatec.data.ResolveUnresolvedRequestModel
import com.talvatec.data.StatusListModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils as CM
import app.constants.ProgressDialogManager
import app.constants.SpaceTokenizer
import app.databinding.ActionChatListBinding
import app.databinding.FooterBinding
import app.databinding.InfoCardBinding
import app.db.ContactDbHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.question.callbacks.OptionViewBinder
import app.data.OfflineStore
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Also acts as the attachment grid's listener (onCancel opens the media chooser, onRemove drops
 * one entry) and as the receiver of EasyPermissions results, which onRequestPermissionsResult
 * forwards.
 */
class ActionChatListActivity : BaseActivity<ActionChatListBinding>(), View.OnClickListener,
    AttachmentAdapter.AttachmentActionListener, EasyPermissions.PermissionCallbacks {
    lateinit var viewModel: ActionChatViewModel
    /**
     * Set to this at the start of onCreate; the anonymous listeners, observers and helper objects
     * reach the activity through it, so none of them may run before onCreate.
     */
    lateinit var thisActivity: ActionChatListActivity

    var activityId: Int = 0
    /**
     * Taken from the JSON model in the intentPageOpen extra, then replaced by the intentReportId
     * extra when that is present, because onCreate reads the explicit extra later.
     */
    var reportId: Int = 0
    var moduleId: Int = 0
    var appUserId: Int = 0
    /**
     * The opener's list index of this report, read from the intent and returned with an offline
     * resolve so the opener can update that row.
     */
    var listPosition: Int = 0
    // The extras this screen was opened with, handed back with an offline status result.
    val extraData: Bundle? get() = intent.extras
    lateinit var attachmentAdapter: AttachmentAdapter
    lateinit var outFormAdapter: OutFormAdapter
    lateinit var inFormAdapter: InOutAdapter
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationCallback
    /**
     * Position inside searchedIndexes of the match the list is scrolled to; the prev and next menu
     * items move it within the list's bounds.
     */
    var searchCounter: Int = 0
    /**
     * True when the screen was opened with the intentIsOffline flag; back then opens the home
     * screen instead of returning to the previous screen.
     */
    var pendingFlag = false
    var blImageCaptured = false
    var chatAdapter: ActionDetailAdapter? = null
    var pendingSyncCount = 0
    /**
     * Activity id kept in preferences under intentActivityId; setupInForm uses it to look up the
     * activity type.
     */
    var savedActivityId: Int = 0
    var userName = ""
    /**
     * Read once in onCreate and stored with each offline action.
     */
    var password = ""
    /**
     * The answer status that the next resolve or unresolve request sends; onCreate and
     * updateAnswerStatus derive it from outDataModel.answerStatus.
     */
    var answerStatus = ""
    /**
     * Kept as text and overwritten by each location fix; until the first fix arrives both
     * coordinates read "0.0", and resolveUnresolve and the location link use whatever value is
     * current.
     */
    var latitude = "0.0"
    var longitude = "0.0"
    /**
     * The report row this screen works on; onCreate replaces it with the model from the intent,
     * and the resolve and flag actions change it and rebind it to the layout.
     */
    var outDataModel = OutDataModel()

    /**
     * Users tagged so far; checkMentionSelected and suggestion picks add to it, repeats included,
     * and the two id getters drop the repeats when they build their lists.
     */
    var alertUsers: ArrayList<ModelAlertAppUser> = ArrayList()
    /**
     * Chat list positions that matched the last submitted search, in ascending order.
     */
    val searchedIndexes: ArrayList<Int> = ArrayList()
    /**
     * List of attachment file paths. While the sheet is in use its last entry is the "plus"
     * placeholder, so the real count is size - 1; for example ["a.jpg", "b.mp4", "plus"] counts 2.
     */
    var attachmentPaths: ArrayList<String> = ArrayList<String>()
    /**
     * Empty when no reminder is set; the neutral button of the date picker and resetMessageInput
     * clear it.
     */
    var reminderDate: String = ""
    /**
     * Direction flag passed to every request and sent as 1 or 0 to the offline chat query.
     */
    var isOut = true
    /**
     * Suggestion candidates behind the message field's dropdown, replaced in full by
     * setupMentionAdapter.
     */
    var mentionUsers: ArrayList<ModelAlertAppUser> = ArrayList()

    /**
     * Media type given to every text part of a send.
     */
    val multipartMediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()

    private val templateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    if (data.hasExtra(AppConstants.intentTempleText)) {
                        val tempdText =
                            data.getStringExtra(AppConstants.intentTempleText)

                        // The template text returned is appended to what is already typed, with no
                        // separator.
                        binding.subject = binding.actiondetailEdtMessage.text.toString() + tempdText
                    }
                }
            }
        }
    /**
     * Multi-select image picker capped at AppConstants.maxListLimit items; every picked URI goes
     * through copyPickedFiles on an IO coroutine.
     */
    val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(AppConstants.maxListLimit)) { uriList ->
            if (uriList.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch { copyPickedFiles(uriList) }
            }
        }
    /**
     * Multi-select picker capped at AppConstants.rankTwo items; onCancel launches it with the
     * video-only filter.
     */
    val documentLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(AppConstants.rankTwo)) { uris ->
            if (uris.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch { copyPickedFiles(uris) }
            }
        }
    /**
     * Reads the content URI that CameraActivity returns in the result's data; a cancelled capture
     * or a missing URI is ignored.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                CoroutineScope(Dispatchers.IO).launch { copyPickedFiles(listOf(uri)) }
            }
        }
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                CoroutineScope(Dispatchers.IO).launch { copyPickedFiles(listOf(uri)) }
            }
        }
    private val videoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                CoroutineScope(Dispatchers.IO).launch { copyPickedFiles(listOf(uri)) }
            }
        }
    /**
     * Runs when the user comes back from the location settings screen, whatever the result, and
     * always with openPicker false, so no location link is added on that path.
     */
    val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            fetchLocation(false)
        }
    /**
     * Launches the form screen; a returned Intent refreshes the action list.
     */
    val formLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChatListResultListener(this, 1)::onActivityResult)

    /**
     * Enabled from creation. It is a three-way choice: an offline launch goes to the home screen,
     * a feedback chat list page slides out to the bottom, and any other named page finishes with
     * the app's default transition.
     */
    private val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (pendingFlag) {
                    // Stored before the home screen opens, so that screen can find it when it
                    // starts.
                    CM.putPreference(thisActivity, AppConstants.isFromNotificationBarKey, true)
                    CM.openActivity(thisActivity, HomeScreenActivity::class.java)
                    finish()
                } else if (intent.hasExtra(AppConstants.intentPageName)) {
                    val pageName = intent.getStringExtra(AppConstants.intentPageName)
                    if (pageName.equals(
                            AppConstants.pageTypeFeedbackList,
                            ignoreCase = true
                        )
                    ) {
                        CM.finishWithTransition(thisActivity)
                    } else if (pageName.equals(
                            AppConstants.pageTypeFeedbackChatList,
                            ignoreCase = true
                        )
                    ) {
                        try {
                            // The isFinishing check keeps a second back press during the exit from
                            // calling finish again.
                            if (!thisActivity.isFinishing) {
                                thisActivity.finish()
                                thisActivity.overridePendingTransition(
                                    0,
                                    R.anim.push_out_to_bottom
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        CM.finishWithTransition(thisActivity)
                    }
                }
            }
        }

    // Replaces the trailing "plus" placeholder with the new path and keeps the placeholder last
    fun addAttachmentPath(path: String) {
        attachmentPaths.remove("plus")
        attachmentPaths.add(path)
        attachmentPaths.add("plus")
        // The adapter keeps its own copy of the paths; onRemove removes the same index from both
        // lists, so the two must stay in step.
        attachmentAdapter.imgUrls.clear()
        attachmentAdapter.imgUrls.addAll(attachmentPaths)
        attachmentAdapter.notifyDataSetChanged()
        // The badge shows the count without the placeholder; after the first added file the list
        // is [path, "plus"] and the badge reads "1".
        binding.layoutActionFooter.attachmentCount = (attachmentPaths.size - 1).toString()
    }

    /**
     * Runs on an IO coroutine. Each URI is copied into the app folder only when it is smaller than
     * the size limit in preferences and its target resolves inside that folder. The copied paths
     * then go to compressMediaFiles as one batch.
     */
    suspend fun copyPickedFiles(uriList: List<Uri>) {
        // Parsed with toLong for each file; the catch blocks below only handle IO errors, so the
        // preference has to hold a number.
        val maxFileSize = CM.getPreference(this, AppConstants.prefFileSize, "") as String
        val copiedPaths = ArrayList<String>()
        var isFileTooBig = false
        for (uri in uriList) {
            var fileSize = 0L
            var fileName = ""
            // Only content URIs are queried; for any other scheme the name and size keep their
            // initial values.
            if (uri.scheme == "content") {
                val cursor = contentResolver?.query(uri, null, null, null, null)
                cursor.use {
                    if (it != null && it.moveToFirst()) {
                        fileName = it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                        // The size column is read as text and parsed; a null column counts as 0
                        // bytes.
                        fileSize = it.getString(it.getColumnIndexOrThrow(OpenableColumns.SIZE))?.toLong() ?: 0L
                    }
                }
            }
            var filePath = ""
            var file: File? = null
            var canCopy = false
            try {
                val folderPath = getExternalFilesDir(null)?.toString() + File.separator +
                        getString(R.string.app_folder)
                // Only the last segment of the display name is kept, so a name like "x/../y.jpg"
                // gives "y.jpg".
                filePath = folderPath + File.separator + File(fileName).name
                file = File(filePath)
                // Both rules must hold. With a limit of "5000000", a 3,000,000-byte file passes
                // and a 6,000,000-byte file does not. The canonical-parent test passes only when
                // the resolved file sits directly in the app folder.
                canCopy = fileSize < maxFileSize.toLong() &&
                        file.canonicalFile.parentFile == File(folderPath).canonicalFile
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (canCopy && file != null) {
                val inputStream = contentResolver?.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                CM.copyStream(inputStream!!, outputStream)
                copiedPaths.add(filePath)
            } else {
                // A file rejected by either rule sets the flag; in that case the whole batch goes
                // to the alert branch and none of it reaches compressMediaFiles.
                isFileTooBig = true
            }
        }
        if (isFileTooBig) {
            CM.showAlert(
                AppConstants.alertTypeOne,
                this,
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_filesizeisbiggerthanserverallows),
                false
            )
            // The adapter refresh has to run on the main thread, so it is switched there from the
            // IO coroutine.
            withContext(Dispatchers.Main) {
                attachmentAdapter.notifyDataSetChanged()
            }
        } else {
            if (copiedPaths.isNotEmpty()) {
                // The compression chain starts at index 0 and moves one file forward per
                // completion.
                compressMediaFiles(0, copiedPaths)
            }
        }
    }

    private fun checkMentionSelected(): Boolean {
        for (i in mentionUsers) {
            if (binding.actiondetailEdtMessage
                    .text.contains("@" + i.name, ignoreCase = true)
            ) {
                alertUsers.add(i)
            }
        }

        var isSelected = false
        for (ms in alertUsers) {
            if (binding.actiondetailEdtMessage.text.contains("@" + ms.name, ignoreCase = true)) {
                isSelected = true
            }
        }

        if (!isSelected) {
            binding.actiondetailEdtMessage.showDropDown()
            return false
        }
        return true
    }

    val customerAlertIds: String
        get() {
            var customerIds = ""
            val check: ArrayList<Int> = ArrayList()
            val message = binding.actiondetailEdtMessage.text.toString()
            for (user in alertUsers) {
                if (message.contains("@" + user.name, ignoreCase = true)) {
                    if (user.userFlag == 2 && !check.contains(user.userId)) {
                        customerIds =
                            if (TextUtils.isEmpty(customerIds)) "" + user.userId else customerIds + "," + user.userId
                        check.add(user.userId)
                    }
                }
            }

            return customerIds
        }

    /**
     * The same scan as customerAlertIds but for userFlag other than 2. With Cy (3, flag 1) and Ann
     * (5, flag 2) both named, the result is "3".
     */
    val userAlertIds: String
        get() {
            var userIds = ""
            val check: ArrayList<Int> = ArrayList()
            val message = binding.actiondetailEdtMessage.text.toString()
            for (user in alertUsers) {
                if (message.contains("@" + user.name, ignoreCase = true)) {
                    if (user.userFlag != 2 && !check.contains(user.userId)) {
                        userIds =
                            if (TextUtils.isEmpty(userIds)) "" + user.userId else userIds + "," + user.userId
                        check.add(user.userId)
                    }
                }
            }

            return userIds
        }

    /**
     * With location off, the settings screen is opened through locationSettingsLauncher from the
     * alert's option binder when a positive button is supplied. With location on, fetchLocation
     * gets openPicker as passed.
     */
    private fun checkLocationSettings(openPicker: Boolean) {
        if (!CM.isLocationEnabled(thisActivity)) {
            CM.showAlert(AppConstants.alertTypeOne,
                thisActivity,
                object : OptionViewBinder {
                    override fun bindOptions(
                        view: View,
                        dialogPositive: AppCompatTextView?,
                        dialogNegative: AppCompatTextView?
                    ) {
                        if (dialogPositive != null) {
                            val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                            locationSettingsLauncher.launch(intent)
                        }
                    }
                },
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_turn_on_gps),
                false
            )
        } else {
            fetchLocation(openPicker)
        }
    }

    /**
     * If both location permissions are held, location updates start and the settings check runs.
     * Otherwise they are requested under permissionRequestCodeOne, and onPermissionsGranted runs
     * the same two calls when the request is granted.
     */
    private fun requestLocationAccess() {
        if (EasyPermissions.hasPermissions(
                thisActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            fetchLocation(false)
            checkLocationSettings(false)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_rationale),
                AppConstants.permissionRequestCodeOne,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    private fun requestLocationPermission() {
        if (!EasyPermissions.hasPermissions(
                thisActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_rationale),
                AppConstants.permissionRequestCode,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * A non-empty result from o.l replaces mentionUsers and installs a fresh suggestion adapter;
     * an empty one leaves the old suggestions in place. Any exception, including the one the !!
     * throws for a null result, is caught and logged.
     */
    fun setupMentionAdapter() {
        try {
            val users = o.l(activityId, reportId)
            if (users!!.isNotEmpty()) {
                mentionUsers.clear()
                mentionUsers.addAll(users)

                val adapter = UserSuggestionAdapter(this, mentionUsers, binding)
                binding.actiondetailEdtMessage.setAdapter(adapter)

                // The footer's checked option is cleared only when nothing is typed yet.
                if (TextUtils.isEmpty(binding.actiondetailEdtMessage.getText())) {
                    binding.layoutActionFooter.optionGroup.clearCheck()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Walks attachmentPathList one index per completion, starting at position. A video goes to
     * compressVideo, whose onSuccess resumes at position + 1. Any other file is compressed on IO,
     * added on the main thread, and the walk recurses. For ["a.jpg", "b.mp4"] the order is 0
     * (image), then 1 (video), then 2, which ends the chain.
     */
    fun compressMediaFiles(position: Int, attachmentPathList: List<String>?) {
        var counter = position
        if (!attachmentPathList.isNullOrEmpty() && counter < attachmentPathList.size) {
            for (i in attachmentPathList.indices) {
                if (counter == i) {
                    val file = File(attachmentPathList[i])
                    val inputFile = file.name
                    // The extension is everything after the last dot; a name without a dot yields
                    // the whole name, which matches none of the video constants and is treated as
                    // an image.
                    val extention =
                        inputFile.substring(inputFile.lastIndexOf(".") + 1, inputFile.length)

                    if (extention == AppConstants.mkvExtension ||
                        extention == AppConstants.flvExtension || extention == AppConstants.vobExtension || extention == AppConstants.aviExtension ||
                        extention == AppConstants.wmvExtension || extention == AppConstants.mp4Extension || extention == AppConstants.threeGpExtension || extention == AppConstants.movExtension
                    ) {
                        val path = file.absolutePath
                        compressVideo(path, counter, attachmentPathList)
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            val compressedImageFile = CM.compressImageFile(
                                thisActivity,
                                file
                            )
                            // A null result from image compression adds nothing, but the counter
                            // still advances, so the remaining files are still processed.
                            if (compressedImageFile != null) {
                                val compressedFilePath = compressedImageFile.absolutePath
                                if (compressedFilePath != null) {
                                    withContext(Dispatchers.Main) {
                                        addAttachmentPath(compressedFilePath)
                                    }
                                }
                            }
                            counter++
                            withContext(Dispatchers.Main) {
                                // The recursive call runs on the main thread because it may start
                                // compressVideo, which shows a dialog and touches the adapter.
                                compressMediaFiles(counter, attachmentPathList)
                            }
                        }
                    }
                    return
                }
            }
            return
        }

        // Reached only once position has passed the last index, or when the list is null or empty;
        // it closes the progress dialog opened for videos and refreshes the grid.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance?.dismissProgress(this)
        attachmentAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a bottom sheet for one out row. The title is visible only when that row has a
     * non-empty statusTime and a positive statusId. Tapping the title or the subtitle closes the
     * sheet and makes that row the screen's outDataModel.
     */
    fun showMoreOptionsSheet(outDataModelObjet: OutDataModel) {
        val dialog = BottomSheetDialog(thisActivity)
        val view = DataBindingUtil.inflate<FooterBinding>(
            LayoutInflater.from(thisActivity),
            R.layout.bottom_sheet_actionlist_more, null, false
        )
        dialog.setContentView(view.root)
        dialog.show()

        val strStatusTime = outDataModelObjet.statusTime
        if (!strStatusTime.isNullOrEmpty() && outDataModelObjet.statusId > 0) {
            view.titleView.visibility = View.VISIBLE
        } else {
            view.titleView.visibility = View.GONE
        }

        view.titleView.setOnClickListener {
            dialog.dismiss()
            outDataModel = outDataModelObjet
        }

        view.subtitleView.setOnClickListener {
            dialog.dismiss()
            outDataModel = outDataModelObjet
        }

        view.button.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Rebuilds the client, request and callback on every call. The old callback's updates are
     * removed, and while resumed the new callback is registered at once. Updates are also
     * registered in onResume and removed in onPause, always with the latest locationCallback. The
     * request asks for high accuracy at most every 50000 ms (50 s) and only after 170 m of
     * movement.
     */
    @SuppressLint("MissingPermission", "RestrictedApi")
    fun fetchLocation(openPicker: Boolean) {
        // The old callback is removed before it is replaced; otherwise it would keep receiving
        // fixes that no later onPause call could remove.
        if (::locationCallback.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(
            thisActivity
        )
        locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, 50000
        ).setMinUpdateIntervalMillis(50000).setMinUpdateDistanceMeters(170f).build()

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.locations.isNotEmpty()) {
                    val location = locationResult.lastLocation
                    if (location != null) {
                        // A fix at exactly 0.0, 0.0 is not stored; the whole request is rebuilt
                        // with the same openPicker value.
                        if (location.getLatitude() == 0.0 && location.getLongitude() == 0.0) {
                            fetchLocation(openPicker)
                        } else {
                            Log.e("------Location-----", location.toString())
                            latitude = location.getLatitude().toString()
                            longitude = location.getLongitude().toString()
                            Log.d(
                                "GET",
                                "" + location.getLatitude()
                            )
                        }
                    }
                }
            }
        }
        // Registers only while resumed and with at least one location permission granted;
        // otherwise onResume registers the same callback later.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
        ) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
        // The link is built from the coordinates stored at this moment; because fixes arrive
        // asynchronously, a first call can still see "0.0", "0.0". It is appended after a space to
        // the typed text.
        if (openPicker) {
            val linkLoacation =
                "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"
            binding.subject =
                binding.actiondetailEdtMessage.text.toString() + " " + linkLoacation
            binding.description = ""
        }
    }

    /**
     * Adds the index of each filtered item whose conversation or user name contains the query,
     * ignoring case. For items "Hi", "hello" and "bye" with query "h", it adds 0 and 1. A null
     * conversation or name throws through the !!, which the submit handler catches.
     */
    private fun filterConversations(query: String) {
        for (i in chatAdapter!!.filteredList.indices) {
            if (chatAdapter!!.filteredList[i].conversation!!
                    .lowercase(Locale.ROOT).contains(query, true)
                || chatAdapter!!.filteredList[i].userName!!
                    .lowercase(Locale.ROOT).contains(query, true)
            ) {
                searchedIndexes.add(i)
            }
        }
    }

    /**
     * answerStatusOne and answerStatusTwo both map to answerStatusThree; any other value maps to
     * answerStatusTwo. The offline resolve branch calls this and then writes the result back into
     * the model.
     */
    fun updateAnswerStatus(outFormModel: OutDataModel) {
        when (outFormModel.answerStatus) {
            AppConstants.answerStatusOne -> {
                answerStatus = AppConstants.answerStatusThree
            }

            AppConstants.answerStatusTwo -> {
                answerStatus = AppConstants.answerStatusThree
            }

            else -> {
                answerStatus = AppConstants.answerStatusTwo
            }
        }
    }

    fun resetMessageInput() {
        // Clearing the list removes the placeholder too; the next attach click adds it back
        // because the list is empty.
        binding.actiondetailEdtMessage.text.clear()
        binding.cordinatelayoutAttachmentSheet.visibility = View.GONE
        CM.toggleBottomSheet(
            binding.rowActionlistAttachment.rowActionlistAttachmentlnr,
            binding.cordinatelayoutAttachmentSheet
        )
        attachmentPaths.clear()
        binding.layoutActionFooter.attachmentCount = null
        reminderDate = ""
        binding.layoutActionFooter.reminderDate = null
        // The chat rows come from the offline store by report, direction (1 for out, 0 for in) and
        // the value from h_2.J.
        val tempActivityID = h_2.J(o.k(activityId, reportId))
        val list = OfflineStore.getActionChats(
            reportId, if (isOut) 1 else 0,
            tempActivityID
        )
        val adapter = chatAdapter
        // The adapter is created on the first call only; later calls swap its items, so scroll and
        // search state stay on the same adapter instance.
        if (adapter == null) {
            chatAdapter = ActionDetailAdapter(
                thisActivity, list
            )
            binding.chatList.adapter = chatAdapter
            binding.chatList.isNestedScrollingEnabled = false
            chatAdapter!!.notifyDataSetChanged()
        } else {
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
        // Scrolls to the newest message, which is the last row.
        binding.chatList.scrollToPosition(list.size - 1)
    }

    /**
     * isHtml is true only when the saved activity's type is AppConstants.typeTwo; a missing
     * activity gives false. The adapter is built over the whole inData list, and with empty inData
     * no adapter is set.
     */
    fun setupInForm(mainModel: MainModel, onlyInDatafetch: Boolean) {
        val activityModel: ActivityModel? = h_2.j0(savedActivityId)
        val isHtml = activityModel?.activityType == AppConstants.typeTwo

        for (index in mainModel.inData.indices) {
            inFormAdapter = InOutAdapter(
                thisActivity,
                mainModel.inData, isHtml, onlyInDatafetch
            )
            binding.inFormList.adapter = inFormAdapter
            binding.inFormList.isNestedScrollingEnabled = false

            ViewCompat.setNestedScrollingEnabled(
                binding.inFormList,
                false
            )
        }
    }

    fun setupOutForm(mainModel: MainModel) {
        // Offline with no out rows, the current outDataModel is shown as the single out row and
        // inData is emptied, so a cached report still renders without the server answer.
        if (mainModel.outData.isNullOrEmpty() && !CM.isNetworkAvailable(thisActivity)) {
            mainModel.outData.add(outDataModel)
            mainModel.inData = ArrayList()

            binding.formContainer.viewTreeObserver
                .addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener { true })
        } else {
            binding.formContainer.viewTreeObserver
                .addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener { true })
        }
        setupOutFormAdapter(mainModel)
    }

    /**
     * Sets up the OutFormAdapter with the given MainModel
     * and configures the RecyclerView with the adapter.
     *
     * @param mainModel the MainModel containing the data
     */
    private fun setupOutFormAdapter(mainModel: MainModel) {
        // The out adapter receives both lists, so it can read the in data next to each out row.
        outFormAdapter = OutFormAdapter(
            thisActivity,
            mainModel.outData, mainModel.inData
        )
        binding.outFormList.adapter = outFormAdapter
        binding.outFormList.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(
            binding.outFormList,
            false
        )
    }

    /**
     * Sends statuses one per response. It removes the head of the caller's list each time and
     * stops when the list is empty. Any emitted value, success or not, advances the list; an
     * accepted status also leaves the offline store, so it is neither offered nor sent again.
     */
    fun syncOfflineStatus(offLineStatusList: ArrayList<ModelReqStatus>) {
        if (offLineStatusList.isNotEmpty()) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(thisActivity)

            // Each call observes a new LiveData for the head item, tied to this activity's
            // lifecycle; the next item is sent only from inside this observer.
            viewModel.updateStatus(offLineStatusList[0])
                .observe(this) {
                    ProgressDialogManager.instance?.dismissProgress(thisActivity)
                    if (it != null && !AppConstants.STATUS_FAIL_VALUE.equals(it.status, true)) {
                        h_2.q(0, offLineStatusList[0].reportId, offLineStatusList[0].id)
                    }
                    offLineStatusList.removeAt(0)
                    syncOfflineStatus(offLineStatusList)
                }
        }
    }

    private fun compressVideo(path: String, position: Int, attachmentPathList: List<String>?) {
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance?.showProgress(thisActivity)
        // The compressor takes a list of URIs; a single-item list is built from the local path.
        val fileUri = Uri.fromFile(File(path))

        val inputUris: MutableList<Uri> = ArrayList()
        inputUris.add(fileUri)
        val fileName = File(path).name

        VideoCompressor.start(
            thisActivity,
            inputUris,
            false,
            AppSpecificStorageConfiguration(fileName),
            Configuration(VideoQuality.LOW, false, null, false, false, null, null),
            object : CompressionListener {
                override fun onStart(index: Int) {
                    Log.d("VideoCompressing", "onStart")
                }

                override fun onProgress(index: Int, progressPercent: Float) {
                    Log.d(
                        "VideoCompressing",
                        "onProgress Index = $index, Percent = $progressPercent"
                    )
                }

                override fun onSuccess(index: Int, compressedFileSize: Long, compressedFilePath: String?) {
                    // Both sizes are logged in kilobytes; for example, 2,048,000 bytes logs as
                    // 2000.
                    val originalFileSizeInKB = File(path).length() / 1024
                    Log.d("VideoCompressing", "onSuccess")
                    Log.d(
                        "VideoCompressing",
                        ("Original size - " + originalFileSizeInKB + ", Compressed size - "
                                + compressedFileSize / 1024)
                    )
                    Log.d("VideoCompressing", "OriginalPath - $path")
                    Log.d("VideoCompressing", "CompressedPath - $compressedFilePath")
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.dismissProgress(thisActivity)
                    // With a null output path nothing is added and the walk stops here; the
                    // progress dialog has already been closed.
                    if (compressedFilePath != null) {
                        addAttachmentPath(compressedFilePath)
                        attachmentAdapter.notifyDataSetChanged()
                        compressMediaFiles(position + 1, attachmentPathList)
                    }
                }

                override fun onFailure(index: Int, error: String) {
                    Log.d("VideoCompressing", "onFailure - $error")
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.dismissProgress(thisActivity)
                    // After a failure the user sees an unsupported-file alert and the walk does
                    // not go on to later files.
                    CM.showAlert(
                        AppConstants.alertTypeOne,
                        thisActivity,
                        null,
                        resources.getString(R.string.app_name),
                        resources.getString(
                            R.string.msg_fileNotSupported
                        ),
                        false
                    )
                }

                override fun onCancelled(index: Int) {
                    Log.d("VideoCompressing", "onCancelled")
                }
            }
        )
    }

    /**
     * The swipe spinner is cleared before the network check, so it never waits for the request.
     * The in form is grayed out as the answer's first out row says (ResultObserver).
     */
    fun fetchActionList(showLoading: Boolean, isOfflineTask: Boolean) {
        binding.swipeRefresh.setRefreshing(false)
        if (!CM.isNetworkAvailable(
                thisActivity
            )
        ) {
            CM.showAlert(AppConstants.alertTypeOne,
                thisActivity,
                null,
                resources.getString(R.string.app_name),
                resources.getString(
                    R.string.msg_internet_unavailable_msg
                ),
                false
            )
            return
        }

        // The request identifies the screen by user, module, direction and report.
        val actionListModel = ModelRequestActionList()
        actionListModel.appUserId = appUserId
        actionListModel.moduleId = moduleId
        actionListModel.isOut = isOut
        actionListModel.reportId = reportId

        // The dialog is shown only when asked for, but it is dismissed on every emission.
        if (showLoading) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(this)
        }

        viewModel.getActionListByReportId(actionListModel).observe(this) { mainModel ->
            ProgressDialogManager.instance?.dismissProgress(thisActivity)
            // A null result leaves both forms and the mention list as they were. ResultObserver
            // stores the thread, shows it, sets up both forms and fetches the mention users.
            if (mainModel != null) {
                ResultObserver(thisActivity, false).onChanged(mainModel)
            }
        }
    }

    /**
     * The emitted users are stored, the mention adapter is rebuilt and the dropdown opened once
     * the request emits.
     */
    fun fetchActionUsers() {
        if (!CM.isNetworkAvailable(
                thisActivity
            )
        ) {
            CM.showAlert(AppConstants.alertTypeOne,
                thisActivity,
                null,
                resources.getString(R.string.app_name),
                resources.getString(
                    R.string.msg_internet_unavailable_msg
                ),
                false
            )
            return
        }

        viewModel.getActionUserByReportId(
            CM.getUserId(),
            activityId,
            reportId,
            isOut
        ).observe(this) {
            // AlertUserObserver stores the users, then rebuilds the mention adapter.
            AlertUserObserver(thisActivity, 1).onChanged(it)
            // The dropdown opens again on each emission, after the adapter has been rebuilt.
            binding.actiondetailEdtMessage.showDropDown()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanent denial opens the app settings dialog; any other denial requests the location
        // permissions again through requestLocationAccess.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            requestLocationAccess()
        }
    }

    private fun saveAction() {
        val tempDescription = binding.actiondetailEdtMessage.text.toString().trim()

        val setActionModelObj = ModelSetAction()
        setActionModelObj.blIsOut = isOut

        // Offline, the message is stored locally, the composer is cleared, and the send button is
        // enabled again at once.
        if (!CM.isNetworkAvailable(thisActivity)) {
            binding.layoutActionFooter.sendButton.setEnabled(true)
            syncOfflineAction(tempDescription)
            resetMessageInput()
            return
        }
        val fileAttachmentList: ArrayList<MultipartBody.Part> = ArrayList()
        // The count excludes the placeholder: ["a.jpg", "plus"] sends "1". If the sheet was never
        // opened the list is empty, the count is "-1" and the loop below adds no parts.
        val mfileCount = (attachmentPaths.size - 1).toString()
        val filefileCount = mfileCount.toRequestBody(multipartMediaType)
        val fileReportId = reportId.toString().toRequestBody(multipartMediaType)
        val fileIsOut = setActionModelObj.blIsOut.toString().toRequestBody(multipartMediaType)
        val fileReminderSet = reminderDate.toRequestBody(multipartMediaType)
        val fileDescription = tempDescription.toRequestBody(multipartMediaType)
        val fileUserAlertIds = userAlertIds.toRequestBody(multipartMediaType)
        val fileCustomerAlertIds = customerAlertIds.toRequestBody(multipartMediaType)
        // The send time is formatted in UTC with the ISO pattern, whatever the device time zone.
        val now = Calendar.getInstance().time
        val dateFormat: DateFormat = SimpleDateFormat(
            AppConstants.dateTimeFormatIso, Locale.US
        )
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        val setActionDate = dateFormat.format(now).toString().toRequestBody(multipartMediaType)
        val userId = appUserId.toString().toRequestBody(multipartMediaType)
        var partIndex = 1
        // Each file part is built on IO and awaited before the next, so parts are added in list
        // order and named Action_1, Action_2 and so on.
        CoroutineScope(Dispatchers.Main).launch {
            for (i in 0 until attachmentPaths.size - 1) {
                val file = File(attachmentPaths[i])
                CoroutineScope(Dispatchers.IO).async {
                    fileAttachmentList.add(
                        MultipartBody.Part.createFormData(
                            "Action_$partIndex",
                            file.name,
                            file.asRequestBody(multipartMediaType)
                        )
                    )
                    partIndex++
                }.await()
            }
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.showProgress(thisActivity)
            viewModel.setActionChat(
                filefileCount, fileReportId, fileIsOut, userId,
                moduleId.toString().toRequestBody(multipartMediaType),
                fileDescription, fileReminderSet, setActionDate,
                fileUserAlertIds, fileCustomerAlertIds, fileAttachmentList
            ).observe(thisActivity) {
                ProgressDialogManager.instance?.dismissProgress(thisActivity)
                binding.layoutActionFooter.sendButton.setEnabled(true)
                fetchActionList(false, false)
            }
        }
    }

    /**
     * Sends stored actions one per response: SyncResponseCallback deletes each accepted row and
     * sends the next, and after the last one offers the report's offline statuses for sync, or
     * reloads the list. With no network nothing is sent. A null or empty list throws at the first
     * index.
     */
    fun syncOfflineActions(position: Int, syncList: ArrayList<ModelSetAction>?) {
        if (CM.isNetworkAvailable(thisActivity)) {
            // Only rows marked isOffline == 1 are sent; for any other row no request is made and
            // no observer is attached.
            if (syncList!![position].isOffline == 1) {
                val fileCount = syncList[position].mAttachmentList.size.toString()
                    .toRequestBody(multipartMediaType)
                val fileAttachmentList: ArrayList<MultipartBody.Part> = ArrayList()
                val action = syncList[position]
                userName.toRequestBody(multipartMediaType)
                password.toRequestBody(multipartMediaType)
                val fileReportId = reportId.toString().toRequestBody(multipartMediaType)
                val fileIsOut = syncList[position].blIsOut.toString().toRequestBody(multipartMediaType)
                // Each stored text field is unwrapped with !!, so a row with a null reminder,
                // conversation, alert list or date throws here.
                val fileReminderSet = action.strReminderDate!!.toRequestBody(multipartMediaType)
                val fileDescription = action.strConversation!!.toRequestBody(multipartMediaType)
                val fileUserAlertIds = action.alertUserlist!!.toRequestBody(multipartMediaType)
                val fileCustomerAlertIds = action.alertCustomer!!.toRequestBody(multipartMediaType)
                val setActionDate = action.strSetActionDate!!.toRequestBody(multipartMediaType)
                val userId = appUserId.toString().toRequestBody(multipartMediaType)
                val size = syncList[position].mAttachmentList.size
                var partIndex = 1
                // Stored attachments become parts named Action_1 to Action_n, in stored order.
                for (i in 0 until size) {
                    val file = File(syncList[position].mAttachmentList[i].attachmentPath)
                    fileAttachmentList.add(
                        MultipartBody.Part.createFormData(
                            "Action_$partIndex",
                            file.name,
                            file.asRequestBody(multipartMediaType)
                        )
                    )
                    partIndex++
                }
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance!!.showProgress(thisActivity)
                viewModel.setActionChat(
                    fileCount, fileReportId, fileIsOut, userId,
                    moduleId.toString().toRequestBody(multipartMediaType),
                    fileDescription, fileReminderSet, setActionDate,
                    fileUserAlertIds, fileCustomerAlertIds, fileAttachmentList
                ).observe(this, SyncResponseCallback(position, 0, thisActivity, syncList))
            }
        }
    }

    override fun onCancel() {
        // Four choices are offered: image gallery, camera, the video-only picker and any file
        // through ACTION_GET_CONTENT.
        val mContactDialog = Dialog(this, R.style.Theme_Dialog)
        mContactDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = DataBindingUtil.inflate<InfoCardBinding>(
            layoutInflater,
            R.layout.dialog_media_selection, null, false
        )
        mContactDialog.setContentView(view.root)
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the card.
        mContactDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        mContactDialog.setCanceledOnTouchOutside(false)
        view.infoCardName.text = getString(R.string.pelrelin_attchmetheader)
        view.infoCardIcon.setOnClickListener { mContactDialog.dismiss() }
        view.infoCardLabel.setOnClickListener {
            mContactDialog.dismiss()
            galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        view.infoCardObject.setOnClickListener {
            mContactDialog.dismiss()
            cameraLauncher.launch(Intent(this, CameraActivity::class.java))
        }
        view.infoDisclaimer.setOnClickListener {
            mContactDialog.dismiss()
            documentLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
        }
        view.infoCardSubtitle.setOnClickListener {
            mContactDialog.dismiss()
            imagePickerLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
        }
        mContactDialog.show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The camera starts only when two permissions were granted under the camera request code;
        // location grants repeat the steps of requestLocationAccess.
        if (requestCode == AppConstants.cameraPermissionRequestCode && perms.size == 2) {
            val intent = Intent(this, CameraActivity::class.java)
            cameraLauncher.launch(intent)
        } else if (requestCode == AppConstants.permissionRequestCodeOne) {
            fetchLocation(false)
            checkLocationSettings(false)
        }
    }

    override fun onClick(v: View) {
        if (v === binding.actiondetailImgRefresh) {
            fetchActionList(true, false)
        } else if (v === binding.actiondetailBtnResolve) {
            if (CM.isResolveAllRights()) {
                // Resolve runs in one of three ways: location off opens the settings prompt, no
                // network resolves locally, and otherwise the server request goes out. All of them
                // require the user's resolve-all rights.
                if (!CM.isLocationEnabled(thisActivity)) {
                    CM.showSettingsDialog(thisActivity, getString(R.string.msg_turn_on_gps),
                        DialogInterface.OnClickListener { _, _ ->
                            locationSettingsLauncher.launch(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                        })
                } else if (!CM.isNetworkAvailable(thisActivity)) {
                    // A model whose answer status is neither one nor two is being resolved;
                    // otherwise it is being unresolved. The local answer status is flipped right
                    // after.
                    val status =
                        if (outDataModel.answerStatus != AppConstants.answerStatusOne && outDataModel.answerStatus != AppConstants.answerStatusTwo)
                            AppConstants.statusResolve else AppConstants.statusUnresolve
                    updateAnswerStatus(outDataModel)
                    outDataModel.answerStatus = answerStatus
                    // Statuses cached for the report's establishment; when that list is empty only
                    // the answer status changes.
                    val statusList = ContactDbHelper.getStatusListByEstablishment(outDataModel.establishmentId)
                    if (statusList.isNotEmpty()) {
                        var statusModel = StatusListModel()
                        // Unresolve picks the establishment's default start status and resolve its
                        // default end status. If several match, the last one wins; if none
                        // matches, an empty StatusListModel is used.
                        if (status == AppConstants.statusUnresolve) {
                            for (item in statusList) {
                                if (item.defaultStartStatus) {
                                    statusModel = item
                                }
                            }
                        } else {
                            for (item in statusList) {
                                if (item.defaultEndStatus) {
                                    statusModel = item
                                }
                            }
                        }
                        val reqStatus = ModelReqStatus()
                        reqStatus.reportId = outDataModel.reportId
                        reqStatus.appUserId = CM.getUserId()
                        val currentTime = CM.getCurrentTime()
                        val spf: DateFormat = SimpleDateFormat(AppConstants.dateTimeFormatIso, Locale.US)
                        Calendar.getInstance().time
                        // The current time from CM is parsed and reformatted with the ISO pattern
                        // for the status request.
                        reqStatus.statusDateTime = spf.format(CM.convertStringtodate(currentTime))
                        reqStatus.statusId = statusModel.statusId
                        reqStatus.message = ""
                        reqStatus.latitude = outDataModel.latitude
                        reqStatus.longitude = outDataModel.longitude
                        Log.d("FeedFrag", "" + outDataModel.latitude)
                        val statusOutModel = OutDataModel()
                        val timeZoneOffset = h_2.J(outDataModel.establishmentId)
                        val now = Calendar.getInstance().time
                        val spf1: DateFormat = SimpleDateFormat(AppConstants.dateTimeFormatIso, Locale.US)
                        try {
                            val spf2: DateFormat = SimpleDateFormat(AppConstants.dateTimeFormatUtc, Locale.US)
                            spf2.timeZone = TimeZone.getTimeZone("UTC")
                            // When the offset from h_2.J is nonzero, now is passed through h_2.o
                            // with it; the time is formatted in UTC, and statusTime stays unset if
                            // this throws.
                            val targetTime = if (timeZoneOffset != 0) h_2.o(now, timeZoneOffset) else now
                            statusOutModel.statusTime = spf2.format(targetTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        spf1.timeZone = TimeZone.getTimeZone("UTC")
                        statusOutModel.statusTime = statusOutModel.statusTime
                        spf1.timeZone = TimeZone.getTimeZone("UTC")
                        statusOutModel.statusTime = statusOutModel.statusTime
                        // A fresh status starts its counter at zero, both here and in the result
                        // intent.
                        statusOutModel.statusCounter = "000:00:00"
                        statusOutModel.statusImage = statusModel.statusImage
                        statusOutModel.statusName = statusModel.statusName
                        statusOutModel.statusId = statusModel.statusId
                        outDataModel.statusTime = statusOutModel.statusTime
                        outDataModel.statusCounter = "000:00:00"
                        outDataModel.statusImage = statusModel.statusImage
                        outDataModel.statusName = statusModel.statusName
                        outDataModel.statusId = statusModel.statusId
                        o.m("AnswerStatus", outDataModel.reportId, status)
                        // Only the first out row, which shows this report's status, is redrawn.
                        outFormAdapter.notifyItemChanged(0)
                    }
                    binding.model = outDataModel
                    // Records the change with the model's current sync state so it can be sent
                    // later; while such records exist, resolveUnresolve refuses to send.
                    ContactDbHelper.insertOfflineFormResolveStatus(
                        ObjUpdateFormStatu(
                            isOut,
                            outDataModel.reportId,
                            status,
                            if (outDataModel.isInSync) 1 else 0,
                            CM.getCurrentTime()
                        ),
                        outDataModel.activityId
                    )
                    o.i(outDataModel)
                    // The opener receives the whole model as JSON plus the separate status fields
                    // and listPosition, so it can update its own row without a reload.
                    val resultIntent = Intent()
                    resultIntent.putExtra(AppConstants.outDataModelKey, Gson().toJson(outDataModel))
                    resultIntent.putExtra(AppConstants.intentPosition, listPosition)
                    resultIntent.putExtra(AppConstants.isFromKey, AppConstants.fromActionList)
                    resultIntent.putExtra(AppConstants.statusCounterKey, "000:00:00")
                    resultIntent.putExtra(AppConstants.statusImageKey, outDataModel.statusImage)
                    resultIntent.putExtra(AppConstants.statusTimeKey, outDataModel.statusTime)
                    resultIntent.putExtra(AppConstants.statusIdKey, outDataModel.statusId)
                    resultIntent.putExtra(AppConstants.answerStatusKey, answerStatus)
                    resultIntent.putExtra(AppConstants.statusNameKey, outDataModel.statusName)
                    setResult(Activity.RESULT_OK, resultIntent)
                } else {
                    resolveUnresolve()
                }
            } else {
                CM.showShortToast(
                    thisActivity,
                    thisActivity.getString(R.string.msg_resolve_rights)
                )
            }
        } else if (v === binding.actiondetailTxtDetails) {
            // The arrow icon shows which way the next tap moves the details panel: up while it is
            // open, down while it is closed.
            if (binding.actiondetailLayoutDetails.visibility == View.VISIBLE) {
                binding.actiondetailTxtDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.sel_btn_upwhite, 0
                )
                binding.actiondetailLayoutDetails.visibility = View.GONE
            } else {
                binding.actiondetailTxtDetails.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.sel_btn_downwhite, 0
                )
                binding.actiondetailLayoutDetails.visibility = View.VISIBLE
            }
        } else if (v === binding.actiondetailImgFlag) {
            if (!CM.isNetworkAvailable(
                    thisActivity
                )
            ) {
                CM.showAlert(AppConstants.alertTypeOne,
                    thisActivity,
                    null,
                    resources.getString(R.string.app_name),
                    resources.getString(
                        R.string.msg_internet_unavailable_msg
                    ),
                    false
                )
                return
            } else {
                // The flag is flipped and rebound before the request goes out; the observer only
                // rebinds and does not read the response.
                val isFlag = !outDataModel.isFlag
                outDataModel.isFlag = isFlag
                binding.model = outDataModel
                val flagSelectModelList: ArrayList<ModelReqFlag> = ArrayList<ModelReqFlag>()
                val flagSelect = ModelReqFlag()

                // Activities of type typeTwo send type "1" with activityType 1; others send type
                // "2" with activityType 0 and notificationId "0".
                if (h_2.z(activityId).equals(
                        AppConstants.typeTwo,
                        ignoreCase = true
                    )
                ) {
                    flagSelect.activityType = 1
                    flagSelect.type = "1"
                    flagSelect.id = outDataModel.reportId.toString()
                } else {
                    flagSelect.activityType = 0
                    flagSelect.type = "2"
                    flagSelect.id = outDataModel.reportId.toString()
                    flagSelect.notificationId = "0"
                }
                flagSelectModelList.add(flagSelect)
                val m = ModelRequestFlagSelect()
                m.appUserId = CM.getUserId()
                m.isFlag = isFlag
                m.type = flagSelectModelList
                viewModel.selectFlagUnFlag(m).observe(this) {
                    binding.model = outDataModel
                }
            }
        } else if (v === binding.layoutActionFooter.mentionButton) {
            // An empty description, as set in onCreate and after a location link, copies the typed
            // text into it, clears subject and opens the dropdown. Non-empty text only opens the
            // dropdown. A null description fetches the users from the server.
            if (binding.description == "") {
                if (binding.description != null) {
                    binding.description =
                        binding.actiondetailEdtMessage.text.toString() + binding.description
                    binding.subject = ""
                } else {
                    binding.description = "" + binding.actiondetailEdtMessage.text
                }
                binding.actiondetailEdtMessage.showDropDown()
            } else if (!binding.description.isNullOrEmpty()) {
                binding.actiondetailEdtMessage.showDropDown()
            } else {
                fetchActionUsers()
            }
        } else if (v === binding.layoutActionFooter.reminderButton) {
            // The reminder, location, attach, template and send actions each require at least one
            // tag in the message first; if none is there, the mention button is checked and the
            // field is clicked instead.
            if (!checkMentionSelected()) {
                binding.layoutActionFooter.mentionButton.isChecked = true
                binding.actiondetailEdtMessage.performClick()
            } else {
                val strActionDate = String()
                val date = CM.getDateFromString(strActionDate)
                val cal = Calendar.getInstance()
                cal.time = date
                val year = cal[Calendar.YEAR]
                val month = cal[Calendar.MONTH]
                val day = cal[Calendar.DAY_OF_MONTH]
                // The picked date then asks for the time of day (TimePickerCallback sets both).
                val listener = DateTimePickerListener(thisActivity, thisActivity, reminderDate)
                val date_dialog = DatePickerDialog(
                    this,
                    R.style.DatePickerDialog,
                    listener, year, month, day
                )
                // The dialog passes itself as the positive listener, so its own date handling runs
                // and the chosen date reaches the DateTimePickerListener.
                date_dialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    resources.getString(R.string.dialog_setTime), date_dialog
                )
                // Reset clears both the stored reminder and the badge.
                date_dialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    resources
                        .getString(R.string.advancesearch_header_reset),
                    DialogInterface.OnClickListener { _, _ ->
                        reminderDate = ""
                        binding.layoutActionFooter.reminderDate = null
                    }
                )
                date_dialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    resources
                        .getString(R.string.common_cancel),
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                // The minimum is one second before now, so today can still be picked while past
                // days cannot.
                date_dialog.datePicker.minDate = System.currentTimeMillis() - 1000
                date_dialog.setTitle("")
                date_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                date_dialog.show()
                date_dialog.setTitle("")
                date_dialog.setTitle("")
            }
        } else if (v === binding.layoutActionFooter.locationButton) {
            if (!checkMentionSelected()) {
                binding.layoutActionFooter.mentionButton.isChecked = true
                binding.actiondetailEdtMessage.performClick()
            } else {
                checkLocationSettings(true)
            }
        } else if (v === binding.layoutActionFooter.attachButton) {
            if (!checkMentionSelected()) {
                binding.layoutActionFooter.mentionButton.isChecked = true
                binding.actiondetailEdtMessage.performClick()
            } else {
                // A fresh sheet shows no count.
                if (attachmentPaths.size == 0) {
                    binding.layoutActionFooter.attachmentCount = null
                }
                binding.layoutActionFooter.attachButton.isChecked = true
                binding.cordinatelayoutAttachmentSheet.visibility =
                    View.VISIBLE
                CM.toggleBottomSheet(
                    binding.rowActionlistAttachment.rowActionlistAttachmentlnr,
                    binding.cordinatelayoutAttachmentSheet
                )
                // The grid has three columns.
                val gridLayoutManager = GridLayoutManager(this, 3)
                if (attachmentPaths.isEmpty()) {
                    attachmentPaths.add("plus")
                    attachmentAdapter.imgUrls.clear()
                    attachmentAdapter.imgUrls.addAll(attachmentPaths)
                    // The refresh is posted to the main looper so it runs after the layout manager
                    // and adapter are attached below.
                    Handler(Looper.getMainLooper()).post {
                        attachmentAdapter.notifyDataSetChanged()
                    }
                }
                binding.rowActionlistAttachment.attachmentList.layoutManager = gridLayoutManager
                binding.rowActionlistAttachment.attachmentList.adapter = attachmentAdapter
                binding.rowActionlistAttachment.attachmentList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(
                    binding.rowActionlistAttachment.attachmentList,
                    false
                )
                binding.rowActionlistAttachment.attachmentClose.setOnClickListener {
                    binding.cordinatelayoutAttachmentSheet.visibility = View.GONE
                }
            }
        } else if (v === binding.layoutActionFooter.templateButton) {
            if (!checkMentionSelected()) {
                binding.layoutActionFooter.mentionButton.isChecked = true
                binding.actiondetailEdtMessage.performClick()
            } else {
                val intent = Intent(this, TemplateActivity::class.java)
                templateLauncher.launch(intent)
            }
        } else if (v === binding.layoutActionFooter.sendButton) {
            // Disabled first to block double sends; it is enabled again on a missing mention, an
            // IOException, an offline save or a server response.
            binding.layoutActionFooter.sendButton.setEnabled(false)
            if (!checkMentionSelected()) {
                binding.layoutActionFooter.mentionButton.isChecked = true
                binding.actiondetailEdtMessage.performClick()
                binding.layoutActionFooter.sendButton.setEnabled(true)
            } else {
                try {
                    saveAction()
                } catch (e: IOException) {
                    binding.layoutActionFooter.sendButton.setEnabled(true)
                    e.printStackTrace()
                }
            }
        }
    }

    private fun resolveUnresolve() {
        // Resolve statuses still stored offline for this activity and report block the server
        // request.
        val requestResolveStaus =
            ContactDbHelper.getOfflineFormResolveStatuses(
                outDataModel.activityId,
                outDataModel.reportId
            )
        val modelUnresolved = ResolveUnresolvedRequestModel()
        modelUnresolved.reportId = reportId

        modelUnresolved.answerStatus = answerStatus
        modelUnresolved.appUserId = CM.getUserId()
        modelUnresolved.isOut = isOut
        // Sends the coordinates stored at this moment, which read "0.0" if no fix has come in yet.
        modelUnresolved.latitude = latitude
        modelUnresolved.longitude = longitude
        if (requestResolveStaus.isNullOrEmpty()) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(thisActivity)
            // ChatListObserver takes the new answer status and the establishment's default status
            // into the model, reloads the list and hands the change back to the opener.
            viewModel.resoveUnresolve(modelUnresolved)
                .observe(this) {
                    ProgressDialogManager.instance?.dismissProgress(thisActivity)
                    // The model is rebound after ChatListObserver has updated it.
                    ChatListObserver(thisActivity, 0).onChanged(it)
                    binding.model = outDataModel
                }
        } else {
            CM.showAlert(AppConstants.dialogTypeOne,
                this,
                null,
                resources.getString(R.string.app_name),
                resources.getString(
                    R.string.not_able_to_sync_status
                ), false
            )
        }
    }

    private fun syncOfflineAction(tempDescription: String) {
        val setActionModelObj = ModelSetAction()
        setActionModelObj.strUserName = CM.getUserNameQuietly()
        setActionModelObj.strPassword = password
        setActionModelObj.lgReportId = reportId
        setActionModelObj.lgAppUserId = appUserId
        setActionModelObj.blIsOut = isOut
        // Holds the marker "Reminder" when a reminder date is set and is empty otherwise; the date
        // itself goes in strReminderDate.
        setActionModelObj.reminderSet = if (TextUtils.isEmpty(reminderDate)) {
            ""
        } else {
            "Reminder"
        }
        // The count excludes the placeholder, as on the online path.
        setActionModelObj.fileCount = (attachmentPaths.size - 1).toString()
        setActionModelObj.strConversation = tempDescription
        val now = Calendar.getInstance().time
        val dateFormat: DateFormat = SimpleDateFormat(
            AppConstants.dateTimeFormatIso, Locale.US
        )
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        setActionModelObj.strSetActionDate = dateFormat.format(now)
        setActionModelObj.strReminderDate = reminderDate
        setActionModelObj.alertUserlist = userAlertIds
        setActionModelObj.alertCustomer = customerAlertIds

        val database = TalvaTecApp.database
        // The insert and the chatId update share one transaction, so both are committed together.
        // If the database is null, neither happens and attachments get no chatId.
        database?.beginTransaction()
        val initialValues = ContentValues()
        initialValues.put("lgReportId", setActionModelObj.lgReportId)
        initialValues.put("blIsOut", setActionModelObj.blIsOut)
        initialValues.put("strConversation", setActionModelObj.strConversation)
        initialValues.put("strReminderDate", setActionModelObj.strReminderDate)
        initialValues.put("AlertUserlist", setActionModelObj.alertUserlist)
        initialValues.put("fileCount", setActionModelObj.fileCount)
        initialValues.put("AlertCustomer", setActionModelObj.alertCustomer)
        initialValues.put("ReminderSet", setActionModelObj.reminderSet)
        initialValues.put("CaptureDate", setActionModelObj.strSetActionDate)
        initialValues.put("chatId", setActionModelObj.chatId)
        initialValues.put("UserName", setActionModelObj.strUserName)
        // Rows marked 1 are the ones syncOfflineActions sends.
        initialValues.put("isOffline", 1)
        val insertMyChat: Long? = database
            ?.insert("ActionChatList", null, initialValues)
        if (insertMyChat != null) {
            // The new row's own ID doubles as its chat ID
            val query = "update ActionChatList set chatId=$insertMyChat where ID=$insertMyChat"
            Log.i("Query", query)
            TalvaTecApp.database?.execSQL(query)
        }
        database?.setTransactionSuccessful()
        database?.endTransaction()
        // Every path except the last one is stored as an attachment, so the placeholder is never
        // stored; each stored row is linked to the new chat by its ID.
        if (attachmentPaths.size > 0) {
            val size = attachmentPaths.size - 1
            for (i in 0 until size) {
                val model = ModelSetActionAttachment()
                if (insertMyChat != null) {
                    model.chatId = insertMyChat
                }
                model.attachmentPath = attachmentPaths[i]
                setActionModelObj.mAttachmentList.add(model)
            }
        }

        insertAttachments(setActionModelObj.mAttachmentList)
    }

    private fun insertAttachments(
        actionAttachmentList: ArrayList<ModelSetActionAttachment>
    ) {
        // All attachment rows are written in one transaction.
        val db = TalvaTecApp.database
        db?.beginTransaction()
        for (actionAttachment in actionAttachmentList) {
            val initialValues = ContentValues()
            initialValues.put("chatId", actionAttachment.chatId)
            initialValues.put("attachmentPath", actionAttachment.attachmentPath)
            db?.insert("ActionChatAttachment", null, initialValues)
        }
        db?.setTransactionSuccessful()
        db?.endTransaction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingContentView(R.layout.activity_action_chat_list)
        // The keyboard stays hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        thisActivity = this

        // Registered once thisActivity is set, because the callback uses it.
        onBackPressedDispatcher.addCallback(thisActivity, backPressCallback)
        savedActivityId = CM.getPreference(
            thisActivity,
            AppConstants.intentActivityId, 0
        ) as Int
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        attachmentAdapter = AttachmentAdapter(this, this)

        // An offline launch reads the direction from the draft extra; any other launch reads it
        // from INTENT_BLTYPE.
        if (intent.hasExtra(AppConstants.intentIsOffline)) {
            pendingFlag = intent.getBooleanExtra(
                AppConstants.intentIsOffline, false
            )
            isOut = intent.getBooleanExtra(
                AppConstants.intentIsFromDraft, false
            )
        } else {
            isOut = intent.getBooleanExtra(
                AppConstants.INTENT_BLTYPE, false
            )
        }

        if (intent.hasExtra(AppConstants.intentActivityId)) {
            activityId = intent.getIntExtra(AppConstants.intentActivityId, 0)
            // The id is remembered in preferences, so a later launch without the extra reuses it.
            CM.putPreference(
                thisActivity, AppConstants.intentActivityId, activityId
            )
        } else {
            activityId = CM.getPreference(
                this, AppConstants.intentActivityId, 0
            ) as Int
        }

        if (intent.hasExtra(AppConstants.intentPageOpen)) {
            val model = Gson().fromJson(
                intent.getStringExtra(AppConstants.intentPageOpen),
                OutDataModel::class.java
            )

            // Unread actions mark the visit as coming from the notification bar.
            if (model.unreadAction > 0) {
                CM.putPreference(
                    this,
                    AppConstants.isFromNotificationBarKey, true
                )
            }
            listPosition = intent.getIntExtra(AppConstants.intentPosition, 0)
            reportId = model.reportId
            // The opened model's direction overrides the one read from the extras.
            isOut = model.isOut
            outDataModel = model
        }

        // This start mapping differs from updateAnswerStatus: one and two give answerStatusTwo,
        // and anything else gives answerStatusThree.
        when (outDataModel.answerStatus) {
            AppConstants.answerStatusOne -> answerStatus = AppConstants.answerStatusTwo
            AppConstants.answerStatusTwo -> answerStatus = AppConstants.answerStatusTwo
            else -> answerStatus = AppConstants.answerStatusThree
        }

        binding.model = outDataModel
        if (intent.hasExtra(AppConstants.intentReportId)) {
            reportId = intent.getIntExtra(AppConstants.intentReportId, 0)
        }

        moduleId = intent.getIntExtra(AppConstants.intentGraphName, 0)
        userName = CM.getLoginUserName()
        password = CM.getPassword()
        appUserId = CM.getUserId()
        viewModel =
            ViewModelProvider(this)[ActionChatViewModel::class.java]

        binding.subject = ""
        binding.executePendingBindings()
        binding.description = ""

        binding.actiondetailEdtMessage
            .setTokenizer(SpaceTokenizer())
        // Suggestions appear after one typed character.
        binding.actiondetailEdtMessage.threshold = 1

        binding.actiondetailImgRefresh.setOnClickListener(this)
        binding.actiondetailBtnResolve.setOnClickListener(this)
        binding.actiondetailImgFlag.setOnClickListener(this)
        binding.actiondetailTxtDetails.setOnClickListener(this)
        binding.layoutActionFooter.reminderButton.setOnClickListener(this)
        binding.layoutActionFooter.templateButton.setOnClickListener(this)
        binding.layoutActionFooter.sendButton.setOnClickListener(this)

        binding.layoutActionFooter.attachButton.setOnClickListener(this)
        binding.layoutActionFooter.locationButton.setOnClickListener(this)
        binding.layoutActionFooter.mentionButton.setOnClickListener(this)

        val actionChatActivityId = h_2.J(o.k(activityId, reportId))
        if (CM.isNetworkAvailable(thisActivity)) {
            // Online, stored chats for the report are deleted first. If rows still come back for
            // the report, direction and activity value, the user is asked to sync them through
            // ActionListLoader; otherwise the list is fetched with a loader.
            OfflineStore.deleteActionChats(reportId)

            if (!OfflineStore.getActionChats(
                    reportId, if (isOut) 1 else 0,
                    actionChatActivityId
                ).isEmpty()
            ) {
                CM.showAlert(AppConstants.alertTypeTwo,
                    thisActivity,
                    ActionListLoader(thisActivity),
                    thisActivity.resources.getString(R.string.app_name),
                    getString(R.string.cht_msg_sync_now_confirmation),
                    false
                )
            } else if (CM.isNetworkAvailable(thisActivity)) {
                fetchActionList(true, true)
            }
        } else {
            // Offline, the screen is built from local data: the cached out row, the local mention
            // users and the stored chat rows.
            setupOutForm(MainModel())
            setupMentionAdapter()
            resetMessageInput()
        }

        // Every picked suggestion is appended, so repeats are possible. The id getters remove
        // duplicates. The pick also clears the bar's checked option.
        binding.actiondetailEdtMessage.onItemClickListener = UserSuggestionClickListener(thisActivity)
        binding.swipeRefresh.setOnRefreshListener { fetchActionList(false, false) }

        CM.logItemEvent(this, "ActionList Screen")
        // fetchLocation must run here: it creates locationRequest and locationCallback, which
        // onResume and onPause use straight after onCreate.
        requestLocationAccess()
        fetchLocation(false)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        title = ""
        if (intent.hasExtra(AppConstants.intentPageName)) {
            val pageName = intent.getStringExtra(AppConstants.intentPageName)
            // The feedback chat list page gets the collapse icon; every other case uses the back
            // arrow.
            if (pageName.equals(AppConstants.intentPageTwo, ignoreCase = true)) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
            } else if (pageName.equals(
                    AppConstants.pageTypeFeedbackChatList,
                    ignoreCase = true
                )
            ) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.collapseicn)
            } else {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
            }
        } else {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.backarrowicn)
        }
        supportActionBar!!.show()
        o.U(
            thisActivity,
            binding.actiondetailTxtHeader,
            AppConstants.PageType.Action_Screen.value
        )
        binding.title = h_2.y(activityId)
        supportActionBar!!.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_actionlist, menu)
        val optionsMenu = menu!!

        val searchMenuItem = optionsMenu.findItem(R.id.actionlist_search)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.common_search)

        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // While the search is open, the header icons are hidden and the prev and next items
            // are shown.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.actiondetailImgRefresh.visibility = View.INVISIBLE
                binding.actiondetailImgFlag.visibility = View.INVISIBLE
                binding.actiondetailTxtHeader.visibility = View.INVISIBLE
                optionsMenu.findItem(R.id.actionlist_prev).isVisible = true
                optionsMenu.findItem(R.id.actionlist_next).isVisible = true
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.actiondetailImgRefresh.visibility = View.VISIBLE
                binding.actiondetailImgFlag.visibility = View.VISIBLE
                binding.actiondetailTxtHeader.visibility = View.VISIBLE
                optionsMenu.findItem(R.id.actionlist_prev).isVisible = false
                optionsMenu.findItem(R.id.actionlist_next).isVisible = false
                // Closing the search clears the highlight query and returns to the newest message.
                chatAdapter!!.searchQuery = ""
                binding.chatList.scrollToPosition(chatAdapter!!.itemCount - 1)
                return true
            }
        })
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                view.clearFocus()
            }
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                try {
                    // The query is applied to the adapter, the match list is rebuilt from scratch,
                    // and the list scrolls to the first match. With no match, indexing
                    // searchedIndexes throws, and the catch below takes it.
                    chatAdapter!!.searchQuery = query!!
                    ActionDetailAdapter.ActionDetailFilter(chatAdapter!!).filter(query)
                    searchedIndexes.clear()
                    searchCounter = 0
                    filterConversations(query)
                    binding.chatList.smoothScrollToPosition(searchedIndexes[searchCounter])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning false leaves the SearchView's own submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Steps stay inside the match list: with matches [2, 5, 9] and the counter at 0, next
        // moves to 1 and scrolls to position 5; prev at 0 does nothing.
        if (item.itemId == R.id.actionlist_next && searchCounter < searchedIndexes.size - 1) {
            ++searchCounter
            binding.chatList.smoothScrollToPosition(searchedIndexes[searchCounter])
        }
        if (item.itemId == R.id.actionlist_prev && searchCounter > 0) {
            --searchCounter
            binding.chatList.smoothScrollToPosition(searchedIndexes[searchCounter])
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Stops fixes while paused, using the callback created by the latest fetchLocation call.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // Registers the request and callback that fetchLocation built in onCreate, provided a
        // location permission is held.
        if (fusedLocationClient != null && (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED)
        ) {
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )
        }
    }

    override fun onRemove(position: Int) {
        // The same index is removed from the adapter's copy and from attachmentPaths; the
        // placeholder stays last in both.
        attachmentAdapter.imgUrls.removeAt(position)
        attachmentAdapter.notifyItemRemoved(position)
        attachmentPaths.removeAt(position)
    }
}
