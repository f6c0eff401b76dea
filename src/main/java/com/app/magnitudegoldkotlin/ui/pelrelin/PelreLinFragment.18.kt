package com.app.magnitudegoldkotlin.ui.pelrelin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import app.question.callbacks.OptionViewBinder
import com.talvatec.R
import com.talvatec.data.GroupContactDetail
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MediaModel
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.RepetitiveDetailModel
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import constants.Constants
import app.databinding.FilterPanelBinding
import app.pelrelin.handlers.QuestionRenderer
import handlers.RepetitiveGroupListAdapter
import app.pelrelin.handlers.ScrollToQuestionRunnable
import handlers.SeenClientViewModel
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder,
    EasyPermissions.PermissionCallbacks {

    var defaultDisplayOnly: Boolean = false
    lateinit var presenter: SeenClientViewModel
    var selectedIndex: Int = 0
    var startTime: Long = 0L
    lateinit var formAdapter: QuestionRenderer
    /**
     * Reads the section lists through mobiSectionQuestion when true, and through sectionQuestions
     * otherwise.
     */
    lateinit var repetitiveGroupAdapter: RepetitiveGroupListAdapter
    lateinit var questions: ArrayList<QuestionModel>
    var copiedQuestions: ArrayList<QuestionModel>? = null
    var hostActivity: Activity? = null
    var contactQuestions: ArrayList<QuestionModel>? = null
    var attachmentsEnabled: Boolean = false
    var isDirty: Boolean = false
    var isLoaded: Boolean = false
    lateinit var currentQuestion: QuestionModel
    var scrollPosition: Int = 0
    var contactMode: Boolean = false
    var isCapturing: Boolean = false
    var outDataList: ArrayList<OutDataModel> = ArrayList()
    var selectedIds: ArrayList<Int> = ArrayList()
    var answerByQuestionId: HashMap<Int, String>? = null
    var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>> = LinkedHashMap()

    lateinit var captureLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    lateinit var audioLauncher: ActivityResultLauncher<Intent>
    lateinit var fileLauncher: ActivityResultLauncher<Intent>
    lateinit var contactLauncher: ActivityResultLauncher<Intent>
    lateinit var contactLauncher2: ActivityResultLauncher<Intent>
    lateinit var mapLauncher: ActivityResultLauncher<Intent>
    lateinit var filePickerLauncher: ActivityResultLauncher<Intent>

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
    fun applyContactDetails(group: List<GroupContactDetail>?) {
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
            refreshSelections()
            checkLocationAndProceed()
        } else {
            val rationale: String =
                getString(R.string.permission_rationale) // Use string resource

            EasyPermissions.requestPermissions(
                this,
                rationale,
                Constants.REQUEST_CODE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    fun postQuestionUpdate(a: Int, b: Int, sectionId: Int, questionId: Int, questionType: Constants.EventTypes) {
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

    fun onAttachmentResult(questionId: Int, attachmentsJson: String?) {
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
        if (currentQuestion.condition != null) {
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

}
