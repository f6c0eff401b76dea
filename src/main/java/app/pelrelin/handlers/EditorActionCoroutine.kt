/*
 * Runs the follow-up to an editor action on a PelreLinFragment question. For questions of type
 * AppConstants.kindCode19 it does one of two things: it inserts a repetitive copy and refreshes
 * the fragment's lists, or it fills empty answers of arithmetic-enabled nested questions with "0".
 * It then recalculates answers and refreshes the adapter. Whatever the type, it finally queues
 * ShowPopupCoroutine on the main dispatcher to dismiss the progress dialog, while everything
 * before that launch runs on the caller's thread and changes the fragment's question models in
 * place.
 */
package app.pelrelin.handlers

import app.constants.AppConstants
import app.constants.ProgressDialogManager
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.QuestionModel
import com.talvatec.data.SectionQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditorActionCoroutine(
    private val model: QuestionModel, private val fragment: PelreLinFragment
) {
    fun execute() {
        if (model.questionTypeId == AppConstants.kindCode19) {
            if (model.isRepetitive) {
                if (model.isRepetitiveGroupId > 0 || model.isRepetitive) {
                    // The add comes before the refreshes, so the question list, repetitive groups
                    // and group totals are rebuilt with the new question included.
                    fragment.addRepetitiveQuestion(model)
                    fragment.refreshQuestionList()
                    fragment.refreshRepetitiveGroups()
                    fragment.refreshGroupTotals()
                }
            } else {
                // Empty answers of arithmetic questions default to "0"
                val questions: java.util.ArrayList<QuestionModel> = fragment.mListQuestions
                // Each top-level question is checked for one kind of nested container in this
                // order: group questions, then section questions, then mobi section questions.
                // Only the first non-empty kind is visited.
                for (i in questions.indices) {
                    if (questions[i].groupQuestions != null && questions[i].groupQuestions
                            .size != 0
                    ) {
                        for (k in questions[i].groupQuestions.indices) {
                            for (j in 0 until (questions[i].groupQuestions[k] as GroupQuestionModel).questions.size) {
                                val questionModel: QuestionModel =
                                    (questions[i].groupQuestions[k] as GroupQuestionModel).questions[j]
                                if (questionModel.answer.isNullOrEmpty() && questionModel.isAllowArithmeticOperation) {
                                    // For example, a grouped question with a null or empty answer
                                    // and isAllowArithmeticOperation true gets "0", while one
                                    // answered "5" or without arithmetic keeps its answer.
                                    questionModel.answer = "0"
                                }
                            }
                        }
                    } else if (questions[i].sectionQuestions != null && questions[i].sectionQuestions
                            .isNotEmpty()
                    ) {
                        if (questions[i].sectionQuestions.size > 0) {
                            // Only the first SectionQuestion's lstQuestions are walked, through
                            // each one's sectionGroupQuestions.
                            for (j in (questions[i].sectionQuestions[0] as SectionQuestion).lstQuestions) {
                                if (j.sectionGroupQuestions != null) {
                                    for (k in j.sectionGroupQuestions.indices) {
                                        if ((j.sectionGroupQuestions[k] as GroupQuestionModel).questions.size > 0) {
                                            for (l in (j.sectionGroupQuestions[k] as GroupQuestionModel).questions) {
                                                if (l.answer.isNullOrEmpty() && l.isAllowArithmeticOperation) {
                                                    l.answer = "0"
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (questions[i].mobiSectionQuestion != null && questions[i].mobiSectionQuestion
                            .isNotEmpty()
                    ) {
                        if (questions[i].mobiSectionQuestion.size > 0) {
                            // As with sections, only the first MobiSectionQuestion is walked,
                            // through each of its questions' group questions.
                            for (j in (questions[i].mobiSectionQuestion[0] as MobiSectionQuestion).questions) {
                                if (j.groupQuestions != null) {
                                    for (k in j.groupQuestions) {
                                        if (k.questions.size > 0) {
                                            for (l in k.questions) {
                                                if (l.answer.isNullOrEmpty() && l.isAllowArithmeticOperation) {
                                                    l.answer = "0"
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
            // Runs after either branch, so it sees the inserted question or the zero-filled
            // answers.
            fragment.recalculateAnswers()
            fragment.refreshAdapter()
        }
        // Dismiss the progress dialog on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // The dismissal is queued on the main dispatcher rather than run inline, so the dialog
            // is touched only on the main thread even when execute is called from another thread.
            ShowPopupCoroutine(fragment).execute()
        }
    }


    /**
     * Dismisses the fragment's progress dialog. It skips the dismissal when the fragment has no
     * activity, is detached or is being removed, so a fragment leaving its host does not reach for
     * its activity.
     */
    internal class ShowPopupCoroutine(private val fragment:PelreLinFragment) {


        fun execute() {
            fragment.let { homeFragment ->
                if (homeFragment.mActivity != null &&
                    !homeFragment.isDetached &&
                    !homeFragment.isRemoving
                ) {
                    ProgressDialogManager.instance.dismissProgress(homeFragment.mActivity!!)
                }
            }
        }
    }
   

}
