package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.view.View
import androidx.databinding.a
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.SetFormRequestModel
import com.talvatec.data.SetMobiFormRequestModel
import app.constants.AppConstants
import app.constants.BaseBindingFragment
import app.constants.CM
import app.constants.ProgressDialogManager
import app.databinding.FilterPanelBinding
import app.network.RetrofitProvider
import app.question.callbacks.OptionViewBinder
import app.pelrelin.handlers.QuestionAdapter
import app.pelrelin.handlers.QuestionRenderer
import app.pelrelin.handlers.PelreLinObserver
import app.pelrelin.handlers.PelreLinViewModel
import app.pelrelin.handlers.SetMobiFormCallback
import app.pelrelin.handlers.SubmitEditCaptureCallback
import app.addcontact.result.ResponseObserver
import app.ui.listeners.ResultObserver
import lf.x0_2
import tg.b_2
import upload.MediaUploader
import org.json.JSONArray
import java.util.ArrayList
import java.util.LinkedHashMap

class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder, b_2.a {

    private lateinit var adapterPelreLin: QuestionAdapter
    private lateinit var mViewModel: PelreLinViewModel
    private var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>>? = null
    private var isCancelled = false
    private var activity: Activity? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var currentDetail: String? = null
    private var pelreLinId: Int = 0
    private var contactMasterId: Int = 0
    private var establishmentId: String = "0"
    private var contactMode: Boolean = false
    private var baseUrl: String? = null
    private var fileName: String? = null
    private var answerChildId: String? = null
    private var activityId = 0
    private var currentIndex: Int = 0
    private var isCompleted:Boolean = false
    private lateinit var mListQuestions: ArrayList<QuestionModel>
    private var hasReportId: Boolean = false
    private var clearSignatures: Boolean = false
    private var copyReferenceId = 0
    private var isCopyDone: Boolean = false
    private var copiedQuestions = ArrayList<QuestionModel>()
    private var defaultDisplayOnly = false
    private var showProgressWhenSelecting: Boolean = false
    private var isAddContactEdit: Boolean = false
    private var primaryJob: x0_2? = null
    private var secondaryJob: x0_2? = null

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
            if (CM.isNetworkAvailable(activity)) {
                if (defaultDisplayOnly) {
                    val masterModel = SetMobiFormRequestModel().apply {
                        appUserId = -1
                        mobCaptureDate = ""
                        pelreLinAnsMasterId = currentIndex
                        // Null or empty becomes 0, so "12" gives 12 and "" gives 0. A non-numeric
                        // value throws NumberFormatException.
                        pelreLinAnswerChildId = answerChildId?.ifEmpty { "0" }?.toInt() ?: 0
                        latitude =
                            CM.getPreference(activity!!, AppConstants.LATITUDE, "0.0") as String
                        longitude =
                            CM.getPreference(activity!!, AppConstants.LONGITUDE, "0.0") as String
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
                                    if (defaultDisplayOnly && !question.IsDefaultDisplay) {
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
                                            if (defaultDisplayOnly && !question1.IsDefaultDisplay) {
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
                                                    if (defaultDisplayOnly && !question2.IsDefaultDisplay) {
                                                        continue
                                                    }
                                                    addDrFilterToArray(question2, outJsonArray1)
                                                }
                                            }
                                        } else {
                                            if (defaultDisplayOnly && !question1.IsDefaultDisplay) {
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

                    val setFormCT11 = MutableLiveData<Any>()
                    val call = RetrofitProvider.instance?.api?.setMobiForm(masterModel)
                    call?.enqueue(SetMobiFormCallback(setFormCT11))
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
                        // The entry is saved as a draft only while it is neither cancelled nor
                        // completed.
                        saveDraftEntry = !isCancelled && !isCompleted
                        activityId = this@PelreLinFragment.activityId
                        mobCaptureDate = ""
                        pelreLinId = this@PelreLinFragment.pelreLinId
                        appUserId = CM.getUserId()
                        latitude =
                            CM.getPreference(activity!!, AppConstants.LATITUDE, "0.0") as String
                        longitude =
                            CM.getPreference(activity!!, AppConstants.LONGITUDE, "0.0") as String
                        establishmentId =
                            this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()
                        contactMasterId = this@PelreLinFragment.contactMasterId
                        this.IsContactGroup = contactMode
                        IsSubmitAndNotify = isCancelled
                        removedContactId = this@PelreLinFragment.fileName
                        rRules = baseUrl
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
                    val submitEditCaptureCT17 = MutableLiveData<Any>()
                    val call = RetrofitProvider.instance?.api?.submitEditCapture(clientModelCT11)
                    call?.enqueue(SubmitEditCaptureCallback(submitEditCaptureCT17))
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
                        saveDraftEntry = !isCancelled && !isCompleted
                        activityId = this@PelreLinFragment.activityId
                        mobCaptureDate = ""
                        pelreLinId = this@PelreLinFragment.pelreLinId
                        appUserId = CM.getUserId()
                        latitude =
                            CM.getPreference(activity!!, AppConstants.LATITUDE, "0.0") as String
                        longitude =
                            CM.getPreference(activity!!, AppConstants.LONGITUDE, "0.0") as String
                        establishmentId =
                            this@PelreLinFragment.establishmentId.ifEmpty { "0" }.toInt()
                        contactMasterId = this@PelreLinFragment.contactMasterId
                        this.IsContactGroup = contactMode
                        IsSubmitAndNotify = isCancelled
                        removedContactId = this@PelreLinFragment.fileName
                        rRules = baseUrl
                        startDate = this@PelreLinFragment.startDate + " $currentDetail"
                        endDate = this@PelreLinFragment.endDate + " $currentDetail"
                        // reportId rules. Cancelled or completed sends 0. Otherwise hasReportId
                        // sends currentPageIndex. clearSignatures sends 0 outside selection mode,
                        // and also in selection mode until the copy is done. Every other case
                        // sends currentPageIndex.
                        if (!isCancelled && !isCompleted) {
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
                        platform = AppConstants.ANSWER_OPTION_A
                    }
                    // This path goes through the view model, and the result is reported with
                    // request code 2 and the saveAsDraft flag.
                    mViewModel.setForm(clientModelCT15)
                        .observe(
                            viewLifecycleOwner,
                            ResultObserver(this, saveAsDraft = saveAsDraft, requestCode = 2)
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
        primaryJob?.P(null)
        secondaryJob?.P(null)
        MediaUploader.job?.P(null)
        a.h = false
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
                        if (questionModel.questionId == 0 && questionModel.IsRepetitive && !questionModel.IsSection) {
                            questionModel.IsRepetitiveGroupId =
                                questionModel.groupQuestions[0].groupId
                            questionModel.IsRepetitiveGroupName =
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

}
