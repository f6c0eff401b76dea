/*
 * Shows the captures stored on the device and, when the sync item is chosen with a network, sends
 * them one at a time before any pending resolve statuses or status changes. For the capture at
 * index 0, startSync fills AppUtils.mediaByQuestion with its files, and uploadAttachment walks
 * that map. Each file goes to a video compression callback, an image coroutine or a direct
 * multipart upload, and each of these receives the key and position so the chain can go on from
 * that file. Once no file in the map is left unmarked, submitCapture sends the form. syncRunning,
 * attachmentJsonObject, isRepeated and mediaByQuestion are shared with those callbacks, so
 * startSync resets them before the first upload.
 */
package com.app.magnitudegoldkotlin.ui.sync

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineCaptureStore
import app.data.OfflineStore
import app.databinding.RecyclerListBinding3
import app.db.ContactDbHelper
import com.microsoft.identity.common.java.util.h_2
import app.draft.SyncUploadObserver
import app.feedback.FeedbackResultObserver
import app.feedback.ResolveStatusCallback
import app.login.LoginCallback
import app.network.RetrofitProvider
import app.observers.BaseActivity
import app.pelrelin.handlers.PelreLinViewModel
import app.sync.result.SyncAdapter
import app.sync.result.SyncCompressionCallback
import app.sync.result.SyncResultObserver
import app.sync.result.UploadCompressionCallback
import app.sync.result.repetitiveImageUpload
import app.sync.result.singleImageUpload
import app.ui.listeners.SyncResponseCallback
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.AppSpecificStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.DataWrapper
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqResolveStatus
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ModelResolveStatusResponse
import com.talvatec.data.ObjUpdateFormStatu
import com.talvatec.data.OutDataModel
import com.talvatec.data.SetFormRequestModel
import com.talvatec.data.SetSyncFormRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.RowRefreshAction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Sends what was captured offline. Sync takes the first pending capture, uploads its attachments
 * one by one, then submits the capture with the offline contacts; SyncResultObserver removes it
 * and starts the next one. When no capture is left the pending resolve statuses and then the
 * pending status changes are sent.
 */
class SyncActivity : BaseActivity<RecyclerListBinding3>() {

    /**
     * Pending capture summaries from OfflineCaptureStore. The capture being sent is always the one
     * at index 0, which startSync, showFileNotSupported and submitCapture all read.
     */
    @JvmField
    var outDataModels: ArrayList<OutDataModel>? = ArrayList()
    /**
     * Built in onCreate over outDataModels. Its listener shows the empty text when the adapter
     * reports that its list is empty.
     */
    lateinit var mAdapter: SyncAdapter
    /**
     * The companion upload helpers need it, so it must be set in onCreate before any upload
     * starts.
     */
    lateinit var viewModel: PelreLinViewModel

    @JvmField
    var syncMenuItem: MenuItem? = null

    /** True while a capture is being sent; its row can then be neither edited nor removed. */
    @JvmField
    var syncRunning = false

    /** Local report id of the capture being sent, replaced by the server's id once it is in. */
    @JvmField
    var pendingReportId = 0

    /**
     * Pending status changes loaded in onCreate. submitFeedback sends them one request per entry,
     * starting at index 0.
     */
    @JvmField
    var reqStatuses: ArrayList<ModelReqStatus>? = null

    /**
     * Pending resolve statuses loaded in onCreate. submitResolveStatuses sends the whole list in a
     * single request.
     */
    @JvmField
    var resolveStatuses: ArrayList<ObjUpdateFormStatu>? = null

    /**
     * Sizes of reqStatuses and resolveStatuses at creation, or 0 when a list is null. No method
     * here updates them afterwards.
     */
    var formStatusCount = 0
    var resolveStatusCount = 0

    /**
     * Content type used for every file part and for the "false" flag body that the companion
     * helpers send.
     */
    @JvmField
    val multipartType = "multipart/form-data".toMediaType()

    /** Uploaded file names by attachment key, sent as the capture's AttachmentFormData. */
    @JvmField
    var attachmentJsonObject = JSONObject()

    /** Whether the current attachment key has three parts ("group-box-question"). */
    @JvmField
    var isRepeated = true

    /**
     * Inside the coroutine launched by uploadAttachment, this refers to the CoroutineScope, so the
     * image upload functions get the activity through this getter.
     */
    val activity: SyncActivity
        get() = this

    /**
     * Loads the captures and pending statuses, binds the list and sets the empty text. Nothing is
     * sent until the menu item is chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_sync)
        setupToolbar(binding.toolbar.toolbar, getString(R.string.sync_title))
        viewModel = ViewModelProvider(this)[PelreLinViewModel::class.java]
        outDataModels = OfflineCaptureStore.getCaptureSummaries()
        // Clears isInSync on every summary, so no row is shown as being sent when the screen
        // opens.
        for (item in outDataModels!!) {
            item.isInSync = false
        }
        reqStatuses = h_2.d0(0, 0)
        resolveStatuses = ContactDbHelper.getOfflineFormResolveStatuses(0, 0)
        formStatusCount = reqStatuses?.size ?: 0
        resolveStatusCount = resolveStatuses?.size ?: 0
        mAdapter = SyncAdapter(this, outDataModels!!)
        mAdapter.listener = object : SyncAdapter.SyncListener {
            // The adapter calls this with whether its list is now empty, which toggles the same
            // empty text that showSyncStatus sets.
            override fun onSyncFinished(isEmpty: Boolean) {
                binding.emptyText.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        showSyncStatus()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sync_update, menu)
        syncMenuItem = menu.findItem(R.id.menu_sync_start)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only one kind of work starts per tap, in the order captures, then resolve statuses, then
     * status changes. The start item is ignored while syncRunning is true, and every branch
     * returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.finishWithTransition(this)
        } else if (item.itemId == R.id.menu_sync_start && !syncRunning) {
            // Without a network an alert is shown, and nothing is sent or changed.
            if (!AppUtils.isNetworkAvailable(this)) {
                AppUtils.showAlert(
                    AppConstants.digitThree, this, null, getString(R.string.app_name),
                    getString(R.string.msg_internet_unavailable_msg), false
                )
            } else if (!outDataModels.isNullOrEmpty()) {
                startSync()
            } else if (!resolveStatuses.isNullOrEmpty()) {
                submitResolveStatuses(resolveStatuses!!)
            } else if (!reqStatuses.isNullOrEmpty()) {
                submitFeedback(0, reqStatuses!!)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** Starts sending the first pending capture, beginning with its attachments. */
    @Throws(org.json.JSONException::class, IOException::class)
    fun startSync() {
        val captures = outDataModels
        // Does nothing for an empty list or a finishing activity, and leaves syncRunning as it
        // was.
        if (captures.isNullOrEmpty() || isFinishing) return
        // From here until the chain stops, onOptionsItemSelected ignores the start item.
        syncRunning = true
        val capture = captures[0]
        capture.isInSync = true
        // Only row 0 is redrawn, to show that capture's sending state.
        mAdapter.notifyItemChanged(0)
        pendingReportId = capture.pelreLinAnswerMasterId
        ProgressDialogManager.instance.showProgress(this)
        // The media map and the uploaded-name JSON are both reset, so nothing from an earlier
        // capture or a stopped run goes out with this one. A retry therefore uploads every file
        // again.
        AppUtils.mediaByQuestion.clear()
        attachmentJsonObject = JSONObject()
        for (question in OfflineCaptureStore.getAttachments(capture.captureID)) {
            val key = AppUtils.buildQuestionKey(question)
            // fileName holds a comma-separated list. Names are trimmed and blank entries dropped,
            // so "a.jpg, ,b.mp4" adds a.jpg and b.mp4 under the same key.
            for (name in question.fileName?.split(",") ?: emptyList()) {
                if (name.trim().isNotEmpty()) AppUtils.addCapturedMedia(key, name.trim())
            }
        }
        // With no attachments the key is "" and its lookup finds nothing. The scan over the empty
        // map also finds nothing, so the capture is submitted at once.
        uploadAttachment(0, AppUtils.mediaByQuestion.keys.firstOrNull() ?: "")
    }

    /**
     * Uploads attachment [position] of [key]; past the end of that key it goes on with the next
     * key that still has a file to send, and with none left it submits the capture.
     */
    fun uploadAttachment(position: Int, key: String) {
        val media = AppUtils.mediaByQuestion[key]
        // An unknown key, or a position past the key's last file, falls through to the scan below.
        if (media != null && position < media.size) {
            // Files already marked uploaded are skipped one position at a time, with one recursive
            // call per skipped file.
            if (media[position].isUploaded) {
                uploadAttachment(position + 1, key)
                return
            }
            // The key is split on "-". isRepeated becomes true when the split gives fewer than
            // four parts.
            val names = ArrayList(key.split("-"))
            isRepeated = names.size < 4
            val file = File(media[position].url)
            val results = ArrayList<MultipartBody.Part>()
            // The text after the last dot, or the whole name when there is no dot. Video
            // extensions are compared with ==, while image extensions are compared ignoring case.
            val extension = file.name.substring(file.name.lastIndexOf(".") + 1)
            // A first key part of "0" selects the single-question upload path. Any other value
            // selects the repeated-group path.
            val plainQuestion = names[0] == "0"
            if (extension == AppConstants.extVideoMp4 || extension == AppConstants.extVideoMov ||
                extension == AppConstants.extVideo3gp || extension == AppConstants.extVideoMkv ||
                extension == AppConstants.extVideoAvi || extension == AppConstants.extVideoWmv ||
                extension == AppConstants.extVideoWebm || extension == AppConstants.extVideoM4v
            ) {
                // Videos are compressed at low quality first. The callback carries names,
                // position, results and key so the upload can continue with the same file.
                VideoCompressor.start(
                    this,
                    arrayListOf(Uri.fromFile(file)),
                    false,
                    AppSpecificStorageConfiguration(file.name),
                    Configuration(VideoQuality.LOW, false, null, false, false, null, null),
                    if (plainQuestion) SyncCompressionCallback(this, names, position, results, key)
                    else UploadCompressionCallback(this, names, position, results, key)
                )
            } else if (extension.equals(AppConstants.jpg, true) || extension.equals(AppConstants.jpeg, true) ||
                extension.equals(AppConstants.png, true)
            ) {
                // Images are uploaded from a coroutine on the main dispatcher, with the same
                // arguments the compression callbacks get.
                CoroutineScope(Dispatchers.Main).launch {
                    if (plainQuestion) singleImageUpload(activity, results, key, position, file, names)
                    else repetitiveImageUpload(activity, results, key, position, file, names)
                }
            } else {
                // Other files are sent as they are. For key "0-3-57" at position 0 the part name
                // is "57_1". For key "2-3-57" at position 1 it is "57_2_3_2". The key needs at
                // least three parts, or names[2] throws.
                val partName = if (plainQuestion) names[2] + "_" + (position + 1)
                else names[2] + "_" + names[0] + "_" + names[1] + "_" + (position + 1)
                results.add(MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody(multipartType)))
                if (plainQuestion) uploadFile(this, results, key, position)
                else uploadRepetitiveFile(this, results, key, position)
            }
            // The next step is left to the callback or observer that was given the key and
            // position.
            return
        }
        // Scans every key in map order, including keys before the current one, for the first file
        // not yet marked uploaded, so no unmarked file is missed.
        for ((nextKey, files) in AppUtils.mediaByQuestion) {
            val next = files.indexOfFirst { !it.isUploaded }
            if (next >= 0) {
                uploadAttachment(next, nextKey)
                return
            }
        }
        // Reached only when every file in the map is marked uploaded, or when the map is empty.
        submitCapture()
    }

    /** Records the server file name of attachment [index] of [key]. */
    fun markUploaded(key: String, uploadedName: String, index: Int, isUploaded: Boolean) {
        // An unknown key or an out-of-range index is ignored without error. The scan in
        // uploadAttachment then treats that file as not yet uploaded.
        val media = AppUtils.mediaByQuestion[key]
        if (!media.isNullOrEmpty() && index < media.size) {
            media[index].isUploaded = isUploaded
            media[index].uploadedUrl = uploadedName
        }
    }

    /** An attachment could not be sent: the sync stops and the capture stays in the list. */
    fun showFileNotSupported() {
        // Undoes startSync's state: the progress is hidden, row 0 loses its sending mark and the
        // start item works again. The next tap therefore retries the same capture.
        ProgressDialogManager.instance.dismissProgress(this)
        syncRunning = false
        outDataModels?.firstOrNull()?.isInSync = false
        mAdapter.notifyDataSetChanged()
        AppUtils.showAlert(
            AppConstants.digitThree, this, null, getString(R.string.app_name),
            getString(R.string.msg_fileNotSupported), false
        )
    }

    /** Sends the first capture with its answers, uploaded file names and the offline contacts. */
    private fun submitCapture() {
        // With no capture left it returns without sending, and the progress shown by startSync is
        // not dismissed here.
        val capture = outDataModels?.firstOrNull() ?: return
        val form = SetFormRequestModel().apply {
            appUserId = AppUtils.getUserId()
            activityId = capture.activityId
            // The stored capture date is parsed with its time and reformatted as UTC.
            mobCaptureDate = AppUtils.formatUtcDate(AppUtils.parseDateWithTime(capture.captureDate))
            pelreLinId = h_2.H(capture.activityId)
            // Coordinates come from preferences, with "0.0" as the default. The cast throws if a
            // non-string value is stored under the key.
            latitude = AppUtils.getPreference(activity, AppConstants.latitudeKey, "0.0") as String
            longitude = AppUtils.getPreference(activity, AppConstants.longitudeKey, "0.0") as String
            establishmentId = capture.establishmentId
            contactMasterId = capture.contactMasterId
            // Stored ints become flags here, and only the value 1 counts as true.
            isContactGroup = capture.isGroup == 1
            isSubmitAndNotify = true
            // Only a capture with isFormIn equal to 1 carries its existing answer master id. Any
            // other capture is sent with 0.
            reportId = if (capture.isFormIn == 1) capture.pelreLinAnswerMasterId else 0
            formData = OfflineCaptureStore.getAnswersJson(capture.captureID).toString()
            repeatedFormData = OfflineCaptureStore.getGroupDetailsJson(capture.captureID).toString()
            attachmentFormData = attachmentJsonObject.toString()
            platform = AppConstants.answerOptionA
        }
        // The form is encoded with Gson into a string field of the outer request, next to the
        // offline contacts, which are also sent as a string.
        val request = SetSyncFormRequestModel(
            appUserId = AppUtils.getUserId(),
            contact = AppUtils.getOfflineContacts().toString(),
            captureForm = Gson().toJson(form),
            platform = AppConstants.answerOptionA
        )
        val liveData = MutableLiveData<MainModel>()
        // If RetrofitProvider.instance or its api is null, the ?. chain skips the call and the
        // observer never receives a value.
        RetrofitProvider.instance?.api?.syncOfflineCapture(request)?.enqueue(LoginCallback(liveData))
        // The observer is tied to this activity's lifecycle and gets the capture id and its local
        // answer master id.
        liveData.observe(this, SyncResultObserver(this, capture.captureID, capture.pelreLinAnswerMasterId))
    }

    /** Sends the pending resolve statuses in one request. */
    fun submitResolveStatuses(statuses: ArrayList<ObjUpdateFormStatu>) {
        // All statuses go into one model together with the user id, and the same model is passed
        // to RowRefreshAction.
        val model = ModelReqResolveStatus(statuses, AppUtils.getUserId())
        val liveData = MutableLiveData<DataWrapper<ModelResolveStatusResponse>>()
        ProgressDialogManager.instance.showProgress(this)
        RetrofitProvider.instance?.api?.updateResolveStatus(model)
            ?.enqueue(ResolveStatusCallback(DataWrapper(), liveData))
        liveData.observe(this, RowRefreshAction(this, model, RESOLVE_STATUS_RESULT))
    }

    /** Sends pending status change [index]; FeedbackResultObserver sends the next one. */
    fun submitFeedback(index: Int, statuses: ArrayList<ModelReqStatus>) {
        // The index is kept in a mutable IntRef, which is handed to FeedbackResultObserver
        // together with the whole list.
        val count = Ref.IntRef()
        count.element = index
        val liveData = MutableLiveData<MainModel>()
        ProgressDialogManager.instance.showProgress(this)
        // statuses[index] throws if the index lies outside the list.
        RetrofitProvider.instance?.api?.statusUpdate(statuses[index])?.enqueue(LoginCallback(liveData))
        liveData.observe(this, FeedbackResultObserver(this, count, statuses, STATUS_RESULT))
    }

    /** Shows the "nothing to sync" text once no capture is left. */
    fun showSyncStatus() {
        // With no captures left the empty text is shown. Its text is replaced by the no-data
        // string only when both status lists are also empty; otherwise the layout's text stays.
        if (outDataModels.isNullOrEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
            if (resolveStatuses.isNullOrEmpty() && reqStatuses.isNullOrEmpty()) {
                binding.emptyText.text = getString(R.string.sync_list_no_data)
            }
        } else {
            binding.emptyText.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /** RowRefreshAction kind of the resolve-status reply (its last branch). */
        private const val RESOLVE_STATUS_RESULT = 99

        /** FeedbackResultObserver kind of a status-change reply (its last branch). */
        private const val STATUS_RESULT = 1

        /** Uploads the parts of a plain question's attachment [index] of [key]. */
        @JvmStatic
        fun uploadFile(activity: SyncActivity, results: ArrayList<MultipartBody.Part>?, key: String, index: Int) {
            // results must be non-null, or the !! throws. The reply is observed by
            // SyncUploadObserver with the key, the index and kind 1.
            activity.viewModel.uploadFile(results!!, "false".toRequestBody(activity.multipartType))
                .observe(activity, SyncUploadObserver(activity, key, index, 1))
        }

        /** Uploads the parts of a repeated group's attachment [index] of [key]. */
        @JvmStatic
        fun uploadRepetitiveFile(activity: SyncActivity, results: ArrayList<MultipartBody.Part>?, key: String, index: Int) {
            // Works like uploadFile but goes through uploadRepeatedFile, and the reply is observed
            // by SyncResponseCallback with kind 3.
            activity.viewModel.uploadRepeatedFile(results!!, "false".toRequestBody(activity.multipartType))
                .observe(activity, SyncResponseCallback(index, 3, activity, key))
        }
    }
}
