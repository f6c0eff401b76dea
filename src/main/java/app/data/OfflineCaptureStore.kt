/*
 * Reads and writes offline captures in SQLite through TalvaTecApp.database, with SQL strings built
 * by interpolating ids into the text. saveQuestions flattens a capture's question tree and hands
 * each leaf to insertQuestionDetail. The tree can hold plain questions, repetitive groups, and
 * sections that may contain groups. insertQuestionDetail writes one OfflineCaptureDetails row,
 * plus an OfflineAssignContactDetails row when a contact is assigned. The readers turn those rows
 * back into answer JSON (getAnswersJson for GroupId -1, getGroupDetailsJson for GroupId > 0), into
 * QuestionModel lists, or into OutDataModel list items built by three private helpers from grouped
 * summary queries. Readers catch SQLiteException by printing it and close their cursors in
 * finally, so a query error returns whatever was collected before it.
 */
package app.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import android.util.Log
import app.constants.AppConstants
import app.constants.AppUtils
import app.db.ContactDbHelper
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.data.ModelRepetitiveDetails
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.RepetitiveDetailModel
import com.talvatec.data.StatusListModel
import com.microsoft.identity.common.java.util.h_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Raw SQL reads and writes for offline captures (OfflineCapture) and their answer rows
 * (OfflineCaptureDetails).
 */
object OfflineCaptureStore {
    /**
     * Replaces all detail rows of a capture with the given questions. Repetitive groups and
     * sections are flattened: every inner question gets its group and section data before
     * it is inserted.
     */
    @JvmStatic
    fun saveQuestions(
        questions: ArrayList<QuestionModel>,
        captureId: Int,
        isFromIn: Boolean,
    ) {
        // The delete and all inserts run inside one transaction, so a commit replaces the
        // capture's whole set of detail rows at once. If the database is null, nothing is
        // deleted or written.
        val db = TalvaTecApp.database
        // If anything below throws, finally ends the transaction without setTransactionSuccessful.
        // The delete is then rolled back together with any inserts, and the capture keeps its
        // previous rows.
        db?.beginTransaction()
        try {
        // Old rows are removed first and every current leaf is inserted again. A question no
        // longer in the list therefore has no row once the transaction commits.
        db?.execSQL("delete from OfflineCaptureDetails where CaptureId=$captureId")
        for (question in questions) {
            // Plain questions are written directly, with isDefaultRepetitiveBoxDisplay false. A
            // question that is neither repetitive nor a section and has questionId 0 matches no
            // branch in this loop, so it writes no row.
            if (!question.isRepetitive && question.questionId != 0) {
                insertQuestionDetail(
                    question,
                    db,
                    captureId,
                    isFromIn,
                    false,
                )
            } else if (question.isRepetitive && question.questionId == 0 && !question.isSection) {
                // A repetitive container (questionId 0, not a section) writes no row of its own.
                // Each box's inner questions are stamped with the box's groupId, groupName and
                // groupBoxId before insertion. The models in the caller's list are changed in
                // place, so these values stay on them after the call.
                for (groupQuestion in question.groupQuestions) {
                    for (selectedQuestion in groupQuestion.questions) {
                        selectedQuestion.groupId = groupQuestion.groupId
                        selectedQuestion.groupName = groupQuestion.groupName
                        // groupBoxId becomes repeatGroupCount, the repetition number that
                        // getGroupDetailsJson and getRepetitiveDetails filter on. For example, a
                        // box with groupBoxId 3 stores its questions with repeatGroupCount 3, and
                        // getRepetitiveDetails finds them when given repetitiveGroupCount 3.
                        selectedQuestion.repeatGroupCount = groupQuestion.groupBoxId
                        insertQuestionDetail(
                            selectedQuestion,
                            db,
                            captureId,
                            isFromIn,
                            groupQuestion.isDefaultRepetitiveBoxDisplay,
                        )
                    }
                }
            }

            // This is checked apart from the if/else chain above, so a section container
            // (isSection with questionId 0) is handled here even though that chain matched
            // nothing. sectionQuestions takes precedence; mobiSectionQuestion is read only when
            // sectionQuestions is null or empty.
            if (question.isSection && question.questionId == 0) {
                if (!question.sectionQuestions.isNullOrEmpty()) {
                    for (sectionQuestion in question.sectionQuestions) {
                        for (selectSectionQuestion in sectionQuestion.lstQuestions) {
                            // Section data is taken from the section entry and copied onto every
                            // leaf it holds, so each stored row carries the IsSection, SectionName
                            // and SectionNo of its section.
                            val sectionIsSection = sectionQuestion.isSection
                            val sectionName = sectionQuestion.sectionName.toString()
                            val sectionNo = sectionQuestion.sectionNo

                            if (question.questionId == 0) {
                                // A section entry holding repetitive groups is flattened like the
                                // repetitive branch above. Group data and section data are both
                                // stamped on each inner question before it is inserted.
                                if (!selectSectionQuestion.sectionGroupQuestions.isNullOrEmpty()) {
                                    for (groupQuestion in selectSectionQuestion.sectionGroupQuestions) {
                                        for (selectedQuestion in groupQuestion.questions) {
                                            selectedQuestion.groupId = groupQuestion.groupId
                                            selectedQuestion.groupName = groupQuestion.groupName
                                            selectedQuestion.repeatGroupCount = groupQuestion.groupBoxId
                                            selectedQuestion.isSection = sectionIsSection
                                            selectedQuestion.sectionName = sectionName
                                            selectedQuestion.sectionNo = sectionNo
                                            insertQuestionDetail(
                                                selectedQuestion,
                                                db,
                                                captureId,
                                                isFromIn,
                                                groupQuestion.isDefaultRepetitiveBoxDisplay,
                                            )
                                        }
                                    }
                                } else {
                                    // A section entry without groups is itself a leaf and becomes
                                    // one row with isDefaultRepetitiveBoxDisplay false, carrying
                                    // its section's data.
                                    selectSectionQuestion.isSection = sectionIsSection
                                    selectSectionQuestion.sectionName = sectionName
                                    selectSectionQuestion.sectionNo = sectionNo
                                    insertQuestionDetail(
                                        selectSectionQuestion,
                                        db,
                                        captureId,
                                        isFromIn,
                                        false,
                                    )
                                }
                            } else {
                                selectSectionQuestion.isSection = sectionIsSection
                                selectSectionQuestion.sectionName = sectionName
                                selectSectionQuestion.sectionNo = sectionNo
                                insertQuestionDetail(
                                    selectSectionQuestion,
                                    db,
                                    captureId,
                                    isFromIn,
                                    false,
                                )
                            }
                        }
                    }
                } else if (!question.mobiSectionQuestion.isNullOrEmpty()) {
                    // Same flattening for the mobiSectionQuestion shape. Here leaves come from
                    // questions and groups from groupQuestions, instead of lstQuestions and
                    // sectionGroupQuestions.
                    for (sectionQuestion in question.mobiSectionQuestion) {
                        for (selectSectionQuestion in sectionQuestion.questions) {
                            val sectionIsSection = sectionQuestion.isSection
                            val sectionName = sectionQuestion.sectionName.toString()
                            val sectionNo = sectionQuestion.sectionNo

                            if (question.questionId == 0) {
                                if (!selectSectionQuestion.groupQuestions.isNullOrEmpty()) {
                                    for (groupQuestion in selectSectionQuestion.groupQuestions) {
                                        for (selectedQuestion in groupQuestion.questions) {
                                            selectedQuestion.groupId = groupQuestion.groupId
                                            selectedQuestion.groupName = groupQuestion.groupName
                                            selectedQuestion.repeatGroupCount = groupQuestion.groupBoxId
                                            selectedQuestion.isSection = sectionIsSection
                                            selectedQuestion.sectionName = sectionName
                                            selectedQuestion.sectionNo = sectionNo
                                            insertQuestionDetail(
                                                selectedQuestion,
                                                db,
                                                captureId,
                                                isFromIn,
                                                groupQuestion.isDefaultRepetitiveBoxDisplay,
                                            )
                                        }
                                    }
                                } else {
                                    selectSectionQuestion.isSection = sectionIsSection
                                    selectSectionQuestion.sectionName = sectionName
                                    selectSectionQuestion.sectionNo = sectionNo
                                    insertQuestionDetail(
                                        selectSectionQuestion,
                                        db,
                                        captureId,
                                        isFromIn,
                                        false,
                                    )
                                }
                            } else {
                                selectSectionQuestion.isSection = sectionIsSection
                                selectSectionQuestion.sectionName = sectionName
                                selectSectionQuestion.sectionNo = sectionNo
                                insertQuestionDetail(
                                    selectSectionQuestion,
                                    db,
                                    captureId,
                                    isFromIn,
                                    false,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the delete and every insert ran without throwing; endTransaction in
        // finally then commits them together.
        db?.setTransactionSuccessful()
        } finally {
            db?.endTransaction()
        }
    }

    /**
     * Answers of the questions of a capture that are not in a repetitive group.
     * Key = question id (string), value = detail; for attachment questions the detail is
     * the number of attached files.
     */
    @Throws(JSONException::class)
    fun getAnswersJson(captureId: Int): JSONObject {
        val db = TalvaTecApp.database
        val jsonObject = JSONObject()
        // Only rows outside repetitive groups (GroupId -1) are read; group rows are served by
        // getGroupDetailsJson. Each kept row puts one key, so if two rows share a Question value,
        // the later row's detail replaces the earlier one under that key.
        var cursor = db?.rawQuery("Select * from OfflineCaptureDetails where CaptureId=$captureId and GroupId=-1", null)
        try {
            // The cursor is null when TalvaTecApp.database is null, and the result is then an
            // empty object.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val questionModel = QuestionModel()
                    // Question is read as text and parsed with toInt. A non-numeric value throws
                    // NumberFormatException, which the SQLiteException catch below does not
                    // handle.
                    questionModel.questionId = cursor.getString(cursor.getColumnIndexOrThrow("Question")).toInt()
                    questionModel.isOption = cursor.getInt(cursor.getColumnIndexOrThrow("IsOption"))
                    questionModel.questionTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("QuestionTypeId"))
                    questionModel.isDefaultDisplay = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultDisplay")) > 0
                    questionModel.isFromIn = cursor.getInt(cursor.getColumnIndexOrThrow("isFromIn"))
                    // A row whose isFromIn equals defaultStatusCode and whose IsDefaultDisplay is
                    // 0 is left out. In a do-while, continue jumps to moveToNext, so the loop goes
                    // on with the next row.
                    if (questionModel.isFromIn == AppConstants.defaultStatusCode && !questionModel.isDefaultDisplay) continue
                    if (questionModel.questionTypeId == AppConstants.kindCode17) {
                        // The file list is re-read from the first row of this capture with the
                        // same question, kindCode17 and GroupId -1.
                        var nested = db?.rawQuery("SELECT * FROM OfflineCaptureDetails where CaptureID=$captureId and QuestionTypeID=${AppConstants.kindCode17} and Question=${questionModel.questionId} and GroupId=-1", null)
                        try {
                            if (nested != null && nested.moveToFirst()) {
                                val answer = nested.getString(nested.getColumnIndexOrThrow("FileName"))
                                if (!answer.isNullOrEmpty()) {
                                    // The loop leaves detail as the number of comma-separated
                                    // parts: FileName "a.jpg,b.jpg,c.jpg" gives "3", and a single
                                    // name gives "1".
                                    val parts = answer.split(",")
                                    if (parts.isNotEmpty()) {
                                        var count = 1
                                        for (p in parts) {
                                            questionModel.detail = count.toString()
                                            count++
                                        }
                                    } else {
                                        questionModel.detail = ""
                                    }
                                }
                            }
                        } catch (e: SQLiteException) {
                            // A failure of this inner query is printed and the outer loop goes on.
                            // detail then keeps whatever the new QuestionModel holds.
                            e.printStackTrace()
                        } finally {
                            nested?.close()
                            nested = null
                        }
                    } else if (questionModel.questionTypeId == AppConstants.kindCode8) {
                        // Date, time and date-time answers are trimmed and then reformatted by
                        // AppUtils.convertDateFormat. Dates go from dateFormatYy to dateFormatIso,
                        // times from "HH:mm" to timeFormat24, and date-times from dateTimeFormatYy
                        // to dateTimeFormatIso.
                        val answer = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        questionModel.detail = AppUtils.convertDateFormat(
                            AppConstants.dateFormatYy,
                            AppConstants.dateFormatIso,
                            answer.trim(),
                        )
                    } else if (questionModel.questionTypeId == AppConstants.kindCode9) {
                        val answer = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        questionModel.detail = AppUtils.convertDateFormat("HH:mm", AppConstants.timeFormat24, answer.trim())
                    } else if (questionModel.questionTypeId == AppConstants.kindCode22) {
                        val answer = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        questionModel.detail = AppUtils.convertDateFormat(
                            AppConstants.dateTimeFormatYy,
                            AppConstants.dateTimeFormatIso,
                            answer.trim(),
                        )
                    } else if (questionModel.questionTypeId == AppConstants.kindCode15 ||
                        questionModel.questionTypeId == AppConstants.kindCode7 ||
                        questionModel.questionTypeId == AppConstants.kindCode5 ||
                        questionModel.questionTypeId == AppConstants.kindCode18 ||
                        questionModel.questionTypeId == AppConstants.kindCode26
                    ) {
                        // For these five types the comma-separated Answer is sent as a JSON array
                        // string. For example, "a, b" becomes ["a","b"], and an empty or
                        // all-"null" answer becomes "".
                        val answer = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        questionModel.detail = toJsonArrayString(answer)
                    } else {
                        val answer = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        questionModel.detail = answer
                    }
                    questionModel.isDraftEdited = cursor.getInt(cursor.getColumnIndexOrThrow("IsDraftEdited")) > 0
                    questionModel.repeatGroupCount = cursor.getInt(cursor.getColumnIndexOrThrow("repeatGroupCount"))
                    questionModel.imageHeight = cursor.getString(cursor.getColumnIndexOrThrow("ImageHeight"))
                    questionModel.imageWidth = cursor.getString(cursor.getColumnIndexOrThrow("ImageWidth"))
                    questionModel.imageAlign = cursor.getString(cursor.getColumnIndexOrThrow("ImageAlign"))
                    // Only questionId and detail reach the JSON, keyed by the question id as text.
                    // For example, question 42 with two stored files yields "42": "2".
                    jsonObject.put("${questionModel.questionId}", questionModel.detail.toString())
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            cursor = null
        }
        // An empty JSONObject is returned when the database is null, no row matches, or the first
        // query fails.
        return jsonObject
    }

    /**
     * A JSONArray with one JSONObject per repetition of each repetitive group of a capture,
     * each containing GroupId, GroupName, repetitiveGroupCount and the sub-question answers.
     */
    @Throws(JSONException::class)
    fun getGroupDetailsJson(captureId: Int): JSONArray {
        val db = TalvaTecApp.database
        val groupDetailsJsonArray = JSONArray()
        // GROUP BY GroupId gives one row per repetitive group of the capture. SQLite takes the
        // other columns, including the isFromIn and isDefaultRepetitiveBoxDisplay checked below,
        // from one of that group's rows. The inner join drops detail rows whose OfflineCapture row
        // does not exist.
        var cursor: Cursor? = db?.rawQuery(
            "select cd.*,c.RemovedOnlineId,c.RemovedOfflineId from OfflineCapture c,OfflineCaptureDetails cd " +
                "where c.id=cd.CaptureId and cd.CaptureId=$captureId and cd.GroupId>0 group by cd.GroupId",
            null,
        )
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // not reset per group: a group without rows keeps the previous repetition count
                    var count = 0
                    do {
                        // Counts the distinct repeatGroupCount values of the group. For example,
                        // rows with repeatGroupCount 1, 1, 2, 3 give count 3.
                        var repetitiveGroupQuestion: Cursor? = db?.rawQuery(
                            "select * from OfflineCaptureDetails where CaptureId=$captureId and GroupId= ${cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))} group by repeatGroupCount",
                            null,
                        )
                        try {
                            if (repetitiveGroupQuestion != null && repetitiveGroupQuestion.moveToFirst()) {
                                count = repetitiveGroupQuestion.count
                            }
                        } catch (e: SQLiteException) {
                            e.printStackTrace()
                        } finally {
                            repetitiveGroupQuestion?.close()
                            repetitiveGroupQuestion = null
                        }
                        // A group is skipped when its chosen row has isFromIn equal to
                        // defaultStatusCode and isDefaultRepetitiveBoxDisplay 0, or when count is
                        // below 1.
                        if (!(cursor.getInt(cursor.getColumnIndexOrThrow("isFromIn")) == AppConstants.defaultStatusCode &&
                                cursor.getInt(cursor.getColumnIndexOrThrow("isDefaultRepetitiveBoxDisplay")) == 0) &&
                            count >= 1
                        ) {
                            // Repetitions are numbered from 1 up to count, with one JSONObject per
                            // number. With stored values 1 and 3, count is 2, so repetitions 1 and
                            // 2 are emitted, and repetition 2 finds no rows.
                            var setSubQuestionJsonArray = 1
                            while (true) {
                                val modelRepetitiveDetails = ModelRepetitiveDetails()
                                val groupDetailsJsonObject = JSONObject()
                                modelRepetitiveDetails.groupId = cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                                modelRepetitiveDetails.groupName = cursor.getString(cursor.getColumnIndexOrThrow("GroupName"))
                                groupDetailsJsonObject.put("GroupId", modelRepetitiveDetails.groupId)
                                groupDetailsJsonObject.put("GroupName", modelRepetitiveDetails.groupName)
                                groupDetailsJsonObject.put("repetitiveGroupCount", setSubQuestionJsonArray)
                                // Reads every row of this group and repetition number, using the
                                // same join as the outer query.
                                var groupQuestionData: Cursor? = db?.rawQuery(
                                    "select cd.*,c.RemovedOnlineId,c.RemovedOfflineId from OfflineCapture c,OfflineCaptureDetails cd " +
                                        "where c.id=cd.CaptureId and cd.CaptureId=$captureId and cd.GroupId=${modelRepetitiveDetails.groupId} and cd.repeatGroupCount=$setSubQuestionJsonArray",
                                    null,
                                )
                                // Details that pass the emptiness check below are appended here as
                                // plain text.
                                var detail = ""
                                try {
                                    if (groupQuestionData != null && groupQuestionData.moveToFirst()) {
                                        do {
                                            val questionModel = QuestionModel()
                                            questionModel.questionId = groupQuestionData.getString(groupQuestionData.getColumnIndexOrThrow("Question")).toInt()
                                            questionModel.isOption = groupQuestionData.getInt(groupQuestionData.getColumnIndexOrThrow("IsOption"))
                                            questionModel.questionTypeId = groupQuestionData.getInt(groupQuestionData.getColumnIndexOrThrow("QuestionTypeId"))
                                            questionModel.isDefaultDisplay = groupQuestionData.getInt(groupQuestionData.getColumnIndexOrThrow("IsDefaultDisplay")) > 0
                                            questionModel.isFromIn = groupQuestionData.getInt(groupQuestionData.getColumnIndexOrThrow("isFromIn"))
                                            // Same rule as in getAnswersJson: rows with isFromIn
                                            // equal to defaultStatusCode whose IsDefaultDisplay is
                                            // 0 are skipped and contribute no key.
                                            if (questionModel.isFromIn == AppConstants.defaultStatusCode && !questionModel.isDefaultDisplay) continue
                                            if (questionModel.questionTypeId == AppConstants.kindCode17) {
                                                // For kindCode17 rows the file count comes from the
                                                // current row's own FileName. For example,
                                                // "x.png,y.png" gives "2". When FileName is null or
                                                // empty, detail is the repetition number instead,
                                                // such as "2" in the second repetition.
                                                var repeatQuestionData: Cursor? = db?.rawQuery(
                                                    "SELECT * FROM OfflineCaptureDetails where CaptureID=$captureId and GroupId=${modelRepetitiveDetails.groupId}",
                                                    null,
                                                )
                                                try {
                                                    if (repeatQuestionData != null && repeatQuestionData.moveToFirst()) {
                                                        val answer = groupQuestionData.getString(groupQuestionData.getColumnIndexOrThrow("FileName"))
                                                        if (!answer.isNullOrEmpty()) {
                                                            val parts = answer.split(",")
                                                            if (parts.isNotEmpty()) {
                                                                var count = 1
                                                                for (p in parts) {
                                                                    questionModel.detail = count.toString()
                                                                    count++
                                                                }
                                                            } else {
                                                                questionModel.detail = setSubQuestionJsonArray.toString()
                                                            }
                                                        } else {
                                                            questionModel.detail = setSubQuestionJsonArray.toString()
                                                        }
                                                    }
                                                } catch (e: SQLiteException) {
                                                    e.printStackTrace()
                                                } finally {
                                                    repeatQuestionData?.close()
                                                    repeatQuestionData = null
                                                }
                                            } else if (questionModel.questionTypeId == AppConstants.kindCode8) {
                                                val answer = groupQuestionData.getString(groupQuestionData.getColumnIndexOrThrow("Answer"))
                                                questionModel.detail = AppUtils.convertDateFormat(AppConstants.dateFormatYy, AppConstants.dateFormatIso, answer.trim())
                                            } else if (questionModel.questionTypeId == AppConstants.kindCode9) {
                                                val answer = groupQuestionData.getString(groupQuestionData.getColumnIndexOrThrow("Answer"))
                                                questionModel.detail = AppUtils.convertDateFormat("HH:mm", AppConstants.timeFormat24, answer.trim())
                                            } else if (questionModel.questionTypeId == AppConstants.kindCode22) {
                                                val answer = groupQuestionData.getString(groupQuestionData.getColumnIndexOrThrow("Answer"))
                                                questionModel.detail = AppUtils.convertDateFormat(
                                                    AppConstants.dateTimeFormatYy,
                                                    AppConstants.dateTimeFormatIso,
                                                    answer.trim(),
                                                )
                                            } else if (questionModel.questionTypeId == AppConstants.kindCode15 ||
                                                questionModel.questionTypeId == AppConstants.kindCode7 ||
                                                questionModel.questionTypeId == AppConstants.kindCode5 ||
                                                questionModel.questionTypeId == AppConstants.kindCode18 ||
                                                questionModel.questionTypeId == AppConstants.kindCode26
                                            ) {
                                                // The same five types become JSON array strings
                                                // through toJsonArrayString.
                                                val answer = groupQuestionData.getString(groupQuestionData.getColumnIndexOrThrow("Answer"))
                                                questionModel.detail = toJsonArrayString(answer)
                                            } else {
                                                val answer = groupQuestionData.getString(groupQuestionData.getColumnIndexOrThrow("Answer"))
                                                questionModel.detail = answer
                                            }
                                            // Details that are empty or contain [], [""] or [" ","
                                            // "] are not appended or logged. The put after this
                                            // block still stores every kept row's detail under its
                                            // question id.
                                            if (!TextUtils.isEmpty(questionModel.detail) &&
                                                !questionModel.detail!!.contains("[]") &&
                                                !questionModel.detail!!.contains("[\"\"]") &&
                                                !questionModel.detail!!.contains("[\" \",\" \"]")
                                            ) {
                                                groupDetailsJsonObject.put("${questionModel.questionId}", questionModel.detail.toString())
                                                detail += questionModel.detail.toString()
                                                Log.i("detail single question", "QID=${questionModel.questionId}-----Detail=${questionModel.detail}")
                                            }
                                            groupDetailsJsonObject.put("${questionModel.questionId}", questionModel.detail.toString())
                                        } while (groupQuestionData.moveToNext())
                                    }
                                } catch (e: SQLiteException) {
                                    e.printStackTrace()
                                } finally {
                                    groupQuestionData?.close()
                                    groupQuestionData = null
                                }
                                // The object is added even when no row matched this repetition; it
                                // then carries only GroupId, GroupName and repetitiveGroupCount.
                                groupDetailsJsonArray.put(groupDetailsJsonObject)
                                // count is at least 1 in this branch, so the loop ends. For
                                // example, count 2 emits objects for repetitions 1 and 2 and then
                                // breaks.
                                if (setSubQuestionJsonArray == count) break
                                setSubQuestionJsonArray++
                            }
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            cursor = null
        }
        // An empty array is returned when the database is null, no group row exists, or the first
        // query fails.
        return groupDetailsJsonArray
    }

    /** Detail rows of one repetition of a repetitive group. */
    fun getRepetitiveDetails(questionId: Int, model: RepetitiveDetailModel): ArrayList<QuestionModel> {
        val db = TalvaTecApp.database
        var questionModels = ArrayList<QuestionModel>()
        // The questionId argument is matched against CaptureId, so callers pass a capture id.
        // model supplies the group id and the repetition number.
        val query = "Select * from OfflineCaptureDetails where CaptureId=$questionId and GroupId=${model.groupId} and repeatGroupCount=${model.repetitiveGroupCount}"
        var cursor: Cursor? = db?.rawQuery(query, null)
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The list stays empty when the database is null, nothing matches, or the
                    // query fails.
                    questionModels = ArrayList()
                    do {
                        val questionModel = QuestionModel()
                        questionModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                        questionModel.captureId = cursor.getInt(cursor.getColumnIndexOrThrow("CaptureId"))
                        questionModel.questionId = cursor.getString(cursor.getColumnIndexOrThrow("Question")).toInt()
                        questionModel.answer = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        // Answer is copied unchanged into both answer and detail. No date, time or
                        // array conversion is applied here, unlike the two JSON readers.
                        questionModel.detail = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        questionModel.fileName = cursor.getString(cursor.getColumnIndexOrThrow("FileName"))
                        questionModel.isAttachment = cursor.getInt(cursor.getColumnIndexOrThrow("IsAttachment"))
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("QuestionTypeId")) == AppConstants.kindCode17 &&
                            cursor.getInt(cursor.getColumnIndexOrThrow("IsAttachment")) > 0
                        ) {
                            questionModel.questionTypeId = 0
                        } else {
                            questionModel.questionTypeId = 0
                        }
                        questionModel.isOption = cursor.getInt(cursor.getColumnIndexOrThrow("IsOption"))
                        questionModel.questionTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("QuestionTypeId"))
                        questionModel.isDisplayInDetail = cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInDetail")) > 0
                        val title = cursor.getString(cursor.getColumnIndexOrThrow("QuestionTitle"))
                        // QuestionTitle is stored by insertQuestionDetail as the title, optionally
                        // followed by questionTitleSeparator and the short name. parts[0] and
                        // parts[1] are both read, so splitPair must return at least two elements
                        // for every stored title.
                        val parts = AppUtils.splitPair(title)
                        questionModel.questionTitle = parts[0]
                        questionModel.shortName = parts[1]
                        questionModel.isDisplayInList = cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInList")) > 0
                        questionModel.isDefaultDisplay = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultDisplay")) > 0
                        questionModel.isDraftEdited = cursor.getInt(cursor.getColumnIndexOrThrow("IsDraftEdited")) > 0
                        questionModel.repeatGroupCount = cursor.getInt(cursor.getColumnIndexOrThrow("repeatGroupCount"))
                        questionModel.imageHeight = cursor.getString(cursor.getColumnIndexOrThrow("ImageHeight"))
                        questionModel.imageWidth = cursor.getString(cursor.getColumnIndexOrThrow("ImageWidth"))
                        questionModel.imageAlign = cursor.getString(cursor.getColumnIndexOrThrow("ImageAlign"))
                        questionModel.selectedContactModel = h_2.k(questionModel.captureId, questionModel.questionId)
                        questionModels.add(questionModel)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            cursor = null
        }
        return questionModels
    }

    /** Builds a JSON array string from a comma-separated answer; "" when no value is left. */
    fun toJsonArrayString(detailAnswerValue: String?): String {
        var split = ArrayList<String>()
        if (!TextUtils.isEmpty(detailAnswerValue)) {
            // Each token is trimmed, so " a , b " becomes ["a","b"]. Empty tokens are kept, so
            // "a,,b" becomes ["a","","b"].
            val tokens = detailAnswerValue!!.split(",")
            split = ArrayList(tokens.size)
            for (token in tokens) {
                split.add(token.trim())
            }
        }
        // remove drops only the first "null" token: "x,null,null" gives ["x","null"]. A lone
        // "null" leaves an empty list, so the result is "".
        if (split.contains("null")) split.remove("null")
        return if (split.isNotEmpty()) JSONArray(split).toString() else ""
    }

    /** Display text of a capture, built from its list-visible, non-attachment answers. */
    fun getDisplayText(captureId: Int): String {
        val db = TalvaTecApp.database
        // Each matching row becomes a label, ": ", its answer and a line-break marker, and
        // group_concat joins the rows with no separator. The label is derived from QuestionTitle
        // depending on whether it contains '#|#'. For QuestionTypeid 1 the answer is replaced by
        // the OptionName whose OptionValue equals it. When no option matches, the subquery yields
        // NULL, the || chain becomes NULL, and group_concat skips that row.
        val query = "SELECT group_concat(concatstr,'') as DisplayText FROM " +
            " (SELECT  cd.*," +
            "case when cd.Questiontitle like '%#|#%' then replace(cd.Questiontitle, rtrim(cd.Questiontitle, " +
            "replace(cd.Questiontitle, '#|#', '' ) ), '') else " +
            "substr(" +
            "cd.Questiontitle," +
            "0, cd.Questiontitle like '%#|#%') " +
            "end || ': ' || " +
            "case  when cd.QuestionTypeid=1 then " +
            "(select oq.OptionName from FormQuestion fq,OptionOfQuestion oq where " +
            "cd.Question=fq.QuestionId and fq.Id=oq.formOptionId and cd.Answer =oq.OptionValue ) else  cd.Answer end" +
            " || '\\n'  AS concatstr" +
            "  FROM OfflineCaptureDetails cd where cd.IsAttachment=0 and  cd.CaptureId = $captureId and cd.GroupId=-1 and cd.IsDisplayInList = 1)" +
            " ORDER by Id DESC"
        Log.i("Query", "" + query)
        var displayText: Cursor? = db?.rawQuery(query, null)
        val text = try {
            // Returns "" when the query yields no row or a NULL DisplayText (group_concat over
            // zero rows), or when an SQLiteException is caught.
            if (displayText != null && displayText.moveToFirst()) {
                val col = displayText.getString(displayText.getColumnIndexOrThrow("DisplayText"))
                if (!col.isNullOrEmpty()) displayText.getString(displayText.getColumnIndexOrThrow("DisplayText")) else ""
            } else ""
        } catch (e: SQLiteException) {
            e.printStackTrace()
            ""
        } finally {
            displayText?.close()
            displayText = null
        }
        return text
    }

    /**
     * Inserts one OfflineCaptureDetails row for a question. When the question has an assigned
     * contact with a non-zero id, its OfflineAssignContactDetails row is replaced as well.
     * Attachment questions take their file names from the media attached to the question.
     */
    fun insertQuestionDetail(questionModel: QuestionModel, database: SQLiteDatabase?, captureId: Int, isFromIn: Boolean, isDefaultRepetitiveBoxDisplay: Boolean) {
        val draftChanges = ContentValues()
        // IsDraftEdited is written only when true; otherwise the column gets the table's default.
        if (questionModel.isDraftEdited) {
            draftChanges.put("IsDraftEdited", questionModel.isDraftEdited)
        }
        draftChanges.put("CaptureId", captureId)
        draftChanges.put("Question", questionModel.questionId)
        // Both a null answer and the text "null" are stored as "".
        draftChanges.put(
            "Answer",
            if (questionModel.answer == null || questionModel.answer == "null") "" else questionModel.answer,
        )
        // Flags that are later compared with defaultStatusCode are stored as defaultStatusCode for
        // true and 0 for false: IsDefaultDisplay, isFromIn and isDefaultRepetitiveBoxDisplay. This
        // matches the checks in getAnswersJson and getGroupDetailsJson.
        val isDefaultDisplay = if (questionModel.isDefaultDisplay) AppConstants.defaultStatusCode else 0
        draftChanges.put("IsDefaultDisplay", isDefaultDisplay)
        draftChanges.put("IsOption", questionModel.isOption)
        // IsDisplayInList, IsDisplayInDetail and IsSection are Booleans that ContentValues stores
        // as 1 or 0. getDisplayText and getAllCaptureSummaries filter on IsDisplayInList=1.
        draftChanges.put("IsDisplayInList", questionModel.isDisplayInList)
        draftChanges.put("IsDisplayInDetail", questionModel.isDisplayInDetail)
        draftChanges.put("repeatGroupCount", questionModel.repeatGroupCount)
        draftChanges.put("GroupId", questionModel.groupId)
        draftChanges.put("BoxId", questionModel.boxId)
        draftChanges.put("GroupName", questionModel.groupName)
        draftChanges.put("SectionNo", questionModel.sectionNo)
        draftChanges.put("IsSection", questionModel.isSection)
        draftChanges.put("SectionName", questionModel.sectionName)
        draftChanges.put("isFromIn", if (isFromIn) AppConstants.defaultStatusCode else 0)
        // Image height, width and alignment default to "200", "200" and "Left" when the model has
        // none.
        draftChanges.put("ImageHeight", questionModel.imageHeight ?: "200")
        draftChanges.put("ImageWidth", questionModel.imageWidth ?: "200")
        draftChanges.put("ImageAlign", questionModel.imageAlign ?: "Left")
        draftChanges.put("isDefaultRepetitiveBoxDisplay", if (isDefaultRepetitiveBoxDisplay) AppConstants.defaultStatusCode else 0)
        // stored as "title<separator>shortName" when a short name exists
        val questionTitle = if (!TextUtils.isEmpty(questionModel.shortName!!)) {
            questionModel.questionTitle!! + AppConstants.questionTitleSeparator + questionModel.shortName!!
        } else {
            questionModel.questionTitle!!
        }
        draftChanges.put("QuestionTitle", questionTitle)
        draftChanges.put("QuestionTypeId", questionModel.questionTypeId)
        val assignContact = questionModel.selectedContactModel
        // Runs only for a contact with a non-zero id. It deletes the existing link row for this
        // capture and question, then inserts the new one, using TalvaTecApp.database rather than
        // the database argument. If that is the same instance saveQuestions opened its transaction
        // on, this transaction nests inside it, and the link row is committed or rolled back with
        // the outer one.
        if (assignContact != null && assignContact.id != 0) {
            val selectedContactModel = questionModel.selectedContactModel
            val questionId = questionModel.questionId
            val database2 = TalvaTecApp.database
            database2?.beginTransaction()
            database2?.execSQL("delete from OfflineAssignContactDetails where CaptureId=" + captureId + " and QuestionId=" + questionId)
            if (selectedContactModel != null) {
                val drContact = ContentValues().apply {
                    put("CaptureId", captureId)
                    put("QuestionId", questionId)
                    put("DirectRespondentId", selectedContactModel.id)
                    put("DirectRespondentName", selectedContactModel.name)
                    put("DirectRespondentIsGroup", selectedContactModel.isGroup)
                }
                database2?.insert("OfflineAssignContactDetails", null, drContact)
            }
            database2?.setTransactionSuccessful()
            database2?.endTransaction()
        }
        if (questionModel.questionTypeId == AppConstants.kindCode17 && !questionModel.isDisable) {
            // Attached media are looked up by buildQuestionKey, and their url (file path) values are
            // joined with commas. getAnswersJson and getGroupDetailsJson count files by splitting
            // on ",".
            val key = AppUtils.buildQuestionKey(questionModel)
            var fileName = ""
            // Media are looked up only for enabled kindCode17 questions. With no media list, or an
            // empty one, fileName stays "" and IsAttachment falls back to the model's own value.
            val mediaModels = AppUtils.mediaByQuestion[key]
            if (mediaModels?.joinToString(",") { it.url } != null) {
                fileName = mediaModels.joinToString(",") { it.url }
            }
            draftChanges.put("FileName", fileName)
            if (!TextUtils.isEmpty(fileName)) {
                draftChanges.put("IsAttachment", 1)
            } else {
                draftChanges.put("IsAttachment", questionModel.isAttachment)
            }
        } else {
            // All other questions keep the model's fileName and isAttachment as they are.
            draftChanges.put("FileName", questionModel.fileName)
            draftChanges.put("IsAttachment", questionModel.isAttachment)
        }
        // The detail row goes through the database argument, so nothing is written when it is
        // null. SQLiteDatabase.insert returns -1 on failure instead of throwing.
        database?.insert("OfflineCaptureDetails", null, draftChanges)
    }

    /** Non-draft captures of the current user with their display text. */
    @JvmStatic
    fun getCaptureSummaries(): ArrayList<OutDataModel> {
        val db = TalvaTecApp.database
        var captureSummaries = ArrayList<OutDataModel>()
        // Gives one row per capture (GROUP BY CaptureID) for the current user's captures with
        // isDraft 0, using detail rows that are non-attachment and outside groups. Captures are
        // joined to Establishment on both ActivityID and establishmentid. DisplayText is built
        // from concatstr as in getDisplayText but without the IsDisplayInList filter. Captures
        // with no such detail row or no matching establishment do not appear.
        val query =
            "Select * from (SELECT *,group_concat(concatstr,'') as DisplayText FROM ( SELECT " +
                "c.PelreLinAnswerMasterId,c.PelreLinAnswerChildId,c.EstablishmentINId,c.ContactMasterId,c.IsGroup,c.isFromIn,c.strMobCaptureDate,c.PelreLinId,c.strMobileDate, strftime('%Y-%m-%d',c.strMobileDate) as date , " +
                "e.EstablishmentId, e.EstablishmentName,c.ActivityId," +
                "cd.*, " +
                "cd.CaptureID,cd.IsOption," +
                "case when cd.Questiontitle like '%#|#%' then replace(cd.Questiontitle, rtrim(cd.Questiontitle, " +
                "replace(cd.Questiontitle, '#|#', '' ) ), '') else " +
                "substr(" +
                "cd.Questiontitle," +
                "0, cd.Questiontitle like '%#|#%') " +
                "end || ': ' || " +
                "case when cd.QuestionTypeid=1 then " +
                " (select oq.OptionName from FormQuestion fq,OptionOfQuestion oq where " +
                "cd.Question=fq.QuestionId and fq.Id=oq.formOptionId and cd.Answer =oq.OptionValue ) else " +
                " cd.Answer end || '\\n'" +
                "  AS concatstr" +
                "  FROM OfflineCaptureDetails cd ,OfflineCapture c,Establishment e where cd.IsAttachment=" + 0 +
                " and " +
                " c.Id=cd.CaptureId and c.UserId=" + AppUtils.getUserId() + " and   e.ActivityID=c.ActivityID and c.isDraft=" + 0 +
                " and e.establishmentid=c.establishmentid and cd.GroupId=-1)" +
                " group by CaptureID" +
                " order by id) where DisplayText like '%${""}%'"
        Log.i("Query", "" + query)
        val displayText = db?.rawQuery(query, null)
        try {
            if (displayText != null) {
                if (displayText.moveToFirst()) {
                    // When the database is null or nothing matches, the empty list created above
                    // is returned, not null.
                    captureSummaries = ArrayList()
                    do {
                        captureSummaries.add(createListItem(displayText))
                    } while (displayText.moveToNext())
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            displayText?.close()
        }
        return captureSummaries
    }

    /**
     * Draft captures of the current user in the given activity; "1" selects the query that
     * also reads app.activityresult.DisplayText. Returns null when nothing is found.
     */
    @JvmStatic
    fun searchCaptures(questionId: Int, questionTitle: String): ArrayList<OutDataModel>? {
        val db = TalvaTecApp.database
        // questionId is compared with ActivityId, and c.isDraft with defaultStatusCode. The two
        // queries differ only in that the "1" query also selects c.DisplayText in its inner
        // select. Rows come in descending id order.
        val query = if (questionTitle == "1") {
            "Select * from (SELECT *,group_concat(concatstr,'') as DisplayText FROM ( SELECT " +
                "c.PelreLinAnswerMasterId,c.DisplayText,c.PelreLinAnswerChildId,c.isFromIn, c.lgReportId,c.IsDraftMode,c.EstablishmentINId,c.ContactMasterId,c.IsGroup,c.strMobileDate, strftime('%Y-%m-%d',c.strMobileDate) as date , " +
                "e.EstablishmentId, e.EstablishmentName,c.ActivityId," +
                "cd.*, " +
                "cd.CaptureID,cd.IsOption," +
                "case when cd.Questiontitle like '%#|#%' then replace(cd.Questiontitle, rtrim(cd.Questiontitle, " +
                "replace(cd.Questiontitle, '#|#', '' ) ), '') else " +
                "substr(" +
                "cd.Questiontitle," +
                "0, cd.Questiontitle like '%#|#%') " +
                "end || ': ' || " +
                "case when cd.QuestionTypeid=1 then " +
                " (select oq.OptionName from FormQuestion fq,OptionOfQuestion oq where " +
                "cd.Question=fq.QuestionId and fq.Id=oq.formOptionId and cd.Answer =oq.OptionValue ) else " +
                " cd.Answer end || '\\n'" +
                "  AS concatstr" +
                "  FROM OfflineCaptureDetails cd " +
                ",OfflineCapture c,Establishment e where cd.IsAttachment=" + 0 + " and  " +
                "c.Id=cd.CaptureId and c.ActivityId=" + questionId +
                " and c.UserId=" + AppUtils.getUserId() + " and   e.ActivityID=c.ActivityID and c.isDraft=${AppConstants.defaultStatusCode}" +
                " and e.establishmentid=c.establishmentid and cd.GroupId=-1 ) group by CaptureID" +
                " order by id DESC) where DisplayText like '%${""}%'"
        } else {
            "Select * from (SELECT *,group_concat(concatstr,'') as DisplayText FROM ( SELECT " +
                "c.PelreLinAnswerMasterId,c.PelreLinAnswerChildId,c.isFromIn,c.lgReportId,c.IsDraftMode,c.EstablishmentINId,c.ContactMasterId,c.IsGroup,c.strMobileDate, strftime('%Y-%m-%d',c.strMobileDate) as date , " +
                "e.EstablishmentId, e.EstablishmentName,c.ActivityId," +
                "cd.*, " +
                "cd.CaptureID,cd.IsOption," +
                "case when cd.Questiontitle like '%#|#%' then replace(cd.Questiontitle, rtrim(cd.Questiontitle, " +
                "replace(cd.Questiontitle, '#|#', '' ) ), '') else " +
                "substr(" +
                "cd.Questiontitle," +
                "0, cd.Questiontitle like '%#|#%') " +
                "end || ': ' || " +
                "case when cd.QuestionTypeid=1 then " +
                " (select oq.OptionName from FormQuestion fq,OptionOfQuestion oq where " +
                "cd.Question=fq.QuestionId and fq.Id=oq.formOptionId and cd.Answer =oq.OptionValue ) else " +
                " cd.Answer end || '\\n'" +
                "  AS concatstr" +
                "  FROM OfflineCaptureDetails cd " +
                ",OfflineCapture c,Establishment e where cd.IsAttachment=" + 0 + " and  " +
                "c.Id=cd.CaptureId and c.ActivityId=" + questionId +
                " and c.UserId=" + AppUtils.getUserId() + " and   e.ActivityID=c.ActivityID and c.isDraft=${AppConstants.defaultStatusCode}" +
                " and e.establishmentid=c.establishmentid and cd.GroupId=-1) group by CaptureID" +
                " order by id DESC) where DisplayText like '%${""}%'"
        }
        Log.i("Query", "" + query)
        // Stays null when the database is null, the query returns no row, or it fails.
        var captureSummaries: ArrayList<OutDataModel>? = null
        val displayText = db?.rawQuery(query, null)
        try {
            if (displayText != null && displayText.moveToFirst()) {
                captureSummaries = ArrayList()
                // Any exception while building an item ends the loop, and the items built so far
                // are returned.
                try {
                    do {
                        captureSummaries.add(createSearchCaptureListItem(displayText, questionTitle))
                    } while (displayText.moveToNext())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            displayText?.close()
        }
        return captureSummaries
    }

    /** Non-draft captures of the current user, built from list-visible answers only. */
    fun getAllCaptureSummaries(): ArrayList<OutDataModel>? {
        val db = TalvaTecApp.database
        var allCaptureSummaries = ArrayList<OutDataModel>()
        // Same shape as getCaptureSummaries plus the cd.IsDisplayInList=1 filter. Only
        // list-visible answers feed DisplayText, captures without any are left out, and rows are
        // mapped by createDisplayListItem.
        val query =
            "Select * from (SELECT *,group_concat(concatstr,'') as DisplayText FROM ( SELECT " +
                "c.PelreLinAnswerMasterId,c.PelreLinAnswerChildId,c.EstablishmentINId,c.ContactMasterId,c.IsGroup,c.strMobCaptureDate,c.PelreLinId,c.strMobileDate, strftime('%Y-%m-%d',c.strMobileDate) as date , " +
                "e.EstablishmentId, e.EstablishmentName,c.ActivityId," +
                "cd.*, " +
                "cd.CaptureID,cd.IsOption," +
                "case when cd.Questiontitle like '%#|#%' then replace(cd.Questiontitle, rtrim(cd.Questiontitle, " +
                "replace(cd.Questiontitle, '#|#', '' ) ), '') else " +
                "substr(" +
                "cd.Questiontitle," +
                "0, cd.Questiontitle like '%#|#%') " +
                "end || ': ' || " +
                "case when cd.QuestionTypeid=1 then " +
                " (select oq.OptionName from FormQuestion fq,OptionOfQuestion oq where " +
                "cd.Question=fq.QuestionId and fq.Id=oq.formOptionId and cd.Answer =oq.OptionValue ) else " +
                " cd.Answer end || '\\n'" +
                "  AS concatstr" +
                "  FROM OfflineCaptureDetails cd " +
                ",OfflineCapture c,Establishment e where cd.IsAttachment=" + 0 + " and  " +
                "c.Id=cd.CaptureId and c.UserId=" + AppUtils.getUserId() + " and   e.ActivityID=c.ActivityID and c.isDraft=" + 0 +
                " and e.establishmentid=c.establishmentid and cd.GroupId=-1 " +
                "and cd.IsDisplayInList=1) group by CaptureID" +
                " order by id) where DisplayText like '%${""}%'"
        Log.i("Query", "" + query)
        // db!! throws when the database is null. With no rows an empty list is returned, never
        // null.
        val displayText: Cursor = db!!.rawQuery(query, null)
        try {
            if (displayText.moveToFirst()) {
                allCaptureSummaries = ArrayList()
                do {
                    allCaptureSummaries.add(createDisplayListItem(displayText))
                } while (displayText.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            displayText.close()
        }
        return allCaptureSummaries
    }

    /** Whether the isFromIn flag of the capture is set. */
    fun isCaptureFromIn(captureId: Int): Boolean {
        val db = TalvaTecApp.database
        val query = "Select isFromIn from OfflineCapture where Id=$captureId"
        var qCursor: Cursor? = db?.rawQuery(query, null)
        var enabled = false
        try {
            if (qCursor != null) {
                if (qCursor.moveToFirst()) {
                    // Any positive isFromIn counts as set. A missing row, a null database or a
                    // caught SQLiteException all give false.
                    if (qCursor.getInt(qCursor.getColumnIndexOrThrow("isFromIn")) > 0) {
                        enabled = true
                    }
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            qCursor?.close()
            qCursor = null
        }
        return enabled
    }

    /** Detail rows of a capture that hold attachments. */
    fun getAttachments(captureId: Int): ArrayList<QuestionModel> {
        val db = TalvaTecApp.database
        val attachments = ArrayList<QuestionModel>()
        // Rows are matched on IsAttachment equal to defaultStatusCode. insertQuestionDetail writes
        // 1 for kindCode17 rows that have file names, and the model's isAttachment value
        // otherwise.
        val query = "Select * from OfflineCaptureDetails where IsAttachment=${AppConstants.defaultStatusCode} and CaptureId=$captureId"
        var cursor: Cursor? = db?.rawQuery(query, null)
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        val questionModel = QuestionModel()
                        questionModel.fileName = cursor.getString(cursor.getColumnIndexOrThrow("FileName"))
                        questionModel.detail = cursor.getString(cursor.getColumnIndexOrThrow("Answer"))
                        questionModel.questionId = cursor.getInt(cursor.getColumnIndexOrThrow("Question"))
                        questionModel.boxId = cursor.getInt(cursor.getColumnIndexOrThrow("BoxId"))
                        questionModel.isDraftEdited = cursor.getInt(cursor.getColumnIndexOrThrow("IsDraftEdited")) > 0
                        questionModel.repeatGroupCount = cursor.getInt(cursor.getColumnIndexOrThrow("repeatGroupCount"))
                        questionModel.groupId = cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                        // A GroupId below 1 maps to isRepetitiveGroupId 0, so -1 gives 0, while a
                        // group id such as 7 is copied unchanged.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("GroupId")) < 1) {
                            questionModel.isRepetitiveGroupId = 0
                        } else {
                            questionModel.isRepetitiveGroupId = cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                        }
                        questionModel.groupName = cursor.getString(cursor.getColumnIndexOrThrow("GroupName"))
                        questionModel.imageHeight = cursor.getString(cursor.getColumnIndexOrThrow("ImageHeight"))
                        questionModel.imageWidth = cursor.getString(cursor.getColumnIndexOrThrow("ImageWidth"))
                        questionModel.imageAlign = cursor.getString(cursor.getColumnIndexOrThrow("ImageAlign"))
                        attachments.add(questionModel)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
            cursor = null
        }
        return attachments
    }

    /**
     * Maps one grouped getAllCaptureSummaries row to an OutDataModel. getColumnIndexOrThrow throws
     * IllegalArgumentException for any column the query does not select. Id comes from cd.*, so it
     * is the id of one OfflineCaptureDetails row, while CaptureId identifies the capture.
     */
    private fun createDisplayListItem(displayText: Cursor): OutDataModel {
        val model = OutDataModel()
        model.id = displayText.getInt(displayText.getColumnIndexOrThrow("Id"))
        val isFromIn = displayText.getInt(displayText.getColumnIndexOrThrow("isFromIn"))
        // isOut is true only when the capture's isFromIn is 0; the raw value is also kept in
        // isFormIn.
        model.isOut = isFromIn == 0
        model.pi = 0f
        model.displayText = displayText.getString(displayText.getColumnIndexOrThrow("DisplayText"))
        model.captureID = displayText.getInt(displayText.getColumnIndexOrThrow("CaptureId"))
        model.captureDate = displayText.getString(displayText.getColumnIndexOrThrow("strMobileDate"))
        model.strMobCaptureDate = displayText.getString(displayText.getColumnIndexOrThrow("strMobCaptureDate"))
        model.pelreLinId = displayText.getInt(displayText.getColumnIndexOrThrow("PelreLinId"))
        // captureDate (strMobileDate) is reformatted from dateTimeFormatIso to dateTimeFormatAmPm
        // into tempDisplayDate.
        model.tempDisplayDate = AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatAmPm, model.captureDate)
        model.isFormIn = displayText.getInt(displayText.getColumnIndexOrThrow("isFromIn"))
        model.isOutStanding = AppConstants.defaultStatusCode > 0
        model.answerStatus = "N/A"
        model.smileType = ""
        model.isOutStanding = false
        model.isDisplayInList = displayText.getInt(displayText.getColumnIndexOrThrow("IsDisplayInList"))
        model.isDisplayInDetail = displayText.getInt(displayText.getColumnIndexOrThrow("IsDisplayInDetail"))
        model.establishmentName = displayText.getString(displayText.getColumnIndexOrThrow("EstablishmentName"))
        model.establishmentId = displayText.getInt(displayText.getColumnIndexOrThrow("EstablishmentId"))
        model.activityId = displayText.getInt(displayText.getColumnIndexOrThrow("ActivityId"))
        model.userName = AppUtils.getUserNameQuietly()
        model.contactMasterId = displayText.getInt(displayText.getColumnIndexOrThrow("ContactMasterId"))
        model.isGroup = displayText.getInt(displayText.getColumnIndexOrThrow("IsGroup"))
        model.contactData = ContactDbHelper.getContactDisplayName(model.contactMasterId, model.isOfflineContact, model.isGroup != 0)
        model.captureID = displayText.getInt(displayText.getColumnIndexOrThrow("CaptureId"))
        model.contactGropName = ContactDbHelper.getContactNameById(model.contactMasterId)
        model.mobiAnswerChildId = displayText.getString(displayText.getColumnIndexOrThrow("PelreLinAnswerChildId"))
        model.mobiAnswerMasterId = displayText.getString(displayText.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        model.establishmentInId = displayText.getInt(displayText.getColumnIndexOrThrow("EstablishmentINId"))
        model.pelreLinAnswerMasterId = displayText.getInt(displayText.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        // reportId and pelreLinAnswerMasterId both come from PelreLinAnswerMasterId, which is also
        // read as text into mobiAnswerMasterId.
        model.reportId = displayText.getInt(displayText.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        model.statusTime = displayText.getString(displayText.getColumnIndexOrThrow("strMobileDate"))
        model.statusCounter = "000:00:00"
        // The status shown is the last entry in the establishment's list with defaultStartStatus
        // set. If none is set, the fields of a new, empty StatusListModel are used.
        val statusList = ContactDbHelper.getStatusListByEstablishment(model.establishmentId)
        var statusModel = StatusListModel()
        for (sm in statusList) {
            if (sm.defaultStartStatus) {
                statusModel = sm
            }
        }
        model.statusImage = statusModel.statusImage
        model.statusName = statusModel.statusName
        model.statusId = statusModel.statusId
        model.hasMobilink = true
        val contactData = model.contactData
        if (!contactData.isNullOrBlank()) {
            val namesSplit = model.userName?.split(" ")
            val username = namesSplit?.get(0)
            val contactName = model.contactData
            val lastName = model.userName?.split(",")?.get(0)
            if (username != null) {
                if (contactName!!.contains(username)) {
                    model.hasMobilink = true
                }
            }
        }
        return model
    }

    /**
     * Maps a searchCaptures row. searchText is the same "1" selector that searchCaptures received,
     * and it decides which extra fields are filled.
     */
    private fun createSearchCaptureListItem(displayText: Cursor, searchText: String): OutDataModel {
        val model = OutDataModel()
        model.id = displayText.getInt(displayText.getColumnIndexOrThrow("Id"))
        val isFromIn = displayText.getInt(displayText.getColumnIndexOrThrow("isFromIn"))
        model.isOut = isFromIn == 0
        model.pi = 0f
        model.captureID = displayText.getInt(displayText.getColumnIndexOrThrow("Id"))
        model.captureDate = displayText.getString(displayText.getColumnIndexOrThrow("strMobileDate"))
        // tempDisplayDate keeps strMobileDate as stored, without the AM/PM reformatting the other
        // two builders apply.
        model.tempDisplayDate = model.captureDate
        displayText.getInt(displayText.getColumnIndexOrThrow("isFromIn"))
        val isFromInAfter = displayText.getInt(displayText.getColumnIndexOrThrow("isFromIn"))
        model.isFormIn = isFromInAfter
        model.isOutStanding = AppConstants.defaultStatusCode > 0
        // Display text, answerStatus, smileType and the list/detail flags are set only for the "1"
        // selector; otherwise they keep the model's defaults.
        if (searchText == "1") {
            if (model.isFormIn == 1) {
                val displayText2 = displayText.getString(displayText.getColumnIndexOrThrow("DisplayText"))
                // When the grouped DisplayText is null or empty, getDisplayText rebuilds it with
                // its own query, which also requires IsDisplayInList=1.
                model.displayText = if (displayText2.isNullOrEmpty())
                    getDisplayText(displayText.getInt(displayText.getColumnIndexOrThrow("CaptureId")))
                else
                    displayText2
            } else {
                val displayText2 = displayText.getString(displayText.getColumnIndexOrThrow("DisplayText"))
                model.displayText = if (displayText2.isNullOrEmpty())
                    getDisplayText(displayText.getInt(displayText.getColumnIndexOrThrow("CaptureId")))
                else
                    displayText2
            }
            model.answerStatus = "N/A"
            model.smileType = ""
            model.isDisplayInList = displayText.getInt(displayText.getColumnIndexOrThrow("IsDisplayInList"))
            model.isDisplayInDetail = displayText.getInt(displayText.getColumnIndexOrThrow("IsDisplayInDetail"))
        }
        model.isOutStanding = false
        model.establishmentName = displayText.getString(displayText.getColumnIndexOrThrow("EstablishmentName"))
        model.establishmentId = displayText.getInt(displayText.getColumnIndexOrThrow("EstablishmentId"))
        model.activityId = displayText.getInt(displayText.getColumnIndexOrThrow("ActivityId"))
        model.userName = AppUtils.getUserNameQuietly()
        model.contactMasterId = displayText.getInt(displayText.getColumnIndexOrThrow("ContactMasterId"))
        model.isGroup = displayText.getInt(displayText.getColumnIndexOrThrow("IsGroup"))
        // captureID, first taken from the detail row's Id above, is replaced here by the capture's
        // id from CaptureId.
        model.captureID = displayText.getInt(displayText.getColumnIndexOrThrow("CaptureId"))
        model.contactGropName = ContactDbHelper.getContactNameById(model.contactMasterId)
        model.mobiAnswerChildId = displayText.getString(displayText.getColumnIndexOrThrow("PelreLinAnswerChildId"))
        model.mobiAnswerMasterId = displayText.getString(displayText.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        model.establishmentInId = displayText.getInt(displayText.getColumnIndexOrThrow("EstablishmentINId"))
        // IsDraftMode is copied only when the column is not NULL, which is tested through
        // getString.
        if (displayText.getString(displayText.getColumnIndexOrThrow("IsDraftMode")) != null) {
            model.draftMode = displayText.getInt(displayText.getColumnIndexOrThrow("IsDraftMode"))
        }
        displayText.getInt(displayText.getColumnIndexOrThrow("lgReportId"))
        model.lgReportId = displayText.getInt(displayText.getColumnIndexOrThrow("lgReportId"))
        return model
    }

    /**
     * Maps a getCaptureSummaries row with the same fields, date formatting and status lookup as
     * createDisplayListItem. The difference is that IsDisplayInList, IsDisplayInDetail,
     * answerStatus and smileType are not set.
     */
    private fun createListItem(displayText: Cursor): OutDataModel {
        val model: OutDataModel
        model = OutDataModel()
        model.id = displayText.getInt(displayText.getColumnIndexOrThrow("Id"))
        val isFromIn = displayText.getInt(displayText.getColumnIndexOrThrow("isFromIn"))
        model.isOut = isFromIn == 0
        model.pi = 0f
        val displayText2 = displayText.getString(displayText.getColumnIndexOrThrow("DisplayText"))
        model.displayText = displayText2
        model.captureID = displayText.getInt(displayText.getColumnIndexOrThrow("CaptureId"))
        model.captureDate = displayText.getString(displayText.getColumnIndexOrThrow("strMobileDate"))
        model.strMobCaptureDate = displayText.getString(displayText.getColumnIndexOrThrow("strMobCaptureDate"))
        model.pelreLinId = displayText.getInt(displayText.getColumnIndexOrThrow("PelreLinId"))
        model.tempDisplayDate = AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatAmPm, model.captureDate)
        model.isOutStanding = AppConstants.defaultStatusCode > 0
        model.isOutStanding = false
        model.establishmentName = displayText.getString(displayText.getColumnIndexOrThrow("EstablishmentName"))
        model.establishmentId = displayText.getInt(displayText.getColumnIndexOrThrow("EstablishmentId"))
        model.activityId = displayText.getInt(displayText.getColumnIndexOrThrow("ActivityId"))
        model.userName = AppUtils.getUserNameQuietly()
        model.contactMasterId = displayText.getInt(displayText.getColumnIndexOrThrow("ContactMasterId"))
        val isFromInAfter = displayText.getInt(displayText.getColumnIndexOrThrow("isFromIn"))
        model.isFormIn = isFromInAfter
        model.isGroup = displayText.getInt(displayText.getColumnIndexOrThrow("IsGroup"))
        model.captureID = displayText.getInt(displayText.getColumnIndexOrThrow("CaptureId"))
        model.contactGropName = ContactDbHelper.getContactNameById(model.contactMasterId)
        model.contactData = ContactDbHelper.getContactDisplayName(model.contactMasterId, model.isOfflineContact, model.isGroup != 0)
        model.mobiAnswerChildId = displayText.getString(displayText.getColumnIndexOrThrow("PelreLinAnswerChildId"))
        model.mobiAnswerMasterId = displayText.getString(displayText.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        model.establishmentInId = displayText.getInt(displayText.getColumnIndexOrThrow("EstablishmentINId"))
        model.pelreLinAnswerMasterId = displayText.getInt(displayText.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        model.reportId = displayText.getInt(displayText.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        model.statusTime = displayText.getString(displayText.getColumnIndexOrThrow("strMobileDate"))
        model.statusCounter = "000:00:00"
        // Same status rule: the last entry with defaultStartStatus wins, otherwise an empty
        // StatusListModel supplies image, name and id.
        val statusList = ContactDbHelper.getStatusListByEstablishment(model.establishmentId)
        var statusModel = StatusListModel()
        for (sm in statusList) {
            if (sm.defaultStartStatus) {
                statusModel = sm
            }
        }
        model.statusImage = statusModel.statusImage
        model.statusName = statusModel.statusName
        model.statusId = statusModel.statusId
        model.hasMobilink = true
        val contactData = model.contactData
        if (!contactData.isNullOrBlank()) {
            val namesSplit = model.userName?.split(" ")
            val username = namesSplit?.get(0)
            val contactName = model.contactData
            val lastName = model.userName?.split(",")?.get(0)
            if (username != null) {
                if (contactName!!.contains(username)) {
                    model.hasMobilink = true
                }
            }
        }
        return model
    }

}
