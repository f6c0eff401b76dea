package com.app.magnitudegoldkotlin.ui.pelrelin

import app.constants.BaseBindingFragment
import app.question.callbacks.OptionViewBinder
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.QuestionModel
import com.talvatec.data.SectionQuestion
import app.databinding.FilterPanelBinding
import permissions.PermissionRequester

class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder, PermissionRequester.Callback {
    var isOffline = false
    var isCopyMode = false
    var hasReportId = false
    lateinit var mListQuestions: ArrayList<QuestionModel>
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
    var copyReferenceId: Int = 0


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
                                            answerByBoxKey[q.boxId + "_" + q.questionId] = "0"
                                        } else if (answerByBoxKey.containsKey(q.boxId + "_" + q.questionId)) {
                                            try {
                                                answerByBoxKey[q.boxId + "_" + q.questionId] =
                                                    q.answer
                                            } catch (e: Exception) {
                                                answerByBoxKey[q.boxId + "_" + q.questionId] =
                                                    q.answer
                                            }
                                        } else
                                            answerByBoxKey[q.boxId + "_" + q.questionId] = q.answer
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
                                            answerByBoxKey[q.boxId + "_" + q.questionId] = "0"
                                        } else if (answerByBoxKey.containsKey(q.boxId + "_" + q.questionId)) {
                                            try {
                                                answerByBoxKey[q.boxId + "_" + q.questionId] =
                                                    q.answer
                                            } catch (e: Exception) {
                                                answerByBoxKey[q.boxId + "_" + q.questionId] =
                                                    q.answer
                                            }
                                        } else
                                            answerByBoxKey[q.boxId + "_" + q.questionId] = q.answer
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
}
