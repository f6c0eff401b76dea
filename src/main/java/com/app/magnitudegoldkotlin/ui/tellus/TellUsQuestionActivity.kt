/*
 * Runs the questionnaire screen: it loads the questions for the saved activity's questionnaire,
 * records answers that come back from pickers, the camera and a selection screen, checks required
 * answers, and posts everything as a multipart request along with the last saved location. Answers
 * live on the QuestionModel objects in questions, where a questionId of 0 marks a group whose
 * first group holds the real questions; updateAnswer and answerableQuestions both walk this shape.
 * Every attachment result goes through applyAttachmentAnswer, which writes to attachQuestionModel,
 * so that field must be set before a picker or camera launcher is started. On submit, captured
 * media is read from AppUtils.mediaByQuestion, which onCreate clears. Location fixes are saved to
 * preferences by the callback built in startLocationUpdates, which onResume registers and onPause
 * removes.
 */
package com.app.magnitudegoldkotlin.ui.tellus

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.ButtonRecyclerBinding
import app.observers.BaseActivity
import app.questionnaire.watch.QuestionAdapter
import app.activitylist.ResponseObserver
import app.addcontact.result.ResponseObserver as AddContactResponseObserver
import app.storage.auth.BinaryUtils

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.talvatec.R
import com.talvatec.data.ActivityModel
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.QuestionModel
import com.google.gson.Gson
import com.microsoft.identity.common.java.util.h_2

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File
import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements View.OnClickListener for the submit button and the EasyPermissions callbacks for the
 * location permission request.
 */
class TellUsQuestionActivity : BaseActivity<ButtonRecyclerBinding>(), View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Set to this in onCreate and returned by getHostActivity; because it is lateinit, any call to
     * getHostActivity before onCreate assigns it throws.
     */
    lateinit var activity: TellUsQuestionActivity

    var viewModel: TellUsViewModel? = null
    /**
     * The question whose attachment is being picked; applyAttachmentAnswer writes every picker and
     * camera result into it.
     */
    lateinit var attachQuestionModel: QuestionModel
    lateinit var adapter: QuestionAdapter
    /**
     * Top-level questions; an entry with questionId 0 is a group container whose children sit in
     * groupQuestions[0].questions.
     */
    lateinit var questions: ArrayList<QuestionModel>
    /**
     * Reset to false whenever pickAnyFile or pickImage opens a picker.
     */
    var isPickerOpen = false
    /**
     * cameraPhotoLauncher reads the captured photo from here rather than from the result intent,
     * so this must point at the camera's output before that launcher starts.
     */
    var cameraPhotoUri: android.net.Uri? = null

    var tempText: String = ""
    /**
     * Filled in onCreate; onClick parses it back and uses 0 while it is still empty.
     */
    var questionnaireIdText: String = ""
    /**
     * All three fields are built by startLocationUpdates; onResume registers locationCallback with
     * locationRequest and onPause removes it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_tellus_question)
        activity = this@TellUsQuestionActivity
        val toolbar: Toolbar = binding.toolbar.toolbar
        val getTitle: String = getString(R.string.tellus_header)
        setupToolbar(toolbar, getTitle)
        viewModel = ViewModelProvider(this).get(TellUsViewModel::class.java)

        // Clears media captured under earlier question keys, so only media picked on this visit is
        // uploaded by onClick.
        AppUtils.mediaByQuestion.clear()
        BinaryUtils.primaryHandler = PrimaryHandler(this)
        BinaryUtils.secondaryHandler = SecondaryHandler(this)
        BinaryUtils.fallbackHandler = FallbackHandler(this)
        // Without a network no questions are requested and only the alert is shown; the location
        // setup below still runs.
        if (AppUtils.isNetworkAvailable(getHostActivity())) {
            // Creates the shared progress dialog manager on first use, then shows it while the
            // question list loads.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance =
                    ProgressDialogManager()
            }
            ProgressDialogManager.instance?.showProgress(getHostActivity())

            // The activity id is read from preferences under activityIdKey, defaulting to 0 when
            // none is saved.
            val activityModel: ActivityModel? = h_2.j0(
                AppUtils.getPreference(
                    getHostActivity(),
                    AppConstants.activityIdKey,
                    0
                ) as Int
            )
          // The !! throws if no activity model came back or it has no questionnaireId, so the
          // screen needs a valid saved activity id.
          questionnaireIdText = (activityModel?.questionnaireId)!!.toString()
            // The loaded list is handled by AddContactResponseObserver, which receives this
            // activity.
            viewModel?.getQuestionList(questionnaireIdText.toInt())?.observe(this, AddContactResponseObserver(9, this))
        } else {
            AppUtils.showAlert(
                AppConstants.digitThree, getHostActivity(), null, resources
                    .getString(R.string.app_name), resources
                    .getString(R.string.msg_internet_unavailable_msg), false
            )
        }
        // When permission is already granted, requestLocationPermission itself calls
        // startLocationUpdates and ensureGpsEnabled, so those two run twice on this path;
        // otherwise the permission prompt appears.
        requestLocationPermission()
        // Start location update
        startLocationUpdates()
        // The startLocationUpdates call just above runs whatever the permission state, so
        // fusedLocationClient, locationRequest and locationCallback already exist by the time
        // onResume and onPause use them.
        ensureGpsEnabled()
        binding.button.setOnClickListener(this)
        AppUtils.logItemEvent(this, "Tell Us Screen")
    }

    /**
     * Only builds the client, request and callback; registration happens in onResume, so calling
     * this again replaces the objects without asking for updates.
     */
    fun startLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getHostActivity())
        // Asks for high-accuracy fixes every 50000 ms (50 s), no faster than one per 50 s, and
        // only once the device has moved at least 170 m; a fix taken 60 s later but only 100 m
        // away is therefore not delivered.
        locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            50000L
        )
            .setMinUpdateIntervalMillis(50000L)
            .setMinUpdateDistanceMeters(170f)
            .build()

            locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val locations = locationResult.locations
                // An empty batch is ignored; otherwise lastLocation is the newest fix in the
                // batch.
                if (locations.isNotEmpty()) {
                    val location = locationResult.lastLocation
                    // Use the latest location (e.g., log or update UI)
                    if (location != null) {
                        AppUtils.logError("------Location-----",location.toString())
                        // Coordinates are stored as strings in preferences; onClick reads them
                        // back with a default of 0.0 when no fix was ever saved.
                        AppUtils.putPreference(getHostActivity(),AppConstants.latitudeKey,location.latitude.toString())
                        AppUtils.putPreference(getHostActivity(),AppConstants.longitudeKey,location.longitude.toString())
                    }
                }
            }
        }
    }
    /**
     * Returns the activity field set in onCreate; it is the Context passed to the AppUtils calls
     * throughout this class.
     */
    fun getHostActivity(): TellUsQuestionActivity {
        return activity
    }

    /**
     * Flattens questions into the list that validation and submission walk: each group container
     * (questionId 0) is replaced by the children of its first group, in order, and all other
     * questions are kept as they are. For example, [A, group{B, C}, D] gives [A, B, C, D]. Each
     * container must have at least one entry in groupQuestions, or the [0] access throws.
     */
    private fun answerableQuestions(): List<QuestionModel> {
        val all = ArrayList<QuestionModel>()
        for (questionModel in questions) {
            if (questionModel.questionId == 0) {
                for (child in (questionModel.groupQuestions[0] as GroupQuestionModel).questions) all.add(child)
            } else all.add(questionModel)
        }
        return all
    }

    /**
     * When location is off, the settings dialog opens system location settings on its positive
     * button. Otherwise the location objects are rebuilt; no updates are requested here.
     */
    fun ensureGpsEnabled() {
        // When location is off, the dialog's button opens system settings through startActivity,
        // so no result comes back to this activity.
        if (!AppUtils.isLocationEnabled(getHostActivity())) {
            AppUtils.showSettingsDialog(
                getHostActivity(),
                getString(R.string.msg_turn_on_gps),
                DialogInterface.OnClickListener { _, _ ->
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                });
        } else {
            startLocationUpdates()
        }
    }
    /**
     * Copies model.answer onto the question with the same questionId, searching top-level
     * questions and the children of each group's first group, and refreshes the whole adapter on
     * each match. A match inside a group only leaves that group's loop, so later groups and
     * questions are still scanned; a top-level match ends the search. A null model throws at
     * model!!, and that exception, like any other here, is caught and only printed.
     */
    fun updateAnswer(model: QuestionModel?) {
        try {
            for (questionModel in questions) {
                if (questionModel.questionId == 0) {
                    for (childQuestionModel in (questionModel.groupQuestions[0] as GroupQuestionModel).questions) {
                        if (childQuestionModel.questionId == model!!.questionId) {
                            childQuestionModel.answer = model.answer
                            adapter.notifyDataSetChanged()
                            break
                        }
                    }
                } else if (model!!.questionId == questionModel.questionId) {
                    questionModel.answer = model.answer
                    adapter.notifyDataSetChanged()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests coarse and fine location under RC_CAMERA_PERMISSION_DIALOG; onPermissionsGranted
     * checks for that same code before starting location handling, so the two must match.
     */
    fun requestLocationPermission() {
        if (EasyPermissions.hasPermissions(getHostActivity(),Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdates()
            ensureGpsEnabled()
        } else {
            val rationale = getString(R.string.permission_rationale)
            EasyPermissions.requestPermissions(
                this,
                rationale,
                AppConstants.RC_CAMERA_PERMISSION_DIALOG,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. On RESULT_OK the photo is located through cameraPhotoUri; if there is
     * no direct storage path for it, its bytes are copied into a new file from createImageFile.
     * The result is recorded under kindCode17.
     */
    private val cameraPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),object :ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result!!.getResultCode() == Activity.RESULT_OK) {
                    val photoUri = cameraPhotoUri
                    var path = AppUtils.getFilePathFromExternalStorage(getHostActivity(), photoUri)
                    if (path == null) {
                        var photoFile: File? = null
                        try {
                            photoFile = File(
                                AppUtils.createImageFile(getHostActivity()).absolutePath
                            )
                            // If readFileContents returns null, the !! throws; the empty catch
                            // swallows it, so path stays null and nothing is recorded.
                            photoFile.writeBytes(AppUtils.readFileContents(AppUtils.getFilePath(getHostActivity(), photoUri))!!)
                            path = photoFile.absolutePath
                        } catch (ex: java.lang.Exception) {
                        }
                    }
                    // Nothing is recorded if no path could be found or copied.
                    if (path != null) applyAttachmentAnswer(AppConstants.kindCode17, path)
                }
            }
        })
    /**
     * Media is recorded only when the kind code equals attachQuestionModel.questionTypeId, but
     * updateAnswer runs in every case. attachQuestionModel must be set before any picker or camera
     * result arrives, or this lateinit access throws.
     */
    fun applyAttachmentAnswer(kind: Int, data: String) {
            if (kind == attachQuestionModel.questionTypeId) {
                val key = AppUtils.buildQuestionKey(attachQuestionModel)
                AppUtils.addCapturedMedia(key, data)
            }
        // The stored answer is the raw file path and overwrites any earlier answer, so a second
        // pick replaces the first path in answer.
        attachQuestionModel.answer = data
        // updateAnswer copies this answer onto the entry in questions with the same questionId and
        // refreshes the list.
        updateAnswer(attachQuestionModel)
        }

    /**
     * Unlike the photo launcher, this takes the video location from the result intent's data, and
     * a result without data is ignored. The result is recorded under kindCode15.
     */
    val cameraVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),object :ActivityResultCallback<ActivityResult>{
           override fun onActivityResult(result: ActivityResult) {
                if (result!!.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    val data: Intent? = result.getData()
                    // Video captured successfully, you can process it here
                    val photoUri = data?.data
                    var path = AppUtils.getFilePathFromExternalStorage(getHostActivity(), photoUri)
                    if (path == null) {
                        var photoFile: File? = null
                        try {
                            photoFile = File(
                                AppUtils.createImageFile(getHostActivity()).absolutePath
                            )
                            // path is set to the source path before the copy; if the copy then
                            // throws, the catch leaves that source path in place, and it is what
                            // gets recorded.
                            path = AppUtils.getFilePath(getHostActivity(), data!!.data)
                            photoFile.mkdirs()
                            Objects.requireNonNull(photoFile).writeBytes(
                                    Objects.requireNonNull(
                                        AppUtils.readFileContents(path)
                                    )!!
                                )
                            path = photoFile.absolutePath
                        } catch (ex: Exception) {
                        }
                    }

                    if (path != null) applyAttachmentAnswer(AppConstants.kindCode15, path)
                }
            }
        } )

    /**
     * Resolves the path the same way as the video launcher but records it under kindCode7; when a
     * direct path exists, it is made absolute through File.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result!!.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    val data: Intent? = result.getData()
                    // data is non-null thanks to the check above, but a result carrying no URI
                    // throws at !!.
                    val uri = data?.getData()!!
                    var path = AppUtils.getFilePathFromExternalStorage(getHostActivity(), uri)

                    if (path == null) {
                        var photoFile: File? = null
                        try {
                            photoFile = File(
                                AppUtils.createImageFile(getHostActivity()).absolutePath
                            )
                            path = AppUtils.getFilePath(getHostActivity(), data.getData())
                            val fileContents =
                                AppUtils.readFileContents(path)
                            photoFile.mkdirs()
                            Objects.requireNonNull(photoFile).writeBytes(
                                Objects.requireNonNull(
                                    fileContents
                                )!!
                            )
                            path = photoFile.absolutePath
                        } catch (ex: Exception) {
                        }
                    } else {

                        // A relative path is resolved against the process working directory to
                        // give an absolute one; an absolute path comes back unchanged.
                        val file: File = File(path)
                        path = file.absolutePath
                    }
                    if (path != null) applyAttachmentAnswer(AppConstants.kindCode7, path)
                }
            }

        })

    /**
     * The result must carry clip data, or the !! throws. Only the path of the last item survives
     * the loop and is passed on. If that item's copy fails, path is null and nothing is recorded.
     */
    val audioLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),object : ActivityResultCallback<ActivityResult>{

            override fun onActivityResult(result: ActivityResult) {
                if (result!!.getResultCode() == Activity.RESULT_OK) {
                    val data: Intent = result.getData()!!
                    var path: String? = null
                    val countUri = data.getClipData()!!.itemCount
                    var i = 0
                    while (i < countUri) {
                        val uri = data.getClipData()!!.getItemAt(i).getUri()
                        // Each clip item is resolved to a direct path first, and is copied into a
                        // new file only when no direct path exists.
                        val filePath = AppUtils.getFilePathFromExternalStorage(getHostActivity(), uri)
                        var photoFile: File?

                        if (filePath == null) {
                            try {
                                photoFile = File(
                                    AppUtils.createImageFile(getHostActivity()).absolutePath
                                )
                                path = AppUtils.getFilePath(getHostActivity(), uri)
                                photoFile.mkdirs()
                                Objects.requireNonNull(photoFile)
                                    .writeBytes(AppUtils.readFileContents(path)!!)

                                path = photoFile.absolutePath
                            } catch (ex: Exception) {
                                path = null
                            }
                        } else {
                            // A direct path is used as it is, made absolute through File.
                            photoFile = File(filePath)
                            path = photoFile.absolutePath
                        }
                        i++
                    }

                    if (path != null) applyAttachmentAnswer(AppConstants.kindCode5, path)
                }
            }

        })

    /**
     * Records one picked item under kindCode5, the same code audioLauncher uses, taking its direct
     * path or, failing that, getFilePath, without copying it. A result with no data intent throws
     * at data!!.
     */
    val mediaLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), object :
            ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result!!.getResultCode() == Activity.RESULT_OK) {
                    val data: Intent? = result.getData()
                    val audioUri = data!!.data
                    var filePath = AppUtils.getFilePathFromExternalStorage(getHostActivity(), audioUri)
                    if (filePath == null) {
                        filePath = AppUtils.getFilePath(getHostActivity(), data.data)
                    }

                    if (filePath != null) applyAttachmentAnswer(AppConstants.kindCode5, filePath)
                }
            }
        })

    /**
     * Serves pickImage; records the resolved path under kindCode16 and ignores a result without
     * data.
     */
    val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult) {
                if (result!!.getResultCode() == Activity.RESULT_OK) {
                    val data: Intent? = result.getData()
                    if (data != null) {
                        val imageUri = data.data
                        var path = AppUtils.getFilePathFromExternalStorage(getHostActivity(), imageUri)
                        if (path == null) {
                            path = AppUtils.getFilePath(getHostActivity(), data.data)
                        }
                        if (path != null) applyAttachmentAnswer(AppConstants.kindCode16, path)
                    }
                }
            }
        })

    /**
     * Serves pickAnyFile; only getFilePath is tried, and a result with no data intent throws at
     * !!. The path is recorded under kindCode16, like imagePickerLauncher.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),object : ActivityResultCallback<ActivityResult>{
            override fun onActivityResult(result: ActivityResult) {
                if (result!!.getResultCode() == Activity.RESULT_OK) {
                    val imageUri = result.getData()!!.data
                    val path =
                        AppUtils.getFilePath(getHostActivity(), imageUri)

                    if (path != null) applyAttachmentAnswer(AppConstants.kindCode16, path)
                }
            }
        })
    /** The answer picked in MultiSelectionActivity comes back as the question's JSON. */
    val selectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Gson builds a new QuestionModel from the JSON extra; updateAnswer copies only its
            // answer onto the question with the same questionId, so the returned object itself is
            // not kept.
            val model = Gson().fromJson(result.data!!.getStringExtra(AppConstants.questionModel), QuestionModel::class.java)
            updateAnswer(model)
        }
    }

    /**
     * Whatever the result code, the GPS check runs again when the launched screen returns.
     */
    val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ensureGpsEnabled()
    }

    /**
     * The multipart/form-data type is shared by the latitude, longitude and responses bodies and
     * by every uploaded file part.
     */
    val mediaType =
        "multipart/form-data".toMediaTypeOrNull()

    // Opens a picker for any local file, or tells the user that no app can handle it
    fun pickAnyFile(dialog: Dialog, activity: Activity) {
        // Resets the picker flag and closes the chooser dialog before looking for a handler, so
        // the dialog is dismissed whether or not a picker opens.
        isPickerOpen = false
        dialog.dismiss()
        val packageManager = activity.packageManager
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.type = "*/*"
        // From API level TIRAMISU onward the ResolveInfoFlags overload is used; older levels use
        // the int flags overload.
        val resolveInfos: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
        } else {
            packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
        }
        // An empty list means no installed app handles the intent, so the alert is shown instead
        // of launching.
        if (resolveInfos.size > 0) {
            filePickerLauncher.launch(intent)
        } else {
            AppUtils.showAlert(
                AppConstants.digitThree, activity, null, activity.resources
                    .getString(R.string.app_name), activity.resources
                    .getString(R.string.msg_noappinstalltoselectattachment), false
            )
        }
    }

    // Opens the gallery image picker, or tells the user that no app can handle it
    fun pickImage(dialog: Dialog, activity: Activity) {
        isPickerOpen = false
        dialog.dismiss()
        val packageManager = activity.packageManager
        // ACTION_PICK on the external images collection limits the picker to images.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val resolveInfos: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L))
        } else {
            packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
        }
        if (resolveInfos.size > 0) {
            imagePickerLauncher.launch(intent)
        } else {
            AppUtils.showAlert(
                AppConstants.digitThree, activity, null, activity.resources
                    .getString(R.string.app_name), activity.resources
                    .getString(R.string.msg_noappinstalltoselectattachment), false
            )
        }
    }

    override fun onClick(v: View) {
        if (v == binding.button) {
            // Validation walks answerableQuestions and stops at the first required question with
            // an empty answer, or at a required kindCode10 question whose answer fails
            // isValidEmail; either case leaves the flag false and shows one alert. Optional
            // questions are never checked, not even for email format.
            var isSucess = true
            for ((_, questionModel) in answerableQuestions().withIndex()) {
                if (questionModel.required) {
                    if (questionModel.answer.isNullOrEmpty()) {
                        isSucess = false
                        AppUtils.showAlert(
                            AppConstants.digitThree, getHostActivity(), null, getHostActivity()
                                .resources.getString(R.string.app_name), getHostActivity().resources
                                .getString(R.string.msg_Please_select) + " " + questionModel.questionTitle + ".", false
                        )
                        break
                    } else if (questionModel.questionTypeId == AppConstants.kindCode10) {
                        if (!AppUtils.isValidEmail(questionModel.answer)) {
                            isSucess = false
                            AppUtils.showAlert(
                                AppConstants.digitThree,
                                getHostActivity(),
                                null,
                                getHostActivity().resources.getString(R.string.app_name),
                                getHostActivity().resources.getString(R.string.msg_enter_valid_email),
                                false
                            )
                            break
                        }
                    }
                }
                // Reached only when the current question passed, since both failures break out
                // first; so after the loop the flag is true unless a failure ended the loop.
                isSucess = true
            }
            if (isSucess) {
                // With no network nothing is sent and only the alert appears; the event below is
                // still logged.
                if (AppUtils.isNetworkAvailable(getHostActivity())) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance =
                            ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.showProgress(getHostActivity())

                    // Builds one JSON object keyed by each questionId as text; questions with
                    // questionTypeId 0 are left out.
                    val innerJsonObject = JSONObject()
                    for (questionModel in answerableQuestions()) {
                        if (questionModel.questionTypeId != 0) {
                            // For kinds 15, 7 and 5 the answer is split on ~ and each part is
                            // trimmed, so "a.mp4 ~ b.mp4" becomes ["a.mp4","b.mp4"]; an empty
                            // answer gives [].
                            if ((questionModel.questionTypeId == AppConstants.kindCode15)
                                || (questionModel.questionTypeId == AppConstants.kindCode7)
                                || (questionModel.questionTypeId == AppConstants.kindCode5)
                            ) {
                                var jsonArray: List<String> = ArrayList()
                                if (!questionModel.answer.isNullOrEmpty()) {
                                    jsonArray = questionModel.answer.split("~").map { it.trim() }
                                }
                                innerJsonObject.put(
                                    questionModel.questionId.toString(),
                                    JSONArray(jsonArray)
                                )
                            } else if (questionModel.questionTypeId == AppConstants.kindCode17) {
                                // For kindCode17 the value sent is the number of media items
                                // stored under the key group-box-question, such as 0-3-42, and the
                                // answer text is not sent. When nothing is stored under that key,
                                // the value is null, and org.json's put then leaves no entry for
                                // the question.
                                val key = "${questionModel.isRepetitiveGroupId}-${questionModel.boxId}-${questionModel.questionId}"
                                val mediaModels = AppUtils.mediaByQuestion[key]
                                innerJsonObject.put(
                                    questionModel.questionId.toString(),
                                    mediaModels?.size
                                )
                            } else if (questionModel.questionTypeId == AppConstants.kindCode18 || questionModel.questionTypeId == AppConstants.kindCode26
                            ) {
                                var jsonArray: List<String> = ArrayList()
                                if (!questionModel.answer.isNullOrEmpty()) {
                                    // Kinds 18 and 26 split on commas instead, so "Red, Blue"
                                    // gives ["Red","Blue"].
                                    jsonArray = questionModel.answer.split(",").map { it.trim() }
                                }
                                innerJsonObject.put(
                                    questionModel.questionId.toString(),
                                    JSONArray(jsonArray)
                                )
                            } else if (!questionModel.answer.isNullOrEmpty() && questionModel.answer.contains(
                                    "~",
                                    false
                                )
                            ) {
                                val jsonArray = questionModel.answer.split("~").map { it.trim() }
                                innerJsonObject.put(
                                    questionModel.questionId.toString(),
                                    JSONArray(jsonArray)
                                )
                            } else if (questionModel.questionTypeId == AppConstants.kindCode16 || questionModel.questionTypeId == AppConstants.kindCode23) {
                                // Kinds 16 and 23 send the answer text, or an empty string when
                                // there is none, just as the final branch does.
                                if (questionModel.answer.isNullOrEmpty()) {
                                    innerJsonObject.put(
                                        questionModel.questionId.toString(),
                                        ""
                                    )
                                } else {
                                    innerJsonObject.put(
                                        questionModel.questionId.toString(),
                                        questionModel.answer
                                    )
                                }
                            } else {
                                if (questionModel.answer.isNullOrEmpty()) {
                                    innerJsonObject.put(
                                        questionModel.questionId.toString(),
                                        ""
                                    )
                                } else innerJsonObject.put(
                                    questionModel.questionId.toString(),
                                    questionModel.answer
                                )
                            }
                        }
                    }
                    val outDataJson: String = innerJsonObject.toString()
                    AppUtils.logDebug("SceenClient Json", outDataJson)
                    val activeUserId = AppUtils.getUserId()
                    // The saved activity id, default 0, is passed as the second argument of
                    // callSetTellUs.
                    val counter = AppUtils.getPreference(
                        getHostActivity(),
                        AppConstants.activityIdKey,
                        0
                    ) as Int
                    // questionnaireIdText is empty only when onCreate skipped loading, as happens
                    // offline; in that case 0 is sent.
                    val questionnaireId = if (questionnaireIdText.isNotEmpty()) questionnaireIdText.toInt() else 0
                    // These are the coordinates saved by the location callback, or 0.0 when no fix
                    // was stored.
                    val lat = (AppUtils.getPreference(getHostActivity(),AppConstants.latitudeKey,"0.0") as String).toRequestBody(mediaType)
                    val lng = (AppUtils.getPreference(getHostActivity(),AppConstants.longitudeKey,"0.0") as String).toRequestBody(mediaType)
                    val responses = innerJsonObject.toString().toRequestBody(mediaType)
                    val files = ArrayList<MultipartBody.Part>()

                    // Adds one file part for each stored media item of each kindCode17 question,
                    // named questionId_order with order starting at 1; for example, question 42
                    // with two items gives parts 42_1 and 42_2, matching the count of 2 put in the
                    // JSON above.
                    for (q in answerableQuestions()) {
                        if (q.questionTypeId == AppConstants.kindCode17) {
                            val key = "${q.isRepetitiveGroupId}-${q.boxId}-${q.questionId}"
                            val mediaModels = AppUtils.mediaByQuestion[key]

                            if (mediaModels != null && mediaModels.isNotEmpty()) {
                                var order = 1
                                for (mediaModel in mediaModels) {
                                    // mediaModel.url is treated as a local file path; OkHttp reads
                                    // the file when the request body is written, not here.
                                    val imageFile = File(mediaModel.url)
                                    val imageRequestBody = imageFile.asRequestBody(mediaType)

                                    val photoPart = MultipartBody.Part.createFormData(
                                        "${q.questionId}_$order", // field name
                                        imageFile.name,           // file name
                                        imageRequestBody
                                    )

                                    files.add(photoPart)
                                    order++
                                }
                            }
                        }
                    }
                    // The submission result is handled by ResponseObserver, which receives this
                    // activity.
                    viewModel?.callSetTellUs(
                        activeUserId,
                        counter,
                        questionnaireId,
                        lat,
                        lng,
                        responses,
                        files
                    )?.observe(this, ResponseObserver(7,this))
                } else {
                    AppUtils.showAlert(
                        AppConstants.digitThree, getHostActivity(), null, resources
                            .getString(R.string.app_name), getResources()
                            .getString(R.string.msg_internet_unavailable_msg), false
                    )
                }
                AppUtils.logItemEvent(this, "Tell US")
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only the location request code starts location handling; any other code is ignored.
        if (requestCode == AppConstants.RC_CAMERA_PERMISSION_DIALOG) {
            startLocationUpdates()
            ensureGpsEnabled()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A permanently denied permission leads to the app settings dialog; otherwise the request
        // is repeated, so the prompt returns after each ordinary denial.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            requestLocationPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what makes onPermissionsGranted or
        // onPermissionsDenied get called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPause() {
        // Stops updates while the screen is not in the foreground; the lateinit location fields
        // were already built in onCreate.
        fusedLocationClient.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Updates resume if either location permission is granted; a null Looper delivers
        // callbacks on the calling thread's looper, which here is the main thread.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }
}
