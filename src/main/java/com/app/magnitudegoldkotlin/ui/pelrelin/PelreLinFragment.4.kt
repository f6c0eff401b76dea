package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.R
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.RepetitiveDetailModel
import app.draft.DeleteDraftViewModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.constants.ProgressDialogManager
import app.data.OfflineCaptureStore
import app.databinding.FilterPanelBinding
import handlers.SeenClientViewModel
import app.pelrelin.handlers.UploadFileObserver
import app.pelrelin.handlers.UploadFileProgressObserver
import app.activitylist.MainViewModel
import app.question.callbacks.OptionViewBinder
import tg.b_2
import helpers.StringFormatter
import sf.a0
import sf.b0_2
import sf.t_2
import java.util.Timer

@Suppress("DEPRECATION")
class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder,
    b_2.a {

    private var captureId: Int = 0
    private var timestamp: Long = 0
    private var quePosition: Int = 0
    private var contactPosition: Int = 0
    private var adapter: MainViewModel? = null
    private var mActivity: Activity? = null
    private var defaultDisplayOnly: Boolean = false
    private lateinit var mViewModel: SeenClientViewModel
    private var questionList: ArrayList<QuestionModel>? = null
    private var isPaused: Boolean = false
    private var isCapturing: Boolean = false
    private var contactRepository: DeleteDraftViewModel? = null
    private var progressBar: ProgressBar? = null
    var selectedIds: ArrayList<Int> = ArrayList()
    private var establishmentId: String = "0"
    private val refreshTimer = Timer()
    private val mediaType: t_2

    var address: String? = null
    val contactLauncher2: ActivityResultLauncher<Intent>
    val filePickerLauncher: ActivityResultLauncher<Intent>

    var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>>? = null


    /**
     * These helpers take the fragment as a parameter and run inside with(fragment), so they can
     * use its private state. A companion object may access the outer class's private members.
     */
    companion object {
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
                                    quest.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("FileName")))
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
            questions: ArrayList<QuestionModel?>,
            overrideLocation: String,
            availableMemory: Int,
            useFront: Boolean
        ) {
            with(fragment) {
                // The flag is passed on as the text "true" or "false", together with mediaType.
                val usersId: a0 = if (defaultDisplayOnly) b0_2.Companion.b(
                    "true",
                    mediaType
                ) else b0_2.Companion.b(
                    "false",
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
                    if (ProgressDialogManager.mInstance == null) ProgressDialogManager.mInstance = ProgressDialogManager()
                    val dialogManager = ProgressDialogManager.mInstance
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
            question: ArrayList<RepetitiveDetailModel?>,
            filterLocation: String,
            recordCount: Int,
            enabled: Boolean
        ) {
            with(fragment) {

                val usersId: a0 = if (defaultDisplayOnly) b0_2.Companion.b(
                    "true",
                    mediaType
                ) else b0_2.Companion.b(
                    "false",
                    mediaType
                )
                if (AppUtils.isNetworkAvailable(mActivity)) {
                    mViewModel.uploadRepeatedFile(question, usersId)
                        .observe(
                            viewLifecycleOwner,
                            UploadFileObserver(this, filterLocation, recordCount, enabled)
                        )
                } else if (!AppConstants.isSelectionMode) {
                    if (ProgressDialogManager.mInstance == null) ProgressDialogManager.mInstance = ProgressDialogManager()
                    val dialogManager = ProgressDialogManager.mInstance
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

    }
}
