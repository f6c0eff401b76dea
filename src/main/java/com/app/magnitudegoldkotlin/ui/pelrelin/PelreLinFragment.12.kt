package com.app.magnitudegoldkotlin.ui.pelrelin

import a1.StringFormatter
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.FilterPanelBinding
import app.question.callbacks.OptionViewBinder
import com.talvatec.data.QuestionModel
import org.json.JSONArray
import org.json.JSONObject
import tg.PermissionRequester

/**
 * A fragment over FilterPanelBinding that also serves as an OptionViewBinder and a permission
 * callback. buildAnswersJson turns the answers held in mListQuestions into a JSON array of group
 * boxes.
 */
class PelreLinFragment() : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder, PermissionRequester.PermissionCallback {
    /**
     * When true, buildAnswersJson keeps only boxes and questions flagged for default display, and
     * only in the mobiSectionQuestion and groupQuestions sources.
     */
    var defaultDisplayOnly = false
    var isCompleted = false
    /**
     * Must be assigned before buildAnswersJson runs. Reading a lateinit var that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mListQuestions: ArrayList<QuestionModel>

    var copyReferenceId = 0

    /**
     * Builds one JSON object per repetitive group box with the answers of its questions.
     * When [defaultDisplayOnly] is set, only boxes and questions shown by default are taken.
     */
    fun buildAnswersJson(): JSONArray {
        val answersJsonArray = JSONArray()
        // The result follows the order of mListQuestions and, within a model, the order of its
        // boxes.
        for (model in mListQuestions) {
            // Only models with questionTypeId 0 are read. Any other model contributes nothing to
            // the array.
            if (model.questionTypeId == 0) {
                // The three sources are exclusive. sectionQuestions is used when it is non-empty.
                // mobiSectionQuestion is read only when sectionQuestions is empty, and
                // groupQuestions only when both are empty.
                if (!model.sectionQuestions.isNullOrEmpty() && model.sectionQuestions.size > 0) {
                    // This branch never reads defaultDisplayOnly. Every box and every question
                    // under sectionQuestions is emitted whatever the flag says.
                    for (sectionQuestion in model.sectionQuestions) {
                        for (question in sectionQuestion.lstQuestions) {
                            if (!question.sectionGroupQuestions.isNullOrEmpty()) {
                                for (repetitiveBox in question.sectionGroupQuestions) {
                                    val eachAnswerJson = JSONObject()
                                    if (repetitiveBox.questions.size > 0) {
                                        for (repetitiveBoxQuestion in repetitiveBox.questions) {
                                            if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode15() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode7() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode14() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode5()) {
                                                var selectedOptions = ArrayList<String>()
                                                if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                                    // split(",") keeps empty pieces, so "a,,b" gives
                                                    // "a", "", "b" and "a," gives "a", "". The list
                                                    // starts with these raw pieces, and each piece is
                                                    // then also passed to addSplitValue with the same
                                                    // list.
                                                    val answers = repetitiveBoxQuestion.answer.split(",").toTypedArray()
                                                    selectedOptions = ArrayList(listOf(*answers))
                                                    answers.forEach {
                                                        StringFormatter.addSplitValue(
                                                            it,
                                                            selectedOptions
                                                        )
                                                    }
                                                }
                                                // remove(Object) drops only the first "null" entry.
                                                // A second "null" piece in the same answer stays in
                                                // the list.
                                                if (selectedOptions.contains("null")) selectedOptions.remove(
                                                    "null"
                                                )
                                                // An empty or missing answer still sends an empty
                                                // JSON array rather than omitting the question.
                                                StringFormatter.putArrayValue(
                                                    repetitiveBoxQuestion,
                                                    eachAnswerJson,
                                                    JSONArray(selectedOptions)
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode17()) {
                                                // Media is looked up by
                                                // "isRepetitiveGroupId-boxId-questionId"; group 3,
                                                // box 12, question 45 gives "3-12-45". The key must
                                                // be built the same way wherever the media map is
                                                // filled, or the lookup finds nothing.
                                                var key =
                                                    "${repetitiveBoxQuestion.isRepetitiveGroupId}-${repetitiveBoxQuestion.boxId}-${repetitiveBoxQuestion.questionId}"
                                                val imageArray =
                                                    AppUtils.getMediaMap()[key] as ArrayList<*>?
                                                if (imageArray == null || imageArray.isEmpty()) {
                                                    StringFormatter.putTextValue(repetitiveBoxQuestion, eachAnswerJson, "")
                                                } else {
                                                    // Only the number of stored media items is sent, not
                                                    // the items themselves; two entries send 2. A
                                                    // missing or empty list sends the empty text value
                                                    // instead.
                                                    eachAnswerJson.put(
                                                        repetitiveBoxQuestion.questionId.toString(),
                                                        imageArray.size
                                                    )
                                                }
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode18() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode26()) {
                                                // Unlike the multi-option kinds above, no "null"
                                                // entry is removed here. A literal "null" piece of
                                                // the answer reaches the JSON array.
                                                var selectedOptions = ArrayList<String>()
                                                if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                                    val answers = repetitiveBoxQuestion.answer.split(",").toTypedArray()
                                                    selectedOptions = ArrayList(listOf(*answers))
                                                    answers.forEach {
                                                        StringFormatter.addSplitValue(
                                                            it,
                                                            selectedOptions
                                                        )
                                                    }
                                                }
                                                StringFormatter.putArrayValue(
                                                    repetitiveBoxQuestion,
                                                    eachAnswerJson,
                                                    JSONArray(selectedOptions)
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode16()) {
                                                // Kind 16 never reads the answer. It always writes
                                                // the empty text value through putTextValue.
                                                StringFormatter.putTextValue(repetitiveBoxQuestion, eachAnswerJson, "")
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode8()) {
                                                // This writes "" back into the question model. After
                                                // this call an empty answer reads as "" rather than
                                                // null for every later reader, and trim() below
                                                // always has a string to work on.
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                // The stored answer is in the display date format.
                                                // reformatDate brings it to the Yy pattern, and
                                                // convertDateFormat then turns that Yy text into the
                                                // ISO pattern. The second call reads the pattern the
                                                // first one wrote.
                                                val dateValue = AppUtils.reformatDate(
                                                    AppConstants.DATE_FORMAT_DISPLAY(),
                                                    AppConstants.DATE_FORMAT_YY(),
                                                    repetitiveBoxQuestion.answer.trim()
                                                )
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    AppUtils.convertDateFormat(
                                                        AppConstants.DATE_FORMAT_YY(),
                                                        AppConstants.DATE_FORMAT_ISO(),
                                                        dateValue
                                                    )
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode9()) {
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                // "hh:mm a" is the 12-hour clock with an AM/PM
                                                // marker and "HH:mm" is the 24-hour clock, so "02:30
                                                // PM" becomes "14:30". That result is then converted
                                                // to the 24-hour time format constant.
                                                val timeValue = AppUtils.reformatDate(
                                                    "hh:mm a", "HH:mm",
                                                    repetitiveBoxQuestion.answer.trim()
                                                )
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    AppUtils.convertDateFormat(
                                                        "HH:mm",
                                                        AppConstants.TIME_FORMAT_24(),
                                                        timeValue
                                                    )
                                                )
                                            } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode22()) {
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                // The AM/PM date-time answer is first normalised to
                                                // the Yy date-time pattern. Only that normalised
                                                // text is converted to the ISO date-time pattern.
                                                val dateValue = AppUtils.reformatDate(
                                                    AppConstants.DATE_TIME_FORMAT_AMPM(),
                                                    AppConstants.DATE_TIME_FORMAT_YY(),
                                                    repetitiveBoxQuestion.answer.trim()
                                                )
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    AppUtils.convertDateFormat(
                                                        AppConstants.DATE_TIME_FORMAT_YY(),
                                                        AppConstants.DATE_TIME_FORMAT_ISO(),
                                                        dateValue
                                                    )
                                                )
                                            } else if(repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode23())
                                                // Kind 23 is special-cased only in this branch. In
                                                // the mobiSectionQuestion and groupQuestions
                                                // branches it falls through to the raw answer.
                                                StringFormatter.putTextValue(repetitiveBoxQuestion, eachAnswerJson, "")
                                            else {
                                                // Every remaining kind sends the raw answer string
                                                // under its questionId. A later question with the
                                                // same id in the same box replaces the earlier one.
                                                if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                                    ""
                                                eachAnswerJson.put(
                                                    repetitiveBoxQuestion.questionId.toString(),
                                                    repetitiveBoxQuestion.answer
                                                )
                                            }
                                        }
                                    }
                                    // The group fields are written after the answers, and
                                    // JSONObject.put replaces an existing key. A questionId equal
                                    // to one of these key constants would have its answer
                                    // overwritten by the group value.
                                    eachAnswerJson.put(
                                        AppConstants.GROUP_ID_KEY(),
                                        repetitiveBox.groupId
                                    )
                                    eachAnswerJson.put(
                                        AppConstants.getGroupName(),
                                        repetitiveBox.groupName
                                    )
                                    eachAnswerJson.put(
                                        AppConstants.getRepetitiveGroupCountKey(),
                                        repetitiveBox.groupBoxId
                                    )
                                    // A box is added even when it has no questions. It then
                                    // carries only its group id, group name and box count.
                                    answersJsonArray.put(eachAnswerJson)
                                }
                            }
                        }
                    }
                } else if (!model.mobiSectionQuestion.isNullOrEmpty() && model.mobiSectionQuestion.size > 0) {
                    for (j in 0 until model.mobiSectionQuestion.size) {
                        // Filtering happens at three levels: the section, the group box and each
                        // question. A box that passes while all of its questions are filtered out
                        // is still emitted with only its group fields.
                        if (!defaultDisplayOnly || model.mobiSectionQuestion[j].isDefaultRepetitiveBoxDisplay) {
                            for (k in 0 until model.mobiSectionQuestion[j].questions.size) {
                                if (!model.mobiSectionQuestion[j].questions[k].groupQuestions.isNullOrEmpty()) {
                                    for (l in 0 until model.mobiSectionQuestion[j].questions[k].groupQuestions.size) {
                                        if (!defaultDisplayOnly || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].isDefaultRepetitiveBoxDisplay) {
                                            val eachAnswerJson =
                                                JSONObject()
                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions.size > 0) {
                                                for (groupQuestion in model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions.indices) {
                                                    // A question hidden by default leaves no key at all
                                                    // in the box object, rather than an empty value.
                                                    if (!defaultDisplayOnly || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion].isDefaultDisplay) {
                                                        if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion].questionTypeId == AppConstants.getKindCode15() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode7() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode14() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode5()) {
                                                            var selectedOptions = ArrayList<String>()
                                                            if (!model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()) {
                                                                val answers = model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.split(",").toTypedArray()
                                                                // temp holds the split pieces plus whatever
                                                                // addSplitValue adds to it. Its contents are then
                                                                // copied in order into selectedOptions, so
                                                                // selectedOptions ends up equal to temp.
                                                                val temp: ArrayList<String> = ArrayList(listOf(*answers))
                                                                answers.forEach {
                                                                    StringFormatter.addSplitValue(
                                                                        it,
                                                                        temp
                                                                    )
                                                                }
                                                                if(temp.isNotEmpty()) {
                                                                    for (i in 0 until temp.size) {
                                                                        selectedOptions.add(temp[i])
                                                                    }
                                                                }
                                                            }
                                                            // As in the other branches, only the first "null"
                                                            // entry is removed.
                                                            if (selectedOptions.contains("null")) selectedOptions.remove(
                                                                "null"
                                                            )
                                                            val nonGridOptions = JSONArray(selectedOptions)
                                                            StringFormatter.putArrayValue(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!,
                                                                eachAnswerJson,
                                                                nonGridOptions
                                                            )
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode17()) {
                                                            // Same media key layout as the other branches,
                                                            // "isRepetitiveGroupId-boxId-questionId", so all
                                                            // three sources read the same map entries.
                                                            var key =
                                                                "${model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.isRepetitiveGroupId}-${model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.boxId}-${model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionId}"
                                                            val imageArray =
                                                                AppUtils.getMediaMap()[key] as ArrayList<*>?
                                                            if (imageArray == null || imageArray.isEmpty()) {
                                                                StringFormatter.putTextValue(model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!, eachAnswerJson, "")
                                                            } else {
                                                                // Sends the count of media items, for example 2, not
                                                                // the items.
                                                                eachAnswerJson.put(
                                                                    model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionId.toString(),
                                                                    imageArray.size
                                                                )
                                                            }
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode18() || model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode26()) {
                                                            // No "null" removal for kinds 18 and 26, matching
                                                            // the other branches.
                                                            var selectedOptions = ArrayList<String>()
                                                            if (!model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()) {
                                                                val answers = model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.split(",").toTypedArray()
                                                                val temp: ArrayList<String> = ArrayList(listOf(*answers))
                                                                answers.forEach {
                                                                    StringFormatter.addSplitValue(
                                                                        it,
                                                                        temp
                                                                    )
                                                                }
                                                                if(temp.isNotEmpty()) {
                                                                    for (i in 0 until temp.size) {
                                                                        selectedOptions.add(temp[i])
                                                                    }
                                                                }
                                                            }
                                                            val nonGridOptions = JSONArray(selectedOptions)
                                                            StringFormatter.putArrayValue(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!,
                                                                eachAnswerJson,
                                                                nonGridOptions
                                                            )
                                                        } else if(model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode16()) {
                                                            // The answer is never read for kind 16; the empty
                                                            // text value is always written.
                                                            StringFormatter.putTextValue(model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!, eachAnswerJson, "")
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode8()) {
                                                            // The empty-answer default is written back into the
                                                            // model, as in the other branches.
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // Display format to Yy, then Yy to ISO, the same
                                                            // two-step chain as the sectionQuestions branch.
                                                            val dateValue = AppUtils.reformatDate(
                                                                AppConstants.DATE_FORMAT_DISPLAY(),
                                                                AppConstants.DATE_FORMAT_YY(),
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .answer.trim()
                                                            )
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .questionId.toString(),
                                                                AppUtils.convertDateFormat(
                                                                    AppConstants.DATE_FORMAT_YY(),
                                                                    AppConstants.DATE_FORMAT_ISO(),
                                                                    dateValue
                                                                )
                                                            )
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode9()) {
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // 12-hour "hh:mm a" to 24-hour "HH:mm" first, for
                                                            // example "09:05 AM" to "09:05", and then to the
                                                            // 24-hour time format constant.
                                                            val timeValue = AppUtils.reformatDate(
                                                                "hh:mm a", "HH:mm",
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l]
                                                                    .questions[groupQuestion]!!.answer.trim()
                                                            )
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .questionId.toString(),
                                                                AppUtils.convertDateFormat(
                                                                    "HH:mm",
                                                                    AppConstants.TIME_FORMAT_24(),
                                                                    timeValue
                                                                )
                                                            )
                                                        } else if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.questionTypeId == AppConstants.getKindCode22()) {
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // AM/PM date-time to the Yy date-time pattern first,
                                                            // then to the ISO date-time pattern.
                                                            val dateValue = AppUtils.reformatDate(
                                                                AppConstants.DATE_TIME_FORMAT_AMPM(),
                                                                AppConstants.DATE_TIME_FORMAT_YY(),
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l]
                                                                    .questions[groupQuestion]!!.answer.trim()
                                                            )
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l]
                                                                    .questions[groupQuestion]!!.questionId.toString(),
                                                                AppUtils.convertDateFormat(
                                                                    AppConstants.DATE_TIME_FORMAT_YY(),
                                                                    AppConstants.DATE_TIME_FORMAT_ISO(),
                                                                    dateValue
                                                                )
                                                            )
                                                        } else {
                                                            if (model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer.isNullOrEmpty()
                                                            ) model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!.answer =
                                                                ""
                                                            // Kind 23 lands here in this branch, so its raw
                                                            // answer is sent rather than an empty text value.
                                                            eachAnswerJson.put(
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .questionId.toString(),
                                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].questions[groupQuestion]!!
                                                                    .answer
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            // Group fields are written last and replace any answer
                                            // stored under the same key.
                                            eachAnswerJson.put(
                                                AppConstants.GROUP_ID_KEY(),
                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].groupId
                                            )
                                            eachAnswerJson.put(
                                                AppConstants.getGroupName(),
                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].groupName
                                            )
                                            eachAnswerJson.put(
                                                AppConstants.getRepetitiveGroupCountKey(),
                                                model.mobiSectionQuestion[j].questions[k].groupQuestions[l].groupBoxId
                                            )
                                            // Emitted once per group box that passed the filters,
                                            // in section order and then box order.
                                            answersJsonArray.put(eachAnswerJson)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (!model.groupQuestions.isNullOrEmpty()) {
                        for (repetitiveBox in model.groupQuestions) {
                            // When defaultDisplayOnly is set, a hidden box is skipped whole and
                            // contributes no entry to the array.
                            if (defaultDisplayOnly && !repetitiveBox.isDefaultRepetitiveBoxDisplay) continue
                            val eachAnswerJson = JSONObject()
                            for (repetitiveBoxQuestion in repetitiveBox.questions) {
                                // A hidden question leaves no key in the box object.
                                if (defaultDisplayOnly && !repetitiveBoxQuestion.isDefaultDisplay) continue
                                if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode15() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode7() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode14() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode5()) {
                                    var selectedOptions = ArrayList<String>()
                                    if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                        val answers = repetitiveBoxQuestion.answer?.split(",")?.toTypedArray()
                                        // The answer was checked as non-empty just above, so the
                                        // split result is never null here and the !! cannot throw.
                                        selectedOptions =
                                            answers?.let { ArrayList(listOf(*it)) }!!
                                        answers.forEach {
                                            StringFormatter.addSplitValue(it, selectedOptions)
                                        }
                                    }
                                    // Only the first "null" entry is removed.
                                    if (selectedOptions.contains("null")) selectedOptions.remove("null")
                                    StringFormatter.putArrayValue(repetitiveBoxQuestion, eachAnswerJson, JSONArray(selectedOptions))
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode17()) {
                                    // Same "isRepetitiveGroupId-boxId-questionId" key as the other
                                    // branches.
                                    var key =
                                        "${repetitiveBoxQuestion.isRepetitiveGroupId}-${repetitiveBoxQuestion.boxId}-${repetitiveBoxQuestion.questionId}"
                                    val imageArray =
                                        AppUtils.getMediaMap()[key] as ArrayList<*>?
                                    if (imageArray == null || imageArray.isEmpty()) {
                                        StringFormatter.putTextValue(
                                            repetitiveBoxQuestion,
                                            eachAnswerJson,
                                            ""
                                        )
                                    } else {
                                        eachAnswerJson.put(
                                            repetitiveBoxQuestion.questionId.toString(),
                                            imageArray?.size
                                        )
                                    }
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode18() || repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode26()) {
                                    // No "null" removal for kinds 18 and 26.
                                    var selectedOptions = ArrayList<String>()
                                    if (!repetitiveBoxQuestion.answer.isNullOrEmpty()) {
                                        val answers = repetitiveBoxQuestion.answer.split(",").toTypedArray()
                                        selectedOptions = ArrayList(listOf(*answers))
                                        answers.forEach {
                                            StringFormatter.addSplitValue(it, selectedOptions)
                                        }
                                    }
                                    StringFormatter.putArrayValue(repetitiveBoxQuestion, eachAnswerJson, JSONArray(selectedOptions))
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode16()) {
                                    StringFormatter.putTextValue(
                                        repetitiveBoxQuestion,
                                        eachAnswerJson,
                                        ""
                                    )
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode8()) {
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    // Here the answer is converted straight from the Yy pattern,
                                    // with no step from the display format. Answers in this branch
                                    // are therefore read as already being in the Yy form.
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.DATE_FORMAT_YY(),
                                            AppConstants.DATE_FORMAT_ISO(),
                                            repetitiveBoxQuestion.answer.trim()
                                        )
                                    )
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode9()) {
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    // Time answers in this branch are read directly as "HH:mm".
                                    // The other two branches first convert from "hh:mm a".
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            "HH:mm",
                                            AppConstants.TIME_FORMAT_24(),
                                            repetitiveBoxQuestion.answer.trim()
                                        )
                                    )
                                } else if (repetitiveBoxQuestion.questionTypeId == AppConstants.getKindCode22()) {
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    // The date-time answer is read directly in the Yy date-time
                                    // pattern, with no step from the AM/PM pattern.
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.DATE_TIME_FORMAT_YY(),
                                            AppConstants.DATE_TIME_FORMAT_ISO(),
                                            repetitiveBoxQuestion.answer.trim()
                                        )
                                    )
                                } else {
                                    // Kind 23 also lands here in this branch and sends its raw
                                    // answer.
                                    if (repetitiveBoxQuestion.answer.isNullOrEmpty()) repetitiveBoxQuestion.answer =
                                        ""
                                    eachAnswerJson.put(
                                        repetitiveBoxQuestion.questionId.toString(), repetitiveBoxQuestion.answer)
                                }
                            }
                            // Written after the answers, so these values win over an answer with
                            // the same key.
                            eachAnswerJson.put(AppConstants.GROUP_ID_KEY(), repetitiveBox.groupId)
                            eachAnswerJson.put(AppConstants.getGroupName(), repetitiveBox.groupName)
                            eachAnswerJson.put(AppConstants.getRepetitiveGroupCountKey(), repetitiveBox.groupBoxId)
                            answersJsonArray.put(eachAnswerJson)
                        }
                    }
                }
            }
        }
        // Holds one object per emitted box. It is an empty array when no model with questionTypeId
        // 0 yields a box.
        return answersJsonArray
    }
}
