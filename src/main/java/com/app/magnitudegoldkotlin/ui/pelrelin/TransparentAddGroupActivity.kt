/*
 * Runs a transparent screen that collects answers for a group's questions and uploads them as one
 * multipart request. onCreate reads the intent extras and user info, clears the shared
 * AppUtils.mediaByQuestion map and installs this activity's handlers in BinaryUtils. It then
 * fetches the group details, and MainModelObserver mode 0 handles the reply. The picker and camera
 * launchers turn each result into a local file path; applyAttachmentPath records it under the
 * current question, and updateQuestionAnswer refreshes that row. mAttachQuestionModel (also
 * reachable as selectedModel) must be set before any picker result arrives, because every callback
 * reads it. submitGroup sends createJson's answers plus one file part per recorded attachment, and
 * bindOptions returns the same JSON as the activity result.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import java.io.FileOutputStream
import android.provider.OpenableColumns
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.question.callbacks.OptionViewBinder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.talvatec.R
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MediaModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.pelrelin.handlers.ImagePreviewHandler
import app.pelrelin.handlers.MainModelObserver
import app.pelrelin.handlers.QuestionActionHandler
import app.pelrelin.handlers.QuestionPositionComparator
import app.pelrelin.handlers.QuestionResultCallback
import app.pelrelin.handlers.QuestionSelectListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.MultiClickListener
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.questionnaire.watch.QuestionAdapter
import app.storage.auth.BinaryUtils
import app.data.OfflineStore
import groups.AddGroupViewModel
import java.io.File

class TransparentAddGroupActivity : FragmentActivity(), OptionViewBinder {
    /**
     * Always this activity, assigned in onCreate, and used as the context for dialogs, alerts and
     * the progress dialog.
     */
    lateinit var mActivity: TransparentAddGroupActivity
    /**
     * Created only in showAddGroupDialog when there are questions; updateQuestionAnswer's notify
     * calls depend on it.
     */
    lateinit var mAdapter: QuestionAdapter
    lateinit var mViewModel: AddGroupViewModel
    /**
     * Questions shown in the dialog and read by createJson and submitGroup; filterGroupQuestions
     * replaces it with a new list.
     */
    lateinit var mListQuestions: ArrayList<QuestionModel>
    lateinit var groupRecyclerview: RecyclerView
    /**
     * Every text part and file part of the upload uses this one media type.
     */
    private val mMultipartMediaType: MediaType = "multipart/form-data".toMediaType()
    /**
     * The question a pending camera, gallery or file result is attached to; reading it before
     * assignment throws, as for any lateinit.
     */
    lateinit var mAttachQuestionModel: QuestionModel
    /**
     * Taken from the stored user info in onCreate; it is used for the details fetch and sent in
     * the upload.
     */
    private var contactFormId = 0
    private var groupId = 0
    /**
     * Remains DEFAULT_ID (0) until MasterIdListener assigns it; it is sent both in the details
     * fetch and in the upload.
     */
    var masterId = DEFAULT_ID
    @JvmField
    var mAwaitingPicker = false
    @JvmField
    var mSelectedIndex = DEFAULT_ID
    @JvmField
    var mBufferText = ""
    /**
     * Values of the two contact-id extras, or empty when the extra is missing; they are sent as
     * the two extra form parts.
     */
    private var mExtraValueOne = ""
    private var mExtraValueTwo = ""


    /**
     * A successful result is attached to mAttachQuestionModel; a cancelled one only clears
     * mAwaitingPicker.
     */
    val mCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mAwaitingPicker = false
        if (result.resultCode == Activity.RESULT_OK) {
            // The signature screen (also started through here) answers with its PNG's path.
            val path: String = result.data?.getStringExtra(AppConstants.signaturePathKey)
                ?: AppUtils.pathAfterCameraPermanentResult
            applyAttachmentPath(mAttachQuestionModel.questionId, path)
        }
    }

    /**
     * The file a picker or the camera handed back, as a path the upload can read: a file: URI's own
     * path, else the content copied into the app folder under its display name (null when it can't
     * be read).
     */
    fun copyIntoAppFolder(uri: Uri?): String? {
        // A null URI yields null, so callers attach nothing.
        if (uri == null) return null
        // A resolvable path is used only if the file exists there; otherwise the content is
        // copied.
        AppUtils.getFilePath(this, uri)?.let { if (File(it).exists()) return it }
        var name = ""
        try {
            contentResolver.query(uri, null, null, null, null)?.use {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // A missing display-name column gives index -1, and the name stays empty.
                if (it.moveToFirst() && index >= 0) name = it.getString(index) ?: ""
            }
            // Falls back to the URI's last segment, or gives null when there is none.
            if (name.isEmpty()) name = uri.lastPathSegment ?: return null
            val folder = File(getExternalFilesDir(null), getString(R.string.app_folder))
            folder.mkdirs()
            // File(name).name keeps only the final component, so "a/b.jpg" is written as "b.jpg"
            // inside the folder; an existing file with that name is overwritten.
            val target = File(folder, File(name).name)
            // A provider that cannot open the stream gives null.
            val input = contentResolver.openInputStream(uri) ?: return null
            try {
                // use closes the output stream; the input stream is closed in the finally block
                // below.
                FileOutputStream(target).use { input.copyTo(it) }
            } finally {
                try {
                    input.close()
                } catch (e: Exception) {
                    // The copy is whole; a stream that can't be closed loses nothing.
                    e.printStackTrace()
                }
            }
            return target.path
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * On success it creates an image URI and stores its file path (empty if none) in
     * AppUtils.pathAfterCameraPermanentResult, then starts the camera with EXTRA_OUTPUT pointing
     * at that URI. mCameraLauncher later reads the stored path back when no signature path comes
     * with the result.
     */
    val mCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mAwaitingPicker = false
        if (result.resultCode == Activity.RESULT_OK) {
            val imageUri = AppUtils.createImageUri(this)
            AppUtils.pathAfterCameraPermanentResult = AppUtils.getFilePath(this, imageUri) ?: ""
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            mCameraLauncher.launch(cameraIntent)
        }
    }

    /**
     * Attaches mBufferText, the path buffered before this launch, instead of anything in the
     * result intent.
     */
    val mAttachmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mAwaitingPicker = false
        if (result.resultCode == Activity.RESULT_OK) {
            applyAttachmentPath(mAttachQuestionModel.questionId, mBufferText)
        }
    }

    val mGalleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            mAwaitingPicker = false
            if (result.resultCode == Activity.RESULT_OK) {
                // A multi-selection arrives in clipData, and each item is copied and attached;
                // otherwise the single data URI is used.
                val clipData = result.data!!.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val item: ClipData.Item = clipData.getItemAt(i)
                        copyIntoAppFolder(item.uri)?.let { applyAttachmentPath(mAttachQuestionModel.questionId, it) }
                    }
                } else {
                    // The camera answers with its picture's file: URI; the path is what gets sent.
                    copyIntoAppFolder(result.data!!.data)?.let { applyAttachmentPath(mAttachQuestionModel.questionId, it) }
                }
            }
        }

    /**
     * QuestionResultCallback mode 1 handles the file picker's results.
     */
    val mFilePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QuestionResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)

    /** MultiSelectionActivity returns the edited question as JSON; mode 0 applies it. */
    val multiSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QuestionResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * An alias for mAttachQuestionModel, so setting selectedModel chooses the question that later
     * picker results attach to.
     */
    var selectedModel
        get() = mAttachQuestionModel
        set(value) { mAttachQuestionModel = value }

    /**
     * Works like mGalleryPermissionLauncher but also stores each copied path in mBufferText, so
     * after a multi-pick it holds the last one.
     */
    val mGalleryPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        mAwaitingPicker = false
        if (result.resultCode == Activity.RESULT_OK) {
            // Each picked picture is copied into the app folder and attached to the question.
            val clipData = result.data!!.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val item: ClipData.Item = clipData.getItemAt(i)
                    copyIntoAppFolder(item.uri)?.let {
                        mBufferText = it
                        applyAttachmentPath(mAttachQuestionModel.questionId, it)
                    }
                }
            } else {
                copyIntoAppFolder(result.data!!.data)?.let {
                    mBufferText = it
                    applyAttachmentPath(mAttachQuestionModel.questionId, it)
                }
            }
        }
    }

    /**
     * Gives exactly what createJson gives.
     */
    fun createJson2() = createJson()

    /**
     * Builds one JSON object keyed by question id string. Each value is an array, a count or the
     * raw answer, depending on questionTypeId.
     */
    fun createJson(): JSONObject {
        val jsonObjectQues = JSONObject()
        for (questionModel in mListQuestions) {
            // Answers are "~"-separated and each part is trimmed, so "a ~ b" becomes ["a","b"]. A
            // null answer gives an empty array.
            if (questionModel.questionTypeId == AppConstants.kindCode15) {
                val arrayList: ArrayList<String> = ArrayList()
                for (split in questionModel.answer?.split("~").orEmpty()) {
                    arrayList.add(split.trim { it <= ' ' })
                }
                val jsonArray = JSONArray(arrayList)
                jsonObjectQues.put(questionModel.questionId.toString(), jsonArray)
            } else if (questionModel.questionTypeId == AppConstants.kindCode17) {
                // attachment questions report only the number of selected files
                val listUploadMediaByQuestion: ArrayList<MediaModel>? =
                    AppUtils.mediaByQuestion["${questionModel.isRepetitiveGroupId}-${questionModel.boxId}-${questionModel.questionId}"]
                // With no media entry the size is null, and org.json's put with a null value
                // removes the key, so the question is left out instead of reported as 0.
                jsonObjectQues.put(
                    questionModel.questionId.toString(),
                    listUploadMediaByQuestion?.size
                )
            } else if (questionModel.questionTypeId == AppConstants.kindCode18) {

                // Splits on commas and trims each part: "x, y" becomes ["x","y"], and a null
                // answer gives [].
                val arrayList: ArrayList<String> = ArrayList()
                for (split in questionModel.answer?.split(",").orEmpty()) {
                    arrayList.add(split.trim { it <= ' ' })
                }
                val jsonArray = JSONArray(arrayList)
                jsonObjectQues.put(questionModel.questionId.toString(), jsonArray)
            } else {
                // A null or empty answer, or one without "~", is stored as it is; only a "~"
                // answer becomes a trimmed array, so "a~b" gives ["a","b"].
                if (questionModel.answer == null || questionModel.answer.length == 0 || !questionModel.answer!!.contains(
                        "~", false
                    )
                ) {
                    // A null answer removes the key, while an empty string is stored as "".
                    jsonObjectQues.put(questionModel.questionId.toString(), questionModel.answer)
                } else {
                    val arrayList: MutableList<String> = ArrayList()
                    for (split in questionModel.answer?.split("~")!!) {
                        arrayList.add(split.trim { it <= ' ' })
                    }
                    val jsonArray = JSONArray(arrayList)
                    jsonObjectQues.put(questionModel.questionId.toString(), jsonArray)
                }
            }
        }
        return jsonObjectQues
    }

    /**
     * Copies the given question's answer onto the matching entry in mListQuestions and notifies
     * the adapter at that entry's row. position counts top-level entries, so a match inside a
     * grouped entry refreshes the grouped row. The break in a grouped entry ends only that inner
     * scan, and the search then moves on to the following entries.
     */
    fun updateQuestionAnswer(questionModel: QuestionModel?) {
        try {
            var position = 0

            for (questionModel1 in mListQuestions) {
                // An entry with questionId 0 is a grouped entry whose questions are read from its
                // first GroupQuestionModel; a cast failure or empty list throws into the catch
                // below.
                if (questionModel1.questionId == 0) {
                    // grouped entries keep their questions in the first group model
                    for (questionModelGroup in (questionModel1.groupQuestions[0] as GroupQuestionModel).questions) {
                        if (questionModelGroup.questionId == questionModel?.questionId) {
                            questionModelGroup.answer = questionModel.answer
                            mAdapter.notifyItemChanged(position)
                            break
                        }
                    }
                } else {
                    if (questionModel?.questionId == questionModel1.questionId) {
                        questionModel1.answer = questionModel.answer
                        mAdapter.notifyItemChanged(position)
                        break
                    }
                }
                position++
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the path under mAttachQuestionModel's key only when idx matches its id, but
     * refreshes the answer in every case. Every call in this class passes
     * mAttachQuestionModel.questionId, so the check always matches for them.
     */
    fun applyAttachmentPath(idx: Int, path: String?) {
        if (idx == mAttachQuestionModel.questionId) {
            val key: String = AppUtils.buildQuestionKey(mAttachQuestionModel)
            AppUtils.addCapturedMedia(key, path)
        }

        updateQuestionAnswer(mAttachQuestionModel)
    }

    /**
     * Replaces mListQuestions with a new list holding only the isGroupField questions, in input
     * order; the input list is not changed.
     */
    fun filterGroupQuestions(list: ArrayList<QuestionModel>) {
        mListQuestions = ArrayList<QuestionModel>()
        for (questionModel in list) {
            if (questionModel.isGroupField) {
                mListQuestions.add(questionModel)
            }
        }
    }

    /**
     * Builds and shows a non-cancelable dialog holding the question list. The close icon goes to
     * MultiClickListener code 11 and the submit button to ClickDispatcher code 14.
     */
    fun showAddGroupDialog() {
        val dialog = Dialog(mActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.setContentView(R.layout.dialog_transparent_add_group)
        // Set again after setContentView so the dialog spans the full width while its height stays
        // wrap-content.
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        val activityHeading =
            dialog.findViewById<View>(R.id.common_header_group)!!
                .findViewById<AppCompatTextView>(R.id.dialog_header_txtHeader)!!
        activityHeading.text = getString(R.string.create_group)
        val imgBack =
            dialog.findViewById<View>(R.id.common_header_group)!!
                .findViewById<AppCompatImageView>(R.id.dialog_header_imgclose)!!
        imgBack.setOnClickListener(MultiClickListener(11, dialog, this))
        // let the dialog take focus so the keyboard can show
        dialog.window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        groupRecyclerview = dialog.findViewById(R.id.group_recyclerview)!!
        val btnSubmit =
            dialog.findViewById<AppCompatButton>(R.id.dialogGroup_btnSubmit)!!
        btnSubmit.setOnClickListener(ClickDispatcher(14, this, dialog))
        groupRecyclerview.visibility = View.VISIBLE
        // With no questions the list is hidden and no adapter is created.
        if (mListQuestions.size <= 0) {
            groupRecyclerview.visibility = View.GONE
        } else {
            // Sorts mListQuestions in place, so createJson and submitGroup later read it in this
            // same order.
            if (mListQuestions.size > 1) mListQuestions.sortWith(
                QuestionPositionComparator()
            )
            mAdapter = QuestionAdapter(this, mListQuestions)
            groupRecyclerview.setAdapter(mAdapter)
            // A cache as large as the list keeps every row cached off screen instead of being
            // rebound.
            groupRecyclerview.setItemViewCacheSize(mListQuestions.size)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Sends the group when the network is available; otherwise it only shows the offline alert and
     * sends nothing.
     */
    fun submitGroup() {
        // Always an empty JsonArray, so its part is sent as "[]".
        val jsonArray: JsonElement = JsonArray()
        if (AppUtils.isNetworkAvailable(mActivity)) {
            val fileList: MutableList<MultipartBody.Part> =
                ArrayList()
            // The progress manager is created on first use and then shown over this activity.
            if (ProgressDialogManager.instance == null) ProgressDialogManager.instance = ProgressDialogManager()
            if (ProgressDialogManager.instance != null) ProgressDialogManager.instance!!.showProgress(mActivity)
            val userIdBody = AppUtils.getUserId().toString().toRequestBody(mMultipartMediaType)
            val userNameBody =
                AppUtils.getLoginUserName().toRequestBody(mMultipartMediaType)
            val passwordBody =
                AppUtils.getPassword().toRequestBody(mMultipartMediaType)
            // The activity id comes from preferences, with 0 when none is stored.
            val activityId =
                AppUtils.getPreference(mActivity, AppConstants.activityIdKey, 0) as Int
            val activityIdBody = activityId.toString().toRequestBody(mMultipartMediaType)
            val contactFormIdBody =
                contactFormId.toString().toRequestBody(mMultipartMediaType)
            val groupIdBody = groupId.toString().toRequestBody(mMultipartMediaType)
            val masterIdBody = masterId.toString().toRequestBody(mMultipartMediaType)
            val jsonArrayNewBody = jsonArray.toString().toRequestBody(mMultipartMediaType)
            val mExtraValueOneBody = mExtraValueOne.toRequestBody(mMultipartMediaType)
            val mExtraValueTwoBody = mExtraValueTwo.toRequestBody(mMultipartMediaType)
            // The guest fields are fixed strings on every upload.
            val isGuestBody = "true".toRequestBody(mMultipartMediaType)
            val guestUserNameBody = "".toRequestBody(mMultipartMediaType)
            val guestContactNoBody = "false".toRequestBody(mMultipartMediaType)
            val listOfGroupFieldsBody = createJson().toString().toRequestBody(
                mMultipartMediaType
            )
            // Each attachment becomes a part named "<questionId>_<n>" with n starting at 1. For
            // example, question 42 with two files gives "42_1" and "42_2". A kindCode17 question
            // with no media entry adds no parts.
            for (questionModel in mListQuestions) {
                if (questionModel.questionTypeId == AppConstants.kindCode17) {
                    val listUploadMediaByQuestion: ArrayList<MediaModel> =
                        AppUtils.mediaByQuestion["${questionModel.isRepetitiveGroupId}-${questionModel.boxId}-${questionModel.questionId}"]
                            ?: continue
                    var j = 1
                    if (!listUploadMediaByQuestion.isEmpty()) {
                        for (i in listUploadMediaByQuestion.indices) {
                            // Each media url is read as a local file path for the file body.
                            val attachmentFile = File(listUploadMediaByQuestion[i].url)
                            val attachmentFileBody =
                                attachmentFile.asRequestBody(mMultipartMediaType)
                            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                                questionModel.questionId.toString() + "_" + j,
                                attachmentFile.name,
                                attachmentFileBody
                            )
                            fileList.add(filePart)
                            j++
                        }
                    }
                }
            }
            // fileList may be empty; MainModelObserver mode 1 handles the upload's result.
            mViewModel.uploadGroup(
                userIdBody,
                activityIdBody,
                contactFormIdBody,
                groupIdBody,
                listOfGroupFieldsBody,
                masterIdBody,
                jsonArrayNewBody,
                mExtraValueOneBody,
                mExtraValueTwoBody,
                isGuestBody,
                guestUserNameBody,
                guestContactNoBody,
                fileList
            ).observe(this, MainModelObserver(this, 1))
        } else {
            AppUtils.showAlert(
                AppConstants.digitThree,
                mActivity,
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_internet_unavailable_msg),
                false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this@TransparentAddGroupActivity
        mListQuestions = java.util.ArrayList()
        mViewModel =
            ViewModelProvider(this).get(
                AddGroupViewModel::class.java
            )
        if (intent.extras != null) {
            mExtraValueOne =
                intent.getStringExtra(AppConstants.selectedSingleContactId) ?: ""
            mExtraValueTwo =
                intent.getStringExtra(AppConstants.selectedGroupContactId) ?: ""
        }
        val userInfoModel = OfflineStore.getUserInfo(AppUtils.getUserId())
        contactFormId = userInfoModel.contactFormId
        groupId = userInfoModel.groupId
        // The map lives in AppUtils, so clearing it keeps attachments recorded on an earlier
        // screen out of this screen's counts and uploads.
        AppUtils.mediaByQuestion.clear()
        // The three handlers all refer to this activity, so callbacks raised through BinaryUtils
        // act on this screen.
        BinaryUtils.primaryHandler = QuestionSelectListener(this)
        BinaryUtils.secondaryHandler = QuestionActionHandler(this)
        BinaryUtils.fallbackHandler = ImagePreviewHandler(this)
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            AppUtils.showAlert(
                AppConstants.digitThree,
                mActivity,
                null,
                resources.getString(R.string.app_name),
                resources.getString(R.string.msg_internet_unavailable_msg),
                false
            )
        } else {
            if (ProgressDialogManager.instance == null) ProgressDialogManager.instance = ProgressDialogManager()
            if (ProgressDialogManager.instance != null) ProgressDialogManager.instance!!.showProgress(mActivity)
            // Fetches details with parent id 0 and the current masterId, which is DEFAULT_ID at
            // this point; the reply goes to MainModelObserver mode 0.
            mViewModel.fetchGroupDetails(
                contactFormId,
                0,
                masterId
            ).observe(this, MainModelObserver(this, 0))
        }
    }

    /**
     * Acts only when the clicked view is txtApprove and imgClose is null. It returns the selected
     * index and createJson's answers with RESULT_OK, then finishes.
     */
    override fun bindOptions(
        view: View,
        txtApprove: AppCompatTextView?,
        imgClose: AppCompatTextView?
    ) {
        if (view === txtApprove && imgClose == null) {
            val outDataModels: ArrayList<OutDataModel> = AppConstants.outDataModels
            val returnIntent = Intent()
            returnIntent.putExtra(AppConstants.intentIsFromGroup, true)
            returnIntent.putExtra(AppConstants.intentContactId, mSelectedIndex)
            returnIntent.putExtra(AppConstants.groupFieldsJsonKey, createJson().toString())
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    companion object {
        const val DEFAULT_ID: Int = 0
        /**
         * Dismisses the dialog and builds a local-only GET_CONTENT intent for any type. It starts
         * mFilePickerLauncher only if some app can handle the intent; otherwise it shows an alert.
         */
        fun launchFilePicker(
            activity: TransparentAddGroupActivity,
            builder: Dialog, mActivity: Activity
        ) {
            activity.mAwaitingPicker = false
            builder.dismiss()
            val packageManager: PackageManager = mActivity.packageManager
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            intent.type = "*/*"

            var listGallery: List<ResolveInfo?>
            // API 33 and later take ResolveInfoFlags; earlier versions use the int-flag overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listGallery = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(0)
                )
            } else {
                listGallery = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_ACTIVITIES
                )
            }
            if (listGallery.size > 0) {

                activity.mFilePickerLauncher.launch(intent)
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    mActivity,
                    null,
                    mActivity.resources.getString(R.string.app_name),
                    mActivity.resources.getString(R.string.msg_noappinstalltoselectattachment),
                    false
                )
            }
        }

        /**
         * Same flow as launchFilePicker, but picks from external images and sends the result to
         * mGalleryPickerLauncher.
         */
        fun launchImagePicker(
            activity: TransparentAddGroupActivity,
            builder: Dialog, mActivity: Activity
        ) {
            activity.mAwaitingPicker = false
            builder.dismiss()
            val packageManager: PackageManager = mActivity.packageManager
            var intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            var listGallery: List<ResolveInfo?>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listGallery =
                    packageManager.queryIntentActivities(
                        intent,
                        PackageManager.ResolveInfoFlags.of(0)
                    )
            } else {
                listGallery = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.GET_ACTIVITIES
                )
            }
            if (listGallery.size > 0) {

                activity.mGalleryPickerLauncher.launch(intent)
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    mActivity,
                    null,
                    mActivity.resources.getString(R.string.app_name),
                    mActivity.resources.getString(R.string.msg_noappinstalltoselectattachment),
                    false
                )
            }
        }
    }
}
