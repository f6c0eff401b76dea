package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.material.snackbar.Snackbar
import com.talvatec.data.ActivityModel
import com.talvatec.data.MediaModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import app.draft.DeleteDraftViewModel
import app.constants.AppUtils
import app.constants.AppConstants
import app.constants.CM
import app.constants.BaseBindingFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import org.json.JSONArray
import org.json.JSONObject
import formatting.StringFormatter
import app.databinding.FilterPanelBinding
import app.databinding.ThreeButtonBarBinding
import app.databinding.BottomSheetSettingSheetBinding
import app.pelrelin.handlers.ContactInfoAdapter
import app.pelrelin.handlers.DebouncedClickListener
import app.pelrelin.handlers.QuestionAdapter
import app.pelrelin.handlers.QuestionRenderer
import app.pelrelin.handlers.PelreLinActivityResultCallback
import app.pelrelin.handlers.AttachResultHandler
import app.pelrelin.handlers.PelreLinResultCallback
import app.pelrelin.handlers.PelreLinViewModel
import app.question.callbacks.OptionViewBinder
import app.activitylist.MainViewModel
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import com.talvatec.R
import com.talvatec.data.GroupQuestionModel
import app.data.OfflineCaptureStore
import app.data.OfflineStore
import org.json.JSONException
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import app.pelrelin.handlers.QuestionActionHandler2
import app.pelrelin.handlers.WarrantyActions
import app.pelrelin.handlers.PelreLinActionListener
import app.pelrelin.handlers.PelreLinActions
import app.pelrelin.handlers.PelreLinCallbacks2
import app.pelrelin.handlers.PelreLinCallbacks
import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import com.microsoft.identity.common.java.util.h_2
import android.database.sqlite.SQLiteException
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.data.RepetitiveDetailModel
import app.constants.ProgressDialogManager
import app.pelrelin.handlers.UploadFileObserver
import app.pelrelin.handlers.UploadFileProgressObserver
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.SectionQuestion
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import app.pelrelin.handlers.PelreLinTimerTask
import java.util.TimerTask
import java.util.regex.Pattern
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvatec.data.SetFormRequestModel
import com.talvatec.data.SetMobiFormRequestModel
import app.network.RetrofitProvider
import app.pelrelin.handlers.PelreLinObserver
import app.login.LoginCallback
import com.talvatec.data.MainModel
import app.addcontact.result.ResponseObserver
import app.ui.listeners.ResultObserver
import app.evaluator.ExpressionEvaluator
import app.feedback.DialogDismissClickListener
import app.login.DialogButtonListener
import java.math.BigDecimal
import java.math.RoundingMode
import app.pelrelin.handlers.RepetitiveImageUploadTask
import app.pelrelin.handlers.SingleImageUploadCoroutine
import app.pelrelin.handlers.VideoCompressCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.pelrelin.handlers.RecurrenceChangeListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ViewClickListener
import android.app.DatePickerDialog
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.IntentSenderRequest
import androidx.core.graphics.drawable.DrawableCompat
import com.google.ical.values.DateValueImpl
import com.google.ical.values.Frequency
import com.google.ical.values.RRule
import com.talvatec.data.DraftModel
import com.talvatec.data.QuestionOptionsModel
import app.pelrelin.handlers.CsvDownloadTask
import app.pelrelin.handlers.DateSetListener
import app.db.ContactDbHelper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.talvatec.data.ModelRequest_GetMobiQuestions
import com.talvatec.data.PelreLinResponseModel
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.provider.Settings
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.pelrelin.handlers.DelayedPositionUpdate
import androidx.lifecycle.ViewModelProvider
import com.talvatec.data.MobiFormRequestModel
import com.talvatec.data.ModelOfflineCapture
import java.util.Random
import com.talvatec.data.ContactModel
import app.pelrelin.handlers.SeenQuestionsAdapter
import app.pelrelin.handlers.ScrollToQuestionRunnable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.pelrelin.handlers.NoKeyboardTouchListener
import app.media.MediaUploader
import app.config.StorageConfig
import app.config.VideoConfiguration
import app.media.UploadPriority
import listeners.RowRefreshAction
import androidx.core.content.res.ResourcesCompat
import app.pelrelin.handlers.KeyboardVisibilityListener
import app.pelrelin.handlers.EstablishmentClickHandler
import app.pelrelin.handlers.ContactPickClickHandler
import app.pelrelin.handlers.ChangeContactClickHandler
import app.pelrelin.handlers.ResumeUploadClickHandler
import app.pelrelin.handlers.SubmitClickHandler
import app.pelrelin.handlers.PelreLinSubmitClickListener
import app.pelrelin.handlers.PelreLinFeedbackClickListener
import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Fragment holding one form's answer state and result launchers. The companion functions use no
 * instance state, so they can be called without the fragment.
 */
@Suppress("DEPRECATION", "unused")
class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(),OptionViewBinder,
    EasyPermissions.PermissionCallbacks {
    var autoSaveEnabled: Boolean = false
    var isFlagD = false
    var isCopyDone = false
    @JvmField
    var captureId = 0
    var currentIndex = 0
    var isCompleted = false
    var statusText: TextView? = null
    var endOffset
        get() = uploadCount
        set(value) { uploadCount = value }
    /** Attachments uploaded so far in the current submit. */
    @JvmField
    var uploadCount = 0

    private var timestamp:Long = 0
    var adapter: MainViewModel? = null
    private var activityModel: ActivityModel? = null
    var adapter2: ContactInfoAdapter? = null
    var contactId = 0
    var clearSignatures = false
    var attachmentsEnabled = false
    var allowAttachments: Boolean = false
    var activityId: Int = 0
    var pelreLinId = 0
    lateinit var inputFile: Job
    var copyReferenceId = 0
    private var pendingCaptureContactId = 0
    var contactMode = false
    var contactRepository: DeleteDraftViewModel? = null
    var isCapturing: Boolean = false
    var outData:ArrayList<OutDataModel> = java.util.ArrayList<OutDataModel>()
    var selectedIds:ArrayList<Int> = java.util.ArrayList<Int>()
    var searchText:String = ""
    @JvmField
    var selectedTag: String = "0"
    var establishmentId
        get() = selectedTag
        set(value) { selectedTag = value }
    var fileName: String = ""
    var answerChildId:String=""
    var baseUrl:String=""
    var endDate2:String=""
    /**
     * Media type for multipart request bodies. toMediaTypeOrNull returns null only if the literal
     * fails to parse.
     */
    val coroutineScope: MediaType? = "multipart/form-data".toMediaTypeOrNull()
    var answer: String = ""
    var address: String = ""

    /**
     * registerForActivityResult must run before the fragment is created, which is why every
     * launcher is a property initializer. The number passed to each callback is reused across
     * callback classes, so the class and the number together identify the launcher.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,0)
    )

    private val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinResultCallback(this,1)
    )

    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,2)
    )
    private val audioLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 2)
    )

    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinResultCallback(this,2)
    )
    private val contactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,3)
    )
    private val contactLauncher2 = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 3)
    )
    private val mapLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinResultCallback(this,3)
    )
    private val attachmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PelreLinActivityResultCallback(this,4)
    )
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 4)
    )
    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 0)
    )
    /**
     * PickMultipleVisualMedia requires a maximum above 1, so maxMediaPickCount must stay at 2 or
     * more or construction throws.
     */
    private val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(AppConstants.maxMediaPickCount),
        PelreLinResultCallback(this,0)
    )

    private val imageLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(AppConstants.maxImagePickCount),
        PelreLinActivityResultCallback(this,1))

    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachResultHandler(this, 1)
    )

    // Operators that may appear in a question's display condition
    private var fileNames= arrayOf("==","!=","*",">=","<=",">","<")


    /*
     * Form screen for a seen-client capture that validates nested questions, saves drafts offline, and
     * handles attachment picking and upload URLs.
     */
    private var earliestKey: String? = null
    var IsTracking = false
    var ParentQuestionTxt: String? = null
    var IsQueryFETTextBox = false
    var FETQuestionTxt: String? = null
    var parentValueId = 0
    private var timeStamp: Long = 0

    var pelreLinViewModel: PelreLinViewModel? = null
    var mainViewModel: MainViewModel? = null
    var job: Job? = null

    /**
     * Saves the current answers as an offline capture. While capturing, answers are always saved,
     * the offline message is shown and failures propagate. Otherwise answer saving is skipped in
     * default-display-only mode, the draft alert is suppressed in selection mode, and any
     * exception is printed and swallowed.
     */
    fun saveDraftOffline(type: Int) {
        if (this.isCapturing) {
            // The capture record is written first because its returned id is the key the questions
            // are stored under.
            val detailsId = OfflineStore.saveOfflineCapture(
                buildOfflineCapture(type),
                this.captureId
            ).toInt()
            prepareQuestionsForSave()
            OfflineCaptureStore.saveQuestions(this.questions, detailsId, this.defaultDisplayOnly)
            saveQuestionAnswers()
            AppUtils.showAlert(
                AppConstants.DIGIT_THREE, activity!!,
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_offlineseenclient),
                true)
        } else {
            val responses = this.questions
            try {
                val captureId = OfflineStore.saveOfflineCapture(
                    buildOfflineCapture(type),
                    this.captureId
                )
                prepareQuestionsForSave()
                OfflineCaptureStore.saveQuestions(responses, captureId.toInt(), this.defaultDisplayOnly)

                if (!defaultDisplayOnly) {
                    saveQuestionAnswers()
                }

                // The refresh timer is cancelled only together with the draft alert, so in
                // selection mode it keeps running.
                if (!AppConstants.isSelectionMode) {
                    refreshTimer.cancel()
                    AppUtils.showAlert(
                        AppConstants.DIGIT_THREE, activity!!,
                        null,
                        "",
                        resources.getString(R.string.msg_draftsavedseenclient),
                        true
                    )
                }
                // This runs last, so it is skipped whenever an earlier save step throws.
                discardStaleDraft(captureId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun validateQuestions(): Boolean {
        val questionList = questions
        // mapIndexed serves only as a loop, and its result is dropped. Each return false is a
        // non-local return from the inline lambda, so validation stops at the first failing
        // question. The four index arguments give the top-level position, the section row, the
        // group and the position inside it, with 0 where a level does not apply.
        questionList.mapIndexed { index1, question ->
            if (question.getQuestionTypeId() != 0) {
                if (!validateQuestion(question, index1, 0, 0, index1, AppConstants.FormItemType.NormalQuestion))
                    return false

            } else {
                if (question.getIsSection()) {
                    val sectionQuestions = question.getSectionQuestions()

                    // The Mobi section list is consulted only when the regular section list is
                    // null or empty.
                    if (sectionQuestions.isNullOrEmpty() || sectionQuestions.size <= 0) {
                        // Case: Mobi Section Question (List of Lists)
                        val mobiSectionQuestions = question.getMobiSectionQuestion()

                        if (!mobiSectionQuestions.isNullOrEmpty() && mobiSectionQuestions.size > 0) {

                            mobiSectionQuestions.mapIndexed { index, sectionQuestion ->
                                val sectionQuestionDetails =
                                    sectionQuestion.questions ?: emptyList<QuestionModel>()
                                // Mobi sections not shown by default are skipped entirely.
                                // Repetitive groups below are handled differently and are still
                                // validated when defaultDisplayOnly is false.
                                if (!sectionQuestionDetails.isNullOrEmpty() && sectionQuestion.isDefaultRepetitiveBoxDisplay()) {

                                    sectionQuestionDetails.mapIndexed { secondIndex, setQuestion ->

                                        if (setQuestion.getQuestionTypeId() != 0) {
                                            if (!validateQuestion(
                                                    setQuestion,
                                                    index1,
                                                    0,
                                                    0,
                                                    secondIndex,
                                                    AppConstants.FormItemType.Section
                                                )
                                            ) return false
                                        } else {
                                            val sectionQuestionGroup =
                                               setQuestion.groupQuestions
                                                    ?: emptyList<GroupQuestionModel>()
                                            if (!sectionQuestionGroup.isNullOrEmpty()) {

                                                sectionQuestionGroup.mapIndexed { index_three, sectionQuestionGroups ->
                                                    val sectionGroupQuestions =
                                                        sectionQuestionGroups.questions
                                                            ?: emptyList<QuestionModel>()
                                                    if (!sectionGroupQuestions.isNullOrEmpty()) {

                                                        sectionGroupQuestions.mapIndexed { index_four, sectionQuestionsForValidate ->

                                                            if (!validateQuestion(
                                                                    sectionQuestionsForValidate,
                                                                    index1,
                                                                    secondIndex,
                                                                    index_three,
                                                                    index_four,
                                                                    AppConstants.FormItemType.SectionGroup
                                                                )
                                                            )
                                                                return false

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // Case: Regular Section Questions
                        sectionQuestions.mapIndexed { index_two, sectionQuestionDetail ->
                            val sectionQuestionsList =
                                sectionQuestionDetail.lstQuestions ?: emptyList<QuestionModel>()

                            if (!sectionQuestionsList.isNullOrEmpty()) {

                                sectionQuestionsList.mapIndexed { index_three, sectionQuestionsForValidation ->

                                    if (sectionQuestionsForValidation.getQuestionTypeId() != 0) {

                                        if (!validateQuestion(
                                                sectionQuestionsForValidation,
                                                index1,
                                                0,
                                                0,
                                                index_three,
                                                AppConstants.FormItemType.Section
                                            )
                                        ) return false

                                    } else {
                                        val sectionGroupQuestions =
                                            sectionQuestionsForValidation.sectionGroupQuestions
                                                ?: emptyList<GroupQuestionModel>()
                                        if (!sectionGroupQuestions.isNullOrEmpty() && sectionGroupQuestions.size > 0) {

                                            sectionGroupQuestions.mapIndexed { others_index, sectionGroupQuestionList ->
                                                val sectionQuestionGroup =
                                                    sectionGroupQuestionList.questions
                                                        ?: emptyList<QuestionModel>()

                                                if (!sectionQuestionGroup.isNullOrEmpty()) {

                                                    sectionQuestionGroup.mapIndexed { others_index_, sectionGroupForValidation ->
                                                        if (!validateQuestion(
                                                                sectionGroupForValidation,
                                                                index1,
                                                                index_three,
                                                                others_index,
                                                                others_index_,
                                                                AppConstants.FormItemType.SectionGroup
                                                            )
                                                        ) return false
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (question.getIsRepetitive()) {
                    // Case: Grouped Questions
                    val mobileGroupQuestions = question.getGroupQuestions()

                    if (!mobileGroupQuestions.isNullOrEmpty()) {

                        mobileGroupQuestions.mapIndexed { index_two, groupQuestions ->
                            val repetitiveQuestions = groupQuestions.questions

                            // Default-displayed groups are always validated. Other groups are
                            // validated only when the form is not limited to default display.
                            repetitiveQuestions.mapIndexed { secondIndex, repetitiveQuestion ->
                                if (groupQuestions.isDefaultRepetitiveBoxDisplay()) {
                                    // Validate repetitive questions inside a default group
                                    if (!validateQuestion(
                                            repetitiveQuestion,
                                            index1,
                                            0,
                                            index_two,
                                            secondIndex,
                                            AppConstants.FormItemType.NormalGroup
                                        )
                                    ) return false
                                } else if (!defaultDisplayOnly) {
                                    // Validate group questions if not in default display
                                    if (!validateQuestion(
                                            repetitiveQuestion,
                                            index1,
                                            0,
                                            index_two,
                                            secondIndex,
                                            AppConstants.FormItemType.NormalGroup
                                        )
                                    ) return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    fun clearEditFocus() {
        binding.secondRecyclerView.clearFocus()
    }


    /**
     * When offline, the capture is saved locally. When online with auto-save enabled and not
     * default-display-only, the rrule dialog is shown. Otherwise an outstanding offline capture
     * for this seen client blocks the flow with an alert, and resetState is not called. If no
     * capture matches, resetState runs after the whole list is scanned. Only JSON and IO
     * exceptions are caught, so a failed cast of a summary propagates.
     */
    fun checkAndSubmitOffline() {
        try {
            if (AppUtils.isNetworkAvailable(activity)) {
                if (!this.autoSaveEnabled || this.defaultDisplayOnly) {

                    val outDataModel: Iterator<*> =
                        OfflineCaptureStore.getCaptureSummaries().iterator()
                    while (true) {
                        if (outDataModel.hasNext()) {
                            var out = outDataModel.next() as OutDataModel
                            if (out.isOut && out.getPelreLinAnswerMasterId() == pelreLinId) {
                                if (AppUtils.isNetworkAvailable(activity)) {
                                    AppUtils.showAlert(
                                        AppConstants.DIGIT_THREE,
                                        activity!!,
                                        null,
                                        activity!!.resources.getString(R.string.app_name),
                                        activity!!.resources.getString(R.string.capture_is_offline),
                                        false
                                    )
                                    return
                                }
                            }
                        } else {
                            resetState()

                            break
                        }
                    }
                } else {
                    showRruleDialog()
                }
            } else {
                saveOffline()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    var isChanged: Boolean = false
    var hasClientIdFilter: Boolean = false
    var viewModel: MainViewModel? = null
    lateinit var adapterSeenContactInfo: ContactInfoAdapter
    var mActivity: Activity? = null
    lateinit var mAttachQuestionModel: QuestionModel
    var contactMasterId: Int = 0
    var valueMap: LinkedHashMap<*, *>? = null
    var outDataList: ArrayList<OutDataModel> = ArrayList()
    var filePath: String? = null
    var title: String? = null
    var idNameMap: HashMap<Int, String>? = null
    var mediaMap: LinkedHashMap<String, ArrayList<MediaModel>>? = null

    // Drops "null" entries from the comma separated answer of multi-value questions.
    private fun removeNullAnswer(model: QuestionModel) {
        if (model.questionTypeId == AppConstants.kindCodeMultiSelect || model.questionTypeId == AppConstants.kindCodeCheckbox
            || model.questionTypeId == AppConstants.kindCodeMultiDropdown || model.questionTypeId == AppConstants.kindCodeMultiPicklist
        ) {
            var answers = ArrayList<String>()
            if (!model.answer.isNullOrEmpty()) {
                val parts = model.answer.split(",")
                answers = ArrayList(parts.size)
                for (part in parts) {
                    answers.add(part.trim())
                }
            }
            if (answers.contains("null")) {
                answers.remove("null")
            }
            if (!model.answer.isNullOrEmpty()) {
                model.answer = answers.joinToString(",")
            } else {
                model.answer = ""
            }
        }
    }

    // Registers the files of attachment questions; with clearSignatures set they are also downloaded.
    private fun copyCapturedFiles(
        list: ArrayList<QuestionModel>?
    ) {
        if (!list.isNullOrEmpty()) {
            val size = list.size
            for (i2 in 0 until size) {
                if ((list[i2].questionTypeId != AppConstants.kindCode17 || !list[i2].isSignature || !clearSignatures) && list[i2].questionTypeId == AppConstants.kindCode17) {
                    if (!list[i2].detail.isNullOrEmpty()) {
                        if (list[i2].detail.contains(",", false)) {
                            for (str in list[i2].detail.split(",")) {
                                val str2 =
                                    mActivity?.getExternalFilesDir(null)
                                        ?.toString() + File.separator + AppConstants.downloadFolderName + File.separator + str.trim { it <= ' ' }
                                val str3 = (list[i2].url.trim()
                                        + str.trim { it <= ' ' })
                                val key = AppUtils.buildQuestionKey(list[i2])
                                if (clearSignatures) {
                                    AppUtils.addCapturedMedia(key, str2)
                                    downloadFile(str3, str2)
                                } else {
                                    AppUtils.addUploadedMedia(key, str3)
                                }
                            }
                        } else {
                            val str4 =
                                mActivity?.getExternalFilesDir(null)
                                    ?.toString() + File.separator + AppConstants.downloadFolderName + File.separator + list[i2].detail.trim()
                            val str5 = (list[i2].url.trim()
                                    + list[i2].detail.trim())
                            val key2 = AppUtils.buildQuestionKey(list[i2])
                            if (clearSignatures) {
                                AppUtils.addCapturedMedia(key2, str4)
                                downloadFile(str5, str4)
                            } else {
                                AppUtils.addUploadedMedia(key2, str5)
                            }
                        }
                    }
                }
            }
        }
    }

    fun downloadToTempFile(strUrl: String): File {
        val file = File.createTempFile("downloaded", ".jpg")
        val httpURLConnection = URL(strUrl).openConnection() as HttpURLConnection
        val input = httpURLConnection.inputStream
        input.use {
            FileOutputStream(file).use { outputStream ->
                input.copyTo(outputStream, 8192)
            }
        }
        return file
    }

    // Copies picked files into the app folder and attaches them; files over the size limit raise an alert.
    fun copyPickedFiles(resultUriList: List<Uri>) {
        val sizeCheck = AppUtils.getPreference(
            mActivity!!, AppConstants.prefFileSize,
            ""
        ) as String
        var showAlert = false
        for (item in resultUriList) {
            var size = 0L
            val uriName: String = if (item.scheme == "content") {
                val cursor = mActivity?.contentResolver?.query(item, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val name: String = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                        size = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))?.toLong() ?: 0L
                        name
                    } else {
                        ""
                    }
                } finally {
                    cursor?.close()
                }
            } else {
                ""
            }
            var file: File? = null
            var filePath = ""
            var isWithinLimit = false

            try {
                filePath = (mActivity!!.getExternalFilesDir(null)?.toString()
                        + File.separator + mActivity!!.getString(R.string.app_folder) + File.separator + uriName)
                val baseDir = File(
                    mActivity!!.getExternalFilesDir(null)?.toString()
                            + File.separator + mActivity!!.getString(R.string.app_folder)
                ).canonicalFile
                file = File(filePath)
                if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
                    continue
                }
                if (size < sizeCheck.toLong()) {
                    isWithinLimit = true
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            if (isWithinLimit && file != null) {
                val inputStream =
                    mActivity?.contentResolver?.openInputStream(item)
                val out = FileOutputStream(file)
                AppUtils.copyStream(inputStream!!, out)
                setQuestionAnswer(
                    mAttachQuestionModel.questionId,
                    filePath
                )
            } else {
                showAlert = true
            }
        }
        // At least one file is larger than the server allows.
        if (showAlert) {
            AppUtils.showAlert(
                AppConstants.fileSizeAlertType,
                mActivity!!,
                null,
                mActivity!!.resources.getString(R.string.app_name),
                mActivity!!.resources.getString(R.string.msg_filesizeisbiggerthanserverallows),
                false
            )
        }
    }

    fun setUpRecyclerView() {
        try {
            binding.recyclerView.visibility = View.VISIBLE
            if (contactQuestions.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                val establishmentListQuestion = QuestionModel()
                val pageType = AppConstants.PageType.Select_Establishment
                establishmentListQuestion.questionTitle =
                    androidx.activity.o.G(mActivity!!, pageType.value)
                // Falls back to the establishment label when no title was found.
                if (pageType.value == 8) {
                    if (establishmentListQuestion.questionTitle.isNullOrBlank()) {
                        establishmentListQuestion.questionTitle = resources.getString(R.string.label_establishment)
                    }
                }
                establishmentListQuestion.detail =
                    com.microsoft.identity.common.java.util.h_2.m(establishmentId)
                establishmentListQuestion.isDisplayInList = true
                contactQuestions!!.add(0, establishmentListQuestion)
                val displayList = ArrayList<QuestionModel>()
                val list =
                    ContactDbHelper.getContactDetailsListInDetail(contactMasterId)

                if (hasClientIdFilter && !contactMode) {
                    contactQuestions!!.forEach { question -> displayList.add(question) }
                } else if (!contactMode) {
                    if (hasClientIdFilter && (list[0] != AppUtils.getUserEmail())) {
                        displayList.addAll(contactQuestions!!)
                    } else {
                        contactQuestions!!.forEach { question -> if (question.isDisplayInList) displayList.add(question) }
                    }
                } else {
                    displayList.addAll(contactQuestions!!)
                }

                val currentActivity = mActivity
                adapterSeenContactInfo = ContactInfoAdapter(
                    currentActivity as FragmentActivity, contactMode, displayList, hasClientIdFilter,
                    AppUtils.isNetworkAvailable(currentActivity)
                )
                binding.recyclerView.adapter = adapterSeenContactInfo

                adapterSeenContactInfo.listener = QuestionActionHandler2(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private var quePosition: Int = 0
    private var contactPosition: Int = 0
    private var questionList: ArrayList<QuestionModel>? = null
    private var isPaused: Boolean = false

    /**
     * These helpers take the fragment as a parameter and run inside with(fragment), so they can
     * use its private state. A companion object may access the outer class's private members.
     */

    var isOffline = false
    var isCopyMode = false
    var hasReportId = false
    @JvmField
    var mListQuestions: ArrayList<QuestionModel> = ArrayList()
    var isReadOnly = false
    /**
     * Answers for top-level and ungrouped section questions, keyed by questionId. A missing or
     * empty answer is stored as "0", never as null or an empty string.
     */
    var answerByQuestionId = HashMap<Int, String>()
    /**
     * Answers for grouped questions, keyed "<box id>_<questionId>". For example, box 12 and
     * question 5 give "12_5". Missing answers are stored as "0" here too.
     */
    var answerByBoxKey = HashMap<String, String>()


// Fills the answer maps from the question list, walking through group, section and
// mobi-section questions.
fun fillAnswerMaps() {
    // Each pass of this loop refills both maps from the whole list before the formula for this
    // entry runs at the end. The formula for an entry therefore sees every top-level answer, not
    // just those of earlier entries.
    for (i in mListQuestions.indices) {
        val model = mListQuestions[i]

        for (j in mListQuestions.indices) {

            if (mListQuestions[j].answer.isNullOrEmpty()) {
                answerByQuestionId[mListQuestions[j].questionId] = "0"
            } else
                answerByQuestionId [mListQuestions[j].questionId] = mListQuestions[j].answer

            if (!mListQuestions[j].groupQuestions.isNullOrEmpty())
            {
                // This step runs only when hasReportId is set. Its keys always use the group's
                // groupBoxId rather than each question's own boxId.
                if(mListQuestions[j].groupQuestions.size!=0 && hasReportId) {

                    for (k in 0 until mListQuestions[j].groupQuestions.size) {
                        for (l in 0 until (mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions.size) {
                            if ((mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].answer.isNullOrEmpty()) {
                                answerByBoxKey["${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).groupBoxId}_${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].questionId}"] =
                                    "0"
                            } else {
                                answerByBoxKey["${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).groupBoxId}_${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].questionId}"] =
                                    (mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].answer
                            }
                        }
                    }
                }
            }

            if(!mListQuestions[j].sectionQuestions.isNullOrEmpty())
            {
                if(mListQuestions[j].sectionQuestions!!.size > 0) {
                    // Only the first element of sectionQuestions is read. Any further elements are
                    // ignored.
                    val section = mListQuestions[j].sectionQuestions.get(0) as SectionQuestion
                    for (qsts in section.lstQuestions) {

                        // A section question with groups contributes only box-keyed answers. One
                        // without groups goes into answerByQuestionId and triggers the formula and
                        // group updates.
                        if (!qsts.sectionGroupQuestions.isNullOrEmpty()) {
                            for (x in 0 until qsts.sectionGroupQuestions.size) {
                                // The !! throws if a group's question list is null, so every group
                                // must carry a list, even an empty one.
                                if (qsts.sectionGroupQuestions.get(x).questions!!.size > 0) {
                                    for (q in qsts.sectionGroupQuestions.get(x).questions!!) {

                                        if (q.answer.isNullOrEmpty()) {
                                            answerByBoxKey[q.boxId.toString() + "_" + q.questionId] = "0"
                                        } else if (answerByBoxKey.containsKey(q.boxId.toString() + "_" + q.questionId)) {
                                            try {
                                                answerByBoxKey[q.boxId.toString() + "_" + q.questionId] =
                                                    q.answer
                                            } catch (e: Exception) {
                                                answerByBoxKey[q.boxId.toString() + "_" + q.questionId] =
                                                    q.answer
                                            }
                                        } else
                                            answerByBoxKey[q.boxId.toString() + "_" + q.questionId] = q.answer
                                    }
                                }

                            }
                        } else {
                            if (qsts.answer.isNullOrEmpty()) {
                                answerByQuestionId[qsts.questionId] = "0"
                            } else answerByQuestionId[qsts.questionId] = qsts.answer

                            // The formula runs right after this question's own answer is stored,
                            // once per ungrouped section question.
                            applyArithmeticFormula(qsts)
                            postGroupUpdatesFromT()
                        }
                    }
                }
            }
            else if(!mListQuestions[j].mobiSectionQuestion.isNullOrEmpty())
            {
                if(mListQuestions[j].mobiSectionQuestion!!.size > 0) {
                    // Only the first element of mobiSectionQuestion is read.
                    val section = mListQuestions[j].mobiSectionQuestion.get(0) as MobiSectionQuestion
                    for (qsts in section.questions) {

                        if (!qsts.groupQuestions.isNullOrEmpty()) {
                            for (x in 0 until qsts.groupQuestions.size) {
                                if (qsts.groupQuestions.get(x).questions!!.size > 0) {
                                    for (q in qsts.groupQuestions.get(x).questions!!) {

                                        if (q.answer.isNullOrEmpty()) {
                                            answerByBoxKey[q.boxId.toString() + "_" + q.questionId] = "0"
                                        } else if (answerByBoxKey.containsKey(q.boxId.toString() + "_" + q.questionId)) {
                                            try {
                                                answerByBoxKey[q.boxId.toString() + "_" + q.questionId] =
                                                    q.answer
                                            } catch (e: Exception) {
                                                answerByBoxKey[q.boxId.toString() + "_" + q.questionId] =
                                                    q.answer
                                            }
                                        } else
                                            answerByBoxKey[q.boxId.toString() + "_" + q.questionId] = q.answer
                                    }
                                }

                            }
                        } else {
                            if (qsts.answer.isNullOrEmpty()) {
                                answerByQuestionId[qsts.questionId] = "0"
                            } else answerByQuestionId[qsts.questionId] = qsts.answer

                            applyArithmeticFormula(qsts)
                            postGroupUpdatesFromT()
                        }
                    }
                }
            }
            else if(!mListQuestions[j].groupQuestions.isNullOrEmpty())
            {
                if (mListQuestions[j].groupQuestions.size != 0) {
                    for (k in 0 until mListQuestions[j].groupQuestions.size) {
                        for (l in 0 until (mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions.size) {
                            if ((mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].answer.isNullOrEmpty()) {
                                answerByBoxKey["${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).groupBoxId}_${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].questionId}"] =
                                    "0"
                            } else if (answerByBoxKey.containsKey("${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].boxId}_${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].questionId}")) {
                                try {
                                    answerByBoxKey["${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].boxId}_${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].questionId}"] =
                                        (mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].answer
                                } catch (e: Exception) {
                                    answerByBoxKey["${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].boxId}_${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].questionId}"] =
                                        (mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].answer
                                }
                            } else
                                answerByBoxKey["${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].boxId}_${(mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].questionId}"] =
                                    (mListQuestions[j].groupQuestions[k] as GroupQuestionModel).questions[l].answer
                        }
                    }
                }
            }
        }

        // Runs once per list entry, after the inner pass has processed the whole list.
        applyArithmeticFormula(model)
    }
}

    /*
     * Form fragment that keeps answers in two maps and recomputes arithmetic questions from the
     * answers keyed by box.
     */

    /**
     * One Timer for the fragment's whole life. After cancel() it cannot schedule again, so a later
     * startAutoSave that reaches scheduleAtFixedRate throws IllegalStateException.
     */
    val refreshTimer = Timer()
    private var autoSaveTask: TimerTask? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    fun startAutoSave(isTemporaryEnabled: Boolean) {
        var autoSaveLimit = 0
        val query = "Select * from " + "Activity" +
                " where " + "ActivityId" + "=" + activityId + " limit 1"
        Log.i("Query", query)
        val cursor: Cursor? = TalvaTecApp.database!!.rawQuery(query, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    autoSaveLimit = cursor.getInt(cursor.getColumnIndexOrThrow("AutoSaveLimit"))
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                // Closed in finally so a failed column lookup does not leak the cursor.
                cursor.close()
            }
        }

        // AutoSaveLimit is in seconds: 30 becomes 30000 ms for both the first delay and the
        // period. With no row, or a zero limit, the timer is cancelled.
        val autoSaveLimitMs = autoSaveLimit * 1000
        if (isTemporaryEnabled && autoSaveLimitMs > 0) {
            // With no stored preference, auto-save counts as on.
            val preferenceResult = AppUtils.getPreference(activity, AppConstants.autoSaveKey, true) as Boolean
            if (preferenceResult && !isCapturing && !attachmentsEnabled) {
                // A task scheduled by an earlier call is cancelled first, so only one repeating
                // task runs on the timer.
                autoSaveTask?.cancel()
                val task = object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the save is posted to the
                        // main looper before it touches the fragment.
                        Handler(Looper.getMainLooper()).post(
                            PelreLinTimerTask(this@PelreLinFragment, 1)
                        )
                    }
                }
                autoSaveTask = task
                refreshTimer.scheduleAtFixedRate(task, autoSaveLimitMs.toLong(), autoSaveLimitMs.toLong())
            } else {
                refreshTimer.cancel()
            }
        } else {
            refreshTimer.cancel()
        }
    }

    fun fillAnswers() {
        for (j in mListQuestions.indices) {
            // Only the first non-empty list of sectionQuestions, mobiSectionQuestion and
            // groupQuestions is read for each model. The others are ignored.
            if (!mListQuestions[j].sectionQuestions.isNullOrEmpty()) {
                if (mListQuestions[j].sectionQuestions.isNotEmpty()) {
                    for (q in mListQuestions[j].sectionQuestions.indices) {
                        for (k in (mListQuestions[j].sectionQuestions[q] as SectionQuestion).lstQuestions.indices) {
                            val mQuestion = (mListQuestions[j].sectionQuestions[q] as SectionQuestion).lstQuestions[k]
                            if (!mQuestion.sectionGroupQuestions.isNullOrEmpty()) {
                                for (grpQuestion in mQuestion.sectionGroupQuestions) {
                                    for (questionModel in grpQuestion.questions) {
                                        // A blank answer is stored as "0" so formulas read it as
                                        // zero.
                                        if (questionModel.answer.isNullOrEmpty()) {
                                            answerByQuestionId[questionModel.questionId] = "0"
                                        } else if (!questionModel.answer.isNullOrEmpty()) {
                                            answerByQuestionId[questionModel.questionId] = questionModel.answer
                                        }
                                        applyArithmeticFormula(questionModel)
                                        // Called after every question, not once at the end.
                                        refreshAdapterItems()
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (!mListQuestions[j].mobiSectionQuestion.isNullOrEmpty()) {
                if (mListQuestions[j].mobiSectionQuestion.isNotEmpty()) {
                    for (q in mListQuestions[j].mobiSectionQuestion.indices) {
                        for (k in (mListQuestions[j].mobiSectionQuestion[q] as MobiSectionQuestion).questions.indices) {
                            val mQuestion = (mListQuestions[j].mobiSectionQuestion[q] as MobiSectionQuestion).questions[k]
                            if (!mQuestion.groupQuestions.isNullOrEmpty()) {
                                for (grpQuestion in mQuestion.groupQuestions) {
                                    for (questionModel in grpQuestion.questions) {
                                        if (questionModel.answer.isNullOrEmpty()) {
                                            answerByQuestionId[questionModel.questionId] = "0"
                                        } else if (!questionModel.answer.isNullOrEmpty()) {
                                            answerByQuestionId[questionModel.questionId] = questionModel.answer
                                        }
                                        applyArithmeticFormula(questionModel)
                                        refreshAdapterItems()
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (!mListQuestions[j].groupQuestions.isNullOrEmpty()) {
                if (mListQuestions[j].groupQuestions.size != 0) {
                    for (q in mListQuestions[j].groupQuestions.indices) {
                        for (grpQuestion in (mListQuestions[j].groupQuestions[q] as GroupQuestionModel).questions.indices) {
                            val mGroupQuestion = (mListQuestions[j].groupQuestions[q] as GroupQuestionModel).questions[grpQuestion]
                            if (mGroupQuestion.answer.isNullOrEmpty()) {
                                answerByQuestionId[mGroupQuestion.questionId] = "0"
                            } else if (!mGroupQuestion.answer.isNullOrEmpty()) {
                                answerByQuestionId[mGroupQuestion.questionId] = mGroupQuestion.answer
                            }
                            applyArithmeticFormula(mGroupQuestion)
                            refreshAdapterItems()
                        }
                    }
                }
            }
        }
    }

    fun renumberGroupBoxes(groups: ArrayList<GroupQuestionModel>?) {
        if (groups.isNullOrEmpty()) return
        // Boxes are renumbered 1..n in list order, for example ids 2, 5, 7 become 1, 2, 3.
        var newBoxId = 1
        for (g in groups.indices) {
            val group = groups[g]
            group.groupBoxId = newBoxId

            // Move stored answers from the question's old box id to the new one
            for (q in group.questions) {
                // Keys follow "<boxId>_<questionId>". They are read before q.boxId changes at the
                // end of this loop, which is why that update must come last.
                val oldKey = "${q.boxId}_${q.questionId}"
                if (answerByBoxKey.containsKey(oldKey)) {
                    try {
                        // If the id is unchanged, the entry is only overwritten and not removed.
                        if (q.boxId != newBoxId) {
                            answerByBoxKey.remove(oldKey)
                        }
                        // The value written is q.answer, not the value the old key held.
                        answerByBoxKey["${newBoxId}_${q.questionId}"] = q.answer
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Move attached media to the key with the new box id
                try {
                    val oldMediaKey = AppUtils.buildQuestionKey(q)
                    if (AppUtils.mediaByQuestion.containsKey(oldMediaKey)) {
                        val media = AppUtils.mediaByQuestion[oldMediaKey]
                        if (q.boxId != newBoxId) {
                            AppUtils.mediaByQuestion.remove(oldMediaKey)
                        }
                        if (media != null) {
                            // Media keys follow "<isRepetitiveGroupId>-<boxId>-<questionId>".
                            val newMediaKey = "${q.isRepetitiveGroupId}-${newBoxId}-${q.questionId}"
                            AppUtils.mediaByQuestion[newMediaKey] = media
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Finally update question's boxId
                q.boxId = newBoxId
            }
            newBoxId++
        }
    }

    fun applyArithmeticFormula(mQuestion: QuestionModel) {
        if (mQuestion.isAllowArithmeticOperation) {
            val arith = mQuestion.arithmeticFormula
            // "Sum(x_4)-Sub(y_4)" splits into "Sum(x_4)" and "Sub(y_4)". Each operand calls
            // updateArithmeticAnswer on its own, so the last operand's call happens last.
            for (s in arith.split("[-+*/]".toRegex())) {
                when {
                    s.startsWith("Sum") -> {
                        val pattern1 = Pattern.compile("\\(")
                        val matcher1 = pattern1.matcher(s)
                        val oper = matcher1.replaceAll("")
                        val pattern2 = Pattern.compile("\\)")
                        val matcher2 = pattern2.matcher(oper)
                        val operand = matcher2.replaceAll("")
                        // After the brackets are stripped, the text after the first "_" is the
                        // question id: "Sum(x_4)" gives 4. An operand with no "_" throws.
                        val col = operand.split("_")[1].trim().toInt()
                        // This is a string sort, so "10_4" comes before "2_4". Sum does not depend
                        // on the order.
                        val filterArith = answerByBoxKey.entries.sortedBy { it.key }
                        var sumValue = 0.0

                        for ((key, value) in filterArith) {
                            val pos = key.split("_")
                            if (pos[1].toInt() == col) {
                                try {
                                    sumValue += value.toDouble()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                        updateArithmeticAnswer(col, sumValue, mQuestion)
                    }
                    s.startsWith("Sub") -> {
                        val pattern1 = Pattern.compile("\\(")
                        val matcher1 = pattern1.matcher(s)
                        val oper = matcher1.replaceAll("")
                        val pattern2 = Pattern.compile("\\)")
                        val matcher2 = pattern2.matcher(oper)
                        val operand = matcher2.replaceAll("")
                        val col = operand.split("_")[1].trim().toInt()
                        val filterArith = answerByBoxKey.entries.sortedBy { it.key }
                        var diffValue = 0.0
                        // The first box is added, every later box is subtracted
                        for ((key, value) in filterArith) {
                            val pos = key.split("_")
                            val boxId = pos[0].toInt()
                            if (pos[1].toInt() == col) {
                                if (boxId == 1) {
                                    try {
                                        diffValue += value.toDouble()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                } else {
                                    try {
                                        diffValue -= value.toDouble()
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        }
                        updateArithmeticAnswer(col, diffValue, mQuestion)
                    }
                    else -> {
                        // An operand that starts with neither Sum nor Sub writes column 0 with
                        // value 0.0.
                        updateArithmeticAnswer(0, 0.0, mQuestion)
                    }
                }
            }
        }
    }

    val mViewModel: PelreLinViewModel get() = presenter
    private var copiedQuestions = ArrayList<QuestionModel>()
    private var showProgressWhenSelecting: Boolean = false
    private var isAddContactEdit: Boolean = false
    private var primaryJob: Job? = null
    private var secondaryJob: Job? = null

    /**
     * Shows progress, then looks for the first attachment not yet uploaded. If one exists it is
     * uploaded instead of submitting; otherwise one of three requests is sent, chosen by
     * defaultDisplayOnly first and then isAddContactEdit.
     */
    fun submitPelreLinForm(saveAsDraft: Boolean) {
        if (!AppConstants.isSelectionMode) {
            activity?.let { act ->
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.showProgress(act)
            }
        } else if (AppConstants.isSelectionMode && showProgressWhenSelecting) {
            activity?.let { act ->
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.showProgress(act)

            }
        }
        var isImageAvailable = false
        var isMediaMainKey = ""
        // Index of the pending item inside its list; it is passed on to the upload call.
        var i = 0
        if (CM.attachmentMap.isNotEmpty()) {
            val data = CM.attachmentMap.size
            for (b in 0 until data) {
                if (b < CM.attachmentMap.size) {
                    // Keys and values are indexed with the same b, so the key read below belongs
                    // to this list. Both arrays are rebuilt on every pass.
                    val allDataList = CM.attachmentMap.values.toTypedArray()[b]
                    if (allDataList.isNotEmpty()) {
                        for (z in allDataList.indices) {
                            if (!allDataList[z].isUploaded) {
                                isImageAvailable = true
                                i = z
                                break
                            }
                        }
                    }
                    // Stops at the first key with a pending item, so each call hands only one item
                    // to the upload step.
                    if (isImageAvailable) {
                        isMediaMainKey = CM.attachmentMap.keys.toTypedArray()[b]
                        break
                    }
                }
            }
        }

        // The form is sent only when no attachment is left to upload. Without a network connection
        // nothing is sent.
        if (CM.attachmentMap.isEmpty() || !isImageAvailable || isMediaMainKey.isEmpty()) {
            if (AppUtils.isNetworkAvailable(activity)) {
                if (defaultDisplayOnly) {
                    val masterModel = SetMobiFormRequestModel().apply {
                        appUserId = -1
                        mobCaptureDate = ""
                        pelreLinAnsMasterId = currentIndex
                        // Null or empty becomes 0, so "12" gives 12 and "" gives 0. A non-numeric
                        // value throws NumberFormatException.
                        pelreLinAnswerChildId = answerChildId?.ifEmpty { "0" }?.toInt() ?: 0
                        latitude =
                            CM.getPreference(activity!!, AppConstants.latitudeKey, "0.0") as String
                        longitude =
                            CM.getPreference(activity!!, AppConstants.longitudeKey, "0.0") as String
                        // An empty establishmentId is sent as 0.
                        establishmentId =
                            this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()
                        formData = buildAnswerJson().toString()
                        repeatedFormData = buildAnswersJson().toString()
                        attachmentFormData = buildUploadedUrlJson().toString()
                        val outJsonArray1 = JSONArray()
                        // Handles three shapes: a plain question, a group container holding
                        // groupQuestions, and a section holding mobiSectionQuestion.
                        for (question in mListQuestions) {
                            val model1 = question.mobiSectionQuestion
                            if (model1.isNullOrEmpty() || question.mobiSectionQuestion.size <= 0) {
                                val model2 = question.groupQuestions
                                if (model2.isNullOrEmpty() || question.groupQuestions.size <= 0) {
                                    // In this branch defaultDisplayOnly is always true, so only
                                    // questions and boxes marked for default display reach the
                                    // array.
                                    if (defaultDisplayOnly && !question.isDefaultDisplay) {
                                        continue
                                    }
                                    addDrFilterToArray(question, outJsonArray1)
                                } else {
                                    for (q in question.groupQuestions) {
                                        if (defaultDisplayOnly && !q.isDefaultRepetitiveBoxDisplay) {
                                            continue
                                        }
                                        if (q.questions.isNullOrEmpty() || q.questions.size <= 0) {
                                            continue
                                        }
                                        for (question1 in q.questions) {
                                            if (defaultDisplayOnly && !question1.isDefaultDisplay) {
                                                continue
                                            }
                                            addDrFilterToArray(question1, outJsonArray1)
                                        }
                                    }
                                }
                            } else {
                                for (sectionQuestion in question.mobiSectionQuestion) {
                                    if (defaultDisplayOnly && !sectionQuestion.isDefaultRepetitiveBoxDisplay) {
                                        continue
                                    }
                                    for (question1 in sectionQuestion.questions) {
                                        // A section question with questionTypeId 0 is treated as a
                                        // nested group container, and its own questions are
                                        // walked.
                                        if (question1.questionTypeId == 0) {
                                            val model2 = question1.groupQuestions
                                            if (model2.isNullOrEmpty() || question1.groupQuestions.size <= 0) {
                                                continue
                                            }
                                            for (q in question1.groupQuestions) {
                                                if (defaultDisplayOnly && !q.isDefaultRepetitiveBoxDisplay) {
                                                    continue
                                                }
                                                if (q.questions.isNullOrEmpty() || q.questions.size <= 0) {
                                                    continue
                                                }
                                                for (question2 in q.questions) {
                                                    if (defaultDisplayOnly && !question2.isDefaultDisplay) {
                                                        continue
                                                    }
                                                    addDrFilterToArray(question2, outJsonArray1)
                                                }
                                            }
                                        } else {
                                            if (defaultDisplayOnly && !question1.isDefaultDisplay) {
                                                continue
                                            }
                                            addDrFilterToArray(question1, outJsonArray1)
                                        }
                                    }
                                }
                            }
                        }
                        dynamicDRFromData = outJsonArray1.toString()
                        platform = AppConstants.ANSWER_OPTION_A
                    }

                    val setFormCT11 = MutableLiveData<MainModel?>()
                    val call = RetrofitProvider.instance?.api?.setMobiForm(masterModel)
                    call?.enqueue(LoginCallback(setFormCT11))
                    // Observed through viewLifecycleOwner, so results stop arriving once the view
                    // is destroyed.
                    setFormCT11.observe(viewLifecycleOwner, ResponseObserver(5, this))


                } else if (isAddContactEdit) {
                    if (!AppConstants.isSelectionMode) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        // Throws if the fragment is no longer attached to an activity.
                        ProgressDialogManager.instance!!.showProgress(activity!!)

                    }
                    val clientModelCT11 = SetFormRequestModel().apply {
                        appUserId = CM.getUserId()
                        // The entry is saved as a draft unless a submit button was pressed.
                        saveDraftEntry = !autoSaveEnabled && !submitWithoutNotify
                        activityId = this@PelreLinFragment.activityId
                        mobCaptureDate = ""
                        pelreLinId = this@PelreLinFragment.pelreLinId
                        appUserId = CM.getUserId()
                        latitude =
                            CM.getPreference(activity!!, AppConstants.latitudeKey, "0.0") as String
                        longitude =
                            CM.getPreference(activity!!, AppConstants.longitudeKey, "0.0") as String
                        establishmentId =
                            this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()
                        contactMasterId = this@PelreLinFragment.contactMasterId
                        this.isContactGroup = contactMode
                        isSubmitAndNotify = autoSaveEnabled
                        removedContactId = this@PelreLinFragment.fileName
                        rRules = RruleString
                        // A null startDate or currentDetail is joined as the text "null". For
                        // example, "A" and "B" give "A B".
                        startDate = this@PelreLinFragment.startDate + " $currentDetail"
                        endDate = this@PelreLinFragment.endDate + " $currentDetail"
                        reportId = AppConstants.currentPageIndex
                        formData = buildAnswerJson().toString()
                        repeatedFormData = buildAnswersJson().toString()
                        attachmentFormData = buildUploadedUrlJson().toString()
                        platform = AppConstants.ANSWER_OPTION_A
                    }
                    val submitEditCaptureCT17 = MutableLiveData<MainModel?>()
                    val call = RetrofitProvider.instance?.api?.submitEditCapture(clientModelCT11)
                    call?.enqueue(LoginCallback(submitEditCaptureCT17))
                    submitEditCaptureCT17.observe(viewLifecycleOwner, PelreLinObserver(this, 0))
                } else {

                    if (!AppConstants.isSelectionMode) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance!!.showProgress(activity!!)
                    }
                    val clientModelCT15 = SetFormRequestModel().apply {
                        appUserId = CM.getUserId()
                        saveDraftEntry = !autoSaveEnabled && !submitWithoutNotify
                        activityId = this@PelreLinFragment.activityId
                        mobCaptureDate = ""
                        pelreLinId = this@PelreLinFragment.pelreLinId
                        appUserId = CM.getUserId()
                        latitude =
                            CM.getPreference(activity!!, AppConstants.latitudeKey, "0.0") as String
                        longitude =
                            CM.getPreference(activity!!, AppConstants.longitudeKey, "0.0") as String
                        establishmentId =
                            this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()
                        contactMasterId = this@PelreLinFragment.contactMasterId
                        this.isContactGroup = contactMode
                        isSubmitAndNotify = autoSaveEnabled
                        removedContactId = this@PelreLinFragment.fileName
                        rRules = RruleString
                        startDate = this@PelreLinFragment.startDate + " $currentDetail"
                        endDate = this@PelreLinFragment.endDate + " $currentDetail"
                        // reportId rules. A submit sends 0. For a draft, hasReportId
                        // sends currentPageIndex. clearSignatures sends 0 outside selection mode,
                        // and also in selection mode until the copy is done. Every other case
                        // sends currentPageIndex.
                        if (!autoSaveEnabled && !submitWithoutNotify) {
                            if (hasReportId) {
                                reportId = AppConstants.currentPageIndex
                            } else if (!AppConstants.isSelectionMode && clearSignatures) {
                                reportId = 0
                            } else if (AppConstants.isSelectionMode && clearSignatures && !isCopyDone) {
                                reportId = 0
                            } else {
                                reportId = AppConstants.currentPageIndex
                            }
                        } else {
                            reportId = 0
                        }
                        // The first submit before the copy is done stores currentPageIndex in the
                        // fragment's copyReferenceId. Later submits reuse it. isCopyDone is not
                        // changed here.
                        if (clearSignatures) {
                            if (!isCopyDone) {
                                // This writes the fragment field; the line below copies it into
                                // the request.
                                this@PelreLinFragment.copyReferenceId =
                                    AppConstants.currentPageIndex
                            }
                            copyReferenceId = this@PelreLinFragment.copyReferenceId
                        } else {
                            copyReferenceId = 0
                        }
                        formData = buildAnswerJson().toString()
                        repeatedFormData = buildAnswersJson().toString()
                        attachmentFormData = buildUploadedUrlJson().toString()
                        platform = AppConstants.answerOptionA
                    }
                    // This path goes through the view model, and the result is reported with
                    // request code 2 and the saveAsDraft flag.
                    mViewModel.setForm(clientModelCT15)
                        .observe(
                            viewLifecycleOwner,
                            ResultObserver(this, saveAsDraft, 2)
                        )
                }
            }
        } else {
            // Keys starting with "0-" belong to group questions
            if (isMediaMainKey.split("-")[0] == "0") {
                // A key such as "0-5" splits to "0" and goes to loadGroupMedia. Any other key
                // uploads item i through uploadPhotoAt.
                loadGroupMedia(i, isMediaMainKey, saveAsDraft == true)
            } else {
                uploadPhotoAt(
                    i,
                    isMediaMainKey,
                    saveAsDraft == true
                )
            }
        }
    }

    /**
     * Jobs that were never started are null and are skipped by the safe calls.
     */
    fun clearObservers() {
        primaryJob?.cancel()
        secondaryJob?.cancel()
        MediaUploader.job?.cancel()
        MediaUploader.isRunning = false
    }

    /**
     * Builds the question list adapter from mListQuestions. An empty list hides the list and
     * dismisses progress instead.
     */
    fun setPelreLinAdapterData() {
        try {
            binding.secondRecyclerView.visibility = View.VISIBLE
            if (mListQuestions.isNotEmpty()) {
                // Sorted by questionPosition first, so the copy and the adapter both follow that
                // order.
                mListQuestions.sortBy { model -> model.questionPosition }
                if (defaultDisplayOnly) {
                    for (questionModel in mListQuestions) {
                        // A repetitive container that is not a section and has questionId 0 takes
                        // its group id, name and repeat count from its first group. An empty
                        // groupQuestions throws here, and the catch below then skips the rest of
                        // the setup.
                        if (questionModel.questionId == 0 && questionModel.isRepetitive && !questionModel.isSection) {
                            questionModel.isRepetitiveGroupId =
                                questionModel.groupQuestions[0].groupId
                            questionModel.isRepetitiveGroupName =
                                questionModel.groupQuestions[0].groupName
                            questionModel.groupBoxId = questionModel.groupQuestions[0].repeatCount
                            questionModel.groupQuestions[0].groupBoxId = questionModel.groupBoxId
                        }
                    }
                }

                // The Gson round trip gives copiedQuestions its own objects, apart from
                // mListQuestions. Fields Gson does not serialize are not carried over.
                val qList = Gson().toJson(mListQuestions)
                val arrayQuestion = object : TypeToken<ArrayList<QuestionModel>>() {}.type
                copiedQuestions = Gson().fromJson(qList, arrayQuestion)

                // A new list holding the same question objects. Reordering it leaves
                // mListQuestions unchanged, but edits to a question show in both.
                val questionsCT15 = ArrayList<QuestionModel>()
                for (i in 0 until mListQuestions.size) {
                    questionsCT15.add(mListQuestions[i])
                }
                questionRenderer()
                // These shared caches are cleared before the new adapter is built, so entries from
                // an earlier bind are not kept.
                QuestionRenderer.bindTextQuestionCT11.clear()
                QuestionRenderer.bindTextQuestionCT12.clear()
                QuestionRenderer.questionsMap.clear()
                adapterPelreLin = QuestionAdapter(
                    activity as FragmentActivity,
                    questionsCT15,
                    defaultDisplayOnly
                )
                adapterPelreLin.setUp()
                binding.secondRecyclerView.adapter = adapterPelreLin
                prepareRepetitiveQuestions()

                binding.secondRecyclerView.itemAnimator = null
                binding.secondRecyclerView.layoutManager = PelreLinLayoutManager(this)
                startAutoSave(true)

            } else {
                // The progress manager is created if missing, because dismissProgress is called on
                // it unconditionally.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance!!.dismissProgress(activity!!)

                binding.secondRecyclerView.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var arithmeticOperationHashmap: HashMap<Int,String> = HashMap()
    var primaryText: String? = null
    var secondaryText: String? = null

    var selectedPosition = 0

    /**
     * Both branches store the same value, so the map keeps only the latest value per id, written
     * as Double text (3 becomes "3.0").
     */
    fun updateArithmeticAnswer(id: Int, answerString: Double, questionModel: QuestionModel) {
        if(arithmeticOperationHashmap.containsKey(id)){
            try {
                arithmeticOperationHashmap.put(id, answerString.toString())
            } catch (e: Exception) {
                arithmeticOperationHashmap[id] = answerString.toString()
            }
        }else{
            arithmeticOperationHashmap.put(id, answerString.toString())
        }

        var arithmeticFormula:String? = questionModel.arithmeticFormula
        if(arithmeticFormula == null){
            arithmeticFormula = questionModel.arithmeticFormula
        }else{
            if(arithmeticFormula.contains("Sum_") && arithmeticFormula.contains("Sub_")) {
                arithmeticFormula = arithmeticFormula.replace("Sum_", "")
                arithmeticFormula = arithmeticFormula.replace("Sub_", "")
            }else if(arithmeticFormula.contains("Sum_")){
                arithmeticFormula = arithmeticFormula.replace("Sum_","")
            }else if(arithmeticFormula.contains("Sub_") && selectedPosition == 0){
                arithmeticFormula = arithmeticFormula.replace("(","")
                arithmeticFormula = arithmeticFormula.replace(")","")
                arithmeticFormula = arithmeticFormula.replace("Sub_","")

            }else if(arithmeticFormula.contains("Sub_") && selectedPosition > 1){
                // The pattern matches a literal "(", so every parenthesis is removed before the
                // markers.
                var p = Pattern.compile("\\(")
                var m = p.matcher(arithmeticFormula)
                val s = m.replaceAll("")

                p = Pattern.compile("\\)")
                m = p.matcher(s)
                val s1 = m.replaceAll("")

                arithmeticFormula = s1.replace("Sub_","")
            }else{
                arithmeticFormula = questionModel.arithmeticFormula
            }
        }

        // With no formula, the stored answer is left unchanged.
        if(arithmeticFormula != null) {
            var tempArithFormula: String = arithmeticFormula
            if(arithmeticOperationHashmap.size > 0) {
                // Each positive id is matched as a whole number in the formula and replaced by its
                // latest value. For example, "12+7" with {12:"3.0", 7:"2.5"} becomes "3.0+2.5",
                // and id 1 leaves the 1 of 12 alone.
                for ((k, v) in arithmeticOperationHashmap){
                    if(k > 0){
                        tempArithFormula = tempArithFormula.replace(Regex("(?<![\\d.])$k(?![\\d.])"), v)
                    }
                }
            }

            arithmeticFormula = tempArithFormula

            var df = ExpressionEvaluator(arithmeticFormula)

            try {
                var answer = df.evaluate().toPlainString()
                if(questionModel.isDecimal) {
                    // A stored "0.00" or "0.0", or an evaluated "0.0", is saved as "0".
                    if (questionModel.answer == "0.00" || answer == "0.0" || questionModel.answer == "0.0") {
                        questionModel.answer = "0"
                    } else {
                        // Two-place rounding goes through Double, so trailing zeros drop: 2.345
                        // becomes "2.35", but 2.5 stays "2.5", not "2.50".
                        var percVal = BigDecimal(answer).setScale(2, RoundingMode.HALF_UP).toDouble().toString()
                        answer = BigDecimal(percVal).toPlainString()
                        questionModel.answer = answer
                    }
                }else{
                    if(questionModel.answer == "0.00" || answer == "0.0" || questionModel.answer == "0.0"){
                        questionModel.answer = "0"
                    }else {
                        // Whole-number rounding is HALF_UP, away from zero on ties: 2.5 gives "3"
                        // and -2.5 gives "-3".
                        answer = BigDecimal(answer.toString()).setScale(0, RoundingMode.HALF_UP).toPlainString()
                        questionModel.answer = answer
                    }
                }
            }catch (e: Exception){
                // Any failure to evaluate or round stores "0" rather than throwing.
                questionModel.answer = "0"
            }
        }

    }

    fun validateDates(currentDateVal: String?, mobiNullExpDate: String?, garyOutDate: String?, isStartDate: Boolean): Boolean {
        var dateFormat = SimpleDateFormat()


        var isValidStartDate = true
        try {
            // The same format parses all three dates; a ParseException returns true.
            if(!isStartDate){
                dateFormat = SimpleDateFormat(AppConstants.dateTimeFormatYy, Locale.US);
            }else{
                dateFormat = SimpleDateFormat(AppConstants.dateTimeFormatIso, Locale.US);
            }

            val c = Calendar.getInstance().getTime()

            val df = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
            val formattedDate = df.format(c)

            val startDate: Date = dateFormat.parse(currentDateVal)

            if(c.compareTo(startDate) < 0) {
                // mActivity must be set whenever an alert can be shown.
                val title = mActivity!!.resources.getString(R.string.app_name)
                AppUtils.showAlert(AppConstants.digitThree, mActivity!!, null, title, "Current Date should not be lasser than Release Date", false)
                isValidStartDate = false
            }else{
                isValidStartDate = true
            }


            // Each later check runs only while earlier ones passed, so at most one alert is shown.
            if(!mobiNullExpDate.isNullOrEmpty() && isValidStartDate) {
                val endDate = dateFormat.parse(mobiNullExpDate)
                if (endDate.compareTo(startDate) < 0) {
                    val title = mActivity!!.resources.getString(R.string.app_name)
                    AppUtils.showAlert(AppConstants.digitThree, mActivity!!, null, title, "Mobi expiry Date should not be lasser than Release Date", false)
                    isValidStartDate = false
                }
            }

            if(!garyOutDate.isNullOrEmpty() && isValidStartDate) {
                val endDate = dateFormat.parse(garyOutDate)
                if (endDate.compareTo(startDate) < 0) {
                    val title = mActivity!!.resources.getString(R.string.app_name)
                    AppUtils.showAlert(AppConstants.digitThree, mActivity!!, null, title, "Gray out should not be lasser than Release Date", false)
                    return false
                }
            }
            return isValidStartDate
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return true
    }

    fun setQuestionAnswer(id: Int, s: String) {
        // Media is recorded only for the attached question's id, but the answer is set on every
        // call.
        if(id == mAttachQuestionModel.questionId) {
            AppUtils.addCapturedMedia(AppUtils.buildQuestionKey(mAttachQuestionModel), s)
        }
        mAttachQuestionModel.answer = s
    }

    var captureStore: Job? = null
    /**
     * Re-applies the show/hide rules after question's answer changes. Only positions whose
     * visibility changed are sent to the adapter, found by comparing against a deep copy made
     * through Gson.
     */
    fun checkNotifyAdapter(question: QuestionModel) {
        // Snapshot of the questions before their conditions are evaluated again
        val json = Gson().toJson(mListQuestions)
        // Mark the option that matches the current answer as checked
        for (option in question.questionOptions) {
            if (option.queueQuestionId > 0) {
                // The answer matches when it equals optionValue, or, for kindCode1 questions,
                // optionName. Only the first match is marked. Options with queueQuestionId 0 or
                // less have no follow-up question and are ignored.
                if (question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName)) {
                    option.isChecked = true
                    break
                }
            }
        }

        // An option that is still checked but no longer matches the answer is the earlier
        // selection. Its follow-up questions are hidden and cleared, while the matching option's
        // follow-ups are shown.
        for (option in question.questionOptions) {
            if (option.queueQuestionId > 0) {
                for (model in mListQuestions) {
                    if (model.isRepetitive) {
                        if (model.groupQuestions.isNullOrEmpty().not()) {
                            for (questionGroup in model.groupQuestions) {
                                for (model1 in questionGroup.questions) {
                                    if (model1.questionId == option.queueQuestionId && option.isChecked) {
                                        if (!(question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                            // Only the group box that the answered question sits
                                            // in is changed. Other repeats of the same group keep
                                            // their state.
                                            if (questionGroup.groupBoxId == question.boxId) {
                                                model1.isDefaultDisplay = false
                                                // Clearing the answer and isConditionTrue keeps a
                                                // hidden follow-up from carrying a stale answer.
                                                model1.answer = ""
                                                model1.isConditionTrue = false
                                            }
                                        } else {
                                            if (questionGroup.groupBoxId == question.boxId) {
                                                model1.isDefaultDisplay = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // Repetitive questions with groups skip the section and plain checks.
                            // With no groups they fall through.
                            continue
                        }
                    }
                    // Follow-up questions inside sections
                if (model.isSection) {
                        if (model.mobiSectionQuestion.isNullOrEmpty().not()) {
                            for (mobileSectionQuestion in model.mobiSectionQuestion) {
                                for (model1 in mobileSectionQuestion.questions) {
                                    if (model1.isRepetitive) {
                                        if (model1.groupQuestions.isNullOrEmpty().not()) {
                                            for (questionGroup in model1.groupQuestions) {
                                                for (model3 in questionGroup.questions) {
                                                    if (model3.questionId == option.queueQuestionId && option.isChecked) {
                                                        if (!(question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                                            if (questionGroup.groupBoxId == question.boxId) {
                                                                model3.isDefaultDisplay = false
                                                                model3.answer = ""
                                                                model3.isConditionTrue = false
                                                            }
                                                        } else {
                                                            if (questionGroup.groupBoxId == question.boxId) {
                                                                model3.isDefaultDisplay = true
                                                                break
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A repetitive question with groups was handled
                                            // through its groups, so its own id is not checked.
                                            continue
                                        }
                                    }
                                    if(model1.questionId == option.queueQuestionId && option.isChecked){
                                        if (!(question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                            // Inside sections, follow-ups are changed only when
                                            // they share the answered question's sectionNo.
                                            if(model1.sectionNo == question.sectionNo){
                                                model1.isDefaultDisplay = false
                                                model1.answer = ""
                                                model1.isConditionTrue = false
                                            }
                                        } else {
                                            if (model1.sectionNo == question.sectionNo) {
                                                model1.isDefaultDisplay = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // Skips the plain-question check for sections that have section
                            // questions.
                            continue

                        }

                    }

                    // Show or hide plain follow-up questions by the selected option
                    if (!model.isRepetitive && !model.isSection) {
                        if (model.questionId == option.queueQuestionId && option.isChecked) {
                            if (!(question.answer == option.optionValue ||
                                        (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                model.isDefaultDisplay = false
                                model.answer = ""
                                model.isConditionTrue = false
                            } else {
                                model.isDefaultDisplay = true
                                // Stops scanning mListQuestions for this option once its follow-up
                                // is shown.
                                break
                            }
                        }
                    }
                }
            }
        }


        // Conditions are evaluated after the option-driven flags are set, so they see the new
        // display state.
        for (model in mListQuestions) {
            if (model.isRepetitive.not()) {
                evaluateQuestionConditions(model, mListQuestions)
            }

        }

        //update group condition
        val unmatchedGroupQuestionList = ArrayList<GroupQuestionModel>()
        val unmatchedQuestions = ArrayList<MobiSectionQuestion>()
        for (question1 in mListQuestions) {
            if (question1.groupQuestions.isNullOrEmpty()
                    .not() && question1.isRepetitive
            ) {
                for (repetitiveQuestions in question1.groupQuestions) {
                    question1.groupQuestions
                    evaluateGroupConditions(
                        repetitiveQuestions,
                        unmatchedGroupQuestionList
                    )
                }

                // Removal waits until iteration over groupQuestions ends. The list is shared
                // across all questions and never cleared, and removeAll only drops elements this
                // question holds.
                if (unmatchedGroupQuestionList.isNotEmpty()) {
                    question1.groupQuestions.removeAll(
                        unmatchedGroupQuestionList
                    )
                }
            } else {
                if (question1.mobiSectionQuestion.isNullOrEmpty().not()) {
                    for (q in question1.mobiSectionQuestion) {
                        question1.mobiSectionQuestion
                        if (!q.condition.isNullOrEmpty()) {
                            // Quotes are stripped and the text is split on "&&". Every clause must
                            // hold, and the first false clause hides the section and stops.
                            if (!TextUtils.isEmpty(q.condition[0].getAND())) {
                                val andConditions: List<String> =
                                    q.condition[0].getAND()
                                        .replace("'", "").replace("\"", "").trim()
                                        .split("&&")
                                for (i in andConditions.indices) {
                                    val operand = cleanOperand(andConditions[i])
                                    // The operand is used as a regular expression that splits the
                                    // clause into its sides. With operand "==", "a == 1" splits
                                    // into "a " and " 1".
                                    val externalVariables =
                                        Regex(operand).split(andConditions[i])
                                    if (evaluateCondition(
                                            operand,
                                            externalVariables,
                                            mListQuestions
                                        )
                                    ) {
                                        q.isDefaultRepetitiveBoxDisplay = true
                                        q.isConditionTrue = true
                                    } else {
                                        q.isDefaultRepetitiveBoxDisplay = false
                                        q.isConditionTrue = false
                                        break
                                    }
                                }
                            }
                            // OR runs after AND and overwrites both flags, so when both are
                            // present the OR result decides. Any true clause shows the section.
                            if (!TextUtils.isEmpty(q.condition[0].getOR())) {
                                val orCondition: List<String> =
                                    q.condition[0].getOR()
                                        .replace("'", "").replace("\"", "").trim()
                                        .split("||")
                                for (i in orCondition.indices) {
                                    val operand = cleanOperand(orCondition[i])
                                    val externalVariables =
                                        Regex(operand).split(orCondition[i])
                                    if (evaluateCondition(
                                            operand,
                                            externalVariables,
                                            mListQuestions
                                        )
                                    ) {
                                        q.isDefaultRepetitiveBoxDisplay = true
                                        q.isConditionTrue = true
                                        break
                                    } else {
                                        q.isDefaultRepetitiveBoxDisplay = false
                                        q.isConditionTrue = false
                                    }
                                }
                            }
                        }
                        // A visible section's inner questions are checked only against the other
                        // questions of that section.
                        if (q.isDefaultRepetitiveBoxDisplay) {
                            for (sectionQuestions in q.questions) {
                                evaluateQuestionConditions(sectionQuestions, q.questions)
                            }
                        } else {
                            // The first box (groupBoxId 1) is kept but hidden with its answers
                            // cleared. Any other failing box is queued for removal.
                            if (q.groupBoxId == 1) {
                                q.isDefaultRepetitiveBoxDisplay = false
                                q.isConditionTrue = false
                                for (t in q.questions) {
                                    t.answer = ""
                                }
                            } else {
                                unmatchedQuestions.add(q)
                            }
                        }
                        for (sectionQuestion in q.questions) {
                            if (!sectionQuestion.groupQuestions.isNullOrEmpty() && sectionQuestion.isRepetitive) {
                                for (sectionGroupQuestions in sectionQuestion.groupQuestions) {
                                    if (sectionGroupQuestions.isRepetitive) {
                                        for (rt in sectionGroupQuestions.questions) {
                                            question1.groupQuestions
                                            evaluateGroupConditions(
                                                sectionGroupQuestions,
                                                unmatchedGroupQuestionList
                                            )
                                        }
                                    }
                                }
                            } else {
                                evaluateQuestionConditions(sectionQuestion, q.questions)
                            }
                        }
                    }
                    // Removal happens after the loop, because removing from mobiSectionQuestion
                    // while iterating it would throw ConcurrentModificationException.
                    if (unmatchedQuestions.isNotEmpty()) {
                        question1.mobiSectionQuestion.removeAll(unmatchedQuestions)
                    }
                }
            }
        }

        // Collect the positions whose display state differs from the snapshot
        val indexList = ArrayList<Int>()
        // The TypeToken keeps the generic List<QuestionModel> type that erasure would otherwise
        // lose during parsing.
        val itemType = object : TypeToken<List<QuestionModel>>() {}.type
        val updatedQuestion =
            Gson().fromJson<List<QuestionModel>>(json, itemType)
        // The JSON was taken before any flag changed, so updatedQuestion holds the previous state
        // and mListQuestions the new one. Positions whose visibility differs between the two are
        // collected.
        for ((globalPosition, u) in updatedQuestion.withIndex()) {
            // Every snapshot entry is compared with every current entry, so indexList can hold the
            // same position more than once.
            mListQuestions.forEach { p ->
                if (u.isRepetitive || u.isSection) {
                    if (p.mobiSectionQuestion.isNullOrEmpty().not()) {
                        for (ms in updatedQuestion[globalPosition].mobiSectionQuestion.indices) {
                            for (msq in p.mobiSectionQuestion.indices) {
                                // Sections are paired by sectionNo. A change in box visibility
                                // marks the whole top-level position.
                                if(p.mobiSectionQuestion[msq].isSection && p.mobiSectionQuestion[msq].sectionNo == updatedQuestion[globalPosition].mobiSectionQuestion[ms].sectionNo
                                    && p.mobiSectionQuestion[msq].isDefaultRepetitiveBoxDisplay != updatedQuestion[globalPosition].mobiSectionQuestion[ms].isDefaultRepetitiveBoxDisplay){
                                    indexList.add(globalPosition)
                                }
                                for (uq in updatedQuestion[globalPosition].mobiSectionQuestion[ms].questions) {
                                  for (pq in p.mobiSectionQuestion[msq].questions) {
                                      if (!pq.groupQuestions.isNullOrEmpty()) {
                                          for (updatedGroup in uq.groupQuestions) {
                                              for (previousGroup in pq.groupQuestions) {
                                                  if (previousGroup.groupId == updatedGroup.groupId && previousGroup.groupBoxId == updatedGroup.groupBoxId && previousGroup.isDefaultRepetitiveBoxDisplay != updatedGroup.isDefaultRepetitiveBoxDisplay) {
                                                      indexList.add(globalPosition)
                                                  }
                                                  for (u1 in updatedGroup.questions) {
                                                      for (p1 in previousGroup.questions) {
                                                          if (previousGroup.groupId == updatedGroup.groupId && previousGroup.groupBoxId == updatedGroup.groupBoxId && p1.questionId == u1.questionId && p1.isDefaultDisplay != u1.isDefaultDisplay) {
                                                              indexList.add(globalPosition)
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      } else {
                                         if (pq.questionId == uq.questionId && pq.isDefaultDisplay != uq.isDefaultDisplay) {
                                              indexList.add(globalPosition)
                                          }
                                      }
                                  }
                                }
                            }


                        }
                        // return@forEach only ends this element of the lambda, like continue.
                        // Iteration goes on with the next entry.
                        return@forEach
                    } else if (p.groupQuestions.isNullOrEmpty().not()){
                        for(uGroup in updatedQuestion[globalPosition].groupQuestions){
                            for(pGroup in p.groupQuestions){
                                if(pGroup.groupId == uGroup.groupId && pGroup.groupBoxId == uGroup.groupBoxId && pGroup.isDefaultRepetitiveBoxDisplay != uGroup.isDefaultRepetitiveBoxDisplay){
                                    indexList.add(globalPosition)
                                }
                                for(u in uGroup.questions){
                                    for(p in pGroup.questions){
                                        if (pGroup.groupId == uGroup.groupId && pGroup.groupBoxId == uGroup.groupBoxId && p.questionId == u.questionId && p.isDefaultDisplay != u.isDefaultDisplay) {
                                            indexList.add(globalPosition)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Plain questions are paired by questionId. The return@forEach moves on to the
                    // next entry and does not end the loop.
                    if (u.questionId == p.questionId && u.isDefaultDisplay != p.isDefaultDisplay ) {
                        indexList.add(globalPosition)
                        return@forEach
                    }
                }
            }
        }


        if (indexList.isNotEmpty()) {
            val runnable = NotifyChangesRunnable(
                indexList,
                this
            )
            // Posting to the main looper keeps adapter notification on the UI thread whichever
            // thread called this. It also runs after this call returns.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(runnable)
        }
    }
    fun uploadPhotoAt(fileIndex: Int, key: String, isByGroup: Boolean) {
        // IntRef gives a single mutable counter object that is shared with the upload callback and
        // task.
        val data = Ref.IntRef()
        data.element = fileIndex
        val keys = key.split("-") as ArrayList<String>
        val files = ArrayList<MultipartBody.Part>()
        val list: ArrayList<MediaModel>? = AppUtils.mediaFiles[key]
        // A missing or empty list, or an index past the end, means nothing is left to upload for
        // this key, so the form is submitted directly.
        if (list.isNullOrEmpty() || fileIndex >= list.size) {
            submitPelreLinForm(isByGroup)
            return
        }

        // Files already uploaded are skipped until one needs uploading
        for (index in list.indices) {
            if (index == data.element) {
                val fileIn = list[index]
                val f = File(fileIn.url)
                var fileExists = false
                if (attachmentsEnabled) {
                    if (mediaByGroup?.isNotEmpty() == true && mediaByGroup!!.containsKey(key)) {
                        val uploadedMedia = mediaByGroup?.get(key)
                        if (uploadedMedia?.isNotEmpty() == true) {
                            for (attachment in uploadedMedia) {
                                val fileAttachment = File(attachment.url)
                                // Files are matched by file name only. The same name in a
                                // different folder counts as already uploaded.
                                if (f.name == fileAttachment.name) {
                                    list[index].isUploaded = true
                                    updateUploadStatus(key, f.name, data.element, true)
                                    fileExists = true
                                    break
                                }
                            }
                        }
                    }
                }

                if (!fileExists) {
                    val fileCount = f.name
                    val lastIndex = fileCount.lastIndexOf(".")
                    // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the
                    // whole name is used. Comparison with the constants is case-sensitive, so
                    // "clip.MP4" yields "MP4".
                    val extension = fileCount.substring(lastIndex + 1, fileCount.length)
                    if (extension == AppConstants.mkvExtension || extension == AppConstants.flvExtension || extension == AppConstants.vobExtension ||
                        extension == AppConstants.aviExtension || extension == AppConstants.wmvExtension || extension == AppConstants.mp4Extension ||
                        extension == AppConstants.threeGpExtension || extension == AppConstants.movExtension) {
                            val videoUri = Uri.fromFile(f)
                            val videos = arrayListOf(videoUri)
                            // Video files go through compression at LOW quality before upload. The
                            // callback receives the keys, the shared index and the file list.
                            MediaUploader.compress(
                                mActivity!!,
                                videos,
                                StorageConfig(fileCount),
                                VideoConfiguration(UploadPriority.LOW, false, null, false, false, null, null),
                                VideoCompressCallback(
                                    this,
                                    keys,
                                    data,
                                    files,
                                    key,
                                    isByGroup
                                )
                            )

                    } else {
                        // Images are handled on the IO dispatcher, off the main thread. The job is
                        // kept in captureStore.
                        captureStore = CoroutineScope(Dispatchers.IO).launch {
                            RepetitiveImageUploadTask(
                                this@PelreLinFragment,
                                f,
                                keys,
                                data,
                                files,
                                key,
                                isByGroup
                            ).invoke()
                        }
                    }
                    // Returning here means one call starts only one upload. The shared data index
                    // goes to the callback or task.
                    return
                } else {
                    data.element = data.element + 1
                    if (data.element >= list.size)
                        submitPelreLinForm(isByGroup)
                }
            }
        }
    }

    /*
     * defaultDisplayOnly is read on every createJsonObject call. When true, only questions with
     * isDefaultDisplay reach the output.
     */

    var questions: ArrayList<QuestionModel>
        get() = mListQuestions
        set(value) { mListQuestions = value }

    var count: Int = 0

    /**
     * Function used to load multiple media for group question
     */
    fun loadGroupMedia(position: Int, questionKey: String, displayErrors: Boolean) {
        var currentPosition = position
        val listID = questionKey.split("-") as ArrayList<String>
        // Each call creates its own list, so one call's list holds at most the single part added
        // for its media.
        val lstUploadedFile = ArrayList<MultipartBody.Part>()
        // questionKey uses the same "groupId-boxId-questionId" format that createJsonObject builds
        // for kindCode17 lookups, so both read the same mediaByQuestion entries.
        val tempList = AppUtils.mediaByQuestion[questionKey]
        // A null list, an empty list and a position at or past the end are all treated the same
        // way: nothing is handled and the form is submitted.
        if (tempList != null && tempList.isNotEmpty() && currentPosition < tempList.size) {
            for (i in tempList.indices) {
                // Only the entry at currentPosition is handled per call, and the loop just finds
                // it. Its upload runs in a new IO coroutine, and the upload result calls this method
                // again with position + 1. For three media the calls see positions 0, 1, 2, and the
                // call with position 3 fails the size check and submits.
                if (i == currentPosition) {
                    val progress = Ref.IntRef()
                    progress.element = currentPosition
                    val uploadedMedia = Ref.ObjectRef<File>()
                    // Uploads the media at the current position
                    CoroutineScope(Dispatchers.IO).launch {
                        SingleImageUploadCoroutine(
                            i, this@PelreLinFragment, questionKey, tempList, listID,
                            lstUploadedFile, progress, displayErrors, uploadedMedia
                        ).invoke()
                    }
                }
            }
        } else {
            // This is the only exit of the chain. With media present, it runs from the last upload
            // result. With a null or empty list, or a start position at or past the end, it runs at
            // once on the caller's thread.
            submitPelreLinForm(displayErrors)
        }
    }

    /**
     * Used to create the answer json
     */
    fun createJsonObject(): JSONObject {
        // Builds one flat object keyed by questionId as a string, whatever the nesting.
        // JSONObject.put replaces an existing key, so if two questions share an id, the one
        // visited later wins. A null questions list gives an empty object.
        val jsonObject = JSONObject()
        if (questions != null) {
            for (model in questions!!) {
                // Layout precedence: a non-empty sectionQuestions list wins. mobiSectionQuestion
                // is read only when sectionQuestions is null or empty. A model with neither is
                // treated as a single question.
                if (model.sectionQuestions != null && model.sectionQuestions.isNotEmpty() && model.sectionQuestions.size > 0) {
                    for (sectionQuestion in model.sectionQuestions) {
                        for (questionModel in sectionQuestion.lstQuestions) {
                            if (!defaultDisplayOnly || questionModel.isDefaultDisplay) {
                                if (questionModel.questionTypeId == AppConstants.kindCode15 ||
                                    questionModel.questionTypeId == AppConstants.kindCode7 ||
                                    questionModel.questionTypeId == AppConstants.kindCode14 ||
                                    questionModel.questionTypeId == AppConstants.kindCode5
                                ) {
                                    var ansList = ArrayList<String>()
                                    if (questionModel.answer != null && questionModel.answer
                                            .isNotEmpty()
                                    ) {
                                        // The answer is stored as one comma-joined string. Each
                                        // piece goes through StringFormatter.addSplitItem, which
                                        // decides what ends up in ansList. A null or empty answer
                                        // gives an empty JSON array.
                                        val strArr = questionModel.answer.split(",")
                                        ansList = ArrayList(strArr.size)
                                        for (str in strArr) {
                                            StringFormatter.addSplitItem(str, ansList)
                                        }
                                    }
                                    // ArrayList.remove drops only the first "null" entry. An
                                    // answer like "1,null,null" can still carry one "null" into
                                    // the array.
                                    if (ansList.contains("null")) {
                                        ansList.remove("null")
                                    }
                                    StringFormatter.putArrayAnswer(
                                        questionModel, jsonObject, JSONArray(ansList)
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode17) {
                                    if (questionModel.isDisable) {
                                        // Unlike the other branches, answer is split here without
                                        // a null check.
                                        val selectedCoverage = questionModel.answer.split(",")
                                        if (selectedCoverage.isNotEmpty()) {
                                            val builder = StringBuilder()
                                            for (s in selectedCoverage) {
                                                val distributionArray = s.split("/")
                                                val tempDistributionArray = ArrayList<String>(
                                                    distributionArray.size
                                                )
                                                for (i in distributionArray.indices) {
                                                    StringFormatter.addSplitItem(
                                                        distributionArray[i],
                                                        tempDistributionArray
                                                    )
                                                }
                                                // Keeps only the last "/"-separated segment of each
                                                // comma item and appends a comma after every item,
                                                // trailing one included. If addSplitItem keeps each
                                                // piece as given, "a/b,c/d" becomes "b,d,".
                                                builder.append(tempDistributionArray[tempDistributionArray.size - 1])
                                                builder.append(",")
                                            }
                                            if (selectedCoverage.isEmpty()) {
                                                StringFormatter.putAnswer(questionModel, jsonObject, "")
                                            } else {
                                                jsonObject.put(
                                                    questionModel.questionId.toString(),
                                                    builder.toString()
                                                )
                                            }
                                        }
                                    } else {
                                        // The key is "groupId-boxId-questionId", the same format
                                        // loadGroupMedia receives as questionKey. Group 0, box 4,
                                        // question 12 gives "0-4-12".
                                        val key = "${questionModel.isRepetitiveGroupId}-${questionModel.boxId}-${questionModel.questionId}"
                                        val multipleImages = AppUtils.mediaByQuestion[key]
                                        // A missing entry and an empty list both produce the same
                                        // empty answer.
                                        if (multipleImages == null || multipleImages.isEmpty()) {
                                            StringFormatter.putAnswer(questionModel, jsonObject, "")
                                        } else {
                                            // The value written is the number of stored media, an
                                            // Int, not the media themselves. Two stored files give
                                            // 2.
                                            jsonObject.put(
                                                questionModel.questionId.toString(), multipleImages.size
                                            )
                                        }
                                    }
                                } else if (questionModel.questionTypeId == AppConstants.kindCode18 || questionModel.questionTypeId == AppConstants.kindCode26) {
                                    // Same splitting as the multi-choice codes above, but a "null"
                                    // entry is kept here.
                                    var ansList = ArrayList<String>()
                                    if (questionModel.answer != null && questionModel.answer
                                            .isNotEmpty()
                                    ) {
                                        val strArr = questionModel.answer.split(",")
                                        ansList = ArrayList(strArr.size)
                                        for (str in strArr) {
                                            StringFormatter.addSplitItem(str, ansList)
                                        }
                                    }
                                    StringFormatter.putArrayAnswer(
                                        questionModel, jsonObject, JSONArray(ansList)
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode16) {
                                    // kindCode16 is always sent as an empty answer, whatever the
                                    // model holds.
                                    StringFormatter.putAnswer(questionModel, jsonObject, "")
                                } else if (questionModel.questionTypeId == AppConstants.kindCode8) {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        // This writes back to the model, so a null answer stays ""
                                        // after the JSON is built.
                                        questionModel.answer = ""
                                    }
                                    // Reformats from dateFormatYy to dateFormatIso. An empty
                                    // answer is passed in as "", and its output is whatever
                                    // convertDateFormat returns for that.
                                    jsonObject.put(
                                        questionModel.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.dateFormatYy, AppConstants.dateFormatIso,
                                            questionModel.answer.trim()
                                        )
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode9) {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        questionModel.answer = ""
                                    }
                                    // The source pattern is the literal "HH:mm", converted to
                                    // timeFormat24.
                                    jsonObject.put(
                                        questionModel.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            "HH:mm", AppConstants.timeFormat24,
                                            questionModel.answer.trim()
                                        )
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode22) {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        questionModel.answer = ""
                                    }
                                    // Date-time answers go from dateTimeFormatYy to
                                    // dateTimeFormatIso, after trimming.
                                    jsonObject.put(
                                        questionModel.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.dateTimeFormatYy,
                                            AppConstants.DATE_TIME_FORMAT_ISO,
                                            questionModel.answer.trim()
                                        )
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode23) {
                                    // kindCode23 is likewise always sent empty in this layout.
                                    StringFormatter.putAnswer(questionModel, jsonObject, "")
                                } else {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        questionModel.answer = ""
                                    }
                                    // Any type code not matched above is written as its raw
                                    // string, with null turned into "".
                                    jsonObject.put(
                                        questionModel.questionId.toString(), questionModel.answer
                                    )
                                }
                            }
                        }
                    }
                } else if (model.mobiSectionQuestion != null && model.mobiSectionQuestion
                        .isNotEmpty() && model.mobiSectionQuestion.size > 0
                ) {
                    // Each question here is handled the same way as in the sectionQuestions
                    // branch, apart from kindCode23.
                    for (sectionQuestion in model.mobiSectionQuestion) {
                        // In repetitive boxes defaultDisplayOnly filters twice: a box without
                        // isDefaultRepetitiveBoxDisplay is skipped whole, then each remaining
                        // question still needs isDefaultDisplay.
                        if (!defaultDisplayOnly || sectionQuestion.isDefaultRepetitiveBoxDisplay) {
                            for (questionModel in sectionQuestion.questions) {
                                if (!defaultDisplayOnly || questionModel.isDefaultDisplay) {
                                    if (questionModel.questionTypeId == AppConstants.kindCode15 ||
                                        questionModel.questionTypeId == AppConstants.kindCode7 ||
                                        questionModel.questionTypeId == AppConstants.kindCode14 ||
                                        questionModel.questionTypeId == AppConstants.kindCode5
                                    ) {
                                        var ansList = ArrayList<String>()
                                        if (questionModel.answer != null && questionModel.answer
                                                .isNotEmpty()
                                        ) {
                                            val strArr = questionModel.answer.split(",")
                                            ansList = ArrayList(strArr.size)
                                            for (str in strArr) {
                                                StringFormatter.addSplitItem(str, ansList)
                                            }
                                        }
                                        if (ansList.contains("null")) {
                                            ansList.remove("null")
                                        }
                                        StringFormatter.putArrayAnswer(
                                            questionModel, jsonObject, JSONArray(ansList)
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode17) {
                                        if (questionModel.isDisable) {
                                            val selectedCoverage = questionModel.answer.split(",")
                                            if (selectedCoverage.isNotEmpty()) {
                                                val builder = StringBuilder()
                                                for (s in selectedCoverage) {
                                                    val distributionArray = s.split("/")
                                                    val tempDistributionArray = ArrayList<String>(
                                                        distributionArray.size
                                                    )
                                                    for (i in distributionArray.indices) {
                                                        StringFormatter.addSplitItem(
                                                            distributionArray[i],
                                                            tempDistributionArray
                                                        )
                                                    }
                                                    builder.append(tempDistributionArray[tempDistributionArray.size - 1])
                                                    builder.append(",")
                                                }
                                                if (selectedCoverage.isEmpty()) {
                                                    StringFormatter.putAnswer(questionModel, jsonObject, "")
                                                } else {
                                                    jsonObject.put(
                                                        questionModel.questionId.toString(),
                                                        builder.toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            // Same key format as the sectionQuestions branch,
                                            // built by concatenation instead of a template.
                                            val key =
                                                questionModel.isRepetitiveGroupId.toString() + "-" + questionModel.boxId + "-" + questionModel.questionId
                                            val multipleImages = AppUtils
                                                .mediaByQuestion[key]
                                            if (multipleImages == null || multipleImages.isEmpty()) {
                                                StringFormatter.putAnswer(questionModel, jsonObject, "")
                                            } else {
                                                jsonObject.put(
                                                    questionModel.questionId.toString(),
                                                    multipleImages.size
                                                )
                                            }
                                        }
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode18 || questionModel.questionTypeId == AppConstants.kindCode26)
                                    {
                                        var ansList = ArrayList<String>()
                                        if (questionModel.answer != null && questionModel.answer
                                                .isNotEmpty()
                                        ) {
                                            val strArr = questionModel.answer.split(",")
                                            ansList = ArrayList(strArr.size)
                                            for (str in strArr) {
                                                StringFormatter.addSplitItem(str, ansList)
                                            }
                                        }
                                        StringFormatter.putArrayAnswer(
                                            questionModel, jsonObject, JSONArray(ansList)
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode16) {
                                        StringFormatter.putAnswer(questionModel, jsonObject, "")
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode8) {
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(),
                                            AppUtils.convertDateFormat(
                                                AppConstants.dateFormatYy,
                                                AppConstants.dateFormatIso,
                                                questionModel.answer.trim()
                                            )
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode9) {
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(),
                                            AppUtils.convertDateFormat(
                                                "HH:mm",
                                                AppConstants.timeFormat24,
                                                questionModel.answer.trim()
                                            )
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode22) {
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(),
                                            AppUtils.convertDateFormat(
                                                AppConstants.dateTimeFormatYy,
                                                AppConstants.dateTimeFormatIso,
                                                questionModel.answer.trim()
                                            )
                                        )
                                    } else {
                                        // This branch has no kindCode23 case of its own. Such
                                        // questions land here, and their raw answer is written
                                        // instead of the empty value the other two layouts use.
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(), questionModel.answer
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A model without section lists is itself one question and goes through the
                    // same type rules.
                    if (!defaultDisplayOnly || model.isDefaultDisplay) {
                        if (model.questionTypeId == AppConstants.kindCode15 ||
                            model.questionTypeId == AppConstants.kindCode7 ||
                            model.questionTypeId == AppConstants.kindCode14 ||
                            model.questionTypeId == AppConstants.kindCode5
                        ) {
                            var ansList = ArrayList<String>()
                            if (model.answer != null && model.answer.isNotEmpty()) {
                                val strArr = model.answer.split(",")
                                ansList = ArrayList(strArr.size)
                                for (str in strArr) {
                                    StringFormatter.addSplitItem(str, ansList)
                                }
                            }
                            if (ansList.contains("null")) {
                                ansList.remove("null")
                            }
                            StringFormatter.putArrayAnswer(model, jsonObject, JSONArray(ansList))
                        } else if (model.questionTypeId == AppConstants.kindCode17) {
                            if (model.isDisable) {
                                val selectedCoverage = model.answer.split(",")
                                if (selectedCoverage.isNotEmpty()) {
                                    val builder = StringBuilder()
                                    for (s in selectedCoverage) {
                                        val distributionArray = s.split("/")
                                        val tempDistributionArray = ArrayList<String>(
                                            distributionArray.size
                                        )
                                        for (i in distributionArray.indices) {
                                            StringFormatter.addSplitItem(
                                                distributionArray[i], tempDistributionArray
                                            )
                                        }
                                        builder.append(tempDistributionArray[tempDistributionArray.size - 1])
                                        builder.append(",")
                                    }
                                    if (selectedCoverage.isEmpty()) {
                                        StringFormatter.putAnswer(model, jsonObject, "")
                                    } else {
                                        jsonObject.put(model.questionId.toString(), builder.toString())
                                    }
                                }
                            } else {
                                // The same media key format as the nested branches, built from the
                                // model's own ids.
                                val key = model.isRepetitiveGroupId.toString() + "-" + model.boxId + "-" + model.questionId
                                val multipleImages = AppUtils.mediaByQuestion[key]
                                if (multipleImages == null || multipleImages.isEmpty()) {
                                    StringFormatter.putAnswer(model, jsonObject, "")
                                } else {
                                    jsonObject.put(model.questionId.toString(), multipleImages.size)
                                }
                            }
                        } else if (model.questionTypeId == AppConstants.kindCode18 || model.questionTypeId == AppConstants.kindCode26)
                        {
                            var ansList = ArrayList<String>()
                            if (model.answer != null && model.answer.isNotEmpty()) {
                                val strArr = model.answer.split(",")
                                ansList = ArrayList(strArr.size)
                                for (str in strArr) {
                                    StringFormatter.addSplitItem(str, ansList)
                                }
                            }
                            StringFormatter.putArrayAnswer(model, jsonObject, JSONArray(ansList))
                        } else if (model.questionTypeId == AppConstants.kindCode16) {
                            StringFormatter.putAnswer(model, jsonObject, "")
                        } else if (model.questionTypeId == AppConstants.kindCode8) {
                            // As above, this writes back to the model, so a null answer stays ""
                            // afterwards.
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(
                                model.questionId.toString(),
                                AppUtils.convertDateFormat(
                                    AppConstants.dateFormatYy, AppConstants.dateFormatIso,
                                    model.answer.trim()
                                )
                            )
                        } else if (model.questionTypeId == AppConstants.kindCode9) {
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(
                                model.questionId.toString(), AppUtils.convertDateFormat(
                                    "HH:mm", AppConstants.timeFormat24,
                                    model.answer.trim()
                                )
                            )
                        } else if (model.questionTypeId == AppConstants.kindCode22) {
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(
                                model.questionId.toString(), AppUtils.convertDateFormat(
                                    AppConstants.dateTimeFormatYy, AppConstants.dateTimeFormatIso,
                                    model.answer.trim()
                                )
                            )
                        } else if (model.questionTypeId == AppConstants.kindCode23) {
                            StringFormatter.putAnswer(model, jsonObject, "")
                        } else {
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(model.questionId.toString(), model.answer)
                        }
                    }
                }
            }
        }
        // The full answer object is logged at info level on every build.
        Log.i("SceenClient Json", jsonObject.toString())
        return jsonObject
    }

    // Seen-client screen: shows the recurrence dialog, the save-offline
    // path and the save-draft dialog with its answer handling.

    var isOfflineContact: Int = 0
    private var noKeyboardTouchListener: NoKeyboardTouchListener? = null

  fun showRruleDialog() {
        // The lookup result is force-unwrapped, so a missing activity for activityId throws here.
        // When recurrence is not allowed, state is reset and no dialog is shown.
        val activityModel: ActivityModel = com.microsoft.identity.common.java.util.h_2.i0(activityId)!!
        if (!activityModel.isAllowedRecurring) {
            resetState()
        } else {
            val dialog = Dialog(mActivity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setGravity(Gravity.CENTER)
            // A zero color is fully transparent, so only the layout's own background is drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            // The dialog can't be dismissed by back or an outside tap; only the close icon or
            // submit can close it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_rrule)
            // This second setLayout comes after setContentView and overrides the earlier
            // WRAP_CONTENT size, so the dialog fills the screen width.
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog.setCanceledOnTouchOutside(false)

            // Views
            val imgClose = dialog.findViewById<ImageView>(R.id.dialog_header_imgclose)!!
            val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.dialogRruleBtnSubmit)!!
            val rg = dialog.findViewById<RadioGroup>(R.id.dialogRruleRadiogroup)!!
            val layStartDate = dialog.findViewById<ConstraintLayout>(R.id.dialogRruleLayStartdate)!!
            val layEndDate = dialog.findViewById<ConstraintLayout>(R.id.dialogRruleLayEnddate)!!
            val layTime = dialog.findViewById<ConstraintLayout>(R.id.dialogRruleLayTime)!!
            val txtHeader = dialog.findViewById<AppCompatTextView>(R.id.dialog_header_txtHeader)!!
            txtHeader.text = resources.getString(R.string.rrule_header)

            val startDateText = dialog.findViewById<AppCompatTextView>(R.id.dialogRruleValuestartdate)!!
            val endDateText = dialog.findViewById<AppCompatTextView>(R.id.dialogRruleValueEnddate)!!
            val txtTime = dialog.findViewById<AppCompatTextView>(R.id.dialogRruleValueTime)!!

            txtTime.text = AppUtils.formatTimestamp(System.currentTimeMillis(), "hh:mm a")
            // currentDetail is parsed back from the displayed 12-hour text, so the stored time
            // always matches what the user sees.
            currentDetail = AppUtils.convertDateFormat(
                "hh:mm a",
                AppConstants.timeFormat24,
                txtTime.text.toString()
            )

            val currentTimeMillis = System.currentTimeMillis()
            startDateText.text = AppUtils.formatTimestamp(currentTimeMillis, AppConstants.dateFormatDisplay)
            // Start and end both default to today, and each stored value is derived from its
            // displayed text in the same way.
            startDate = AppUtils.convertDateFormat(
                AppConstants.dateFormatDisplay,
                AppConstants.dateFormatYy,
                startDateText.text.toString()
            )
            endDateText.text = AppUtils.formatTimestamp(System.currentTimeMillis(), AppConstants.dateFormatDisplay)
            endDate = AppUtils.convertDateFormat(
                AppConstants.dateFormatDisplay,
                AppConstants.dateFormatYy,
                endDateText.text.toString()
            )

            // Radio Group Logic
            rg.setOnCheckedChangeListener(RecurrenceChangeListener(this, endDateText, startDateText))

            // Date/Time Pickers
            layStartDate.setOnClickListener(ClickDispatcher2(this, startDateText, endDateText, 7))
            layEndDate.setOnClickListener(ViewClickListener(this, startDateText, endDateText, 8))
            layTime.setOnClickListener(ClickDispatcher(9, this, txtTime))

           val dialogDismissClickListener=DialogDismissClickListener(dialog,3)
            imgClose.setOnClickListener(dialogDismissClickListener)

            val dialogButtonListener=DialogButtonListener(this, endDateText, rg, dialog )
            btnSubmit.setOnClickListener(dialogButtonListener)
            dialog.show()
        }
    }

    fun saveOffline() {
        // The capture is saved first because its returned id keys the question save and the
        // stale-draft cleanup below.
        val offlineId = OfflineStore.saveOfflineCapture(buildOfflineCapture(0), captureId)
        var tempQuestions = java.util.ArrayList<QuestionModel>()
        // Matches are collected first and removed afterwards, because removing from mListQuestions
        // while iterating over it would throw. Questions with type id 0 are always kept.
        for (item in mListQuestions) {
            if (defaultDisplayOnly && !item.isDefaultDisplay && item.getQuestionTypeId() != 0) {
                tempQuestions.add(item)
            }
        }
        if (defaultDisplayOnly) {
            // This permanently shrinks mListQuestions for the rest of the fragment's life, not
            // just for this save.
            mListQuestions.removeAll(tempQuestions)
        }
        OfflineCaptureStore.saveQuestions(mListQuestions, offlineId.toInt(), defaultDisplayOnly)
        AppConstants.isOnlineSync = true
        // Answers are stored only on the full-form path. In default-display mode, only the
        // question list is saved.
        if (!defaultDisplayOnly) {
            saveQuestionAnswers()
        }
        val str: String = resources.getString(R.string.msg_offlineseenclient)

        AppUtils.showAlert(
            AppConstants.offlineAlertType,
            mActivity!!,
            QuestionActionHandler2(this),
            "",
            str,
            true
        )
        discardStaleDraft(offlineId)

    }


  fun showSaveDraftDialog() {
      AppUtils.showToastDialog(
          AppConstants.draftDialogType,
          mActivity!!,
          object : OptionViewBinder {
              override fun bindOptions(
                  view: View, tvSubmit: AppCompatTextView?, tvSave: AppCompatTextView?
              ) {
                  // The Elvis operator means the save branch runs only when tvSubmit is null. The
                  // submit block always ends in Unit, so it never falls through to the save
                  // branch.
                  tvSubmit?.let {
                      AppConstants.hasPendingUpload = false
                      AppConstants.isSelectionMode = false

                      if (AppUtils.isNetworkAvailable(mActivity) && !defaultDisplayOnly) {
                          // The counters are reset before counting pending uploads, so progress
                          // for this submission starts from zero.
                          loadingCount = 0
                          endOffset = 0
                        countPendingUploads()
                          submitPelreLinForm(true)
                          showProgressSnackbar()
                      } else {
                          // This is taken when there is no network or the form is in
                          // default-display mode.
                          saveDraftOffline(this@PelreLinFragment, AppConstants.initialPage)
                      }
                  } ?:
                  tvSave?.let {
                      AppConstants.hasPendingUpload = false
                      AppConstants.isSelectionMode = false
                      if ( AppUtils.isNetworkAvailable(mActivity) && !defaultDisplayOnly ) {
                          // An online draft is saved only after the copy step, away from page
                          // index 0, with autosave off and not cancelled. Otherwise nothing is
                          // saved online.
                          if (isCopyDone && AppConstants.currentPageIndex !=0 ) {
                              if (!autoSaveEnabled && !isCancelled )
                                  saveDraft()
                          }
                      } else {

                          storeDraftLocally()
                      }
                      // The screen closes on every save path, including when no draft was written.
                      AppUtils.finishWithTransition(mActivity!!)
                  }
              }

          },
          AppUtils.getGroupName(),
          mActivity!!.resources.getString(R.string.msg_save_draft) )
  }


    /*
     * A fragment over FilterPanelBinding that also serves as an OptionViewBinder and a permission
     * callback. buildAnswersJson turns the answers held in mListQuestions into a JSON array of group
     * boxes.
     */
    /**
     * When true, buildAnswersJson keeps only boxes and questions flagged for default display, and
     * only in the mobiSectionQuestion and groupQuestions sources.
     */
    var defaultDisplayOnly = false


    /**
     * Builds one JSON object per repetitive group box with the answers of its questions.
     * When [defaultDisplayOnly] is set, only boxes and questions shown by default are taken.
     */
    fun buildAnswersJson(): JSONArray {
        val answersJsonArray = JSONArray()
        // The result follows the order of mListQuestions and, within a model, the order of its
        // boxes.
        for (model in mListQuestions) {
            // Only models with questionTypeId 0 are read. Any other model contributes nothing to
            // the array.
            if (model.questionTypeId == 0) {
                // The three sources are exclusive. sectionQuestions is used when it is non-empty.
                // mobiSectionQuestion is read only when sectionQuestions is empty, and
                // groupQuestions only when both are empty.
                if (!model.sectionQuestions.isNullOrEmpty() && model.sectionQuestions.size > 0) {
                    // This branch never reads defaultDisplayOnly. Every box and every question
                    // under sectionQuestions is emitted whatever the flag says.
                    for (sectionQuestion in model.sectionQuestions) {
                        for (question in sectionQuestion.lstQuestions) {
                            if (!question.sectionGroupQuestions.isNullOrEmpty()) {
                                for (repetitiveBox in question.sectionGroupQuestions) {
                                    val eachAnswerJson = JSONObject()
                                    if (repetitiveBox.questions.size > 0) {
                                        for (repetitiveBoxQuestion in repetitiveBox.questions) {
                                            if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode15() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode7() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode14() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode5()) {
                                                var selectedOptions = ArrayList<String>()
                                                if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                                    // split(",") keeps empty pieces, so "a,,b" gives
                                                    // "a", "", "b" and "a," gives "a", "". The list
                                                    // starts with these raw pieces, and each piece is
                                                    // then also passed to addSplitValue with the same
                                                    // list.
                                                    val answers = repetitiveBoxQuestion.answer.split(",").toTypedArray()
                                                    selectedOptions = ArrayList(listOf(*answers))
                                                    answers.forEach {
                                                        StringFormatter.addSplitValue(
                                                            it,
                                                            selectedOptions
                                                        )
                                                    }
                                                }
                                                // remove(Object) drops only the first "null" entry.
                                                // A second "null" piece in the same answer stays in
                                                // the list.
                                                if (selectedOptions.contains("null")) selectedOptions.remove(
                                                    "null"
                                                )
                                                // An empty or missing answer still sends an empty
                                                // JSON array rather than omitting the question.
                                                StringFormatter.putArrayValue(
                                                    repetitiveBoxQuestion,
                                                    eachAnswerJson,
                                                    JSONArray(selectedOptions)
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode17()) {
                                                // Media is looked up by
                                                // "isRepetitiveGroupId-boxId-questionId"; group 3,
                                                // box 12, question 45 gives "3-12-45". The key must
                                                // be built the same way wherever the media map is
                                                // filled, or the lookup finds nothing.
                                                var key =
                                                    "${repetitiveBoxQuestion.isRepetitiveGroupId}-${repetitiveBoxQuestion.boxId}-${repetitiveBoxQuestion.questionId}"
                                                val imageArray =
                                                    AppUtils.getMediaMap()[key] as ArrayList<*>?
                                                if (imageArray == null || imageArray.isEmpty()) {
                                                    StringFormatter.putTextValue(repetitiveBoxQuestion, eachAnswerJson, "")
                                                } else {
                                                    // Only the number of stored media items is sent, not
                                                    // the items themselves; two entries send 2. A
                                                    // missing or empty list sends the empty text value
                                                    // instead.
                                                    eachAnswerJson.put(
                                                        repetitiveBoxQuestion.questionId.toString(),
                                                        imageArray.size
                                                    )
                                                }
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode18() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode26()) {
                                                // Unlike the multi-option kinds above, no "null"
                                                // entry is removed here. A literal "null" piece of
                                                // the answer reaches the JSON array.
                                                var selectedOptions = ArrayList<String>()
                                                if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                                    val answers = repetitiveBoxQuestion.answer.split(",").toTypedArray()
                                                    selectedOptions = ArrayList(listOf(*answers))
                                                    answers.forEach {
                                                        StringFormatter.addSplitValue(
                                                            it,
                                                            selectedOptions
                                                        )
                                                    }
                                                }
                                                StringFormatter.putArrayValue(
                                                    repetitiveBoxQuestion,
                                                    eachAnswerJson,
                                                    JSONArray(selectedOptions)
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode16()) {
                                                // Kind 16 never reads the answer. It always writes
                                                // the empty text value through putTextValue.
                                                StringFormatter.putTextValue(repetitiveBoxQuestion, eachAnswerJson, "")
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode8()) {
                                                // This writes "" back into the question model. After
                                                // this call an empty answer reads as "" rather than
                                                // null for every later reader, and trim() below
                                                // always has a string to work on.
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                // The stored answer is in the display date format.
                                                // reformatDate brings it to the Yy pattern, and
                                                // convertDateFormat then turns that Yy text into the
                                                // ISO pattern. The second call reads the pattern the
                                                // first one wrote.
                                                val dateValue = AppUtils.reformatDate(
                                                    AppConstants.getDateFormatDisplay(),
                                                    AppConstants.getDateFormatYy(),
                                                    repetitiveBoxQuestion.answer.trim()
                                                )
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    AppUtils.convertDateFormat(
                                                        AppConstants.getDateFormatYy(),
                                                        AppConstants.getDateFormatIso(),
                                                        dateValue
                                                    )
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode9()) {
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                // "hh:mm a" is the 12-hour clock with an AM/PM
                                                // marker and "HH:mm" is the 24-hour clock, so "02:30
                                                // PM" becomes "14:30". That result is then converted
                                                // to the 24-hour time format constant.
                                                val timeValue = AppUtils.reformatDate(
                                                    "hh:mm a", "HH:mm",
                                                    repetitiveBoxQuestion.answer.trim()
                                                )
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    AppUtils.convertDateFormat(
                                                        "HH:mm",
                                                        AppConstants.getTimeFormat24(),
                                                        timeValue
                                                    )
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode22()) {
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                // The AM/PM date-time answer is first normalised to
                                                // the Yy date-time pattern. Only that normalised
                                                // text is converted to the ISO date-time pattern.
                                                val dateValue = AppUtils.reformatDate(
                                                    AppConstants.getDateTimeFormatAmPm(),
                                                    AppConstants.getDateTimeFormatYy(),
                                                    repetitiveBoxQuestion.answer.trim()
                                                )
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    AppUtils.convertDateFormat(
                                                        AppConstants.getDateTimeFormatYy(),
                                                        AppConstants.getDateTimeFormatIso(),
                                                        dateValue
                                                    )
                                                )
                                            } else if(repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode23())
                                                // Kind 23 is special-cased only in this branch. In
                                                // the mobiSectionQuestion and groupQuestions
                                                // branches it falls through to the raw answer.
                                                StringFormatter.putTextValue(repetitiveBoxQuestion, eachAnswerJson, "")
                                            else {
                                                // Every remaining kind sends the raw answer string
                                                // under its questionId. A later question with the
                                                // same id in the same box replaces the earlier one.
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    repetitiveBoxQuestion.answer
                                                )
                                            }
                                        }
                                    }
                                    // The group fields are written after the answers, and
                                    // JSONObject.put replaces an existing key. A questionId equal
                                    // to one of these key constants would have its answer
                                    // overwritten by the group value.
                                    eachAnswerJson.put(
                                        AppConstants.getGroupIdKey(),
                                        repetitiveBox.groupId
                                    )
                                    eachAnswerJson.put(
                                        AppConstants.getGroupName(),
                                        repetitiveBox.groupName
                                    )
                                    eachAnswerJson.put(
                                        AppConstants.getRepetitiveGroupCountKey(),
                                        repetitiveBox.groupBoxId
                                    )
                                    // A box is added even when it has no questions. It then
                                    // carries only its group id, group name and box count.
                                    answersJsonArray.put(eachAnswerJson)
                                }
                            }
                        }
                    }
                } else if (!model.mobiSectionQuestion.isNullOrEmpty() && model.mobiSectionQuestion.size > 0) {
                    for (j in 0 until model.mobiSectionQuestion.size) {
                        // Filtering happens at three levels: the section, the group box and each
                        // question. A box that passes while all of its questions are filtered out
                        // is still emitted with only its group fields.
                        if (!defaultDisplayOnly || model.mobiSectionQuestion[j].isDefaultRepetitiveBoxDisplay) {
                            for (k in 0 until model.mobiSectionQuestion[j].questions.size) {
                                if (!model.mobiSectionQuestion[j].questions[k].groupQuestions.isNullOrEmpty()) {
                                    for (l in 0 until model.mobiSectionQuestion[j].questions[k].groupQuestions.size) {
                                        if (!defaultDisplayOnly || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].isDefaultRepetitiveBoxDisplay) {
                                            val eachAnswerJson =
                                                JSONObject()
                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions.size > 0) {
                                                for (groupQuestion in model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions.indices) {
                                                    // A question hidden by default leaves no key at all
                                                    // in the box object, rather than an empty value.
                                                    if (!defaultDisplayOnly || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion].isDefaultDisplay) {
                                                        if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion].questionTypeId == AppConstants.getKindCode15() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode7() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode14() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode5()) {
                                                            var selectedOptions = ArrayList<String>()
                                                            if (!model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()) {
                                                                val answers = model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.split(",").toTypedArray()
                                                                // temp holds the split pieces plus whatever
                                                                // addSplitValue adds to it. Its contents are then
                                                                // copied in order into selectedOptions, so
                                                                // selectedOptions ends up equal to temp.
                                                                val temp: ArrayList<String> = ArrayList(listOf(*answers))
                                                                answers.forEach {
                                                                    StringFormatter.addSplitValue(
                                                                        it,
                                                                        temp
                                                                    )
                                                                }
                                                                if(temp.isNotEmpty()) {
                                                                    for (i in 0 until temp.size) {
                                                                        selectedOptions.add(temp[i])
                                                                    }
                                                                }
                                                            }
                                                            // As in the other branches, only the first "null"
                                                            // entry is removed.
                                                            if (selectedOptions.contains("null")) selectedOptions.remove(
                                                                "null"
                                                            )
                                                            val nonGridOptions = JSONArray(selectedOptions)
                                                            StringFormatter.putArrayValue(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!,
                                                                eachAnswerJson,
                                                                nonGridOptions
                                                            )
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode17()) {
                                                            // Same media key layout as the other branches,
                                                            // "isRepetitiveGroupId-boxId-questionId", so all
                                                            // three sources read the same map entries.
                                                            var key =
                                                                "${model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.isRepetitiveGroupId}-${model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.boxId}-${model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionId}"
                                                            val imageArray =
                                                                AppUtils.getMediaMap()[key] as ArrayList<*>?
                                                            if (imageArray == null || imageArray.isEmpty()) {
                                                                StringFormatter.putTextValue(model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!, eachAnswerJson, "")
                                                            } else {
                                                                // Sends the count of media items, for example 2, not
                                                                // the items.
                                                                eachAnswerJson.put(
                                                                    model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionId.toString(),
                                                                    imageArray.size
                                                                )
                                                            }
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode18() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode26()) {
                                                            // No "null" removal for kinds 18 and 26, matching
                                                            // the other branches.
                                                            var selectedOptions = ArrayList<String>()
                                                            if (!model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()) {
                                                                val answers = model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.split(",").toTypedArray()
                                                                val temp: ArrayList<String> = ArrayList(listOf(*answers))
                                                                answers.forEach {
                                                                    StringFormatter.addSplitValue(
                                                                        it,
                                                                        temp
                                                                    )
                                                                }
                                                                if(temp.isNotEmpty()) {
                                                                    for (i in 0 until temp.size) {
                                                                        selectedOptions.add(temp[i])
                                                                    }
                                                                }
                                                            }
                                                            val nonGridOptions = JSONArray(selectedOptions)
                                                            StringFormatter.putArrayValue(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!,
                                                                eachAnswerJson,
                                                                nonGridOptions
                                                            )
                                                        } else if(model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode16()) {
                                                            // The answer is never read for kind 16; the empty
                                                            // text value is always written.
                                                            StringFormatter.putTextValue(model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!, eachAnswerJson, "")
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode8()) {
                                                            // The empty-answer default is written back into the
                                                            // model, as in the other branches.
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // Display format to Yy, then Yy to ISO, the same
                                                            // two-step chain as the sectionQuestions branch.
                                                            val dateValue = AppUtils.reformatDate(
                                                                AppConstants.getDateFormatDisplay(),
                                                                AppConstants.getDateFormatYy(),
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .answer.trim()
                                                            )
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .questionId.toString(),
                                                                AppUtils.convertDateFormat(
                                                                    AppConstants.getDateFormatYy(),
                                                                    AppConstants.getDateFormatIso(),
                                                                    dateValue
                                                                )
                                                            )
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode9()) {
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // 12-hour "hh:mm a" to 24-hour "HH:mm" first, for
                                                            // example "09:05 AM" to "09:05", and then to the
                                                            // 24-hour time format constant.
                                                            val timeValue = AppUtils.reformatDate(
                                                                "hh:mm a", "HH:mm",
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l]
                                                                    .questions[groupQuestion]!!.answer.trim()
                                                            )
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .questionId.toString(),
                                                                AppUtils.convertDateFormat(
                                                                    "HH:mm",
                                                                    AppConstants.getTimeFormat24(),
                                                                    timeValue
                                                                )
                                                            )
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode22()) {
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // AM/PM date-time to the Yy date-time pattern first,
                                                            // then to the ISO date-time pattern.
                                                            val dateValue = AppUtils.reformatDate(
                                                                AppConstants.getDateTimeFormatAmPm(),
                                                                AppConstants.getDateTimeFormatYy(),
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l]
                                                                    .questions[groupQuestion]!!.answer.trim()
                                                            )
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l]
                                                                    .questions[groupQuestion]!!.questionId.toString(),
                                                                AppUtils.convertDateFormat(
                                                                    AppConstants.getDateTimeFormatYy(),
                                                                    AppConstants.getDateTimeFormatIso(),
                                                                    dateValue
                                                                )
                                                            )
                                                        } else {
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // Kind 23 lands here in this branch, so its raw
                                                            // answer is sent rather than an empty text value.
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .questionId.toString(),
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .answer
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // Group fields are written last and replace any answer
                                            // stored under the same key.
                                            eachAnswerJson.put(
                                                AppConstants.getGroupIdKey(),
                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].groupId
                                            )
                                            eachAnswerJson.put(
                                                AppConstants.getGroupName(),
                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].groupName
                                            )
                                            eachAnswerJson.put(
                                                AppConstants.getRepetitiveGroupCountKey(),
                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].groupBoxId
                                            )
                                            // Emitted once per group box that passed the filters,
                                            // in section order and then box order.
                                            answersJsonArray.put(eachAnswerJson)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (!model.groupQuestions.isNullOrEmpty()) {
                        for (repetitiveBox in model.groupQuestions) {
                            // When defaultDisplayOnly is set, a hidden box is skipped whole and
                            // contributes no entry to the array.
                            if (defaultDisplayOnly && !repetitiveBox.isDefaultRepetitiveBoxDisplay) continue
                            val eachAnswerJson = JSONObject()
                            for (repetitiveBoxQuestion in repetitiveBox.questions) {
                                // A hidden question leaves no key in the box object.
                                if (defaultDisplayOnly && !repetitiveBoxQuestion.isDefaultDisplay) continue
                                if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode15() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode7() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode14() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode5()) {
                                    var selectedOptions = ArrayList<String>()
                                    if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                        val answers = repetitiveBoxQuestion.answer?.split(",")?.toTypedArray()
                                        // The answer was checked as non-empty just above, so the
                                        // split result is never null here and the !! cannot throw.
                                        selectedOptions =
                                            answers?.let { ArrayList(listOf(*it)) }!!
                                        answers.forEach {
                                            StringFormatter.addSplitValue(it, selectedOptions)
                                        }
                                    }
                                    // Only the first "null" entry is removed.
                                    if (selectedOptions.contains("null")) selectedOptions.remove("null")
                                    StringFormatter.putArrayValue(repetitiveBoxQuestion, eachAnswerJson, JSONArray(selectedOptions))
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode17()) {
                                    // Same "isRepetitiveGroupId-boxId-questionId" key as the other
                                    // branches.
                                    var key =
                                        "${repetitiveBoxQuestion.isRepetitiveGroupId}-${repetitiveBoxQuestion.boxId}-${repetitiveBoxQuestion.questionId}"
                                    val imageArray =
                                        AppUtils.getMediaMap()[key] as ArrayList<*>?
                                    if (imageArray == null || imageArray.isEmpty()) {
                                        StringFormatter.putTextValue(
                                            repetitiveBoxQuestion,
                                            eachAnswerJson,
                                            ""
                                        )
                                    } else {
                                        eachAnswerJson.put(
                                            repetitiveBoxQuestion.questionId.toString(),
                                            imageArray?.size
                                        )
                                    }
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode18() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode26()) {
                                    // No "null" removal for kinds 18 and 26.
                                    var selectedOptions = ArrayList<String>()
                                    if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                        val answers = repetitiveBoxQuestion.answer.split(",").toTypedArray()
                                        selectedOptions = ArrayList(listOf(*answers))
                                        answers.forEach {
                                            StringFormatter.addSplitValue(it, selectedOptions)
                                        }
                                    }
                                    StringFormatter.putArrayValue(repetitiveBoxQuestion, eachAnswerJson, JSONArray(selectedOptions))
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode16()) {
                                    StringFormatter.putTextValue(
                                        repetitiveBoxQuestion,
                                        eachAnswerJson,
                                        ""
                                    )
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode8()) {
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    // Here the answer is converted straight from the Yy pattern,
                                    // with no step from the display format. Answers in this branch
                                    // are therefore read as already being in the Yy form.
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.getDateFormatYy(),
                                            AppConstants.getDateFormatIso(),
                                            repetitiveBoxQuestion.answer.trim()
                                        )
                                    )
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode9()) {
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    // Time answers in this branch are read directly as "HH:mm".
                                    // The other two branches first convert from "hh:mm a".
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            "HH:mm",
                                            AppConstants.getTimeFormat24(),
                                            repetitiveBoxQuestion.answer.trim()
                                        )
                                    )
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode22()) {
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    // The date-time answer is read directly in the Yy date-time
                                    // pattern, with no step from the AM/PM pattern.
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.getDateTimeFormatYy(),
                                            AppConstants.getDateTimeFormatIso(),
                                            repetitiveBoxQuestion.answer.trim()
                                        )
                                    )
                                } else {
                                    // Kind 23 also lands here in this branch and sends its raw
                                    // answer.
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(), repetitiveBoxQuestion.answer)
                                }
                            }
                            // Written after the answers, so these values win over an answer with
                            // the same key.
                            eachAnswerJson.put(AppConstants.getGroupIdKey(), repetitiveBox.groupId)
                            eachAnswerJson.put(AppConstants.getGroupName(), repetitiveBox.groupName)
                            eachAnswerJson.put(AppConstants.getRepetitiveGroupCountKey(), repetitiveBox.groupBoxId)
                            answersJsonArray.put(eachAnswerJson)
                        }
                    }
                }
            }
        }
        // Holds one object per emitted box. It is an empty array when no model with questionTypeId
        // 0 yields a box.
        return answersJsonArray
    }

    lateinit var progressBar: ProgressBar
    lateinit var progressTxt: TextView
    lateinit var snackbar: Snackbar

    var autoSaveCaptureID: Long = 0

    var pelrelinId: Int = 0

    /**
     * Holds the rule without the "RRULE:" prefix. It stays empty until setRecurrence matches a
     * label.
     */
    var RruleString: String = ""

    val mediaType: MediaType? get() = coroutineScope


    var q3Answer: String? = null
    private var groupFieldJsonValue:String=""

    lateinit var intentLauncher: ActivityResultLauncher<Intent>
    lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    fun setRecurrence(
        Rrule: String?,
        startDate: String?
    ) {

          if (!Rrule.isNullOrEmpty()) {
      // Throws if startDate is null or doesn't match dateFormatDisplay. This only runs when a rule
      // label was given.
      val date = AppUtils.parseDate(startDate, AppConstants.dateFormatDisplay)!!
      val cal = Calendar.getInstance()
      cal.time = date
      val year = cal[Calendar.YEAR]
      val month = cal[Calendar.MONTH]
      val day = cal[Calendar.DAY_OF_MONTH]
      // Calendar.MONTH counts from zero, but DateValueImpl takes months from 1 to 12, so a month
      // index of 2 becomes 3. The parsed start date is used as the rule's UNTIL bound.
      val dateValue = DateValueImpl(year, month + 1, day)
      // Labels are compared to localized resource strings, ignoring case, so they must come from
      // those same strings.
      if (Rrule.equals(
              this.resources.getString(R.string.rrule_everyday),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.DAILY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_everyWeek),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.WEEKLY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_everymonth),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.MONTHLY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_every3month),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.MONTHLY
          // "Every 3 months" has no frequency of its own, so it is MONTHLY with INTERVAL=3. The
          // 6-month case below works the same way.
          rRule.interval = 3
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_every6month),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.MONTHLY
          rRule.interval = 6
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      } else if (Rrule.equals(
              this.resources.getString(R.string.rrule_everyyear),
              true
          )
      ) {
          val rRule = RRule()
          rRule.freq = Frequency.YEARLY
          rRule.until = dateValue
          RruleString = rRule.toIcal().toString()
      }
      // The library's iCal text starts with "RRULE:", so this strips it and keeps only the rule
      // parts, such as "FREQ=DAILY;UNTIL=...". A label that matched none of the branches leaves
      // the earlier value in place.
      RruleString = RruleString.replace("RRULE:", "")
  }
        // Runs even when Rrule is null or empty. In that case RruleString keeps whatever it held
        // before.
        resetState()
        Log.i("RRuleString", RruleString)
    }


    fun updateUploadStatus(
        questionId: String?,
        serverPath: String,
        position: Int,
        isSuccess: Boolean
    ) {
        val mediaList =
            AppUtils.mediaByQuestion[questionId]
        // An unknown question id, an empty list or a position past the end is ignored and nothing
        // is marked.
        if (!mediaList.isNullOrEmpty() && position < mediaList.size) {
            mediaList[position].isUploaded = isSuccess
            mediaList[position].uploadedUrl = serverPath
        }
    }


    /**
     * Offline: says so in a snackbar, then loads the stored form in the given mode.
     */
    private fun showSnackBar(mode: Int) {
        Snackbar.make(binding.container, R.string.offline_new_str, Snackbar.LENGTH_SHORT).show()
        loadOfflineQuestions(mode)
    }

    fun showProgressSnackbar() {
        val rootView = binding.container
        snackbar =
            Snackbar.make(rootView, "", -2)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout as ViewGroup
        progressTxt =
            snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        val params = progressTxt.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 10, 0, -15)
        progressTxt.layoutParams = params
        progressTxt.text = "0%"
        // -1 is MATCH_PARENT in both directions.
        val progressParams = LinearLayout.LayoutParams(-1, -1)
        progressParams.setMargins(0, 0, 0, 50)
        if (Build.VERSION.SDK_INT >= 23) {
            progressTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            // Below API 23, the bar is centred with gravity 1, which is Gravity.CENTER_HORIZONTAL,
            // instead of with text alignment.
            progressParams.gravity = 1
        }
        progressBar = ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.layoutParams = progressParams
        val color = Color.parseColor("#FFFFFF")
        DrawableCompat.setTint(
            progressBar.progressDrawable,
            color
        )
        // A freshly built ProgressBar has no parent, so it is always added. Index 0 puts it above
        // the percentage text.
        if (progressBar.parent != null) {
            snackbarLayout.removeView(progressBar)
        } else {
            snackbarLayout.addView(progressBar, 0)
        }
        snackbar.show()
    }

    fun dismissSnackbar() {
        // The snackbar is lateinit. Dismissing before showProgressSnackbar() has run would throw,
        // so the call is skipped.
        if (::snackbar.isInitialized) {
            snackbar.dismiss()
        }
    }

    // Validates a single question based on its type and answer
    fun validateQuestion(
        question: QuestionModel,
        bindingAdapterPosition: Int,
        pagePosition: Int,
        pageSize: Int,
        questionPosition: Int,
        FormItemType: AppConstants.FormItemType
    ): Boolean {
        if (question.required && question.isQuestionHide != 1) {
            // When only default-display questions are checked, any other question passes at once
            // and skips the e-mail and date checks below too.
            if (defaultDisplayOnly && !question.isDefaultDisplay) {
                return true
            }
            if (question.answer.isNullOrBlank()) {
                // These type ids get a "please select" alert and the ids below get "please enter".
                // A type in neither list still fails, just with no alert.
                if (question.questionTypeId == 1 || question.questionTypeId == 2 || question.questionTypeId == 5 || question.questionTypeId == 6 || question.questionTypeId == 7 || question.questionTypeId == 8 || question.questionTypeId == 9 || question.questionTypeId == 17 || question.questionTypeId == 18 || question.questionTypeId == 26 || question.questionTypeId == 21 || question.questionTypeId == 22) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_Please_select) + " " + question.questionTitle + ".",
                        false
                    )
                } else if (question.questionTypeId == 3 || question.questionTypeId == 4 || question.questionTypeId == 10 || question.questionTypeId == 11 || question.questionTypeId == 12 || question.questionTypeId == 13 || question.questionTypeId == 19 || question.questionTypeId == 20 || question.questionTypeId == 24
                ) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_Please_enter) + " " + question.questionTitle + ".",
                        false
                    )
                }
                postQuestionUpdate(
                    bindingAdapterPosition,
                    pagePosition,
                    pageSize,
                    questionPosition,
                    FormItemType
                )
                return false
            }
            getRenderer()
            // getRenderer() is called before QuestionRenderer.formMode is read. Outside advanced
            // mode, a kindCode21 answer equal to the "select one" text counts as unanswered.
            if (QuestionRenderer.formMode != AppConstants.advanceLabel && question.questionTypeId == AppConstants.kindCode21 && question.answer.equals(mActivity!!.resources.getString(
                    R.string.selectone
                ))
            ) {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    mActivity!!,
                    null,
                    mActivity!!.resources.getString(R.string.app_name),
                    mActivity!!.resources.getString(R.string.msg_Please_select) + " " + question.questionTitle + ".",
                    false
                )
                postQuestionUpdate(
                    bindingAdapterPosition,
                    pagePosition,
                    pageSize,
                    questionPosition,
                    FormItemType
                )
                return false
            }
            if (question.questionTypeId == AppConstants.kindCode7) {
                var options: List<String> = ArrayList()
                if (!question.answer.isNullOrEmpty()) {
                    options = question.answer.split(",").map { selectedValue -> selectedValue.trim() }
                }
                // With a compulsory comment, exactly one comma-separated entry fails. For example,
                // "Yes" fails and "Yes, note" passes.
                if (options.size == 1 && question.isCommentCompulsory) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_please_enter_commnet_for) + " " + question.questionTitle + " .",
                        false
                    )
                    postQuestionUpdate(
                        bindingAdapterPosition,
                        pagePosition,
                        pageSize,
                        questionPosition,
                        FormItemType
                    )
                    return false
                }
            }
        }
        if (question.questionTypeId == AppConstants.kindCode10 || question.questionTypeId == AppConstants.kindCode20) {
            if (!question.answer.isNullOrEmpty() && question.isQuestionHide != 1) {
                val emails = question.answer.split(",").map { selectedValue -> selectedValue.trim() }
                // Any entry that is not a valid e-mail address blocks the form
                val hasInvalidEmail = emails.any { email -> !AppUtils.isValidEmail(email) }
                if (hasInvalidEmail) {
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        mActivity!!.resources.getString(R.string.app_name),
                        mActivity!!.resources.getString(R.string.msg_enter_valid_email),
                        false
                    )
                    postQuestionUpdate(
                        bindingAdapterPosition,
                        pagePosition,
                        pageSize,
                        questionPosition,
                        FormItemType
                    )
                    return false
                }
            }
        }
        if (question.questionTypeId == 22) {
            // When both placeholder texts are set, validateDates alone decides the result and the
            // per-question fields below are not touched.
            if (!AppConstants.placeholderTextOne.isNullOrEmpty() && !AppConstants.placeholderTextTwo.isNullOrEmpty()) {
                if (!validateDates(
                        AppConstants.placeholderTextOne,
                        AppConstants.placeholderTextTwo,
                        AppConstants.placeholderTextThree,
                        false
                    )
                ) {
                    return false
                }
                return true
            }
            // Type-22 answers are gathered across calls into fields chosen by question title. Any
            // other title, or an empty answer, replaces q3Answer. The three values are only
            // checked once all of them are non-empty, and they keep their values between calls.
            if (!question.answer.isNullOrEmpty() && question.questionTitle.equals("Mobi expiry Date")) {
                groupFieldJsonValue = question.answer.toString()
            } else if (!question.answer.isNullOrEmpty() && question.questionTitle.equals("Grey out")) {
                address = question.answer
            } else {
                q3Answer = question.answer
            }
            if (!q3Answer.isNullOrEmpty() && !groupFieldJsonValue.isNullOrEmpty() && !address.isNullOrEmpty() &&
                !validateDates(
                    q3Answer,
                    groupFieldJsonValue,
                    address,
                    true
                )
            ) {
                return false
            }
        }
        return true
    }

    // Resets upload tracking counters, cancels any ongoing uploads and shows the progress snackbar
    fun resetState() {
        // Order matters here. Counters are zeroed and running upload calls cancelled before
        // pending uploads are recounted and the form is submitted again. The snackbar is shown
        // last, once the new submission is set up.
        loadingCount = 0
        endOffset = 0
        mViewModel.repository.uploadCall?.cancel()
        mViewModel.repository.attachmentUploadCall?.cancel()
        clearObservers()
        countPendingUploads()
        submitPelreLinForm(false)
        showProgressSnackbar()
    }

    fun showDatePicker(
        fromDateTV: AppCompatTextView,
        toDateTV: AppCompatTextView,
        isToDateSelected: Boolean
    ) {
        val selectedDateText = if (isToDateSelected) {
            toDateTV.text.toString()
        } else {
            fromDateTV.text.toString()
        }
        // An empty field falls back to today, formatted and then parsed with the display format so
        // the time of day is dropped.
        val selectedDate = when {
            !(selectedDateText == null || selectedDateText.length == 0) -> {
                parseDate(selectedDateText)
            }
            else -> {
                parseDate(
                    AppUtils.formatTimestamp(
                        System.currentTimeMillis(),
                        AppConstants.dateFormatDisplay
                    )
                )
            }
        }

        val cal = Calendar.getInstance()
        cal.time = selectedDate
        val yy = cal[Calendar.YEAR]
        // Calendar's zero-based month is what DatePickerDialog expects, so it is passed on
        // unchanged.
        val mm = cal[Calendar.MONTH]
        val dd = cal[Calendar.DAY_OF_MONTH]
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialog,
            DateSetListener(isToDateSelected, toDateTV, this, fromDateTV),
            yy, mm, dd
        )
        if (isToDateSelected) {
            // When picking the end date, days before the start date are disabled. fromDateTV must
            // hold a parsable date, or this throws.
            datePickerDialog.datePicker.minDate = parseDate(fromDateTV.text.toString())!!.time
        }
        datePickerDialog.show()
    }

    fun deleteAutoSavedCapture() {
        Log.d("autoSaveCaptureID", "autoSaveCaptureID =" + autoSaveCaptureID)
        val savedCaptureId = autoSaveCaptureID
        // An id of 0 or less means no auto-saved capture exists.
        if (savedCaptureId > 0L) {
            OfflineStore.deleteOfflineCapture(savedCaptureId.toInt())
        }
    }

    fun discardStaleDraft(localRowId: Long) {
        Log.d("captureID", "captureID=$localRowId")
        Log.d("autoSaveCaptureID", "autoSaveCaptureID =" + autoSaveCaptureID)
        val savedCaptureId = autoSaveCaptureID
        // Keeps the auto-save when it is the same row as localRowId. Only a different, older row
        // is deleted.
        if (savedCaptureId > 0L && savedCaptureId != localRowId) {
            OfflineStore.deleteOfflineCapture(savedCaptureId.toInt())
        }
    }

    fun saveDraft() {
        // Any auto-saved capture is deleted before the draft request is sent.
        deleteAutoSavedCapture()
        // The progress manager is a lazily created shared instance, reused by later calls.
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        val progressManager = ProgressDialogManager.instance
        if (progressManager != null) {
            progressManager.showProgress(mActivity!!)
        }
        // The stored preference must be an Int, or this cast throws.
        val activityId = AppUtils.getPreference(
            mActivity,
            AppConstants.ACTIVITYID,
            0
        ) as Int
        OfflineStore.getUserInfo(AppUtils.getUserId())
        val draftModel = DraftModel()
        draftModel.activityId = activityId
        draftModel.appUserId = AppUtils.getUserId()
        draftModel.isMobile = true
        // currentPageIndex is sent as the draft's reportId.
        draftModel.reportId =
            AppConstants.currentPageIndex
        val repository = contactRepository
        if (repository != null) {
            repository.deleteDraft(draftModel).observe(
                viewLifecycleOwner,
                PelreLinObserver(
                    this,
                    1
                )
            )
        }
    }

    fun uploadFile(
        attachmentUploadLimit: Int,
        imagePath: String,
        imageList: ArrayList<QuestionOptionsModel>
    ) {
        // The ObjectRef gives CsvDownloadTask a holder to put the output file into. The task runs
        // on the IO dispatcher, not the main thread.
        val outputFile = Ref.ObjectRef<File>()
        CoroutineScope(Dispatchers.IO).launch {
            CsvDownloadTask(
                imagePath,
                outputFile,
                this@PelreLinFragment,
                imageList,
                attachmentUploadLimit
            ).execute()
        }
    }

    /*
     * Fragment that loads form questions either from the server or from local storage, fills linked
     * contact answers, and keeps the device location in preferences.
     */

    private lateinit var presenter: PelreLinViewModel
    /** Set once the mobi form's earlier attachments were registered and downloaded. */
    var isMediaDownloaded = false

    /**
     * Normalizes every top-level answer, plus the nested answers of type-0 questions' groups; does
     * nothing while questions is empty.
     */
    private fun normalizeQuestions() {
        if (questions.isNotEmpty()) {
            questions.forEach { question ->
                removeNullAnswer(question)
                if (question.questionTypeId == 0) {
                    question.groupQuestions?.forEach { group ->
                        group.questions.forEach { removeNullAnswer(it) }
                    }
                }
            }
        }
    }

    /**
     * Returns the first contact question with this id, or null; throws if contactQuestions is
     * null, so it is only reached after the non-empty check below.
     */
    private fun findContactQuestion(questionId: Int): QuestionModel? =
        contactQuestions!!.find { questionId == it.questionId }

    private fun findQuestionById(questionId: Int) = findContactQuestion(questionId)

    /**
     * Shows progress on the calling thread, builds the question list on the IO dispatcher, then
     * hands off to OfflineQuestionListCoroutine on Main.
     */
    private fun loadOfflineQuestions(mode: Int) {
        activity?.let {
            // The progress dialog is a shared instance created on first use.
            if (ProgressDialogManager.getInstance() == null) {
                ProgressDialogManager.setInstance(ProgressDialogManager())
            }
            ProgressDialogManager.getInstance()?.showProgress(it)
        }

        CoroutineScope(Dispatchers.IO).launch {
            questions = h_2.loadFormQuestions(mode, activityId, establishmentId)


            // The style name is read from the first question, so an empty list leaves the previous
            // controlStyleName in place.
            if (questions.isNotEmpty()) {
                formHelper()
                QuestionRenderer.controlStyleName = questions[0].controlStyleName.toString()

            }

            hasClientIdFilter = h_2.D(establishmentId)

            // The last flag is true when in contact mode or when the initiator is also the
            // respondent.
            contactQuestions = if (!contactMode && !hasClientIdFilter) {
                ContactDbHelper.getContactQuestionDetails(contactMasterId, isOfflineContact, endDate2, false)
            } else {
                ContactDbHelper.getContactQuestionDetails(contactMasterId, isOfflineContact, endDate2, true)
            }

            // With no contact details, questions keep their own answers and visibility.
            if (!contactQuestions.isNullOrEmpty()) {
                questions.forEach { q ->
                    if ((q.contactQuestionId ?: 0) != 0) {
                        q.questionHide = 1
                        val matched = if (contactMode) {
                            contactQuestions!!.firstOrNull { it.questionId == q.contactQuestionId }
                        } else {
                            findContactQuestion(q.contactQuestionId!!)
                        }
                        matched?.also {
                            q.answer = it.detail
                            // A required question whose contact detail is blank gets state 2
                            // rather than 1, so it stays distinguishable from a prefilled one.
                            if (q.required && TextUtils.isEmpty(it.detail)) {
                                q.questionHide = 2
                            }
                        }
                    }
                }
            }

            // View updates must run on the main thread.
            withContext(Dispatchers.Main) { OfflineQuestionListCoroutine(this@PelreLinFragment)() }
        }
    }

    fun formHelper(): QuestionRenderer {

        return formAdapter
    }

    fun questionRenderer() = formHelper()

    fun getRenderer() = formHelper()

    fun buildAnswerJson() = createJsonObject()

    private fun showContactInfoPrompt() = loadMobiQuestions()

    private fun updateAnswerCache(queModel: QuestionModel) = updateAnswerHashMaps(queModel)

    private fun postGroupUpdatesFromR() = postRadioListUpdates()

    private fun postGroupUpdatesFromS() = postPlaceholderUpdates()

    private fun postGroupUpdatesFromT() = postOptionalTextUpdates()

    private fun refreshAdapterItems() = postAdapterItemUpdates()

    private fun getQuestionById(questionId: Int) = findContactQuestion(questionId)

    private fun propagateAnswer(model: QuestionModel) = checkNotifyListForCopy(model)

    private fun normalizeToken(str: String) = findFileName(str)

    private fun cleanOperand(str: String) = findFileName(str)

    private fun copyCapturedFiles(fragment: PelreLinFragment, list: ArrayList<QuestionModel>?) =
        fragment.copyCapturedFiles(list)

    val mFormId get() = captureId

    val isEditForm get() = isCapturing

    val isViewOnly get() = isReadOnly

    fun setQuestionAdapter() = setPelreLinAdapterData()

    fun onQuestionListLoaded() = setUpRecyclerView()

    fun pickMultipleMedia(uris: List<Uri>) = copyPickedFiles(uris)

    fun updateQuestionItem(model: QuestionModel) = checkNotifyListForCopy(model)

    fun saveDraftOffline(fragment: PelreLinFragment, type: Int) = fragment.saveDraftOffline(type)

    private fun storeDraftLocally() = saveDraftOffline(AppConstants.initialPage)

    private fun setupViewPages() = setUpRecyclerView()

    private fun prepareQuestionsForSave() = normalizeQuestions()


    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Once a permission is permanently denied, only the system settings screen can grant it;
        // otherwise the request is made again.
        if (PermissionHelper.newInstance(this).somePermissionPermanentlyDenied(perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else checkLocationPermission()
    }

    private fun setupLocationClient() {
        locationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        // High accuracy, updates at most every 50,000 ms (50 s), and only after moving at least
        // 170 m.
        locationRequest = com.google.android.gms.location.LocationRequest.Builder(
            com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY, 50_000L
        )
            .setMinUpdateIntervalMillis(50_000)
            .setMinUpdateDistanceMeters(170f)
            .build()

        locationCallback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // lastLocation is the newest fix in the batch; coordinates are stored as strings.
                if (locationResult.locations.isNotEmpty()) {
                    locationResult.lastLocation?.let {
                        Log.e("------Location-----", it.toString())
                        AppUtils.putPreference(
                            activity!!,
                            AppConstants.latitudeKey,
                            it.latitude.toString()
                        )
                        AppUtils.putPreference(
                            activity!!,
                            AppConstants.longitudeKey,
                            it.longitude.toString()
                        )
                    }
                }
            }
        }
    }


    /**
     * Uses local questions when offline, while capturing, or when unsent captures exist for this
     * answer master; otherwise fetches from the server.
     */
    private fun loadMobiQuestions() {

        try {
            if (!AppUtils.isNetworkAvailable(activity) || isCapturing) {
                loadOfflineQuestions(AppConstants.choiceFour)
                return
            }


            // Any capture marked out for this pelreLinAnswerMasterId means local data must be
            // shown instead of the server's.
            val capturesForThisClient = OfflineCaptureStore.getAllCaptureSummaries()
                ?.any { it.isOut && it.pelreLinAnswerMasterId== currentIndex } == true

            if (capturesForThisClient) {
                // We have local captures for this service client, so go offline
                loadOfflineQuestions(AppConstants.choiceFour)
                return
            }

            if (ProgressDialogManager.getInstance() == null) {
                ProgressDialogManager.setInstance(ProgressDialogManager())
            }

            ProgressDialogManager.getInstance()!!.showProgress(activity!!)
            val request = ModelRequest_GetMobiQuestions().apply {
                appUserId = AppUtils.getUserId()
                // The string id is sent as an Int; an empty id is sent as 0.
                establishmentId = this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()
                pelreLinAnswerMasterId = currentIndex
                // A null or empty child id is sent as 0.
                contactMasterId = if (answerChildId.isNullOrEmpty()) 0 else answerChildId!!.toInt()
                isWebCall = false
            }
            val call = RetrofitProvider.getInstance()?.api?.getMobiQuestions(request)
            call?.enqueue(object : Callback<List<PelreLinResponseModel>?> {
                override fun onFailure(call: Call<List<PelreLinResponseModel>?>, t: Throwable) {
                    if (ProgressDialogManager.getInstance() == null) {
                        ProgressDialogManager.setInstance(ProgressDialogManager())
                    }
                    ProgressDialogManager.getInstance()!!.dismissProgress(activity!!)
                    t.message?.let {

                    }
                }

                override fun onResponse(
                    call: Call<List<PelreLinResponseModel>?>,
                    response: Response<List<PelreLinResponseModel>?>
                ) {
                    if (response.isSuccessful) {
                        // Only the first element of the response body is used; a blank
                        // introductory message hides the web view.
                        if (TextUtils.isEmpty(response.body()!![0].introductoryMessage) == true) {
                            binding.webView.visibility = View.GONE
                        } else {
                            binding.webView.visibility = View.VISIBLE
                            // Overview mode with a wide viewport scales the inline HTML to the
                            // view width.
                            binding.webView.getSettings().setLoadWithOverviewMode(true)
                            binding.webView.getSettings().setUseWideViewPort(true)
                            binding.webView.settings.javaScriptEnabled = true
                            binding.webView.settings.builtInZoomControls = true
                            binding.webView.settings.displayZoomControls = false
                            binding.webView.loadDataWithBaseURL(
                                "",
                                response.body()!![0].introductoryMessage!!,
                                "text/html",
                                "UTF-8",
                                ""
                            )

                        }
                        // outData is replaced only when the response carries entries; otherwise
                        // the earlier list is kept.
                        if (!response.body()!![0].outData.isNullOrEmpty()) {
                            if (response.body()!![0].outData.isNotEmpty()) {
                                outData = response.body()!![0].outData
                            }
                        }
                        questions = response.body()!![0].questions
                        formHelper()
                        QuestionRenderer.controlStyleName = response.body()!![0].controlStyleName


                        var count = 0

                        // File-upload and multi-image questions shown by default that already have
                        // an answer each trigger an adapter refresh.
                        while (count < questions.size) {

                            val isFileUploadOrMultiImage =
                                questions[count].questionTypeId == AppConstants.kindCode21 ||
                                        questions[count].questionTypeId == AppConstants.kindCode18

                            if (isFileUploadOrMultiImage && questions[count].isDefaultDisplay) {
                                if (questions[count].answer.isNotEmpty()) {

                                    checkNotifyAdapter(questions[count])
                                }
                            }

                            count++
                        }


                        // One answered type-17 question is enough to route loading through
                        // MobiQuestionCoroutine on IO; otherwise the adapter is bound directly and
                        // offline captures are loaded.
                        var hasAnsweredCaptureQuestion = false

                        for (question in questions) {
                            if (question.questionTypeId == AppConstants.kindCode17) {
                                if(question.answer!="") {
                                    hasAnsweredCaptureQuestion = true
                                    break // Exit early if we find one
                                }
                            }
                        }

                        if(hasAnsweredCaptureQuestion) {
                            CoroutineScope(Dispatchers.IO).launch { MobiQuestionCoroutine(this@PelreLinFragment)() }
                        }
                        else {
                            setPelreLinAdapterData()
                            loadOfflineCaptures(this@PelreLinFragment)
                        }

                        // The label is shown only after a successful response.
                        binding.pelrelinTxtPreviousform.visibility = View.VISIBLE
                    } else {
                        ProgressDialogManager.instance?.dismissProgress(activity!!)
                        Log.e("API CALL", response.message())
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the first fileNames entry found inside str, ignoring case with Locale.ROOT so
     * results do not depend on the device language; e.g. "Report_INVOICE.pdf" with ["invoice"]
     * gives "invoice". Array order decides between several matches; no match gives "".
     */
    private fun findFileName(str: String): String {
        for (s in fileNames) if (str.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) return s
        return ""
    }


    /*
     * Loads the questions for a seen client, choosing contact or group contact questions, and handles
     * heavy-form, copied-data and location prompts.
     */

    private var isSeen = false
    private var isOpen = false
    private var selectedId = 0
    /**
     * A Timer starts its own background thread as soon as it is created, which here is when the
     * fragment is constructed.
     */
    private var isEditAnswer: Boolean = false
    private val timer = Timer()

    private var isTraverseBack: Boolean = false

    /**
     * Fetch questions with respect to client id
     */
    private fun fetchQuestions() {
        // The fetch runs only with a network and when neither isSeen nor isOpen is set. Otherwise
        // pending attachments are discarded and a snackbar is shown.
        if (CM.isNetworkAvailable(mActivity) && !isSeen && !isOpen) {
            mActivity?.let {
                // The shared ProgressDialogManager is created lazily on first use. Every show and
                // dismiss below repeats this check.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.showProgress(it)
            }
            val apiService = RetrofitProvider.instance?.api
            val call = apiService?.getQuestionsByPelreLinId(
                CM.getUserId(),
                activityId,
                pelreLinId,
                AppConstants.currentPageIndex,
                contactMasterId,
                contactMode,
                if (establishmentId.isNotEmpty()) establishmentId.toInt() else 0
            )
            call?.enqueue(object : Callback<List<PelreLinResponseModel>> {
                override fun onResponse(
                    call: Call<List<PelreLinResponseModel>>,
                    response: Response<List<PelreLinResponseModel>>
                ) {
                    if (response.isSuccessful) {
                        val contactList =
                            ContactDbHelper.getContactDetailsListInDetail(contactMasterId)
                        isFlagD = h_2.D(establishmentId)


                        // contactMode always takes the group contact info as it arrives from the
                        // server, even when it is null or empty.
                        if (contactMode) {
                            // Every response branch relies on a non-null body with at least one
                            // element; otherwise the !! or the [0] index throws inside the
                            // callback.
                            contactQuestions = response.body()!![0].contactGroupInfo

                            setupViewPages()

                        } else {
                            // The first entry of the locally stored contact details is compared
                            // with the signed-in user's email. Group info is preferred, when
                            // present, only if the contact is someone other than the user.
                            if (isFlagD && contactList.isNotEmpty()) {
                                if (contactList[0] != CM.getUserEmail()) {
                                    if (response.body()!![0].contactGroupInfo != null && response.body()!![0].contactGroupInfo.isNotEmpty()) {
                                        contactQuestions = response.body()!![0].contactGroupInfo
                                        setupViewPages()
                                    } else {
                                        contactQuestions = response.body()!![0].contactInfo
                                        setupViewPages()
                                    }
                                } else {
                                    contactQuestions = response.body()!![0].contactInfo

                                    setupViewPages()
                                }

                            } else {
                                // Within this else, contactMode is already false, so this reduces
                                // to isFlagD. It is reached when isFlagD holds but no local
                                // contact details exist.
                                if (isFlagD && !contactMode) {
                                    if (response.body()!![0].contactGroupInfo != null && response.body()!![0].contactGroupInfo.isNotEmpty()) {
                                        contactQuestions = response.body()!![0].contactGroupInfo

                                        setupViewPages()
                                    } else {
                                        contactQuestions = response.body()!![0].contactInfo

                                        setupViewPages()
                                    }

                                } else {
                                    contactQuestions = response.body()!![0].contactInfo

                                    setupViewPages()
                                }
                            }
                        }


                        // A heavy form stops here. The progress is dismissed and a sheet is shown
                        // instead of loading questions, outData or contact details.
                        val isHeavyForm = response.body()!![0].isHeavyForm
                        if (isHeavyForm) {
                            mActivity?.let {
                                if (ProgressDialogManager.instance == null) {
                                    ProgressDialogManager.instance = ProgressDialogManager()
                                }
                                ProgressDialogManager.instance?.dismissProgress(
                                    it
                                )
                            }
                            val bottomSheetDialog: BottomSheetDialog? = mActivity?.let {
                                BottomSheetDialog(
                                    it
                                )
                            }
                            val layoutViewBottomSheetDialogBinding: ThreeButtonBarBinding =
                                DataBindingUtil.inflate(
                                    LayoutInflater.from(mActivity),
                                    R.layout.bottom_sheet_heavy_form_dialog,
                                    null,
                                    false
                                )

                            bottomSheetDialog?.setContentView(layoutViewBottomSheetDialogBinding.root)
                            // Touching outside cannot dismiss the sheet, so one of its buttons
                            // must be used.
                            bottomSheetDialog?.setCanceledOnTouchOutside(false)

                            layoutViewBottomSheetDialogBinding.tvTryAgain.setOnClickListener {
                                // Dismiss the current Bottom Sheet Dialog
                                bottomSheetDialog?.dismiss()


                            }
                            layoutViewBottomSheetDialogBinding.tvCancel.setOnClickListener {
                                // Dismiss the current Bottom Sheet Dialog
                                bottomSheetDialog?.dismiss()


                                val settingDialog: BottomSheetDialog? = mActivity?.let {
                                    BottomSheetDialog(
                                        it
                                    )
                                }
                                val layoutViewBottomSheetSettingDialogBinding: BottomSheetSettingSheetBinding =
                                    DataBindingUtil.inflate(
                                        LayoutInflater.from(mActivity),
                                        R.layout.bottom_sheet_setting_sheet,
                                        null,
                                        false
                                    )

                                settingDialog?.setContentView(layoutViewBottomSheetSettingDialogBinding.root)
                                settingDialog?.setCanceledOnTouchOutside(false)

                                layoutViewBottomSheetSettingDialogBinding.clTryAgain.setOnClickListener {
                                    settingDialog?.dismiss()
                                }
                                layoutViewBottomSheetSettingDialogBinding.tvSettings.setOnClickListener {
                                    val intent =
                                        Intent().apply {
                                            action =
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            data = Uri.parse(
                                                "package:${mActivity?.packageName}"
                                            )
                                        }
                                    settingDialog?.dismiss()
                                    // The app-details settings screen is launched through
                                    // attachmentLauncher, so its result arrives in that launcher's
                                    // callback.
                                    attachmentLauncher.launch(intent)
                                }

                                settingDialog?.show()

                            }
                            layoutViewBottomSheetDialogBinding.thirdButton.setOnClickListener {
                                // Dismiss the current Bottom Sheet Dialog
                                bottomSheetDialog?.dismiss()
                            }

                            bottomSheetDialog?.show()
                        } else {
                            // outData is replaced only by a non-empty list, so an empty response
                            // keeps the previous entries.
                            if (response.body()!![0].outData != null && response.body()!![0].outData.isNotEmpty() && response.body()!![0].outData.size > 0) {
                                outData = response.body()!![0].outData
                            }


                            // Questions already held are kept on a refetch. Only an empty or null
                            // list is replaced from the response.
                            if (questions == null || questions!!.isEmpty()) {
                                questions = response.body()!![0].questions
                            }
                            val copiedCaptureData = response.body()!![0].copiedCaptureData
                            val copiedRepetitiveData = response.body()!![0].copiedRepetitiveDetails ?: ArrayList()


                            // Group contact details are applied before either adapter path runs.
                            applyContactDetails(group = response.body()!![0].groupContactDetails)

                            // Copied capture data is applied only past the first page, outside
                            // selection mode, and when there is something to copy. Otherwise the
                            // adapter is filled straight from the fetched questions.
                            if (AppConstants.currentPageIndex == 0 || copiedCaptureData == null || copiedCaptureData.isEmpty() || AppConstants.isSelectionMode) {
                                setPelreLinAdapterData()
                                mActivity?.let {
                                    if (ProgressDialogManager.instance == null) {
                                        ProgressDialogManager.instance = ProgressDialogManager()
                                    }
                                    ProgressDialogManager.instance?.dismissProgress(
                                        it
                                    )
                                }
                            } else {
                                // Repetitive groups are duplicated before the copied data is
                                // applied, so that the copied values have group instances to land
                                // in.
                                duplicateRepetitiveGroups(copiedRepetitiveData)
                                applyRepetitiveData(copiedCaptureData, copiedRepetitiveData)
                            }

                            // The label is shown only when outData holds entries, including ones
                            // kept from an earlier fetch.
                            if (outData.isEmpty()) {
                                binding.pelrelinTxtPreviousform.visibility = View.GONE
                            } else {
                                binding.pelrelinTxtPreviousform.visibility = View.VISIBLE

                            }
                        }
                    } else {
                        // A non-successful response dismisses the progress shown above and is
                        // logged.
                        mActivity?.let { ProgressDialogManager.instance?.dismissProgress(it) }
                        Log.e("API CALL", response.message())
                    }
                }

                override fun onFailure(call: Call<List<PelreLinResponseModel>>, t: Throwable) {
                    mActivity?.let {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.dismissProgress(it)
                    }
                }
            })
        } else {
            CM.attachmentMap.clear()
            showSnackBar(AppConstants.choiceTwo)
        }

    }

    /**
     *   Get total uploads left
     **/
    @JvmField
    var progressIndex: Int = 0
    var loadingCount
        get() = progressIndex
        set(value) { progressIndex = value }
    /**
     * Adds the number of attachments not yet uploaded to loadingCount without resetting it. For
     * example, lists holding 3 and 1 pending items add 4, and a second call adds 4 again.
     */
    fun countPendingUploads() {
        // If media is there with any of questions then proceed
        for (i in 0 until CM.attachmentMap.size) {
            if (!CM.attachmentMap.isEmpty() && i < CM.attachmentMap.size) {
                // The map's values are indexed in its own iteration order, and the array is
                // rebuilt on each pass.
                val mediaList = CM.attachmentMap.values.toTypedArray()[i]
                // If list not empty then count the media not uploaded yet
                if (mediaList.isNotEmpty()) {
                    loadingCount += mediaList.filter { !it.isUploaded }.size
                }
            }
        }
    }

    /**
     * Check location is on or off
     */

    private fun checkLocationAndProceed() {
        // mActivity must be set. When it is null, the !! throws before any location check.
        if (CM.isLocationEnabled(mActivity!!)) {
            getLocation()
        } else {
            CM.showAlert(
                AppConstants.digitOne,
                mActivity!!,
                object : OptionViewBinder {
                    override fun bindOptions(
                        bottomSheetView: View?,
                        tvCancel: AppCompatTextView?,
                        tvTryAgain: AppCompatTextView?
                    ) {
                        // Only a non-null cancel view triggers opening the location source
                        // settings. The result returns through attachmentLauncher.
                        if (tvCancel != null) {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            attachmentLauncher.launch(intent)
                        }
                    }
                },
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_turn_on_gps),
                false
            )
        }
    }

    /**
     * Starts the location updates whose callback stores latitude and longitude in preferences.
     * Location permission has been granted before this is reached.
     */
    @SuppressLint("MissingPermission")
    private fun getLocation() {
        if (locationClient != null) {
            locationClient!!.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }


    lateinit var adapterPelreLin: QuestionAdapter
    val answerHashMapIds: HashMap<Int, String> get() = answerByQuestionId
    val answerHashMapFields: HashMap<String, String> get() = answerByBoxKey

    // Keeps the per-question answer caches in step with the given question.
    fun updateAnswerHashMaps(queModel: QuestionModel) {
        // An empty or null answer sets the id cache entry to "0". A non-empty answer leaves that
        // entry as it was.
        if (null == queModel.answer || queModel.answer.isEmpty()) answerHashMapIds[queModel.questionId] =
            "0"
        // Field keys are "boxId_questionId", so box 3 and question 17 give "3_17".
        if (answerHashMapFields.containsKey(queModel.boxId.toString() + "_" + queModel.questionId)) {
            try {
                answerHashMapFields.put(
                    queModel.boxId.toString() + "_" + queModel.questionId,
                    queModel.answer
                )
            } catch (e: Exception) {
                answerHashMapFields.put(
                    queModel.boxId.toString() + "_" + queModel.questionId,
                    queModel.answer
                )
            }
        } else {
            answerHashMapFields[queModel.boxId.toString() + "_" + queModel.questionId] =
                queModel.answer
        }
        // `values.remove` drops one entry whose value is "". If two keys hold "", one of them
        // stays.
        if (answerHashMapFields.values.contains("")) answerHashMapFields.values.remove("")
    }

    /**
     * Does nothing when the fragment is not attached.
     */
    fun showFileNotSupportedDialog() {
        val currentActivity = activity
        if (currentActivity != null) {
            // The dialog manager is created on demand so the dismiss below always has an instance.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(currentActivity)
            dismissSnackbar()
            val title = resources.getString(R.string.app_name)
            val message = resources.getString(R.string.msg_fileNotSupported)
            AppUtils.showAlertDialog(AppConstants.alertCaller, currentActivity, null, title, message, false)
        }
    }

    fun postAdapterItemUpdates() {
        if (adapterPelreLin.items.size != 0) {
            val size = adapterPelreLin.items.size
            for (i in 0 until size) {
                // One post per item index, in index order. Each runs on the UI thread after the
                // current frame's work.
                binding.recyclerView.post(PositionUpdateRunnable(i, 1, this))
            }
        }
    }

    fun postRadioListUpdates() {
        questionRenderer()
        for (entry in QuestionRenderer.bindRadioListQuestion.entries) {
            for (position in entry.value) {
                // One post per position listed under each entry. An entry with an empty list posts
                // nothing.
                binding.recyclerView.post(DelayedPositionUpdate(this, entry, position, 0))
            }
        }
    }

    fun postPlaceholderUpdates() {
        questionRenderer()
        for (entry in QuestionRenderer.bindPlaceholderQuestion.entries) {
            for (position in entry.value) {
                binding.recyclerView.post(DelayedPositionUpdate(this, entry, position, 1))
            }
        }
    }

    fun postOptionalTextUpdates() {
        questionRenderer()
        for (entry in QuestionRenderer.bindOptionalTextQuestion.entries) {
            for (position in entry.value) {
                binding.recyclerView.post(DelayedPositionUpdate(this, entry, position, 1))
            }
        }
    }

    // Writes the given answer into the matching (possibly nested) question and refreshes its row.
    fun checkNotifyListForCopy(model: QuestionModel) {
        try {
            for (i in mListQuestions.indices) {
                val queModel = mListQuestions[i]
                if (queModel.sectionQuestions.isNotEmpty()) {
                    for (j in queModel.sectionQuestions.indices) {
                        val sectionQuestion =
                            queModel.sectionQuestions[j]
                        if (sectionQuestion.lstQuestions.size > 0) {
                            for (k in sectionQuestion.lstQuestions.indices) {
                                val question = sectionQuestion.lstQuestions[k]
                                if (question.sectionGroupQuestions.isNotEmpty() && question.sectionGroupQuestions.size > 0) {
                                    for (l in question.sectionGroupQuestions.indices) {
                                        val sectionGroupQuestion =
                                            question.sectionGroupQuestions[l]
                                        if (sectionGroupQuestion.questions.size > 0) {
                                            for (m in sectionGroupQuestion.questions.indices) {
                                                // Nested matches need both boxId and questionId. The
                                                // `break` leaves only the innermost loop, so outer
                                                // loops keep scanning and later matches are also
                                                // written.
                                                if (sectionGroupQuestion.questions[m].boxId == model.boxId && sectionGroupQuestion.questions[m].questionId == model.questionId) {
                                                    sectionGroupQuestion.questions[m].answer =
                                                        model.answer
                                                    adapterPelreLin.notifyItemChanged(i)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (question.boxId == model.boxId && question.questionId == model.questionId) {
                                        question.answer = model.answer
                                        adapterPelreLin.notifyItemChanged(i)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (queModel.mobiSectionQuestion.isNotEmpty()) {
                        for (j in queModel.mobiSectionQuestion.indices) {
                            val sectionQuestion =
                                queModel.mobiSectionQuestion[j]
                            if (sectionQuestion.questions.size > 0) {
                                for (k in sectionQuestion.questions.indices) {
                                    val question = sectionQuestion.questions[k]
                                    if (question.groupQuestions.isNotEmpty() && question.groupQuestions.size > 0) {
                                        for (l in question.groupQuestions.indices) {
                                            val sectionGroupQuestion =
                                                question.groupQuestions[l]
                                            if (sectionGroupQuestion.questions.size > 0) {
                                                for (m in sectionGroupQuestion.questions.indices) {
                                                    if (sectionGroupQuestion.questions[m].boxId == model.boxId && sectionGroupQuestion.questions[m].questionId == model.questionId) {
                                                        sectionGroupQuestion.questions[m].answer =
                                                            model.answer
                                                        copySelectedContact(sectionGroupQuestion.questions[m], model)
                                                        adapterPelreLin.notifyItemChanged(i)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (question.boxId == model.boxId && question.questionId == model.questionId) {
                                            question.answer = model.answer
                                            copySelectedContact(question, model)
                                            adapterPelreLin.notifyItemChanged(i)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (queModel.questionId == 0) {
                            if (queModel.groupQuestions.isNotEmpty()) {
                                for (k in queModel.groupQuestions.indices) {
                                    val groupQuestion = queModel.groupQuestions[k]
                                    // In this path the group's `groupBoxId` stands in for the box,
                                    // and only the questionId is compared inside it.
                                    if (groupQuestion.groupBoxId == model.boxId) {
                                        for (l in groupQuestion.questions.indices) {
                                            if (groupQuestion.questions[l].questionId == model.questionId) {
                                                groupQuestion.questions[l].answer =
                                                    model.answer
                                                copySelectedContact(groupQuestion.questions[l], model)
                                                adapterPelreLin.notifyItemChanged(i)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (model.questionId == queModel.questionId) {
                            queModel.answer = model.answer
                            copySelectedContact(queModel, model)
                            adapterPelreLin.notifyItemChanged(i)
                            break
                        }
                    }
                }
            }
            // This runs after the scan. An exception anywhere above skips it, since the catch only
            // prints the trace.
            if (defaultDisplayOnly) checkNotifyAdapter(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveQuestionAnswers() {
        // Copy the answers of contact-linked questions into the linked question's detail
        if (contactQuestions != null && contactQuestions!!.isNotEmpty()) {
            for (i in mListQuestions.indices) {
                val queModel = mListQuestions[i]
                // A linked question's detail is filled only when the source is required, has
                // isQuestionHide == 2 and a non-empty answer. A contactQuestionId of 0 means no
                // link.
                if (queModel.contactQuestionId != 0 && queModel.required && queModel.isQuestionHide == 2 && queModel.answer.isNotEmpty()) {
                    var question: QuestionModel?
                    if (contactMode) {
                        val id = queModel.contactQuestionId
                        question = null
                        for (p in mListQuestions) {
                            if (id == p.questionId) {
                                question = p
                                break
                            }
                        }
                    } else {
                        question = findQuestionById(queModel.contactQuestionId)
                    }
                    question?.detail = queModel.answer
                }
            }
        }
        // Not in contact mode, each row is an upsert keyed by the model's own ContactMasterId and
        // QuestionId.
        if (contactQuestions != null && contactQuestions!!.isNotEmpty() && !contactMode) {
            val db: SQLiteDatabase? = TalvaTecApp.database
            // With no database every call is skipped and nothing is written. All writes share one
            // transaction.
            db?.beginTransaction()
            for (i in contactQuestions!!.indices) {
                val model: QuestionModel = contactQuestions!![i]
                val initialValues = ContentValues()
                initialValues.put("ContactMasterId", model.contactMasterId)
                initialValues.put("IsGroup", model.isGroup)
                initialValues.put("IsOffline", model.isOffline)
                initialValues.put("SubContactId", model.subContactId)
                initialValues.put("Detail", model.detail)
                initialValues.put("IsDisplayInDetail", model.isDisplayInDetail)
                initialValues.put("QuestionId", model.questionId)
                initialValues.put("QuestionTitle", model.questionTitle)
                // When ShortName is null the key is left out. An update then keeps the stored
                // value, and an insert gets the column default.
                if (model.shortName != null) initialValues.put(
                    "ShortName",
                    model.shortName
                )
                initialValues.put("QuestionTypeId", model.questionTypeId)
                initialValues.put("Url", model.url)
                initialValues.put("CaptureDate", model.captureDate)
                initialValues.put("IsDisplayInList", model.isDisplayInList)
                // Every row written here is marked as not default.
                initialValues.put("IsDefault", 0)
                if (AppUtils.isRecordExistsWhere(
                        "ContactDetails",
                        "ContactMasterId",
                        "" + model.contactMasterId,
                        "QuestionId",
                        "" + model.questionId
                    )
                ) db?.update(
                    "ContactDetails",
                    initialValues,
                    "ContactMasterId=" + model.contactMasterId + " and QuestionId=" + model.questionId,
                    null
                ) else db?.insert(
                    "ContactDetails",
                    null,
                    initialValues
                )
            }
            // `endTransaction` commits only because `setTransactionSuccessful` was called first.
            db?.setTransactionSuccessful()
            db?.endTransaction()
        } else if (contactQuestions != null && contactQuestions!!.isNotEmpty()) {
            val contactDetailCt1 = AppConstants.defaultStatusCode
            val contactDetailCt1a = contactMasterId
            val db: SQLiteDatabase? = TalvaTecApp.database
            db?.beginTransaction()
            for (i in contactQuestions!!.indices) {
                val model: QuestionModel = contactQuestions!![i]
                val initialValues = ContentValues()
                initialValues.put("ContactMasterId", contactDetailCt1a)
                initialValues.put("IsGroup", contactDetailCt1)
                initialValues.put("IsOffline", model.isOffline)
                initialValues.put("SubContactId", model.subContactId)
                initialValues.put("Detail", model.detail)
                initialValues.put("IsDisplayInDetail", model.isDisplayInDetail)
                initialValues.put("QuestionId", model.questionId)
                initialValues.put("QuestionTitle", model.questionTitle)
                if (model.shortName != null) initialValues.put(
                    "ShortName",
                    model.shortName
                )
                initialValues.put("QuestionTypeId", model.questionTypeId)
                initialValues.put("Url", model.url)
                initialValues.put("CaptureDate", model.captureDate)
                initialValues.put("IsDisplayInList", model.isDisplayInList)
                initialValues.put("IsDefault", 0)
                // Only new rows are inserted; existing ones are left untouched
                if (!AppUtils.isRecordExistsWhere(
                        "ContactDetails",
                        "ContactMasterId",
                        "" + contactDetailCt1a,
                        "QuestionId",
                        "" + model.questionId
                    )
                ) db?.insert(
                    "ContactDetails",
                    null,
                    initialValues
                )
            }
            db?.setTransactionSuccessful()
            db?.endTransaction()
        }
    }

    override fun onPermissionsGranted(caller: Int, data: MutableList<String>) {
        // Only the dialog request code reacts. The location client is set up before the location
        // check runs.
        if (caller == AppConstants.REQUEST_CODE_DIALOG) {
            setupLocationClient()
            checkLocationAndProceed()
        }
    }

    /**
     * mActivity holds the same activity as Fragment's `activity` property. It is set in `onAttach`, cleared
     * in `onDetach`, and is null while detached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        mActivity = context as Activity
    }

    @JvmField
    var contactQuestions: ArrayList<QuestionModel>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        return result
    }

    var locationClient: FusedLocationProviderClient? = null
    lateinit var locationRequest: LocationRequest
    lateinit var locationCallback: LocationCallback

    /**
     * These bindings live on `QuestionRenderer` rather than on this fragment, so they are reset
     * here. Otherwise the next fragment would start with this one's state.
     */
    override fun onDestroy() {
        super.onDestroy()
        questionRenderer()
        QuestionRenderer.bindTextQuestionCt11.clear()
        QuestionRenderer.bindTextQuestionCt12.clear()
        QuestionRenderer.questionsById.clear()
        QuestionRenderer.bindRadioPairQuestion = null
        QuestionRenderer.bindRadioPairWithText = null
        QuestionRenderer.answerChangeListener = null
        QuestionRenderer.bindAttachmentQuestion = null
        QuestionRenderer.bindAdvanceOrTextQuestion = null
        QuestionRenderer.bindNumericQuestion = null
        QuestionRenderer.bindRatingOptions = null
        QuestionRenderer.bindRadioOption = null
        QuestionRenderer.bindTextQuestionCt20 = null
        QuestionRenderer.bindQrQuestion = null
        QuestionRenderer.answerClickHandler = null
        QuestionRenderer.bindTenderDateQuestion = ""
        QuestionRenderer.bindImageQuestion = false
        QuestionRenderer.bindTextQuestionCt24 = false
        QuestionRenderer.bindPlaceholderQuestion.clear()
        QuestionRenderer.bindOptionalTextQuestion.clear()
        QuestionRenderer.bindRadioListQuestion.clear()

        AppConstants.isSelectionMode = false

        // `refreshTimer` is a val, and a cancelled java.util.Timer throws IllegalStateException on
        // any later schedule. Once the view is destroyed, this instance cannot use the timer
        // again. A second `cancel` has no effect.
        refreshTimer.cancel()
        Runtime.getRuntime().gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The placeholder texts are shared through AppConstants and are cleared with the view so a
        // new view does not show them.
        AppConstants.placeholderTextOne = ""
        AppConstants.placeholderTextTwo = ""
        AppConstants.placeholderTextThree = ""
        AppConstants.placeholderTextFour = ""
        refreshTimer.cancel()
        clearViewCache()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onPause() {
        // Pairs with `onResume`, which restarts updates. When `locationClient` is set,
        // `locationCallback` must already be initialised or this throws.
        if (locationClient != null) locationClient!!.removeLocationUpdates(locationCallback)
        super.onPause()
    }

    //==============  LOCATION STARTS ========================================
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed to `EasyPermissions`, with this fragment as the callback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        if (locationClient != null) {
            // `&&` binds tighter than `||`, so either fine or coarse permission is enough, and
            // each side requires an attached activity.
            if (activity != null && ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED || activity != null && ContextCompat.checkSelfPermission(
                    activity!!, Manifest.permission.ACCESS_COARSE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                // A null Looper makes the fused client deliver callbacks on the calling thread's
                // looper, which here is the main thread.
                if (locationClient != null) locationClient!!.requestLocationUpdates(
                    locationRequest,
                    locationCallback, null /* Looper */
                )
            }
        }
    }


    var submitWithoutNotify: Boolean = false

    var isCancelled: Boolean = false

    var dateFormatText: String? = null
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    var currentDetail
        get() = selectedTime
        set(value) { selectedTime = value }
    /** Time of day chosen for the recurrence, "HH:mm". */
    @JvmField
    var selectedTime: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Cached items from a previous form are cleared before this form's arguments are read.
        AppUtils.mediaByQuestion.clear()

        arguments?.let { args ->
            AppConstants.currentPageIndex = args.getInt(AppConstants.INTENT_REPORTID, 0)
            captureId = args.getInt(AppConstants.INTENT_CAPTURE_ID, 0)
            contactMasterId = args.getInt(AppConstants.INTENT_CONTACT_MASTER_ID, 0)
            establishmentId = args.getString(AppConstants.INTENT_ESTABILISH_ID, "")
            contactMode = args.getBoolean(AppConstants.INTENT_ISFROM_GROUP, false)
            isOfflineContact = args.getInt(AppConstants.INTENT_ISOFFLINE, 0)
            isCancelled = args.getBoolean(AppConstants.INTENT_IS_CANCELLED, false)
            defaultDisplayOnly = args.getBoolean(AppConstants.INTENT_IS_FROM_IN, false)
            currentIndex = args.getInt(AppConstants.INTENT_ANSWER_MASTERID, 0)
            answerChildId = args.getString(AppConstants.INTENT_ANSWER_CHILDID, "")
            hasReportId = args.getBoolean(AppConstants.IS_FROM_DRART, false)
            isCapturing = args.getBoolean(AppConstants.IS_FROM_SYNC, false)
            args.getInt(AppConstants.INTENT_LIST_POSITION, 0)
            contactId = args.getInt(AppConstants.INTENT_CONTACT_ID, 0)
            clearSignatures = args.getBoolean(AppConstants.IS_FROM_COPY, false)
            attachmentsEnabled = args.getBoolean(AppConstants.IS_FROM_EDIT, false)
            // A form opened to edit a capture submits the edit (SubmitEditCapture) with the capture's report id.
            isAddContactEdit = attachmentsEnabled
            allowAttachments = args.getBoolean(AppConstants.INTENT_IS_DRAFT_OFFLINE, false)
            // A capture stored on the device (a sync-screen row, an offline draft) opens with its stored answers.
            isSeen = isCapturing
            isOpen = allowAttachments
        }

        mActivity?.let { AppUtils.logItemEvent(it, "PelreLinForm Screen") }
        // Global flag, set for the lifetime of this screen.
        AppConstants.isPelreLinScreen = true
        adapter = ViewModelProvider(this).get(MainViewModel::class.java)
        // activityId comes from preferences and defaults to 0, so it does not depend on the
        // arguments.
        activityId = AppUtils.getPreference(mActivity, AppConstants.PREF_ACTIVITY_ID, 0) as Int
        dateFormatText = com.microsoft.identity.common.java.util.h_2.B(activityId)
        pelreLinId = com.microsoft.identity.common.java.util.h_2.H(activityId)
        presenter = ViewModelProvider(this).get(PelreLinViewModel::class.java)
        formAdapter = QuestionRenderer
        contactRepository = ViewModelProvider(this).get(DeleteDraftViewModel::class.java)

        questionRenderer().attachmentsEnabled = attachmentsEnabled
        formHelper().questionCheckListener = PelreLinCallbacks2(this)
        // A cancelled capture reuses the draft button as a plain Save.
        if (isCancelled) {
            binding.pelrelinBtndraft.text = "Save"
        }
        formHelper().bindAttachmentQuestion = QuestionActionHandler2(this)
        formHelper().flowLayoutListener = PelreLinActions(this)
        formHelper().questionSelectListener = PelreLinCallbacks(this)
        formHelper().bindAdvanceOrTextQuestion = PelreLinCallbacks2(this)
        formHelper().bindRadioPairQuestion = PelreLinActionListener(this)
        formHelper().saveListener = PelreLinActions(this)
        formHelper().questionInputBinder = WarrantyActions(this)
        formHelper().bindQrQuestion = WarrantyActions(this)
        formHelper().answerClickHandler = PelreLinCallbacks(this)

        // In display-only mode the form can only be loaded over the network; offline, the
        // contact-info prompt is shown instead.
        if (defaultDisplayOnly) {
            questionRenderer().defaultDisplayOnly = true
            androidx.activity.o.U(mActivity, binding.pelrelinTxtPreviousform, AppConstants.PageType.OUT.value)
            androidx.activity.o.U(mActivity, binding.capturenewHeader, AppConstants.PageType.IN.value)

            if (AppUtils.isNetworkAvailable(mActivity!!)) {
                activityModel = com.microsoft.identity.common.java.util.h_2.i0(activityId)
                val request = MobiFormRequestModel().apply {
                    appUserId = AppUtils.getUserId()
                    this.activityId = this@PelreLinFragment.activityId
                    groupId = AppUtils.getGroupId()
                    establishmentId = this@PelreLinFragment.establishmentId
                    isTellUsSubmitted = activityModel?.isTellUsSubmitted ?: false
                    // The last-update date is stored per activity, so activity 12 reads the key
                    // PREF_LAST_UPDATE_DATE + "_12".
                    lastUpdateDate = AppUtils.getPreference(
                        mActivity,
                        AppConstants.PREF_LAST_UPDATE_DATE + "_" + this@PelreLinFragment.activityId,
                        AppConstants.DEFAULT_UPDATE_DATE
                    ) as String
                }
                // The shared loader is created lazily and reused across screens.
                if (ProgressDialogManager.instance == null) ProgressDialogManager.instance = ProgressDialogManager()
                ProgressDialogManager.instance!!.showProgress(mActivity!!)
                // Observing with viewLifecycleOwner stops the result from reaching a destroyed
                // view.
                adapter?.getMobiFormQuestion(request)?.observe(viewLifecycleOwner, RowRefreshAction(this, request, 6))
            } else {
                showContactInfoPrompt()
            }
        } else {
            androidx.activity.o.U(mActivity, binding.capturenewHeader, AppConstants.PageType.Capture_New.value)
            questionRenderer().defaultDisplayOnly = false
            questionRenderer().selectedValue = ""
            androidx.activity.o.U(mActivity, binding.pelrelinTxtPreviousform, AppConstants.PageType.Previous_Forms.value)

            // Falls back to the string resource when no Contact_Info label text is stored.
            if (androidx.activity.o.G(mActivity!!, AppConstants.PageType.Contact_Info.value).isEmpty()) {
                binding.pelrelinTxtContactInfo.text = resources.getString(com.talvatec.R.string.contactdetail_header)
            } else {
                androidx.activity.o.U(mActivity, binding.pelrelinTxtContactInfo, AppConstants.PageType.Contact_Info.value)
            }
            fetchQuestions()
        }

        // allowChangeContact gates both contact buttons. Add-more also needs a network connection.
        if (!OfflineStore.getUserInfo(AppUtils.getUserId()).allowChangeContact) {
            binding.run { pelrelinImgAddMoreContact.visibility = View.GONE; pelrelinImgAddContact.visibility = View.GONE }
        } else {
            binding.pelrelinImgAddMoreContact.visibility = if (AppUtils.isNetworkAvailable(mActivity)) View.VISIBLE else View.GONE
            binding.pelrelinImgAddContact.visibility = View.VISIBLE
        }
        // Display-only mode hides add-contact even when the settings allow it.
        if (defaultDisplayOnly) binding.pelrelinImgAddContact.visibility = View.GONE

        // Attachment mode locks the contact and establishment controls and removes the draft
        // button.
        if (attachmentsEnabled) {
            binding.pelrelinImgAddMoreContact.isEnabled = false
            binding.pelrelinImgAddContact.isEnabled = false
            binding.pelrelinImgChangeEstablishment.isEnabled = false
            binding.pelrelinBtndraft.visibility = View.GONE
        }

        checkLocationPermission()
        prepareDisplay()

        binding.pelrelinImgChangeEstablishment.setOnClickAction(EstablishmentClickHandler(this))
        binding.pelrelinImgAddMoreContact.setOnClickAction(ContactPickClickHandler(this))
        binding.pelrelinImgAddContact.setOnClickAction(ChangeContactClickHandler(this))
        binding.pelrelinBtndraft.setOnClickAction(ResumeUploadClickHandler(this))
        binding.pelrelinBtnSubmitNotify.setOnClickAction(SubmitClickHandler(this))
        binding.pelrelinBtnSubmitnotNotify.setOnClickAction(PelreLinSubmitClickListener(this))
        binding.pelrelinTxtPreviousform.setOnClickAction(PelreLinFeedbackClickListener(this))

        var showResendMail = false
        // The query is parameterised with the establishment id. Resend stays false when no row is
        // found or the query fails.
        if (establishmentId.isNotEmpty()) {
            val db = TalvaTecApp.database
            val query = "Select * from Establishment where EstablishmentId=?"
            Log.i("Query", query)
            val cursor = db?.rawQuery(query, arrayOf(establishmentId))
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // Either channel being allowed (a value above 0) is enough to show the
                    // submit-without-notify button.
                    showResendMail = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendEmail")) > 0
                    if (cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendSMS")) > 0) {
                        showResendMail = true
                    }
                }
            } catch (e: SQLiteException) {
                e.printStackTrace()
            } finally {
                // The cursor is closed on every path, including after an SQLiteException.
                cursor?.close()
            }
        }

        // Submit-notify starts visible; the branches below hide it where it does not apply.
        binding.pelrelinBtnSubmitNotify.visibility = View.VISIBLE
        if (defaultDisplayOnly) {
            binding.pelrelinImgChangeEstablishment.visibility = View.GONE
            binding.pelrelinBtnSubmitnotNotify.visibility = View.GONE
            binding.run {
                pelrelinImgAddMoreContact.visibility = View.GONE
                pelrelinTxtContactInfo.text = "#$currentIndex"
            }
            // The "#<id>" header becomes "#OFFLINE" when any out record with the same answer
            // master id is still marked isOut.
            for (data in OfflineCaptureStore.getCaptureSummaries()) {
                if (data.isOut && data.pelreLinAnswerMasterId == currentIndex) {
                    binding.pelrelinTxtContactInfo.text = "#OFFLINE"
                    binding.pelrelinTxtContactInfo.setTextColor(
                        ResourcesCompat.getColor(mActivity!!.resources, com.talvatec.R.color.color_text_black, null)
                    )
                }
            }
            binding.scrollView.setPadding(0, 0, 0, 0)
            binding.recyclerView.visibility = View.GONE
        } else {
            if (showResendMail) binding.pelrelinBtnSubmitnotNotify.visibility = View.VISIBLE
            else binding.pelrelinBtnSubmitnotNotify.visibility = View.GONE
            // Without a contact master id or an offline contact there is nobody to notify, so both
            // submit buttons and add-more are hidden.
            if (contactMasterId == 0 && isOfflineContact == 0) {
                binding.run {
                    pelrelinBtnSubmitNotify.visibility = View.GONE
                    pelrelinBtnSubmitnotNotify.visibility = View.GONE
                    pelrelinImgAddMoreContact.visibility = View.GONE
                }
            } else binding.pelrelinBtnSubmitNotify.visibility = View.VISIBLE
        }

        // Previous forms need the network, so the link is hidden offline.
        if (!AppUtils.isNetworkAvailable(mActivity)) binding.pelrelinTxtPreviousform.visibility = View.GONE

        binding.container.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this))
    }

    /**
     * Only answers for repeat-group items inside repetitive groups are cached, and that happens
     * before the fill, default and refresh passes run.
     */
    fun prepareRepetitiveQuestions() {
        for (model in mListQuestions) {
            if (!model.groupQuestions.isNullOrEmpty() && model.isRepetitive) {
                for (j in model.groupQuestions!!.indices) {
                    val groupModel: GroupQuestionModel = model.groupQuestions!![j]
                    if (groupModel.questions != null && groupModel.questions!!.isNotEmpty()) {
                        for (item in model.groupQuestions!![j].questions!!) {
                            if (item.questionTypeId == AppConstants.REPEAT_GROUP_QUESTION_TYPE &&
                                (item.isRepetitiveGroupId > 0 || item.isRepetitive)
                            ) {
                                updateAnswerCache(item)
                            }
                        }
                    }
                }
            }
        }
        fillAnswers()
        applyDefaultDisplay()
        postGroupUpdatesFromR()
        postGroupUpdatesFromS()
        refreshAdapterItems()
    }

    /**
     * Applies the display conditions to the answers the form was loaded with, as
     * checkNotifyAdapter does after an answer changes.
     */
    fun applyDefaultDisplay() {
        for (model in mListQuestions) {
            if (model.isRepetitive.not()) {
                evaluateQuestionConditions(model, mListQuestions)
            } else if (!model.groupQuestions.isNullOrEmpty()) {
                // A repeatable group's boxes show by their own conditions (shown when they have
                // none); the container row reads the first box's flag.
                val hidden = ArrayList<GroupQuestionModel>()
                for (group in model.groupQuestions) evaluateGroupConditions(group, hidden)
            }
        }
    }

    /** The contact details list scrolls vertically; its adapter is set once the form is loaded. */
    private fun prepareDisplay() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
    }

    /**
     * draftMode is stored as given; the other flags are derived from the screen state.
     */
    fun buildOfflineCapture(draftMode: Int): ModelOfflineCapture {
        val formattedDate = AppUtils.getCurrentDateTime()
        val capture = ModelOfflineCapture().apply {
            userId = AppUtils.getUserId()
            activityId = this@PelreLinFragment.activityId
            // A cancelled capture is never a draft; otherwise it is a draft only when neither
            // auto-save nor submit-without-notify is set.
            isDraft = if (isCancelled) 0 else if (!autoSaveEnabled && !submitWithoutNotify) AppConstants.FLAG_YES else 0
            isofflineContact = this@PelreLinFragment.isOfflineContact
            pelreLinId = this@PelreLinFragment.pelreLinId
            // An empty establishmentId is stored as 0.
            establishmentId = this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()
            isGroup = if (contactMode) AppConstants.FLAG_YES else 0
            isSubmitNotify = if (autoSaveEnabled) AppConstants.FLAG_YES else 0
            isAfterAddMore = 0
            isFromIn = if (defaultDisplayOnly) AppConstants.FLAG_YES else 0
            establishmentInId = this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()

            // nextInt(999999) yields 0..999998, zero-padded to six digits, so 42 becomes "000042";
            // a value that starts with "0" is drawn once more.
            var randomId = String.format("%06d", Random().nextInt(999999))
            if (randomId.startsWith("0")) randomId = String.format("%06d", Random().nextInt(999999))

            // The shared report id is carried only when this screen was opened with one or report
            // mode is on; otherwise it is 0.
            this.reportId = if (hasReportId || AppConstants.reportMode) AppConstants.currentPageIndex else 0
            rRules = RruleString
            // Both dates share the same detail suffix, separated by a space.
            startDate = "${this@PelreLinFragment.startDate} $currentDetail"
            endDate = "${this@PelreLinFragment.endDate} $currentDetail"
            removedOnlineId = fileName
            removedOfflineId = fileName
            mobileDate = formattedDate
            groupFieldJson = groupFieldJsonValue
            mobiAnswerMasterId = currentIndex.toString()
            mobiAnswerChildId = answerChildId
            mobCaptureDate = formattedDate
            // Without a stored location, the coordinates fall back to "0.0".
            latitude = AppUtils.getPreference(mActivity!!, AppConstants.PREF_LATITUDE, "0.0") as String
            longitude = AppUtils.getPreference(mActivity!!, AppConstants.PREF_LONGITUDE, "0.0") as String
            contactMasterId = this@PelreLinFragment.contactMasterId.toString()

            val statusTime = statusTimeInital
            // Normalises the flag to "0" or "1": null, empty and "0" give "0", and any other value
            // gives "1".
            if (statusTime.isNullOrEmpty() || statusTimeInital == "0") statusTimeInital = "0"
            else statusTimeInital = "1"

            // The random id is used only for a new capture, where currentIndex was 0 and the
            // master id came out as "0".
            if (mobiAnswerMasterId == "0") mobiAnswerMasterId = randomId
            this.draftMode = draftMode
        }
        return capture
    }

    var selectedIndex: Int = 0
    var startTime: Long = 0L
    lateinit var formAdapter: QuestionRenderer
    /**
     * Reads the section lists through mobiSectionQuestion when true, and through sectionQuestions
     * otherwise.
     */
    lateinit var repetitiveGroupAdapter: SeenQuestionsAdapter
    val hostActivity: Activity? get() = mActivity
    var isDirty
        get() = isResultPending
        set(value) { isResultPending = value }
    /** Set while a picker opened from the attachment dialog has not returned yet. */
    @JvmField
    var isResultPending: Boolean = false
    var isLoaded: Boolean = false
    lateinit var currentQuestion: QuestionModel
    var scrollPosition: Int = 0
    var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>> = LinkedHashMap()


    /**
     * Displays contact-specific fields based on the selected contact.
     *
     * - In inspection (non-contact) mode, if contactQuestions is not null/empty, each question
     * linked to a contact question (getContactQuestionId() != 0) gets questionHide 1 and the
     * detail of that contact question as its answer; a required question without such a detail
     * gets questionHide 2.
     * - In contact mode, the contact information of all given contact details is collected, and
     * each linked question gets questionHide 1 and, as its answer, the non-empty details of the
     * matching contact questions joined with ", ".
     *
     * @param group List of contact details to use when resolving contact fields.
     */
    fun applyContactDetails(group: List<ContactModel>?) {
        if (!contactMode) {
            if (contactQuestions != null && !contactQuestions!!.isEmpty()) {
                for (question in questions) {
                    if (question.contactQuestionId != 0) {
                        // Every linked question is hidden with 1 first. Required ones whose detail
                        // is empty are then raised to 2.
                        question.questionHide = 1
                        val q: QuestionModel? = getQuestionById(question.contactQuestionId)
                        if (q != null) {
                            question.answer = q.detail
                            if (question.required && TextUtils.isEmpty(q.detail)) question.questionHide = 2
                        } else {
                            // With no linked contact question, the detail counts as empty, so a
                            // required question is marked 2 here as well.
                            if (question.required && TextUtils.isEmpty(null)) question.questionHide = 2
                        }
                    }
                }
            }
        } else {
            val filterQuestions = ArrayList<QuestionModel>()
            if (group != null && !group.isEmpty()) {
                for (groupContactDetail in group) {
                    val list = groupContactDetail.contactInfo

                    for (question in list) {
                        filterQuestions.add(question)
                    }
                }
            }
            // With a null or empty contact list, the questions keep their current answers and hide
            // values.
            if (!filterQuestions.isEmpty()) {
                for (question in questions) {
                    if (question.contactQuestionId != 0) {
                        question.questionHide = 1
                        val id: Int = question.contactQuestionId
                        val sb = StringBuilder()
                        for (q in filterQuestions) {
                            if (id == q.questionId) {
                                if (!q.detail.isNullOrEmpty()) {
                                    // Only non-empty details are joined. For example, details "A",
                                    // "" and "B" give "A, B".
                                    if (sb.isEmpty()) {
                                        sb.append(q.detail)
                                    } else {
                                        sb.append(", ")
                                        sb.append(q.detail)
                                    }
                                }
                            }
                        }
                        // The answer is overwritten even when no matching detail is non-empty,
                        // leaving an empty string.
                        question.answer = sb.toString()
                    }
                }
            }
        }
    }


    fun checkLocationPermission() {
        // Both coarse and fine location must be granted. Otherwise they are requested, and the
        // outcome arrives through the PermissionCallbacks methods.
        if (EasyPermissions.hasPermissions(
                hostActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            setupLocationClient()
            checkLocationAndProceed()
        } else {
            val rationale: String =
                getString(R.string.permission_rationale) // Use string resource

            EasyPermissions.requestPermissions(
                this,
                rationale,
                AppConstants.REQUEST_CODE_DIALOG,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    fun postQuestionUpdate(a: Int, b: Int, sectionId: Int, questionId: Int, questionType: AppConstants.FormItemType) {
        // View.post queues the runnable on the UI thread, so the scroll happens after the current
        // layout pass.
        binding.secondRecyclerView.post(
            ScrollToQuestionRunnable(
                this,
                questionType,
                a,
                b,
                sectionId,
                questionId
            )
        )
    }

    fun onAttachmentResult(questionId: Int, attachmentsJson: String) {
        // Only the attachment storage depends on questionId matching. The answer is always written
        // to currentQuestion and propagated.
        if (questionId == currentQuestion.questionId) AppUtils.storeAttachments(
            AppUtils.attachmentKeyOf(
                currentQuestion
            ), attachmentsJson
        )
        currentQuestion.answer = attachmentsJson
        propagateAnswer(currentQuestion)
    }

    /**
     * Evaluates a group's first condition entry. AND parts must all hold, and the loop stops at
     * the first false one. A true OR part stops its loop. A shown group then evaluates its nested
     * questions against their siblings.
     */
    fun evaluateGroupConditions(
        currentQuestion: GroupQuestionModel,
        questions: ArrayList<GroupQuestionModel>
    ) {
        // A group with no display condition is always shown (its condition list is empty, so
        // the checks below, which read its first entry, are skipped).
        if (currentQuestion.condition.isNullOrEmpty()) {
            currentQuestion.isDefaultRepetitiveBoxDisplay = true
            currentQuestion.isConditionTrue = true
        } else {
            if (!TextUtils.isEmpty(currentQuestion.condition[0].and)) {
                val conditionAnd: List<String> = currentQuestion.condition[0].and
                    .replace("'", "")
                    .replace("\"", "")
                    .trim()
                    .split("&&")
                for (x in conditionAnd.indices) {
                    val param: String = normalizeToken(conditionAnd[x])
                    // The token from normalizeToken is used as a regular expression, and the
                    // condition part is split around its matches into the operands passed to
                    // evaluateCondition.
                    val result: List<String> = Regex(param).split(conditionAnd[x])
                    // Group conditions are checked against the fragment's top-level questions, not
                    // against the list passed in.
                    val out: Boolean = evaluateCondition(param, result, this.questions)
                    if (out) {
                        currentQuestion.isDefaultRepetitiveBoxDisplay = true
                        currentQuestion.isConditionTrue = true
                    } else {
                        currentQuestion.isDefaultRepetitiveBoxDisplay = false
                        currentQuestion.isConditionTrue = false
                        break
                    }
                }
            }
            // When an OR expression is present, its result replaces whatever the AND block set,
            // because both blocks write the same flags.
            if (!TextUtils.isEmpty(currentQuestion.condition[0].or)) {
                val conditionOr: List<String> = currentQuestion.condition[0].or
                    .replace("'", "")
                    .replace("\"", "")
                    .trim()
                    .split("||")
                for (x in conditionOr.indices) {
                    val param: String = normalizeToken(conditionOr[x])
                    val result: List<String> = Regex(param).split(conditionOr[x])
                    val out: Boolean = evaluateCondition(param, result, this.questions)
                    if (out) {
                        currentQuestion.isDefaultRepetitiveBoxDisplay = true
                        currentQuestion.isConditionTrue = true
                        break
                    } else {
                        currentQuestion.isDefaultRepetitiveBoxDisplay = false
                        currentQuestion.isConditionTrue = false
                    }
                }
            }
        }

        if (currentQuestion.isDefaultRepetitiveBoxDisplay) {
            for (q in currentQuestion.questions) evaluateQuestionConditions(q, currentQuestion.questions)
        } else {
            if (currentQuestion.groupBoxId == 1) {
                currentQuestion.isDefaultRepetitiveBoxDisplay = false
                currentQuestion.isConditionTrue = false
                for (qm in currentQuestion.questions) qm.answer = ""
            } else {
                // Groups that are not shown and are not box 1 are appended to the caller's list.
                // Box 1 stays in place with its answers cleared.
                questions.add(currentQuestion)
            }
        }
    }

    /**
     * Evaluates a question's first condition entry against the given list and sets
     * isDefaultDisplay and isConditionTrue from it.
     */
    fun evaluateQuestionConditions(
        model: QuestionModel,
        questions: ArrayList<QuestionModel>
    ) {
        if (model.condition != null && !model.condition.isEmpty() && model.condition.size > 0) {
            if (!TextUtils.isEmpty(model.condition[0].and)) {
                val conditionAnd: List<String> = model.condition[0].and
                    .replace("'", "")
                    .replace("\"", "")
                    .trim()
                    .split("&&")
                for (x in conditionAnd.indices) {
                    val param: String = normalizeToken(conditionAnd[x])
                    val result: List<String> = Regex(param).split(conditionAnd[x])
                    val out: Boolean = evaluateCondition(param, result, questions)
                    if (out) {
                        model.isDefaultDisplay = true
                        model.isConditionTrue = true
                    } else {
                        model.isDefaultDisplay = false
                        model.isConditionTrue = false
                        break
                    }
                }
            } else {
                // With no AND expression, flags left true by an earlier evaluation are reset, so
                // only the OR block below can show the question.
                if (model.isConditionTrue && model.isDefaultDisplay) {
                    model.isDefaultDisplay = false
                    model.isConditionTrue = false
                }
            }
            if (!TextUtils.isEmpty(model.condition[0].or)) {
                val conditionOr: List<String> = model.condition[0].or
                    .replace("'", "")
                    .replace("\"", "")
                    .trim()
                    .split("||")
                for (x in conditionOr.indices) {
                    val param: String = normalizeToken(conditionOr[x])
                    val result: List<String> = Regex(param).split(conditionOr[x])
                    // OR parts are only evaluated while isConditionTrue is false, so a true AND
                    // result is kept and OR acts as an alternative to it.
                    if (!model.isConditionTrue) {
                        val out: Boolean = evaluateCondition(param, result, questions)
                        if (out) {
                            model.isDefaultDisplay = true
                            model.isConditionTrue = true
                            break
                        } else {
                            model.isDefaultDisplay = false
                            model.isConditionTrue = false
                        }
                    }
                }
            }
            // A hidden question that is not disabled loses its answer. With a null or empty
            // condition list, nothing here runs and the flags and answer are left unchanged.
            if (!model.isDefaultDisplay && !model.isDisable) model.answer =
                ""
        }
    }

    /**
     * Applies repetitive answer data to all top-level questions and group questions.
     *
     *
     * Flow Summary:
     *
     *  Iterates through **top-level questions**:
     * - A repetitive question outside a section is matched with the repetitive entries
     * using groupId and groupBoxId.
     *
     *  If the question is a **section**:
     * - If `defaultDisplayOnly == true`, the mobile section questions are processed,
     * otherwise the section questions are processed.
     * - Nested repetitive questions take their repetitive entries, the other nested
     * questions take their answers from the form.
     *
     *  Any other question takes its answer from the form.
     *
     *  When the network is available and the form is neither capturing nor dirty,
     * a background coroutine then:
     * - Copies captured files for main form data and repetitive entries.
     * - Loads stored attachments (if enabled) into `mediaByGroup`.
     * - Calls `setPelreLinAdapterData()` on the main thread.
     *
     *  Otherwise `setPelreLinAdapterData()` is called directly.
     *
     * @param form List of top-level question models to update.
     * @param repetitiveData List of repetitive detail entries.
     */
    fun applyRepetitiveData(form: ArrayList<QuestionModel>, repetitiveData: ArrayList<RepetitiveDetailModel>) {
        //To add the repetitive data  in outer groups
        for (question in questions) {
            // Repetitive questions outside sections take answers only from the repetitive entries,
            // never from the form.
            if (question.questionTypeId == 0 && question.isRepetitive && !question.isSection) {
                for (rep in repetitiveData) {
                    // A question with null or empty groupQuestions is skipped for every entry.
                    if (question.groupQuestions != null && !question.groupQuestions.isEmpty()) {
                        for (q in question.groupQuestions) {
                            if (rep.groupId == q.groupId) {
                                q.isDefaultRepetitiveBoxDisplay = rep.isDefaultRepetitiveBoxDisplay
                                // Every box of a matching group takes the entry's display flag.
                                // Answers are copied only into the box whose groupBoxId equals
                                // repetitiveGroupCount. For example, an entry with groupId 7 and
                                // count 2 sets the flag on all boxes of group 7 but fills only box
                                // 2.
                                if (rep.repetitiveGroupCount == q.groupBoxId) {
                                    for (sg in q.questions) {
                                        sg.isRepetitiveGroupId = rep.groupId
                                        copyAnswers(sg, rep.formDetails)
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (question.isSection && question.questionTypeId == 0) {
                // defaultDisplayOnly decides which section list is read: mobiSectionQuestion when
                // true, sectionQuestions otherwise.
                if (defaultDisplayOnly) {
                    if (question.mobiSectionQuestion != null && !question.mobiSectionQuestion.isEmpty()) {
                        for (secQuestion in question.mobiSectionQuestion) {
                            // Inside this loop, question refers to the nested section question,
                            // not the top-level one.
                            for (question in secQuestion.questions) {
                                if (question.isRepetitive) {
                                    for (rep in repetitiveData) {
                                        if (question.groupQuestions != null && !question.groupQuestions.isEmpty()) {
                                            for (q in question.groupQuestions) {
                                                if (rep.groupId == q.groupId) {
                                                    q.isDefaultRepetitiveBoxDisplay =
                                                        rep.isDefaultRepetitiveBoxDisplay
                                                    if (rep.repetitiveGroupCount == q.groupBoxId) {
                                                        for (sg in q.questions) {
                                                            sg.isRepetitiveGroupId = rep.groupId
                                                            copyAnswers(sg, rep.formDetails)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else copyAnswers(question, form)
                            }
                        }
                    }
                } else {
                    if (question.sectionQuestions != null && !question.sectionQuestions.isEmpty()) {
                        for (secQuestion in question.sectionQuestions) {
                            for (question in secQuestion.lstQuestions) {
                                if (question.isRepetitive) {
                                    for (rep in repetitiveData) {
                                        for (q in question.sectionGroupQuestions) {
                                            if (rep.groupId == q.groupId) {
                                                q.isDefaultRepetitiveBoxDisplay =
                                                    rep.isDefaultRepetitiveBoxDisplay
                                                if (rep.repetitiveGroupCount == q.groupBoxId) {
                                                    for (sg in q.questions) {
                                                        sg.isRepetitiveGroupId = rep.groupId
                                                        copyAnswers(sg, rep.formDetails)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    copyAnswers(question, form)
                                }
                            }
                        }
                    }
                }
            } else {
                copyAnswers(question, form)
            }
        }
        // Files are copied and attachments loaded only when a host activity exists, the network is
        // available, and the form is neither capturing nor dirty. Otherwise the adapter is filled
        // directly with the answers copied above.
        if (hostActivity != null && AppUtils.isNetworkAvailable(
                hostActivity!!
            ) && !isCapturing && !isDirty
        ) {
            // The shared map is cleared before any copy runs, so the loop below sees nothing left
            // from an earlier pass.
            AppUtils.attachmentMap.clear()
            CoroutineScope(Dispatchers.IO).launch {
                copyCapturedFiles(this@PelreLinFragment, form)

                for (rep in repetitiveData) {
                    for (f in rep.formDetails) {
                        // Each entry's form details are tagged with their group id and box number
                        // before copyCapturedFiles receives them.
                        f.isRepetitiveGroupId = rep.groupId
                        f.boxId = rep.repetitiveGroupCount
                    }
                    copyCapturedFiles(this@PelreLinFragment, rep.formDetails)
                }

                if (attachmentsEnabled) {
                    mediaByGroup.clear()

                    if (!AppUtils.attachmentMap.isNullOrEmpty()) {
                        mediaByGroup = LinkedHashMap<String, ArrayList<MediaModel>>()
                        // Keys and values are read from the same map, so their arrays line up
                        // index by index.
                        for (i in AppUtils.attachmentMap.keys.toTypedArray().indices) {
                            val groupName = AppUtils.attachmentMap.keys.toTypedArray()[i]
                            val list = AppUtils.attachmentMap.values.toTypedArray()[i]
                            // Each list is copied into a new ArrayList, so later changes to the
                            // shared map's lists do not reach mediaByGroup.
                            val arrayList = ArrayList<MediaModel>()
                            for (j in list.indices) {
                                arrayList.add(list[j])
                            }
                            mediaByGroup.put(groupName, arrayList)
                        }
                    }
                }

                // The work above runs on the IO dispatcher. The adapter update is switched back to
                // the main thread.
                withContext(Dispatchers.Main) {
                    setPelreLinAdapterData()
                }
            }
            // Returns here so setPelreLinAdapterData runs only once, from the coroutine.
            return
        }
        setPelreLinAdapterData()
    }


    /*
     * Fragment for the seen client screen; it binds R.layout.fragment_seen_client and receives option
     * binding and permission callbacks.
     */

    /**
     * LinkedHashMap keeps answers in insertion order; clearViewCache() empties it.
     */
    private val answerMap: LinkedHashMap<Any, Any> = LinkedHashMap()

    override fun getLayoutId(): Int {
        return R.layout.fragment_seen_client
    }

    /**
     * For each repetitive detail entry, adds at most one blank copy of a repeating group to every
     * question that holds a group with the same groupId. A copy is made only when no group already
     * has groupBoxId equal to repetitiveGroupCount, so running this twice on the same entries adds
     * nothing the second time.
     */
    fun duplicateRepetitiveGroups(repetitiveDetailModel: ArrayList<RepetitiveDetailModel>) {

        for (model in repetitiveDetailModel) {
            var grpQuestionModel: GroupQuestionModel?
            var sectionGroupQuestion: GroupQuestionModel?

            if (questions != null && !questions!!.isEmpty()) {
                for (model2 in questions!!) {
                    if (model2.questionId == 0 && model2.questionId == 0 && model2.isRepetitive && !model2.isSection) {
                        grpQuestionModel = null
                        // If several groups share the groupId, the copy is rebuilt on each match,
                        // but only one is added.
                        for (model3 in model2.groupQuestions) {
                            if (model.groupId == model3.groupId) {
                                // For example, with boxes 1 and 2 present and repetitiveGroupCount
                                // 3, a box 3 is added. If box 3 already exists, nothing is added.
                                if (!model2.groupQuestions.any {
                                        model.repetitiveGroupCount == it.groupBoxId
                                    }) {
                                    var copiedQuestion: String
                                    // The first group is the template. The Gson round trip gives a
                                    // separate object graph, so clearing answers on the copy
                                    // leaves the template's answers intact. The inner loop never
                                    // runs on an empty list, so index 0 is not read when there are
                                    // no groups.
                                    copiedQuestion = Gson().toJson(model2.groupQuestions[0])
                                    grpQuestionModel = Gson()
                                        .fromJson(
                                            copiedQuestion,
                                            GroupQuestionModel::class.java
                                        )

                                    //Set the Box Id
                                    grpQuestionModel.groupBoxId = model2.groupQuestions.size + 1


                                    // The group and each of its sub questions take the same box
                                    // id, size + 1. With 2 existing groups, that is 3. The answers
                                    // are blanked so the new box starts empty.
                                    for (subQuestion in grpQuestionModel.questions) {

                                        //Set the Box id
                                        subQuestion.boxId = model2.groupQuestions.size + 1
                                        subQuestion.answer = ""
                                    }

                                }
                            }
                        }

                        // The copy is added only after the loop over the same list has ended,
                        // because adding to the list while iterating over it would fail.
                        if (grpQuestionModel != null) {
                            model2.groupQuestions.add(grpQuestionModel)
                        }
                    } else if (model2.isSection && model2.questionId == 0) {
                        // mobiSectionQuestion is only checked when sectionQuestions is null or
                        // empty.
                        if (model2.sectionQuestions.isNullOrEmpty().not()) {
                            // isSection with Section Group Questions
                            for (sec in model2.sectionQuestions) {
                                for (question in sec.lstQuestions) {
                                    if (question.sectionGroupQuestions.isNullOrEmpty().not()) {
                                        sectionGroupQuestion = null
                                        for (SecGroupQuestion in question.sectionGroupQuestions) {
                                            if (model.groupId == SecGroupQuestion.groupId) {
                                                // The same rules apply as for plain groups, but on
                                                // the sectionGroupQuestions of each section
                                                // question.
                                                if (!question.sectionGroupQuestions.any {
                                                        model.repetitiveGroupCount == it.groupBoxId
                                                    }) {
                                                    var copiedQuestion: String
                                                    copiedQuestion =
                                                        Gson().toJson(question.sectionGroupQuestions[0])
                                                    sectionGroupQuestion =
                                                        Gson().fromJson(
                                                            copiedQuestion,
                                                            GroupQuestionModel::class.java
                                                        )

                                                    //Set the Box Id
                                                    sectionGroupQuestion.groupBoxId =
                                                        question.sectionGroupQuestions.size + 1


                                                    for (subQuestion in sectionGroupQuestion.questions) {

                                                        //Set the Box id
                                                        subQuestion.boxId =
                                                            question.sectionGroupQuestions.size + 1
                                                        subQuestion.answer = ""
                                                    }
                                                }
                                            }
                                        }

                                        if (sectionGroupQuestion != null) {
                                            question.sectionGroupQuestions.add(sectionGroupQuestion)
                                        }
                                    }
                                }
                            }

                        } else if (model2.mobiSectionQuestion.isNullOrEmpty().not()) {
                            // Mobi section questions with group questions
                            for (sec in model2.mobiSectionQuestion) {
                                for (question in sec.questions) {
                                    if (question.groupQuestions.isNullOrEmpty().not()) {
                                        grpQuestionModel = null
                                        for (grpQuestions in question.groupQuestions) {
                                            if (model.groupId == grpQuestions.groupId) {
                                                if (!question.groupQuestions.any {
                                                        model.repetitiveGroupCount == it.groupBoxId
                                                    }) {
                                                    var copiedQuestion: String
                                                    copiedQuestion =
                                                        Gson().toJson(question.groupQuestions[0])
                                                    grpQuestionModel =
                                                        Gson().fromJson(
                                                            copiedQuestion,
                                                            GroupQuestionModel::class.java
                                                        )

                                                    //Set the Box Id
                                                    grpQuestionModel.groupBoxId =
                                                        question.groupQuestions.size + 1

                                                    for (subQuestion in grpQuestionModel.questions) {

                                                        //Set the Box id
                                                        subQuestion.boxId =
                                                            question.groupQuestions.size + 1
                                                        subQuestion.answer = ""
                                                    }

                                                }
                                            }

                                        }

                                        if (grpQuestionModel != null) {
                                            question.groupQuestions.add(grpQuestionModel)
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Copies stored state from every entry in mQuestions with the same questionId onto question.
     * If there are several matches, the last one wins for the copied fields.
     */
    private fun copyAnswers(question: QuestionModel, mQuestions: ArrayList<QuestionModel>) {
        for (i in mQuestions.indices) {
            if (question.questionId == mQuestions[i].questionId) {
                // A disabled question of type kindCode17 keeps its own answer; only display, url
                // and reportId are taken.
                if (question.questionTypeId == AppConstants?.kindCode17 && question.isDisable) {
                    question.isDefaultDisplay = mQuestions[i].isDefaultDisplay
                    question.url = mQuestions[i].url
                    // reportId gets the current page index only when not capturing and there is no
                    // report id; otherwise it is 0.
                    if (isCapturing.not() && hasReportId.not()) {
                        question.reportId = AppConstants.currentPageIndex
                    } else {
                        question.reportId = 0
                    }
                    // The signature flag is also written back into the source list, not just read
                    // from it.
                    if (question.isSignature) {
                        mQuestions[i].isSignature = true
                    }

                } else {
                    question.answer = mQuestions[i].detail
                    question.isDefaultDisplay = mQuestions[i].isDefaultDisplay
                    question.url = mQuestions[i].url
                    if (isCapturing.not() && hasReportId.not()) {
                        question.reportId = AppConstants.currentPageIndex
                    } else {
                        question.reportId = 0
                    }
                    if (question.isSignature) {
                        mQuestions[i].isSignature = true
                    }
                }
                // This runs after the copy above, so with clearSignatures set a signature question
                // always ends with both detail and answer empty.
                if (((question.questionTypeId == AppConstants?.kindCode17) && question.isSignature) && clearSignatures) {
                    question.detail = ""
                    question.answer = ""
                }

                // fileName may hold one name or a comma-separated list. Each name is registered as
                // captured media under the same key for this question.
                if (question.questionTypeId == AppConstants?.kindCode17 && isCapturing && mQuestions[i].fileName.length > 0) {
                    if (mQuestions[i].fileName.contains(",").not()) {
                        var key = AppUtils.buildQuestionKey(question)
                        Log.i(
                            "Attachment =",
                            key + "---" + mQuestions[i].fileName
                        )
                        AppUtils.addCapturedMedia(key, mQuestions[i].fileName)
                    } else {
                        for (file in mQuestions[i].fileName.split(",")) {
                            var key = AppUtils.buildQuestionKey(question)
                            Log.i("Attachment multiple=", "$key---$file")
                            AppUtils.addCapturedMedia(key, file)
                        }
                    }
                }
                // The same registration is done when a report id exists, but only if attachments
                // are allowed.
                if (question.questionTypeId == AppConstants?.kindCode17 && hasReportId && mQuestions[i].fileName.length > 0 && allowAttachments) {
                    if (mQuestions[i].fileName.contains(",").not()) {

                        var key = AppUtils.buildQuestionKey(question)
                        Log.i(
                            "Attachment =",
                            key + "---" + mQuestions[i].fileName
                        )
                        AppUtils.addCapturedMedia(key, mQuestions[i].fileName)
                    } else {
                        for (file in mQuestions[i].fileName.split(",")) {
                            var key = AppUtils.buildQuestionKey(question)
                            Log.i("Attachment multiple=", "$key---$file")
                            AppUtils.addCapturedMedia(key, file)
                        }

                    }
                }

                //Copy the isQuestion Passed
                question.isQuestionPassed = mQuestions[i].isQuestionPassed


                //CopyDR from original to clonedQuestion
                if (question.questionTypeId == AppConstants?.kindCode21 && question.isUsingasDR && question.isAssign == 1 && mQuestions[i].selectedContactModel != null) {
                    // Only a non-null source selection is copied, so an existing selection is
                    // never replaced by null.
                    question.selectedContactModel = mQuestions[i].selectedContactModel
                }


            }
        }
    }

    override fun clearViewCache() {
        answerMap.clear()
    }

    override fun bindOptions(view: View, header: AppCompatTextView, message: AppCompatTextView) {

    }

    /*
     * The handlers and observers reach the members above under these names.
     */
    val isEditMode get() = attachmentsEnabled
    val isDraftEditing get() = attachmentsEnabled
    val isRepetitive get() = attachmentsEnabled
    var isMobiForm
        get() = defaultDisplayOnly
        set(value) { defaultDisplayOnly = value }
    val isFromMobi get() = defaultDisplayOnly
    val isMobi get() = defaultDisplayOnly
    val isAutoSave get() = defaultDisplayOnly
    val isCheckEnabled get() = defaultDisplayOnly
    val isCaptureMode get() = defaultDisplayOnly
    var isFromGroup
        get() = contactMode
        set(value) { contactMode = value }
    var masterId
        get() = currentIndex
        set(value) { currentIndex = value }
    var childId
        get() = answerChildId
        set(value) { answerChildId = value }
    var groupFieldsJson
        get() = groupFieldJsonValue
        set(value) { groupFieldJsonValue = value }
    var currentFilePath: String
        get() = filePath ?: ""
        set(value) { filePath = value }
    var signaturePath: String
        get() = filePath ?: ""
        set(value) { filePath = value }
    var parsedData
        get() = activityModel
        set(value) { activityModel = value }
    val sourceData get() = activityId
    val establishmentType get() = activityId
    val formId get() = activityId
    val moduleId get() = activityId
    val establishId get() = establishmentId
    val offlineCaptureId get() = captureId
    val pendingId get() = autoSaveCaptureID
    val pendingTimeout get() = autoSaveCaptureID
    val formModels get() = outData
    val mListQuestionsOrignal get() = copiedQuestions
    val answerKeyMap get() = answerByBoxKey
    val boxIds get() = selectedIds
    val repetitiveMedia get() = mediaByGroup
    var uploadJob
        get() = captureStore
        set(value) { captureStore = value }
    val textMediaType get() = mediaType
    val countDownTimer get() = refreshTimer
    val submitJob get() = refreshTimer
    val offlineChoice get() = isOfflineContact
    val offlineState get() = isOfflineContact
    val hasDraft get() = isOffline
    val hasMultipleAttachments get() = isOffline
    val finishAfterSave get() = isCapturing
    val setResultOnSave get() = defaultDisplayOnly
    val shouldSetResult get() = hasReportId
    val isDraftMode get() = isCancelled
    var hasReport
        get() = isCopyDone
        set(value) { isCopyDone = value }
    var isReportSaved
        get() = isCopyDone
        set(value) { isCopyDone = value }
    var isDialogShowing
        get() = isDirty
        set(value) { isDirty = value }
    var uploadedFiles
        get() = loadingCount
        set(value) { loadingCount = value }
    var totalFiles
        get() = endOffset
        set(value) { endOffset = value }

    /*
     * Which button was pressed: submit and notify (autoSaveEnabled), submit without notify
     * (submitWithoutNotify), or either of them or the draft button (isCompleted).
     */
    var isSubmitting
        get() = autoSaveEnabled
        set(value) { autoSaveEnabled = value }
    @set:JvmName("setIsLoading")
    var isLoading
        get() = autoSaveEnabled
        set(value) { autoSaveEnabled = value }
    val hasUnsavedChanges get() = autoSaveEnabled
    var isCanceled
        get() = submitWithoutNotify
        set(value) { submitWithoutNotify = value }
    val isOfflineDraft get() = submitWithoutNotify
    var isStopped
        get() = isCompleted
        set(value) { isCompleted = value }
    var isComplete
        get() = isCompleted
        set(value) { isCompleted = value }
    val isShowErrorDialog get() = isCompleted
    val isSubmitted get() = isCompleted

    /** Set while an auto-save sent by the timer waits for its reply. */
    var isPendingSave = false
    fun setLoading(pending: Boolean) {
        isPendingSave = pending
    }
    fun showLoading(pending: Boolean) = setLoading(pending)

    /** Box number of the last question of the repeat group appended most recently. */
    var lastBoxId = 0

    val signatureLauncher get() = activityLauncher
    val scanQrLauncher get() = audioLauncher
    val choiceLauncher get() = captureLauncher
    val multiSelectLauncher get() = mapLauncher
    val singleSelectLauncher get() = cameraLauncher
    val assignContactLauncher get() = cameraLauncher
    val contactListLauncher get() = contactLauncher
    /** A group made from the capture's contacts: its id, group flag and fields JSON (AttachResultHandler 3). */
    val groupContactLauncher get() = contactLauncher2
    val mobiListLauncher get() = pickerLauncher
    val establishmentLauncher get() = fileLauncher
    val pickMediaLauncher get() = imageLauncher
    val openDocumentLauncher get() = filePickerLauncher
    /**
     * The attachment dialog's camera option (RowActionClickListener kind 1) starts CameraActivity, whose
     * result is the picture's or the video's URI: AttachResultHandler kind 0 (documentLauncher) reads that
     * and attaches the file to the question; cameraLauncher reads a QuestionModel a picker returns.
     */
    fun getCameraLauncher() = documentLauncher
    fun getMediaPickerLauncher() = mediaPickerLauncher
    fun getFilePickerLauncher() = filePickerLauncher

    fun navigateTo(page: Int) = saveDraftOffline(page)
    fun clearUploads() = clearObservers()
    fun resetFields() = countPendingUploads()
    fun refreshScreen(saveAsDraft: Boolean) = submitPelreLinForm(saveAsDraft)
    fun updateUi() = showProgressSnackbar()
    fun createCapture(draftMode: Int) = buildOfflineCapture(draftMode)
    fun refreshCaptureState() = normalizeQuestions()
    fun onUploadFailed() = showFileNotSupportedDialog()

    /** Shows the share of this submit's attachments uploaded so far on the progress snackbar. */
    fun showUploadProgress() {
        if (::progressTxt.isInitialized && loadingCount > 0) {
            val percent = uploadCount * 100 / loadingCount
            progressBar.progress = percent
            progressTxt.text = "$percent%"
        }
    }

    fun refreshQuestions() = setUpRecyclerView()
    fun refreshTabs() = formHelper()
    fun filterSeenClients(rrule: String?, startDate: String?) = setRecurrence(rrule, startDate)
    fun onQuestionAction() = clearEditFocus()
    fun resetFormState() = clearEditFocus()
    fun syncQuestionMaps() = formHelper()
    fun validate() = validateQuestions()
    fun submitCapture() = checkAndSubmitOffline()
    fun submitForm() = saveDraft()
    fun resetForm() = dismissSnackbar()
    fun hideLoading() = dismissSnackbar()
    fun hideProgress() = dismissSnackbar()
    fun updateQuestion(model: QuestionModel) = checkNotifyListForCopy(model)
    fun applyModel(model: QuestionModel) = checkNotifyListForCopy(model)
    fun onAnswerReady(model: QuestionModel) = checkNotifyListForCopy(model)
    fun onQuestionChecked(model: QuestionModel) = checkNotifyListForCopy(model)
    fun onMediaRemoved(model: QuestionModel) = checkNotifyListForCopy(model)
    fun addUploadedFile(questionId: Int, path: String) = setQuestionAnswer(questionId, path)
    fun addRepetitiveQuestion(model: QuestionModel) = updateAnswerHashMaps(model)
    fun refreshQuestionList() = fillAnswers()
    fun refreshAfterChange() = fillAnswers()
    fun resetUploadState() = fillAnswers()
    fun recalculateAnswers() = fillAnswerMaps()
    fun refreshRepetitiveGroups() = postRadioListUpdates()
    fun refreshGroupTotals() = postPlaceholderUpdates()
    fun refreshAdapter() = postAdapterItemUpdates()
    fun refreshForm() = postAdapterItemUpdates()
    fun updateGroupQuestions(groups: ArrayList<GroupQuestionModel>) = renumberGroupBoxes(groups)
    fun reloadList() = deleteAutoSavedCapture()
    fun cancelPendingSync() = deleteAutoSavedCapture()
    fun onMobiFormLoaded() = loadMobiQuestions()
    fun loadCsvFile(questionId: Int, fileName: String, options: ArrayList<QuestionOptionsModel>) =
        uploadFile(questionId, fileName, options)
    fun markPhotoUploaded(key: String, fileName: String, position: Int, isUploaded: Boolean) =
        updateUploadStatus(key, fileName, position, isUploaded)
    fun updateUploadResult(key: String?, fileName: String, position: Int, isUploaded: Boolean) =
        updateUploadStatus(key, fileName, position, isUploaded)
    fun onRepetitiveImagesDone(isByGroup: Boolean) = submitPelreLinForm(isByGroup)
    fun uploadNextFile(position: Int, key: String, isByGroup: Boolean) = loadGroupMedia(position, key, isByGroup)
    fun uploadNextChunk(position: Int, key: String, isByGroup: Boolean) = uploadPhotoAt(position, key, isByGroup)
    fun startUpload(a: Int, b: Int, sectionId: Int, questionId: Int, questionType: AppConstants.FormItemType) =
        postQuestionUpdate(a, b, sectionId, questionId, questionType)
    fun sendMedia(files: ArrayList<MultipartBody.Part>?, key: String, position: Int, isByGroup: Boolean) =
        syncDetails(this, files!!, key, position, isByGroup)

    /** Attaches a file the camera, a picker or the signature screen returned to the question. */
    fun attachFile(questionId: Int, path: String) {
        currentQuestion = mAttachQuestionModel
        onAttachmentResult(questionId, path)
    }
    fun loadFormData(questionId: Int, path: String) = attachFile(questionId, path)

    /** Loads the form again for the contact or the Mobi record a picker returned. */
    fun reloadData() {
        contactMasterId = contactId
        if (defaultDisplayOnly) loadMobiQuestions() else fetchQuestions()
    }
    fun refreshData() = reloadData()

    /** Server auto-save: counts the attachments still to upload and sends the form as a draft. */
    fun loadFromServer() {
        countPendingUploads()
        submitPelreLinForm(true)
    }

    companion object {
         const val PICK_REQUEST_CODE = 0
        // Appends an entry only for a kindCode21 question used as DR, assigned (isAssign == 1) and
        // with a selected contact. Otherwise outArray is left unchanged. Id and question id are
        // written as strings and the group flag as a boolean.
        fun addDrFilterToArray(info: QuestionModel, outArray: JSONArray) {
            if (info.questionTypeId == AppConstants.kindCode21 && info.isUsingasDR && info.isAssign == 1 && info.selectedContactModel != null) {
                val drConfigObject = JSONObject()
                drConfigObject.put(
                    AppConstants.directRespondentIdKey,
                    info.selectedContactModel?.id.toString()
                )
                drConfigObject.put(AppConstants.lgQuestionIdKey, info.questionId.toString())
                drConfigObject.put(
                    AppConstants.directRespondentNameKey,
                    info.selectedContactModel?.name.toString()
                )
                // Throws if isGroup is null, because the contact itself was checked but this field
                // was not.
                if (info.selectedContactModel?.isGroup!!) {
                    drConfigObject.put(AppConstants.directRespondentIsGroupKey, true)
                } else {
                    drConfigObject.put(AppConstants.directRespondentIsGroupKey, false)
                }
                outArray.put(drConfigObject)
            }
        }
        // Shifts a display-format date by val_ months. For example, with val_ = 1 the 31st of
        // January becomes the last day of February, because Calendar clamps the day. An unparsable
        // date leaves the text unchanged.
        fun setFormattedDate(textView: AppCompatTextView, date: String, val_: Int) {
            try {
                // Locale.US keeps month names and AM/PM markers the same whatever the device
                // locale is.
                val date1 =
                    SimpleDateFormat(AppConstants.dateFormatDisplay, Locale.US).parse(date)
                val ts = Calendar.getInstance()
                ts.clear()
                ts.time = date1!!
                ts.add(Calendar.MONTH, val_)
                textView.text = SimpleDateFormat(AppConstants.dateFormatDisplay, Locale.US).format(
                    ts.time
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        fun View.setOnClickAction(c: (View) -> Unit) {
            setOnClickListener(DebouncedClickListener { c(it) })
        }
        // Returns the question's own answer first and the compared value second. Type 8 uses the
        // date format, 9 a 12-hour time and 22 a date-time with AM/PM. Any value that fails to
        // parse is left out, so the list holds 0 to 2 dates, and other question types always give
        // an empty list.
        fun getDateAnswers(question: QuestionModel, dateAnswer: String): ArrayList<Date>{
            val arrayList: ArrayList<Date> = ArrayList()
            if (question.questionTypeId==8) {
                val inputAnswer = question.answer
                val dateAnswer2 = dateAnswer
                val aString = AppUtils.parseDate(inputAnswer,
                    AppConstants.dateFormatDisplay)
                val dString = AppUtils.parseDate(dateAnswer2,
                    AppConstants.dateFormatDisplay)
                if (aString != null) {
                    arrayList.add(aString)
                }
                if (dString != null) {
                    arrayList.add(dString)
                }

            } else if (question.questionTypeId == 9) {


                val inputAnswer = question.answer
                val dateAnswer2 = dateAnswer
                val aString = AppUtils.parseDate(inputAnswer,"hh:mm a")
                val dString = AppUtils.parseDate(dateAnswer2,"hh:mm a")

                if (aString != null) {
                    arrayList.add(aString!!)
                }
                if (dString!=null)
                {
                    arrayList.add(dString!!)
                }


            }else if(question.questionTypeId==22){
                val inputAnswer =  question.answer
                val dateAnswer2 = dateAnswer
                val aString = AppUtils.parseDate(inputAnswer,
                    AppConstants.dateTimeFormatAmPm)
                val dString = AppUtils.parseDate(dateAnswer2,
                    AppConstants.dateTimeFormatAmPm)
                if (aString != null) {
                    arrayList.add(aString)
                }
                if (dString != null) {
                    arrayList.add(dString)
                }
            }

            return arrayList
        }
        // Copies only the contact reference, so both questions then point at the same object. If
        // the response has no contact, the target's contact becomes null.
        fun copySelectedContact(questionToCopy: QuestionModel, responseReceived: QuestionModel) {
            if ((questionToCopy.questionTypeId == AppConstants.kindCode21) && questionToCopy.isUsingasDR && questionToCopy.isAssign == 1) {
                questionToCopy.selectedContactModel = responseReceived.selectedContactModel
            }
        }

        // Returns null when the text does not match dateFormatDisplay.
        fun parseDate(d: String?): Date? {
            val sdf =
                SimpleDateFormat(AppConstants.dateFormatDisplay,
                    Locale.US)
            var date: Date? = null
            try {
                date = sdf.parse(d)
                System.out.println(date)
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            return date
        }

        // Evaluates "<questionId> <operator> <value>" against the first displayed question with that id
        fun evaluateCondition(
            operator: String,
            tokens: List<*>,
            questions: ArrayList<*>
        ): Boolean {
            // Conditions have the form "<questionId> <operator> <value>". Only questions with
            // isDefaultDisplay can match, so a condition on a hidden question is false.
            for (questionModelTemp in questions as ArrayList<QuestionModel?>) {
                // The id is compared as text after trimming, so " 42" matches question 42.
                if ((tokens[0] as String).trim() == questionModelTemp!!.questionId
                        .toString() && questionModelTemp.isDefaultDisplay
                ) {
                    // Operators without a branch here, such as "*" from the operator list,
                    // evaluate to false.
                    when (operator) {
                        "==" -> if (questionModelTemp.questionTypeId == 18) {
                            // Type 18 answers are comma-separated lists, and one element equal to
                            // the value, ignoring case and quotes, is enough.
                            val arr = questionModelTemp.answer
                                .lowercase(Locale.ROOT)
                                .split(",")
                            for (j in arr.indices) {
                                val ans =
                                    arr[j].toString()
                                        .replace("'", "")
                                        .replace("\"", "")
                                // Locale.ROOT keeps case folding free of locale rules such as the
                                // Turkish dotted i.
                                val a = ans.lowercase(Locale.ROOT)
                                val b = (tokens[1] as String).trim()
                                    .lowercase(Locale.ROOT)
                                if (a == b) {
                                    return true
                                }
                            }
                        } else {
                            // An empty answer moves on to the next question with the same id
                            // instead of stopping the search.
                            if (TextUtils.isEmpty(questionModelTemp.answer)) {
                                continue
                            }
                            val formattedAnswer =
                                questionModelTemp.answer
                                    .replace("'", "")
                                    .replace("\"", "")
                            // A comma in the answer switches to substring matching. For example,
                            // the answer "Red,Blue" matches the value "blue" and also "lue".
                            if (questionModelTemp.answer.lowercase(Locale.ROOT)
                                    .contains(",")
                            ) {

                                val ans = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                val final = ans.contains(b, false)
                                if (final) {
                                    return true
                                }
                            } else {
                                // Without a comma it is an exact match after quotes are stripped
                                // and case is folded. For example, 'Yes' matches "yes ".
                                val a = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                val final = a == b
                                if (final) {
                                    return true
                                }
                            }
                        }
                        "!=" -> if (questionModelTemp.questionTypeId == 18) {
                            val arr = questionModelTemp.answer
                                .lowercase(Locale.ROOT)
                                .split(",")
                            for (j in arr.indices) {
                                val ans = ((arr[j].toString() + "").replace("'", "") + "").replace("\"", "")
                                val a = ans.lowercase(Locale.ROOT)
                                val b = ((tokens[1] as String) + "").trim()
                                    .lowercase(Locale.ROOT)
                                if (a == b) {
                                    return false
                                }
                            }
                            // No element equals the value.
                            return true
                        } else {
                            // An empty answer is skipped, so it never satisfies "!=".
                            if (TextUtils.isEmpty(questionModelTemp.answer)) {
                                continue
                            }
                            val formattedAnswer =
                                questionModelTemp.answer
                                    .replace("'", "")
                                    .replace("\"", "")
                            if (questionModelTemp.answer.lowercase(Locale.ROOT)
                                    .contains(",")
                            ) {
                                val ans = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                // With a comma, "!=" is true only when the value is not a
                                // substring of the answer.
                                val final = ans.contains(b, false)
                                if (!final) {
                                    return true
                                }
                            } else {
                                val a = formattedAnswer.lowercase(Locale.ROOT)
                                val b =
                                    (tokens[1] as String).trim()
                                        .lowercase(Locale.ROOT)
                                val final = a == b
                                if (!final) {
                                    return true
                                }
                            }
                        }
                        "<" -> if (questionModelTemp.questionTypeId ==8||questionModelTemp.questionTypeId==9||questionModelTemp.questionTypeId==22) {

                            // An empty answer or an empty value makes the date comparison false.
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                run {
                                    if (!TextUtils.isEmpty(
                                            (tokens[1] as String).trim()
                                        )
                                    ) {
                                        val ansSt =
                                            getDateAnswers(questionModelTemp, (tokens[1] as String).trim())
                                        // Index 1 exists only when both the answer and the value
                                        // parse. If either one fails, this lookup throws.
                                        if (ansSt[0].compareTo(ansSt[1]) < 0) {
                                            return true
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                // Numeric comparison on floats. For example, "12.5" < "20" is
                                // true. A non-numeric answer or value throws
                                // NumberFormatException.
                                if (questionModelTemp.answer
                                        .toFloat() < (tokens[1] as String).trim().toFloat()
                                ) {
                                    return true
                                }
                            }
                        }
                        ">" -> if (questionModelTemp.questionTypeId ==8||questionModelTemp.questionTypeId==9||questionModelTemp.questionTypeId==22) {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                run {
                                    if (!TextUtils.isEmpty(
                                            (tokens[1] as String).trim()
                                        )
                                    ) {
                                        val ansSt =
                                            getDateAnswers(questionModelTemp, (tokens[1] as String).trim())
                                        if (ansSt[0].compareTo(ansSt[1]) > 0) {
                                            return true
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                if (questionModelTemp.answer
                                        .toFloat() > (tokens[1] as String).trim().toFloat()
                                ) {
                                    return true
                                }
                            }
                        }
                        "<=" -> if (questionModelTemp.questionTypeId ==8||questionModelTemp.questionTypeId==9||questionModelTemp.questionTypeId==22) {

                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                run {
                                    if (!TextUtils.isEmpty(
                                            (tokens[1] as String).trim()
                                        )
                                    ) {
                                        val ansSt =
                                            getDateAnswers(questionModelTemp, (tokens[1] as String).trim())
                                        if (ansSt[0].compareTo(ansSt[1]) <= 0) {
                                            return true
                                        }
                                    }
                                }
                            }
                        } else {

                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                if (questionModelTemp.answer
                                        .toFloat() <= (tokens[1] as String).trim().toFloat()
                                ) {
                                    return true
                                }
                            }
                        }
                        ">=" -> if (questionModelTemp.questionTypeId ==8||questionModelTemp.questionTypeId==9||questionModelTemp.questionTypeId==22) {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                if (!TextUtils.isEmpty((tokens[1] as String).trim())) {
                                    val ansSt =
                                        getDateAnswers(questionModelTemp, (tokens[1] as String).trim())
                                    if (ansSt[0].compareTo(ansSt[1]) >= 0) {
                                        return true
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(questionModelTemp.answer)) {
                                if (questionModelTemp.answer
                                        .toFloat() >= (tokens[1] as String).trim().toFloat()
                                ) {
                                    return true
                                }
                            }
                        }
                        else -> return false
                    }
                    // Only the first displayed question with a non-empty answer is evaluated. If
                    // that check fails, the result is false without looking at further questions.
                    break
                }
            }
            return false
        }

        fun buildUploadedUrlJson(): JSONObject {
            val innerObj = JSONObject() // uploaded attachment urls to send with the master save

            val mediaFromRoom = AppUtils.mediaByQuestion
            var mediaModels: ArrayList<MediaModel>?
            var keyArr: List<String>
            if (mediaFromRoom.isNullOrEmpty()) {
            } else {
                // Keys and values are turned into arrays and read at the same index j, so the j-th
                // media list is paired with the j-th key. This relies on the map's key and value
                // views iterating in the same order.
                for (j in mediaFromRoom.values.indices) {
                    mediaModels = mediaFromRoom.values.toTypedArray<ArrayList<MediaModel>?>()[j]
                    val key = mediaFromRoom.keys.toTypedArray<String?>()[j]
                    // A null key throws here and is not caught.
                    keyArr = key!!.split("-")
                    if (mediaModels!!.isEmpty()) {
                    } else {
                        for (mediaModelIndex in mediaModels.indices) {
                            val media = mediaModels.get(mediaModelIndex)
                            // A key needs at least three dash-separated parts, or its media add
                            // nothing. The JSON name ends with the 1-based position in the whole
                            // list, so items that are not uploaded leave gaps: for key "3-1-45" an
                            // uploaded second item becomes "45_3_1_2".
                            if (media.isUploaded && keyArr.size > 2) {
                                // A first part of "0" drops the second part, so "0-7-45" gives
                                // "45_0_0_1". Keys that differ only in the second part therefore
                                // write the same JSON name, and the later put replaces the earlier
                                // URL.
                                if (keyArr[0] == "0") {
                                    innerObj.put(
                                        keyArr[2] + "_0_0_" + (mediaModelIndex + 1),
                                        media.uploadedUrl
                                    )
                                } else {
                                    innerObj.put(
                                        keyArr[2] + "_" + keyArr[0] + "_" + keyArr[1] + "_" + (mediaModelIndex + 1),
                                        media.uploadedUrl
                                    )
                                }
                            }
                        }
                    }
                }
            }

            return innerObj
        }


        /**
         * directory is used as the full output file path, not a folder. Data is copied in
         * 4096-byte chunks. Any failure is printed and swallowed, so callers get no signal and a
         * partly written file may remain.
         */
        fun downloadFile(fileUrl: String?, directory: String?) {
            try {
                val url = URL(fileUrl)
                val urlConnection = url.openConnection()
                urlConnection.connect()

                val saveFilePath = directory

                val input: InputStream = BufferedInputStream(url.openStream())
                val output: OutputStream = FileOutputStream(saveFilePath)
                val data = ByteArray(1024 * 4)
                var count: Int
                while ((input.read(data).also { count = it }) != -1) {
                    Log.i("iscancel", "out above")
                    output.write(data, 0, count)
                    Log.i("iscancel", "out below")
                }

                output.flush()
                output.close()
                input.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * The dialog is dismissed and isDirty is cleared before any resolver is checked, so both
         * happen even when no picker app exists.
         */
        fun openFilePicker(
            dialog: Dialog,
            mPelreLin: PelreLinFragment,
            mActivity: Activity
        ) {
            dialog.dismiss()
            mPelreLin.isDirty = false
            val pm = mActivity.packageManager
            // Requests openable, local-only content of any MIME type, with multiple selection
            // allowed.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            intent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                true
            )
            intent.setType("*/*")
            var activities: List<ResolveInfo?>
            // Android 13 and later take the ResolveInfoFlags overload, since the int-flag overload
            // is deprecated there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activities = pm.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(0L)
                )
            } else {
                @Suppress("DEPRECATION")
                activities = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            }
            // An intent with no handler cannot be launched, so an alert is shown instead.
            if (activities.size > 0) {
                mPelreLin.filePickerLauncher.launch(intent)
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    mActivity, null,
                    mActivity.getResources().getString(R.string.app_name),
                    mActivity.getResources()
                        .getString(R.string.msg_noappinstalltoselectattachment), false
                )
            }
        }

        fun loadOfflineCaptures(fragment: PelreLinFragment) {
            with(fragment) {
                // A captureId of zero or less means there is no stored capture, so nothing is
                // queried or changed.
                if (captureId > 0) {
                    // From here on, timestamp holds the same number as the capture id.
                    timestamp = captureId.toLong()

                    val questions = run {
                        val list = ArrayList<QuestionModel>()
                        // captureId is an Int, so only a number is concatenated into the SQL.
                        // GroupId -1 selects the questions that sit outside any repeat group.
                        val q =
                            "Select * from OfflineCaptureDetails where CaptureId=" +
                                    captureId + " and GroupId=-1"
                        // When the database is null the cursor is null too, and an empty list is
                        // returned.
                        val cursor = TalvaTecApp.database?.rawQuery(q, null)
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    val quest = QuestionModel()
                                    quest.id =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                                    quest.captureId =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("CaptureId"))
                                    // The Question column is stored as text. toInt() throws
                                    // NumberFormatException on non-numeric text, and this catch
                                    // block does not handle that exception.
                                    quest.questionId =
                                        cursor.getString(cursor.getColumnIndexOrThrow("Question"))
                                            .toInt()
                                    quest.answer =
                                        cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                                    // Falls back to "" when the column is null, so the later
                                    // detail!! in the sort step never sees null here.
                                    quest.detail =
                                        if (cursor.getString(cursor.getColumnIndexOrThrow("Answer")) != null) {
                                            cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                                        } else {
                                            ""
                                        }
                                    quest.fileName = cursor.getString(cursor.getColumnIndexOrThrow("FileName"))
                                    quest.isAttachment =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("IsAttachment"))
                                    quest.questionTypeId =
                                        if (cursor.getInt(cursor.getColumnIndexOrThrow("QuestionTypeId")) == AppConstants.kindCode17 &&
                                            cursor.getInt(cursor.getColumnIndexOrThrow("IsAttachment")) > 0
                                        ) {
                                            0
                                        } else {
                                            0
                                        }
                                    quest.isOption =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("IsOption"))
                                    quest.questionTypeId =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("QuestionTypeId"))
                                    quest.isDisplayInDetail =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInDetail")) > 0
                                    val array = AppUtils.splitPair(
                                        cursor.getString(
                                            cursor.getColumnIndexOrThrow(
                                                "QuestionTitle"
                                            )
                                        )
                                    )
                                    // splitPair must return at least two elements, or this
                                    // indexing throws.
                                    quest.questionTitle = array[0]
                                    quest.shortName = array[1]
                                    quest.isDisplayInList =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInList")) > 0
                                    quest.isDefaultDisplay =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultDisplay")) > 0
                                    quest.isDraftEdited =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("IsDraftEdited")) > 0

                                    quest.repeatGroupCount =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("repeatGroupCount"))


                                    quest.imageHeight =
                                        cursor.getString(cursor.getColumnIndexOrThrow("ImageHeight"))
                                    quest.imageWidth =
                                        cursor.getString(cursor.getColumnIndexOrThrow("ImageWidth"))

                                    quest.imageAlign =
                                        cursor.getString(cursor.getColumnIndexOrThrow("ImageAlign"))

                                    quest.selectedContactModel =
                                        com.microsoft.identity.common.java.util.h_2.k(
                                            quest.captureId,
                                            quest.questionId
                                        )
                                    list.add(quest)
                                } while (cursor.moveToNext())
                            }
                        } catch (e: SQLiteException) {
                            // On an SQLiteException the rows read before the failure are still
                            // returned.
                            e.printStackTrace()
                        } finally {
                            // Runs on every exit path, including exceptions that are not caught
                            // here, such as IllegalArgumentException from getColumnIndexOrThrow.
                            cursor?.close()
                        }
                        list
                    }


                    val repetitiveGroupDetails = run {
                        val list = ArrayList<RepetitiveDetailModel>()
                        val q =
                            "Select * from OfflineCaptureDetails where CaptureId=" +
                                    captureId + " and GroupId> 0 group by GroupId,repeatGroupCount"
                        val cursor = TalvaTecApp.database?.rawQuery(q, null)
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    val form = RepetitiveDetailModel()
                                    form.repetitiveGroupCount =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("repeatGroupCount"))
                                    form.groupId =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                                    form.groupName =
                                        cursor.getString(cursor.getColumnIndexOrThrow("GroupName"))
                                    form.isDefaultRepetitiveBoxDisplay =
                                        cursor.getInt(cursor.getColumnIndexOrThrow("isDefaultRepetitiveBoxDisplay")) > 0
                                    // Each instance's answers are loaded separately from the
                                    // store, using the same captureId.
                                    form.formDetails =
                                        OfflineCaptureStore.getRepetitiveDetails(
                                            captureId,
                                            form
                                        )
                                    list.add(form)
                                } while (cursor.moveToNext())
                            }
                        } catch (e: SQLiteException) {
                            e.printStackTrace()
                        } finally {
                            cursor?.close()
                        }
                        list
                    }

                    // This runs on the group list before the questions are sorted and before the
                    // two lists are merged by applyRepetitiveData.
                    duplicateRepetitiveGroups(repetitiveGroupDetails)

                    // Sort the comma-separated answers and details of these questions
                    questions.filter { it.questionTypeId == AppConstants.kindCode17 }.forEach { quest ->
                        val unsortedList = quest.answer!!.split(",")
                        val unsortedList2 = ArrayList<String>(unsortedList.size)
                        unsortedList.forEach { StringFormatter.addFormatted(it, unsortedList2) }
                        // The sort compares strings, so "10" comes before "9". List.toString()
                        // wraps the items in brackets and joins them with ", ".
                        val sortedAnswers = unsortedList2.sorted().toString()
                        // Removes the brackets and rejoins with a bare comma. For example, "3,1,2"
                        // becomes "[1, 2, 3]" after sorting and then "1,2,3". This assumes
                        // addFormatted leaves the items shown as 1, 2 and 3.
                        quest.answer =
                            sortedAnswers.substring(1, sortedAnswers.length - 1)
                                .replace(", ", ",")

                        val unsortedList3 = quest.detail!!.split(",")
                        val unsortedList4 = ArrayList<String>(unsortedList3.size)
                        unsortedList3.forEach { StringFormatter.addFormatted(it, unsortedList4) }
                        val sortedDetails = unsortedList4.sorted().toString()
                        // Same transformation as for answer, applied to the detail text.
                        quest.detail =
                            sortedDetails.substring(1, sortedDetails.length - 1)
                                .replace(", ", ",")

                    }
                    applyRepetitiveData(
                        questions,
                        repetitiveGroupDetails
                    )
                }
            }
        }

        fun syncQuestions(
            fragment: PelreLinFragment,
            questions: ArrayList<MultipartBody.Part>,
            overrideLocation: String,
            availableMemory: Int,
            useFront: Boolean
        ) {
            with(fragment) {
                // The flag is passed on as the text "true" or "false", together with mediaType.
                val usersId: RequestBody = if (defaultDisplayOnly) "true".toRequestBody(
                    mediaType
                ) else "false".toRequestBody(
                    mediaType
                )
                if (AppUtils.isNetworkAvailable(mActivity)) {
                    // Observing with viewLifecycleOwner ties the observer to the fragment's view.
                    // getViewLifecycleOwner throws IllegalStateException when there is no view, so
                    // this must run between onCreateView and onDestroyView.
                    mViewModel.uploadFile(questions, usersId)
                        .observe(
                            viewLifecycleOwner,
                            UploadFileProgressObserver(
                                this,
                                overrideLocation, availableMemory, useFront
                            )
                        )
                } else if (!AppConstants.isSelectionMode) {
                    // The progress manager is created lazily as a shared instance, so dismissal
                    // works even if no dialog was shown through it before.
                    if (ProgressDialogManager.instance == null) ProgressDialogManager.instance = ProgressDialogManager()
                    val dialogManager = ProgressDialogManager.instance
                    // mActivity must be set (the fragment attached), otherwise this throws
                    // NullPointerException.
                    dialogManager?.dismissProgress(mActivity!!)
                    dismissSnackbar()
                    val title = resources.getString(R.string.app_name)
                    val message = resources.getString(R.string.msg_internet_unavailable_msg)
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        title,
                        message,
                        false
                    )
                }
            }
        }

        /**
         * This mirrors syncQuestions but uploads repeat-group details and observes the result with
         * UploadFileObserver.
         */
        fun syncDetails(
            fragment: PelreLinFragment,
            question: ArrayList<MultipartBody.Part>,
            filterLocation: String,
            recordCount: Int,
            enabled: Boolean
        ) {
            with(fragment) {

                val usersId: RequestBody = if (defaultDisplayOnly) "true".toRequestBody(
                    mediaType
                ) else "false".toRequestBody(
                    mediaType
                )
                if (AppUtils.isNetworkAvailable(mActivity)) {
                    mViewModel.uploadRepeatedFile(question, usersId)
                        .observe(
                            viewLifecycleOwner,
                            UploadFileObserver(this, filterLocation, recordCount, enabled)
                        )
                } else if (!AppConstants.isSelectionMode) {
                    if (ProgressDialogManager.instance == null) ProgressDialogManager.instance = ProgressDialogManager()
                    val dialogManager = ProgressDialogManager.instance
                    dialogManager?.dismissProgress(mActivity!!)
                    dismissSnackbar()
                    val title = resources.getString(R.string.app_name)
                    val message = resources.getString(R.string.msg_internet_unavailable_msg)
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        mActivity!!,
                        null,
                        title,
                        message,
                        false
                    )
                }
            }
        }

        /** Read by the Java listeners when they run; it has no effect. */
        const val DEFAULT_CODE = 0
        fun prepareQuestionAction(fragment: PelreLinFragment) = fragment.clearEditFocus()
        @JvmStatic
        fun setEndDate(textView: AppCompatTextView, date: String, months: Int) = setFormattedDate(textView, date, months)
        @JvmStatic
        fun onActionDialogClick(dialog: Dialog, fragment: PelreLinFragment, activity: Activity) =
            openFilePicker(dialog, fragment, activity)
        fun hideKeyboard(fragment: PelreLinFragment) = fragment.clearEditFocus()
        fun canSubmit(fragment: PelreLinFragment) = fragment.validateQuestions()
        fun submitForm(fragment: PelreLinFragment) = fragment.checkAndSubmitOffline()
        fun downloadFile(fragment: PelreLinFragment, url: String) = fragment.downloadToTempFile(url)
        fun imageFileFromPath(fragment: PelreLinFragment, url: String) = fragment.downloadToTempFile(url)
        fun getImageFile(fragment: PelreLinFragment, url: String?) = fragment.downloadToTempFile(url!!)
        fun finishSingleUpload(
            fragment: PelreLinFragment, files: ArrayList<MultipartBody.Part>?, key: String, position: Int, isByGroup: Boolean
        ) = syncQuestions(fragment, files!!, key, position, isByGroup)
        fun finishRepetitiveUpload(
            fragment: PelreLinFragment, files: ArrayList<MultipartBody.Part>?, key: String, position: Int, isByGroup: Boolean
        ) = syncDetails(fragment, files!!, key, position, isByGroup)
    }
}
