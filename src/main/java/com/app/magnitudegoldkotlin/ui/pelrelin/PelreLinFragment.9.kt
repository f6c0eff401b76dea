package com.app.magnitudegoldkotlin.ui.pelrelin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MediaModel
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.FilterPanelBinding
import app.pelrelin.handlers.RepetitiveImageUploadTask
import app.pelrelin.handlers.VideoCompressCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.question.callbacks.OptionViewBinder
import notifier.NotifyChangesRunnable
import java.io.File
import kotlin.jvm.internal.Ref

class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(),
    OptionViewBinder,
    tg.b_2.a {
    companion object {
        @JvmField
        val PICK_REQUEST_CODE = 0
    }

    var mActivity: Activity? = null
    var attachmentsEnabled = false
    var mediaByGroup: LinkedHashMap<String, ArrayList<MediaModel>>? = null
    val fileLauncher: ActivityResultLauncher<Intent>
    val contactLauncher: ActivityResultLauncher<Intent>
    val mediaPickerLauncher: ActivityResultLauncher<androidx.activity.result.h_2>
    lateinit var mListQuestions: ArrayList<QuestionModel>

    var captureStore: Job? = null
    var currentDetail: String? = null
    /**
     * Re-applies the show/hide rules after question's answer changes. Only positions whose
     * visibility changed are sent to the adapter, found by comparing against a deep copy made
     * through Gson.
     */
    fun checkNotifyAdapter(question: QuestionModel) {
        // Snapshot of the questions before their conditions are evaluated again
        val json = Gson().toJson(mListQuestions)
        // Mark the option that matches the current answer as checked
        for (option in question.questionOptions) {
            if (option.queueQuestionId > 0) {
                // The answer matches when it equals optionValue, or, for kindCode1 questions,
                // optionName. Only the first match is marked. Options with queueQuestionId 0 or
                // less have no follow-up question and are ignored.
                if (question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName)) {
                    option.isChecked = true
                    break
                }
            }
        }

        // An option that is still checked but no longer matches the answer is the earlier
        // selection. Its follow-up questions are hidden and cleared, while the matching option's
        // follow-ups are shown.
        for (option in question.questionOptions) {
            if (option.queueQuestionId > 0) {
                for (model in mListQuestions) {
                    if (model.isRepetitive) {
                        if (model.groupQuestions.isNullOrEmpty().not()) {
                            for (questionGroup in model.groupQuestions) {
                                for (model1 in questionGroup.questions) {
                                    if (model1.questionId == option.queueQuestionId && option.isChecked) {
                                        if (!(question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                            // Only the group box that the answered question sits
                                            // in is changed. Other repeats of the same group keep
                                            // their state.
                                            if (questionGroup.groupBoxId == question.boxId) {
                                                model1.isDefaultDisplay = false
                                                // Clearing the answer and isConditionTrue keeps a
                                                // hidden follow-up from carrying a stale answer.
                                                model1.answer = ""
                                                model1.isConditionTrue = false
                                            }
                                        } else {
                                            if (questionGroup.groupBoxId == question.boxId) {
                                                model1.isDefaultDisplay = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // Repetitive questions with groups skip the section and plain checks.
                            // With no groups they fall through.
                            continue
                        }
                    }
                    // Follow-up questions inside sections
                if (model.isSection) {
                        if (model.mobiSectionQuestion.isNullOrEmpty().not()) {
                            for (mobileSectionQuestion in model.mobiSectionQuestion) {
                                for (model1 in mobileSectionQuestion.questions) {
                                    if (model1.isRepetitive) {
                                        if (model1.groupQuestions.isNullOrEmpty().not()) {
                                            for (questionGroup in model1.groupQuestions) {
                                                for (model3 in questionGroup.questions) {
                                                    if (model3.questionId == option.queueQuestionId && option.isChecked) {
                                                        if (!(question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                                            if (questionGroup.groupBoxId == question.boxId) {
                                                                model3.isDefaultDisplay = false
                                                                model3.answer = ""
                                                                model3.isConditionTrue = false
                                                            }
                                                        } else {
                                                            if (questionGroup.groupBoxId == question.boxId) {
                                                                model3.isDefaultDisplay = true
                                                                break
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // A repetitive question with groups was handled
                                            // through its groups, so its own id is not checked.
                                            continue
                                        }
                                    }
                                    if(model1.questionId == option.queueQuestionId && option.isChecked){
                                        if (!(question.answer == option.optionValue || (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                            // Inside sections, follow-ups are changed only when
                                            // they share the answered question's sectionNo.
                                            if(model1.sectionNo == question.sectionNo){
                                                model1.isDefaultDisplay = false
                                                model1.answer = ""
                                                model1.isConditionTrue = false
                                            }
                                        } else {
                                            if (model1.sectionNo == question.sectionNo) {
                                                model1.isDefaultDisplay = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // Skips the plain-question check for sections that have section
                            // questions.
                            continue

                        }

                    }

                    // Show or hide plain follow-up questions by the selected option
                    if (!model.isRepetitive && !model.isSection) {
                        if (model.questionId == option.queueQuestionId && option.isChecked) {
                            if (!(question.answer == option.optionValue ||
                                        (question.questionTypeId == AppConstants.kindCode1 && question.answer == option.optionName))) {
                                model.isDefaultDisplay = false
                                model.answer = ""
                                model.isConditionTrue = false
                            } else {
                                model.isDefaultDisplay = true
                                // Stops scanning mListQuestions for this option once its follow-up
                                // is shown.
                                break
                            }
                        }
                    }
                }
            }
        }


        // Conditions are evaluated after the option-driven flags are set, so they see the new
        // display state.
        for (model in mListQuestions) {
            if (model.isRepetitive.not()) {
                evaluateQuestionConditions(model, mListQuestions)
            }

        }

        //update group condition
        val unmatchedGroupQuestionList = ArrayList<GroupQuestionModel>()
        val unmatchedQuestions = ArrayList<MobiSectionQuestion>()
        for (question1 in mListQuestions) {
            if (question1.groupQuestions.isNullOrEmpty()
                    .not() && question1.isRepetitive
            ) {
                for (repetitiveQuestions in question1.groupQuestions) {
                    question1.groupQuestions
                    evaluateGroupConditions(
                        repetitiveQuestions,
                        unmatchedGroupQuestionList
                    )
                }

                // Removal waits until iteration over groupQuestions ends. The list is shared
                // across all questions and never cleared, and removeAll only drops elements this
                // question holds.
                if (unmatchedGroupQuestionList.isNotEmpty()) {
                    question1.groupQuestions.removeAll(
                        unmatchedGroupQuestionList
                    )
                }
            } else {
                if (question1.mobiSectionQuestion.isNullOrEmpty().not()) {
                    for (q in question1.mobiSectionQuestion) {
                        question1.mobiSectionQuestion
                        if (!q.condition.isNullOrEmpty()) {
                            // Quotes are stripped and the text is split on "&&". Every clause must
                            // hold, and the first false clause hides the section and stops.
                            if (!TextUtils.isEmpty(q.condition[0].getAND())) {
                                val andConditions: List<String> =
                                    q.condition[0].getAND()
                                        .replace("'", "").replace("\"", "").trim()
                                        .split("&&")
                                for (i in andConditions.indices) {
                                    val operand = cleanOperand(andConditions[i])
                                    // The operand is used as a regular expression that splits the
                                    // clause into its sides. With operand "==", "a == 1" splits
                                    // into "a " and " 1".
                                    val externalVariables =
                                        Regex(operand).split(andConditions[i])
                                    if (evaluateCondition(
                                            operand,
                                            externalVariables,
                                            mListQuestions
                                        )
                                    ) {
                                        q.isDefaultRepetitiveBoxDisplay = true
                                        q.isConditionTrue = true
                                    } else {
                                        q.isDefaultRepetitiveBoxDisplay = false
                                        q.isConditionTrue = false
                                        break
                                    }
                                }
                            }
                            // OR runs after AND and overwrites both flags, so when both are
                            // present the OR result decides. Any true clause shows the section.
                            if (!TextUtils.isEmpty(q.condition[0].getOR())) {
                                val orCondition: List<String> =
                                    q.condition[0].getOR()
                                        .replace("'", "").replace("\"", "").trim()
                                        .split("||")
                                for (i in orCondition.indices) {
                                    val operand = cleanOperand(orCondition[i])
                                    val externalVariables =
                                        Regex(operand).split(orCondition[i])
                                    if (evaluateCondition(
                                            operand,
                                            externalVariables,
                                            mListQuestions
                                        )
                                    ) {
                                        q.isDefaultRepetitiveBoxDisplay = true
                                        q.isConditionTrue = true
                                        break
                                    } else {
                                        q.isDefaultRepetitiveBoxDisplay = false
                                        q.isConditionTrue = false
                                    }
                                }
                            }
                        }
                        // A visible section's inner questions are checked only against the other
                        // questions of that section.
                        if (q.isDefaultRepetitiveBoxDisplay) {
                            for (sectionQuestions in q.questions) {
                                evaluateQuestionConditions(sectionQuestions, q.questions)
                            }
                        } else {
                            // The first box (groupBoxId 1) is kept but hidden with its answers
                            // cleared. Any other failing box is queued for removal.
                            if (q.groupBoxId == 1) {
                                q.isDefaultRepetitiveBoxDisplay = false
                                q.isConditionTrue = false
                                for (t in q.questions) {
                                    t.answer = ""
                                }
                            } else {
                                unmatchedQuestions.add(q)
                            }
                        }
                        for (sectionQuestion in q.questions) {
                            if (!sectionQuestion.groupQuestions.isNullOrEmpty() && sectionQuestion.isRepetitive) {
                                for (sectionGroupQuestions in sectionQuestion.groupQuestions) {
                                    if (sectionGroupQuestions.isRepetitive) {
                                        for (rt in sectionGroupQuestions.questions) {
                                            question1.groupQuestions
                                            evaluateGroupConditions(
                                                sectionGroupQuestions,
                                                unmatchedGroupQuestionList
                                            )
                                        }
                                    }
                                }
                            } else {
                                evaluateQuestionConditions(sectionQuestion, q.questions)
                            }
                        }
                    }
                    // Removal happens after the loop, because removing from mobiSectionQuestion
                    // while iterating it would throw ConcurrentModificationException.
                    if (unmatchedQuestions.isNotEmpty()) {
                        question1.mobiSectionQuestion.removeAll(unmatchedQuestions)
                    }
                }
            }
        }

        // Collect the positions whose display state differs from the snapshot
        val indexList = ArrayList<Int>()
        // The TypeToken keeps the generic List<QuestionModel> type that erasure would otherwise
        // lose during parsing.
        val itemType = object : TypeToken<List<QuestionModel>>() {}.type
        val updatedQuestion =
            Gson().fromJson<List<QuestionModel>>(json, itemType)
        // The JSON was taken before any flag changed, so updatedQuestion holds the previous state
        // and mListQuestions the new one. Positions whose visibility differs between the two are
        // collected.
        for ((globalPosition, u) in updatedQuestion.withIndex()) {
            // Every snapshot entry is compared with every current entry, so indexList can hold the
            // same position more than once.
            mListQuestions.forEach { p ->
                if (u.isRepetitive || u.isSection) {
                    if (p.mobiSectionQuestion.isNullOrEmpty().not()) {
                        for (ms in updatedQuestion[globalPosition].mobiSectionQuestion.indices) {
                            for (msq in p.mobiSectionQuestion.indices) {
                                // Sections are paired by sectionNo. A change in box visibility
                                // marks the whole top-level position.
                                if(p.mobiSectionQuestion[msq].isSection && p.mobiSectionQuestion[msq].sectionNo == updatedQuestion[globalPosition].mobiSectionQuestion[ms].sectionNo
                                    && p.mobiSectionQuestion[msq].isDefaultRepetitiveBoxDisplay != updatedQuestion[globalPosition].mobiSectionQuestion[ms].isDefaultRepetitiveBoxDisplay){
                                    indexList.add(globalPosition)
                                }
                                for (uq in updatedQuestion[globalPosition].mobiSectionQuestion[ms].questions) {
                                  for (pq in p.mobiSectionQuestion[msq].questions) {
                                      if (!pq.groupQuestions.isNullOrEmpty()) {
                                          for (updatedGroup in uq.groupQuestions) {
                                              for (previousGroup in pq.groupQuestions) {
                                                  if (previousGroup.groupId == updatedGroup.groupId && previousGroup.groupBoxId == updatedGroup.groupBoxId && previousGroup.isDefaultRepetitiveBoxDisplay != updatedGroup.isDefaultRepetitiveBoxDisplay) {
                                                      indexList.add(globalPosition)
                                                  }
                                                  for (u1 in updatedGroup.questions) {
                                                      for (p1 in previousGroup.questions) {
                                                          if (previousGroup.groupId == updatedGroup.groupId && previousGroup.groupBoxId == updatedGroup.groupBoxId && p1.questionId == u1.questionId && p1.isDefaultDisplay != u1.isDefaultDisplay) {
                                                              indexList.add(globalPosition)
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      } else {
                                         if (pq.questionId == uq.questionId && pq.isDefaultDisplay != uq.isDefaultDisplay) {
                                              indexList.add(globalPosition)
                                          }
                                      }
                                  }
                                }
                            }


                        }
                        // return@forEach only ends this element of the lambda, like continue.
                        // Iteration goes on with the next entry.
                        return@forEach
                    } else if (p.groupQuestions.isNullOrEmpty().not()){
                        for(uGroup in updatedQuestion[globalPosition].groupQuestions){
                            for(pGroup in p.groupQuestions){
                                if(pGroup.groupId == uGroup.groupId && pGroup.groupBoxId == uGroup.groupBoxId && pGroup.isDefaultRepetitiveBoxDisplay != uGroup.isDefaultRepetitiveBoxDisplay){
                                    indexList.add(globalPosition)
                                }
                                for(u in uGroup.questions){
                                    for(p in pGroup.questions){
                                        if (pGroup.groupId == uGroup.groupId && pGroup.groupBoxId == uGroup.groupBoxId && p.questionId == u.questionId && p.isDefaultDisplay != u.isDefaultDisplay) {
                                            indexList.add(globalPosition)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Plain questions are paired by questionId. The return@forEach moves on to the
                    // next entry and does not end the loop.
                    if (u.questionId == p.questionId && u.isDefaultDisplay != p.isDefaultDisplay ) {
                        indexList.add(globalPosition)
                        return@forEach
                    }
                }
            }
        }


        if (indexList.isNotEmpty()) {
            val runnable = NotifyChangesRunnable(
                indexList,
                this
            )
            // Posting to the main looper keeps adapter notification on the UI thread whichever
            // thread called this. It also runs after this call returns.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(runnable)
        }
    }
    var selectedPosition = 0
    fun uploadPhotoAt(fileIndex: Int, key: String, isByGroup: Boolean) {
        // IntRef gives a single mutable counter object that is shared with the upload callback and
        // task.
        val data = Ref.IntRef()
        data.element = fileIndex
        val keys = key.split("-") as ArrayList<String>
        val files = ArrayList<sf.u_2.c_2>()
        val list: ArrayList<MediaModel>? = AppUtils.mediaFiles[key]
        // A missing or empty list, or an index past the end, means nothing is left to upload for
        // this key, so the form is submitted directly.
        if (list.isNullOrEmpty() || fileIndex >= list.size) {
            submitPelreLinForm(isByGroup)
            return
        }

        // Files already uploaded are skipped until one needs uploading
        for (index in list.indices) {
            if (index == data.element) {
                val fileIn = list[index]
                val f = File(fileIn.url)
                var fileExists = false
                if (attachmentsEnabled) {
                    if (mediaByGroup?.isNotEmpty() == true && mediaByGroup!!.containsKey(key)) {
                        val uploadedMedia = mediaByGroup?.get(key)
                        if (uploadedMedia?.isNotEmpty() == true) {
                            for (attachment in uploadedMedia) {
                                val fileAttachment = File(attachment.url)
                                // Files are matched by file name only. The same name in a
                                // different folder counts as already uploaded.
                                if (f.name == fileAttachment.name) {
                                    list[index].isUploaded = true
                                    updateUploadStatus(key, f.name, data.element, true)
                                    fileExists = true
                                    break
                                }
                            }
                        }
                    }
                }

                if (!fileExists) {
                    val fileCount = f.name
                    val lastIndex = fileCount.lastIndexOf(".")
                    // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the
                    // whole name is used. Comparison with the constants is case-sensitive, so
                    // "clip.MP4" yields "MP4".
                    val extension = fileCount.substring(lastIndex + 1, fileCount.length)
                    if (extension == AppConstants.mkv || extension == AppConstants.flv || extension == AppConstants.vob ||
                        extension == AppConstants.avi || extension == AppConstants.wmv || extension == AppConstants.mp4 ||
                        extension == AppConstants._3Gp || extension == AppConstants.mov) {
                            val videoUri = Uri.fromFile(f)
                            val videos = arrayListOf(videoUri)
                            // Video files go through compression at LOW quality before upload. The
                            // callback receives the keys, the shared index and the file list.
                            u1.e_2.b(
                                mActivity!!,
                                videos,
                                w1.a(fileCount),
                                w1.b_2(u1.f_2.LOW, false, null, false, false, null, null),
                                VideoCompressCallback(
                                    this,
                                    keys,
                                    data,
                                    files,
                                    key,
                                    isByGroup
                                )
                            )

                    } else {
                        // Images are handled on the IO dispatcher, off the main thread. The job is
                        // kept in captureStore.
                        captureStore = CoroutineScope(Dispatchers.IO).launch {
                            RepetitiveImageUploadTask(
                                this@PelreLinFragment,
                                f,
                                keys,
                                data,
                                files,
                                key,
                                isByGroup
                            )
                        }
                    }
                    // Returning here means one call starts only one upload. The shared data index
                    // goes to the callback or task.
                    return
                } else {
                    data.element = data.element + 1
                    if (data.element >= list.size)
                        submitPelreLinForm(isByGroup)
                }
            }
        }
    }
}
