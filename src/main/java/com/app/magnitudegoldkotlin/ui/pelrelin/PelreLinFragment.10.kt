package com.app.magnitudegoldkotlin.ui.pelrelin

import android.util.Log
import androidx.activity.result.b_2
import androidx.activity.result.h_2
import app.question.callbacks.OptionViewBinder
import com.talvatec.data.MediaModel
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.BaseBindingFragment
import app.databinding.FilterPanelBinding
import formatting.StringFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import permissions.PermissionRequester

/**
 * defaultDisplayOnly is read on every createJsonObject call. When true, only questions with
 * isDefaultDisplay reach the output.
 */
class PelreLinFragment : BaseBindingFragment<FilterPanelBinding>(), OptionViewBinder,
    PermissionRequester.PermissionCallback {

    /**
     * Flag to get only default display questions answers only
     */
    var defaultDisplayOnly: Boolean = false

    var currentIndex: Int = 0

    var questions: ArrayList<QuestionModel>? = ArrayList()

    var count: Int = 0

    lateinit var resultLauncher: b_2<h_2>


    /**
     * Function used to load multiple media for group question
     */
    fun loadGroupMedia(position: Int, questionKey: String, displayErrors: Boolean) {
        var currentPosition = position
        val listID = questionKey.split("-") as ArrayList<String>
        // Each recursive call creates its own list, so one call's list holds at most the single
        // entry added by its coroutine.
        val lstUploadedFile = ArrayList<MediaModel>()
        // questionKey uses the same "groupId-boxId-questionId" format that createJsonObject builds
        // for kindCode17 lookups, so both read the same mediaByQuestion entries.
        val tempList = AppUtils.mediaByQuestion[questionKey]
        // A null list, an empty list and a position at or past the end are all treated the same
        // way: nothing is handled and the form is submitted.
        if (tempList != null && tempList.isNotEmpty() && currentPosition < tempList.size) {
            for (i in tempList.indices) {
                // Only the entry at currentPosition is handled per call, and the loop just finds
                // it. That step runs in a new IO coroutine which calls this method again with
                // position + 1. For three media the calls see positions 0, 1, 2, and the call with
                // position 3 fails the size check and submits.
                if (i == currentPosition) {
                    var uploadedMedia: MediaModel? = null
                    // Handles the media at the current position, then continues with the next one
                    CoroutineScope(Dispatchers.IO).launch {
                        uploadedMedia = tempList[i]
                        lstUploadedFile.add(uploadedMedia!!)
                        // The incremented position is handed to the next call, and that call alone
                        // decides whether to continue or submit.
                        currentPosition++
                        loadGroupMedia(currentPosition, questionKey, displayErrors)
                    }
                }
            }
        } else {
            // This is the only exit of the chain. With media present, it runs inside the last IO
            // coroutine, not on the caller's thread. With a null or empty list, or a start
            // position at or past the end, it runs at once on the caller's thread.
            submitPelreLinForm(displayErrors)
        }
    }

    /**
     * Used to create the answer json
     */
    fun createJsonObject(): JSONObject {
        // Builds one flat object keyed by questionId as a string, whatever the nesting.
        // JSONObject.put replaces an existing key, so if two questions share an id, the one
        // visited later wins. A null questions list gives an empty object.
        val jsonObject = JSONObject()
        if (questions != null) {
            for (model in questions!!) {
                // Layout precedence: a non-empty sectionQuestions list wins. mobiSectionQuestion
                // is read only when sectionQuestions is null or empty. A model with neither is
                // treated as a single question.
                if (model.sectionQuestions != null && model.sectionQuestions.isNotEmpty() && model.sectionQuestions.size > 0) {
                    for (sectionQuestion in model.sectionQuestions) {
                        for (questionModel in sectionQuestion.lstQuestions) {
                            if (!defaultDisplayOnly || questionModel.isDefaultDisplay) {
                                if (questionModel.questionTypeId == AppConstants.kindCode15 ||
                                    questionModel.questionTypeId == AppConstants.kindCode7 ||
                                    questionModel.questionTypeId == AppConstants.kindCode14 ||
                                    questionModel.questionTypeId == AppConstants.kindCode5
                                ) {
                                    var ansList = ArrayList<String>()
                                    if (questionModel.answer != null && questionModel.answer
                                            .isNotEmpty()
                                    ) {
                                        // The answer is stored as one comma-joined string. Each
                                        // piece goes through StringFormatter.addSplitItem, which
                                        // decides what ends up in ansList. A null or empty answer
                                        // gives an empty JSON array.
                                        val strArr = questionModel.answer.split(",")
                                        ansList = ArrayList(strArr.size)
                                        for (str in strArr) {
                                            StringFormatter.addSplitItem(str, ansList)
                                        }
                                    }
                                    // ArrayList.remove drops only the first "null" entry. An
                                    // answer like "1,null,null" can still carry one "null" into
                                    // the array.
                                    if (ansList.contains("null")) {
                                        ansList.remove("null")
                                    }
                                    StringFormatter.putArrayAnswer(
                                        questionModel, jsonObject, JSONArray(ansList)
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode17) {
                                    if (questionModel.isDisable) {
                                        // Unlike the other branches, answer is split here without
                                        // a null check.
                                        val selectedCoverage = questionModel.answer.split(",")
                                        if (selectedCoverage.isNotEmpty()) {
                                            val builder = StringBuilder()
                                            for (s in selectedCoverage) {
                                                val distributionArray = s.split("/")
                                                val tempDistributionArray = ArrayList<String>(
                                                    distributionArray.size
                                                )
                                                for (i in distributionArray.indices) {
                                                    StringFormatter.addSplitItem(
                                                        distributionArray[i],
                                                        tempDistributionArray
                                                    )
                                                }
                                                // Keeps only the last "/"-separated segment of each
                                                // comma item and appends a comma after every item,
                                                // trailing one included. If addSplitItem keeps each
                                                // piece as given, "a/b,c/d" becomes "b,d,".
                                                builder.append(tempDistributionArray[tempDistributionArray.size - 1])
                                                builder.append(",")
                                            }
                                            if (selectedCoverage.isEmpty()) {
                                                StringFormatter.putAnswer(questionModel, jsonObject, "")
                                            } else {
                                                jsonObject.put(
                                                    questionModel.questionId.toString(),
                                                    builder.toString()
                                                )
                                            }
                                        }
                                    } else {
                                        // The key is "groupId-boxId-questionId", the same format
                                        // loadGroupMedia receives as questionKey. Group 0, box 4,
                                        // question 12 gives "0-4-12".
                                        val key = "${questionModel.isRepetitiveGroupId}-${questionModel.boxId}-${questionModel.questionId}"
                                        val multipleImages = AppUtils.mediaByQuestion[key]
                                        // A missing entry and an empty list both produce the same
                                        // empty answer.
                                        if (multipleImages == null || multipleImages.isEmpty()) {
                                            StringFormatter.putAnswer(questionModel, jsonObject, "")
                                        } else {
                                            // The value written is the number of stored media, an
                                            // Int, not the media themselves. Two stored files give
                                            // 2.
                                            jsonObject.put(
                                                questionModel.questionId.toString(), multipleImages.size
                                            )
                                        }
                                    }
                                } else if (questionModel.questionTypeId == AppConstants.kindCode18 || questionModel.questionTypeId == AppConstants.kindCode26) {
                                    // Same splitting as the multi-choice codes above, but a "null"
                                    // entry is kept here.
                                    var ansList = ArrayList<String>()
                                    if (questionModel.answer != null && questionModel.answer
                                            .isNotEmpty()
                                    ) {
                                        val strArr = questionModel.answer.split(",")
                                        ansList = ArrayList(strArr.size)
                                        for (str in strArr) {
                                            StringFormatter.addSplitItem(str, ansList)
                                        }
                                    }
                                    StringFormatter.putArrayAnswer(
                                        questionModel, jsonObject, JSONArray(ansList)
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode16) {
                                    // kindCode16 is always sent as an empty answer, whatever the
                                    // model holds.
                                    StringFormatter.putAnswer(questionModel, jsonObject, "")
                                } else if (questionModel.questionTypeId == AppConstants.kindCode8) {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        // This writes back to the model, so a null answer stays ""
                                        // after the JSON is built.
                                        questionModel.answer = ""
                                    }
                                    // Reformats from dateFormatYy to dateFormatIso. An empty
                                    // answer is passed in as "", and its output is whatever
                                    // convertDateFormat returns for that.
                                    jsonObject.put(
                                        questionModel.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.DATE_FORMAT_YY, AppConstants.DATE_FORMAT_ISO,
                                            questionModel.answer.trim()
                                        )
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode9) {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        questionModel.answer = ""
                                    }
                                    // The source pattern is the literal "HH:mm", converted to
                                    // timeFormat24.
                                    jsonObject.put(
                                        questionModel.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            "HH:mm", AppConstants.TIME_FORMAT_24,
                                            questionModel.answer.trim()
                                        )
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode22) {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        questionModel.answer = ""
                                    }
                                    // Date-time answers go from dateTimeFormatYy to
                                    // dateTimeFormatIso, after trimming.
                                    jsonObject.put(
                                        questionModel.questionId.toString(),
                                        AppUtils.convertDateFormat(
                                            AppConstants.DATE_TIME_FORMAT_YY,
                                            AppConstants.DATE_TIME_FORMAT_ISO,
                                            questionModel.answer.trim()
                                        )
                                    )
                                } else if (questionModel.questionTypeId == AppConstants.kindCode23) {
                                    // kindCode23 is likewise always sent empty in this layout.
                                    StringFormatter.putAnswer(questionModel, jsonObject, "")
                                } else {
                                    if (questionModel.answer == null || questionModel.answer
                                            .isEmpty()
                                    ) {
                                        questionModel.answer = ""
                                    }
                                    // Any type code not matched above is written as its raw
                                    // string, with null turned into "".
                                    jsonObject.put(
                                        questionModel.questionId.toString(), questionModel.answer
                                    )
                                }
                            }
                        }
                    }
                } else if (model.mobiSectionQuestion != null && model.mobiSectionQuestion
                        .isNotEmpty() && model.mobiSectionQuestion.size > 0
                ) {
                    // Each question here is handled the same way as in the sectionQuestions
                    // branch, apart from kindCode23.
                    for (sectionQuestion in model.mobiSectionQuestion) {
                        // In repetitive boxes defaultDisplayOnly filters twice: a box without
                        // isDefaultRepetitiveBoxDisplay is skipped whole, then each remaining
                        // question still needs isDefaultDisplay.
                        if (!defaultDisplayOnly || sectionQuestion.isDefaultRepetitiveBoxDisplay) {
                            for (questionModel in sectionQuestion.questions) {
                                if (!defaultDisplayOnly || questionModel.isDefaultDisplay) {
                                    if (questionModel.questionTypeId == AppConstants.kindCode15 ||
                                        questionModel.questionTypeId == AppConstants.kindCode7 ||
                                        questionModel.questionTypeId == AppConstants.kindCode14 ||
                                        questionModel.questionTypeId == AppConstants.kindCode5
                                    ) {
                                        var ansList = ArrayList<String>()
                                        if (questionModel.answer != null && questionModel.answer
                                                .isNotEmpty()
                                        ) {
                                            val strArr = questionModel.answer.split(",")
                                            ansList = ArrayList(strArr.size)
                                            for (str in strArr) {
                                                StringFormatter.addSplitItem(str, ansList)
                                            }
                                        }
                                        if (ansList.contains("null")) {
                                            ansList.remove("null")
                                        }
                                        StringFormatter.putArrayAnswer(
                                            questionModel, jsonObject, JSONArray(ansList)
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode17) {
                                        if (questionModel.isDisable) {
                                            val selectedCoverage = questionModel.answer.split(",")
                                            if (selectedCoverage.isNotEmpty()) {
                                                val builder = StringBuilder()
                                                for (s in selectedCoverage) {
                                                    val distributionArray = s.split("/")
                                                    val tempDistributionArray = ArrayList<String>(
                                                        distributionArray.size
                                                    )
                                                    for (i in distributionArray.indices) {
                                                        StringFormatter.addSplitItem(
                                                            distributionArray[i],
                                                            tempDistributionArray
                                                        )
                                                    }
                                                    builder.append(tempDistributionArray[tempDistributionArray.size - 1])
                                                    builder.append(",")
                                                }
                                                if (selectedCoverage.isEmpty()) {
                                                    StringFormatter.putAnswer(questionModel, jsonObject, "")
                                                } else {
                                                    jsonObject.put(
                                                        questionModel.questionId.toString(),
                                                        builder.toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            // Same key format as the sectionQuestions branch,
                                            // built by concatenation instead of a template.
                                            val key =
                                                questionModel.isRepetitiveGroupId.toString() + "-" + questionModel.boxId + "-" + questionModel.questionId
                                            val multipleImages = AppUtils
                                                .mediaByQuestion[key]
                                            if (multipleImages == null || multipleImages.isEmpty()) {
                                                StringFormatter.putAnswer(questionModel, jsonObject, "")
                                            } else {
                                                jsonObject.put(
                                                    questionModel.questionId.toString(),
                                                    multipleImages.size
                                                )
                                            }
                                        }
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode18 || questionModel.questionTypeId == AppConstants.kindCode26)
                                    {
                                        var ansList = ArrayList<String>()
                                        if (questionModel.answer != null && questionModel.answer
                                                .isNotEmpty()
                                        ) {
                                            val strArr = questionModel.answer.split(",")
                                            ansList = ArrayList(strArr.size)
                                            for (str in strArr) {
                                                StringFormatter.addSplitItem(str, ansList)
                                            }
                                        }
                                        StringFormatter.putArrayAnswer(
                                            questionModel, jsonObject, JSONArray(ansList)
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode16) {
                                        StringFormatter.putAnswer(questionModel, jsonObject, "")
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode8) {
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(),
                                            AppUtils.convertDateFormat(
                                                AppConstants.DATE_FORMAT_YY,
                                                AppConstants.DATE_FORMAT_ISO,
                                                questionModel.answer.trim()
                                            )
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode9) {
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(),
                                            AppUtils.convertDateFormat(
                                                "HH:mm",
                                                AppConstants.TIME_FORMAT_24,
                                                questionModel.answer.trim()
                                            )
                                        )
                                    } else if (questionModel.questionTypeId == AppConstants.kindCode22) {
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(),
                                            AppUtils.convertDateFormat(
                                                AppConstants.DATE_TIME_FORMAT_YY,
                                                AppConstants.DATE_TIME_FORMAT_ISO,
                                                questionModel.answer.trim()
                                            )
                                        )
                                    } else {
                                        // This branch has no kindCode23 case of its own. Such
                                        // questions land here, and their raw answer is written
                                        // instead of the empty value the other two layouts use.
                                        if (questionModel.answer == null || questionModel.answer
                                                .isEmpty()
                                        ) questionModel.answer =
                                            ""
                                        jsonObject.put(
                                            questionModel.questionId.toString(), questionModel.answer
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A model without section lists is itself one question and goes through the
                    // same type rules.
                    if (!defaultDisplayOnly || model.isDefaultDisplay) {
                        if (model.questionTypeId == AppConstants.kindCode15 ||
                            model.questionTypeId == AppConstants.kindCode7 ||
                            model.questionTypeId == AppConstants.kindCode14 ||
                            model.questionTypeId == AppConstants.kindCode5
                        ) {
                            var ansList = ArrayList<String>()
                            if (model.answer != null && model.answer.isNotEmpty()) {
                                val strArr = model.answer.split(",")
                                ansList = ArrayList(strArr.size)
                                for (str in strArr) {
                                    StringFormatter.addSplitItem(str, ansList)
                                }
                            }
                            if (ansList.contains("null")) {
                                ansList.remove("null")
                            }
                            StringFormatter.putArrayAnswer(model, jsonObject, JSONArray(ansList))
                        } else if (model.questionTypeId == AppConstants.kindCode17) {
                            if (model.isDisable) {
                                val selectedCoverage = model.answer.split(",")
                                if (selectedCoverage.isNotEmpty()) {
                                    val builder = StringBuilder()
                                    for (s in selectedCoverage) {
                                        val distributionArray = s.split("/")
                                        val tempDistributionArray = ArrayList<String>(
                                            distributionArray.size
                                        )
                                        for (i in distributionArray.indices) {
                                            StringFormatter.addSplitItem(
                                                distributionArray[i], tempDistributionArray
                                            )
                                        }
                                        builder.append(tempDistributionArray[tempDistributionArray.size - 1])
                                        builder.append(",")
                                    }
                                    if (selectedCoverage.isEmpty()) {
                                        StringFormatter.putAnswer(model, jsonObject, "")
                                    } else {
                                        jsonObject.put(model.questionId.toString(), builder.toString())
                                    }
                                }
                            } else {
                                // The same media key format as the nested branches, built from the
                                // model's own ids.
                                val key = model.isRepetitiveGroupId.toString() + "-" + model.boxId + "-" + model.questionId
                                val multipleImages = AppUtils.mediaByQuestion[key]
                                if (multipleImages == null || multipleImages.isEmpty()) {
                                    StringFormatter.putAnswer(model, jsonObject, "")
                                } else {
                                    jsonObject.put(model.questionId.toString(), multipleImages.size)
                                }
                            }
                        } else if (model.questionTypeId == AppConstants.kindCode18 || model.questionTypeId == AppConstants.kindCode26)
                        {
                            var ansList = ArrayList<String>()
                            if (model.answer != null && model.answer.isNotEmpty()) {
                                val strArr = model.answer.split(",")
                                ansList = ArrayList(strArr.size)
                                for (str in strArr) {
                                    StringFormatter.addSplitItem(str, ansList)
                                }
                            }
                            StringFormatter.putArrayAnswer(model, jsonObject, JSONArray(ansList))
                        } else if (model.questionTypeId == AppConstants.kindCode16) {
                            StringFormatter.putAnswer(model, jsonObject, "")
                        } else if (model.questionTypeId == AppConstants.kindCode8) {
                            // As above, this writes back to the model, so a null answer stays ""
                            // afterwards.
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(
                                model.questionId.toString(),
                                AppUtils.convertDateFormat(
                                    AppConstants.DATE_FORMAT_YY, AppConstants.DATE_FORMAT_ISO,
                                    model.answer.trim()
                                )
                            )
                        } else if (model.questionTypeId == AppConstants.kindCode9) {
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(
                                model.questionId.toString(), AppUtils.convertDateFormat(
                                    "HH:mm", AppConstants.TIME_FORMAT_24,
                                    model.answer.trim()
                                )
                            )
                        } else if (model.questionTypeId == AppConstants.kindCode22) {
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(
                                model.questionId.toString(), AppUtils.convertDateFormat(
                                    AppConstants.DATE_TIME_FORMAT_YY, AppConstants.DATE_TIME_FORMAT_ISO,
                                    model.answer.trim()
                                )
                            )
                        } else if (model.questionTypeId == AppConstants.kindCode23) {
                            StringFormatter.putAnswer(model, jsonObject, "")
                        } else {
                            if (model.answer == null || model.answer.isEmpty())
                                model.answer = ""
                            jsonObject.put(model.questionId.toString(), model.answer)
                        }
                    }
                }
            }
        }
        // The full answer object is logged at info level on every build.
        Log.i("SceenClient Json", jsonObject.toString())
        return jsonObject
    }



}
