package com.app.magnitudegoldkotlin.ui.pelrelin

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import app.pelrelin.handlers.ContactInfoAdapter
import app.question.callbacks.OptionViewBinder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.RepetitiveDetailModel
import com.talvatec.data.SectionGroupQuestion
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.FilterPanelBinding
import permissions.PermissionRequester

/**
 * Fragment for the seen client screen; it binds R.layout.fragment_seen_client and receives option
 * binding and permission callbacks.
 */
class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(),
    OptionViewBinder, PermissionRequester.PermissionCallback {

    private var snackbar: Snackbar? = null
    private var hasReportId = false
    var adapter2: ContactInfoAdapter? = null
    private var questions: ArrayList<QuestionModel>? = null
    private var contactQuestions: ArrayList<QuestionModel>? = null
    private var clearSignatures = false
    private var allowAttachments = false
    var currentQuestion: QuestionModel? = null
    private var copyReferenceId = 0
    private var isCapturing = false
    /**
     * LinkedHashMap keeps answers in insertion order; clearViewCache() empties it.
     */
    private val answerMap: LinkedHashMap<Any, Any> = LinkedHashMap()
    private lateinit var mapLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.fragment_seen_client
    }

    /**
     * For each repetitive detail entry, adds at most one blank copy of a repeating group to every
     * question that holds a group with the same groupId. A copy is made only when no group already
     * has groupBoxId equal to repetitiveGroupCount, so running this twice on the same entries adds
     * nothing the second time.
     */
    private fun duplicateRepetitiveGroups(repetitiveDetailModel: ArrayList<RepetitiveDetailModel>) {

        for (model in repetitiveDetailModel) {
            var grpQuestionModel: GroupQuestionModel?
            var sectionGroupQuestion: SectionGroupQuestion?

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
                                                            SectionGroupQuestion::class.java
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
}
