package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.location.LocationRequest
import com.talvatec.R
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MediaModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.SectionGroupQuestion
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.data.OfflineCaptureStore
import app.data.OfflineStore
import app.databinding.FilterPanelBinding
import app.pelrelin.handlers.PelreLinViewModel
import app.question.callbacks.OptionViewBinder
import tg.PermissionRequester
import app.activitylist.MainViewModel
import lf.x0_2
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer

/**
 * Form screen for a seen-client capture that validates nested questions, saves drafts offline, and
 * handles attachment picking and upload URLs.
 */
class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder,
    PermissionRequester.PermissionCallback {
    private var activity: Activity? = null
    private var pelreLinId = 0
    private var activityId = 0
    private var earliestKey: String? = null
    private var establishmentId = "0"
    var IsTracking = false
    var ParentQuestionTxt: String? = null
    var IsQueryFETTextBox = false
    var FETQuestionTxt: String? = null
    var endDate2: String? = null
    var isCapturing = false
    private var autoSaveEnabled = false
    var parentValueId = 0
    var captureId = 0
    private var timeStamp: Long = 0
    private var isDirty = false
    private var isOfflineContact = 0
    private var contactQuestions: ArrayList<QuestionModel>? = null
    private var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>>? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Once cancel() runs in saveDraftOffline, this Timer accepts no further tasks and scheduling
     * on it throws IllegalStateException. As a val it is never replaced.
     */
    private val refreshTimer = Timer()
    lateinit var questions: ArrayList<QuestionModel>

    private var progressBar: ProgressBar? = null
    var statusText: TextView? = null

    private var outData: java.util.ArrayList<OutDataModel> =
        java.util.ArrayList<OutDataModel>()
    private var selectedIds =
        java.util.ArrayList<Int?>()
    private var defaultDisplayOnly = false
    val filePickerLauncher: ActivityResultLauncher<Intent>

    private var copyReferenceId = 0
    var pelreLinViewModel: PelreLinViewModel? = null
    var mainViewModel: MainViewModel? = null
    var job: x0_2? = null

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
                AppConstants.digitThree, activity!!,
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
                        AppConstants.digitThree, activity!!,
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
                                                ?: emptyList<SectionGroupQuestion>()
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
    private fun checkAndSubmitOffline() {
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
                                        AppConstants.digitThree,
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

    companion object {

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
                    AppConstants.digitThree(),
                    mActivity, null,
                    mActivity.getResources().getString(R.string.app_name),
                    mActivity.getResources()
                        .getString(R.string.msg_noappinstalltoselectattachment), false
                )
            }
        }
    }
}
