package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.app.magnitudegoldkotlin.TalvaTecApp
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.FilterPanelBinding
import app.question.callbacks.OptionViewBinder
import permissions.PermissionRequester
import app.pelrelin.handlers.PelreLinTimerTask
import handlers.SeenClientViewModel
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.QuestionModel
import com.talvatec.data.SectionQuestion
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * Form fragment that keeps answers in two maps and recomputes arithmetic questions from the
 * answers keyed by box.
 */
@Suppress("unused")
class PelreLinFragment :
    BaseBindingFragment<FilterPanelBinding>(),
    OptionViewBinder,
    PermissionRequester.PermissionCallback {

    private var activity: Activity? = null
    internal lateinit var presenter: SeenClientViewModel
    private var isFlagD = false
    private lateinit var mListQuestions: ArrayList<QuestionModel>
    private lateinit var startDate: String
    private var activityId = 0
    private var contactId = 0
    private var copyReferenceId = 0
    private var isCancelled = false
    private var autoSaveEnabled = false
    private var attachmentsEnabled = false
    private var isCapturing = false
    private var answerByQuestionId = HashMap<Int, String>()
    // Answers keyed by "<boxId>_<questionId>"
    private var answerByBoxKey = HashMap<String, String>()
    /**
     * One Timer for the fragment's whole life. After cancel() it cannot schedule again, so a later
     * startAutoSave that reaches scheduleAtFixedRate throws IllegalStateException.
     */
    private val refreshTimer = Timer()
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
            val preferenceResult = AppUtils.getPreference(activity, AppConstants.AUTO_SAVE, true) as Boolean
            if (preferenceResult && !isCapturing && !attachmentsEnabled) {
                // Each call that gets here adds another repeating task to the same timer, so
                // calling it twice saves twice per period.
                refreshTimer.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the save is posted to the
                        // main looper before it touches the fragment.
                        Handler(Looper.getMainLooper()).post(
                            PelreLinTimerTask(this@PelreLinFragment, 1)
                        )
                    }
                }, autoSaveLimitMs.toLong(), autoSaveLimitMs.toLong())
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
                            // This overwrites mQuestion.boxId for every entry, matching or not, so
                            // it ends as the box id of the last key in sorted order.
                            mQuestion.boxId = pos[0].toInt()
                            if (pos[1].toInt() == col) {
                                if (mQuestion.boxId == 1) {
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

}
