/*
 * Keeps the app's offline data in a local SQLite database reached through TalvaTecApp.database.
 * The data covers capture records and their child rows, user profile rows, activity slides,
 * question options, establishment users, action chat messages and group-contact links. Every
 * function reads that shared handle afresh, and most use null-safe calls, so a missing handle
 * skips the work or returns a default. Writes go through ContentValues inside
 * begin/mark-successful/end transaction blocks or run as plain execSQL statements. Reads open a
 * raw cursor, map columns by name into model objects and close the cursor in finally;
 * FormQuestion.Id serves as the FormOptionId key that ties a question to its OptionOfQuestion
 * rows.
 */
package app.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.util.Log

import app.constants.AppConstants
import app.constants.AppUtils
import app.db.ContactDbHelper

import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.data.ActivityEstablishmentUser
import com.talvatec.data.ContactModel
import com.talvatec.data.ModelActivitySlides
import com.talvatec.data.ModelOfflineCapture
import com.talvatec.data.ModelSetAction
import com.talvatec.data.QuestionOptionsModel
import com.talvatec.data.UserInfoModel

import org.json.JSONException

object OfflineStore {

    /**
     * Writes one capture row and returns an id for it. When captureFromId is positive, the row
     * whose Id equals it is updated and that same id is returned, whether or not such a row
     * exists; otherwise a new row is inserted and the insert's row id is returned. Example:
     * captureFromId 7 updates row 7 and returns 7, while captureFromId 0 inserts and returns the
     * new id, say 15. The single write sits inside its own transaction.
     */
    @JvmStatic
    fun saveOfflineCapture(modalOffCapture: ModelOfflineCapture, captureFromId: Int): Long {
        // Starts as the passed id so the update branch returns it unchanged.
        var lastInsertedId: Long = captureFromId.toLong()
        val dbHelper = TalvaTecApp.database

        dbHelper?.beginTransaction()
        val values = ContentValues()

        // Several column names differ from the model fields feeding them, e.g. statusTimeInital
        // goes to StatusInital, reportId to lgReportId, mobiAnswerMasterId to
        // PelreLinAnswerMasterId and draftMode to IsDraftMode, so renames must be made on the
        // column side to match the schema.
        values.put("IsofflineContact", modalOffCapture.isofflineContact)
        values.put("StatusInital", modalOffCapture.statusTimeInital)
        values.put("ContactMasterId", modalOffCapture.contactMasterId)
        values.put("ActivityId", modalOffCapture.activityId)
        values.put("PelreLinId", modalOffCapture.pelreLinId)
        values.put("EstablishmentId", modalOffCapture.establishmentId)
        values.put("IsGroup", modalOffCapture.isGroup)
        values.put("Latitude", modalOffCapture.latitude)
        values.put("Longitude", modalOffCapture.longitude)
        values.put("isSubmitNotify", modalOffCapture.isSubmitNotify)
        values.put("strRRules", modalOffCapture.rRules)
        values.put("strStartDate", modalOffCapture.startDate)
        values.put("strEndDate", modalOffCapture.endDate)
        values.put("RemovedOnlineId", modalOffCapture.removedOnlineId)
        values.put("RemovedOfflineId", modalOffCapture.removedOfflineId)
        values.put("strMobileDate", modalOffCapture.mobileDate)
        values.put("isDraft", modalOffCapture.isDraft)
        values.put("lgReportId", modalOffCapture.reportId)
        values.put("UserId", modalOffCapture.userId)
        values.put("isAfterAddMore", modalOffCapture.isAfterAddMore)
        values.put("groupFieldJson", modalOffCapture.groupFieldJson)
        values.put("isFromIn", modalOffCapture.isFromIn)
        values.put("PelreLinAnswerMasterId", modalOffCapture.mobiAnswerMasterId)
        values.put("PelreLinAnswerChildId", modalOffCapture.mobiAnswerChildId)
        values.put("EstablishmentINId", modalOffCapture.establishmentInId)
        values.put("strMobCaptureDate", modalOffCapture.mobCaptureDate)
        values.put("IsDraftMode", modalOffCapture.draftMode)
        values.put("DisplayText", modalOffCapture.displayText)

        // Only a positive id selects the update branch; 0 or a negative id always inserts a new
        // row.
        if (captureFromId > 0) {
            dbHelper?.update(
                "OfflineCapture",
                values,
                "Id=" + captureFromId, null
            )
        } else {
            // The id returned from here is the Id that deleteOfflineCapture, isFeedbackSynced and
            // a later call to this function with captureFromId match on.
            lastInsertedId = dbHelper?.insert("OfflineCapture", null, values)?.toInt()!!.toLong()
        }

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()
        return lastInsertedId
    }

    /**
     * Reports whether OfflineCapture holds at least one row. It reads the Id of every row into
     * throwaway models and then checks the list size, so an empty table, a null handle or an
     * SQLiteException before the first row all give false.
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun hasOfflineCaptures(): Boolean {
        val dbHelper = TalvaTecApp.database
        var arrListCaptures: ArrayList<ModelOfflineCapture>? = null
        val query = "Select * from OfflineCapture"
        val cursor = dbHelper?.rawQuery(query, null)

        try {
            if (cursor != null && cursor.moveToFirst()) {
                arrListCaptures = ArrayList()
                do {
                    val offCapturesDBModel = ModelOfflineCapture()
                    offCapturesDBModel.captureFromId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    arrListCaptures.add(offCapturesDBModel)
                } while (cursor.moveToNext())
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }
        // The list stays null unless moveToFirst succeeded, so the null check covers the
        // empty-table case before size is read.
        return arrListCaptures != null && arrListCaptures.size > 0
    }

    /**
     * Deletes the capture's detail rows and the capture row itself only while its isDraft is 0; the
     * assign-contact rows for this CaptureId are deleted in any case.
     */
    fun deleteDraftCapture(id: Int) {
        // This delete has to run before the capture row delete further down, because its exists()
        // check looks up that capture row; once the row is gone the check fails and the detail
        // rows would stay.
        val dbHelper = TalvaTecApp.database
        val query = "delete from OfflineCaptureDetails where CaptureId=" + id +
                " and exists(select 1 from OfflineCapture where isDraft=" + 0 + " and Id=" + id + ")"
        dbHelper?.execSQL(query)
        val delOfflineAssignContactQuery = "delete from OfflineAssignContactDetails where CaptureId=$id"
        dbHelper?.execSQL(delOfflineAssignContactQuery)
        val deleteQuery = "delete from OfflineCapture where isDraft=0 and Id=$id"
        dbHelper?.execSQL(deleteQuery)
    }

    /**
     * Removes a capture and both kinds of child rows keyed by CaptureId, with no isDraft
     * condition, unlike deleteDraftCapture. The three statements run separately with no enclosing
     * transaction. Their order doesn't matter, since the child deletes use only the id and no
     * lookup into OfflineCapture.
     */
    @JvmStatic
    fun deleteOfflineCapture(captureFromId: Int) {
        val dbHelper = TalvaTecApp.database
        val delOfflineQuery = "delete from OfflineCapture where Id=$captureFromId"
        dbHelper?.execSQL(delOfflineQuery)
        val delOfflineDetailQuery = "delete from OfflineCaptureDetails where CaptureId=$captureFromId"
        dbHelper?.execSQL(delOfflineDetailQuery)
        val delOfflineAssignContactQuery = "delete from OfflineAssignContactDetails where CaptureId=$captureFromId"
        dbHelper?.execSQL(delOfflineAssignContactQuery)
    }

    /**
     * Loads the UserInfo row for userId into a model. When no row matches, or the handle is null,
     * an empty UserInfoModel with its default values comes back rather than null. Integer flag
     * columns become booleans by testing greater than 0, so any positive value reads as true. The
     * query has no ORDER BY, so if several rows share the UserId, which one gets mapped isn't
     * fixed; only the first row the cursor yields is read.
     */
    @JvmStatic
    fun getUserInfo(userId: Int): UserInfoModel {
        val dbHelper = TalvaTecApp.database
        var userInfoModel = UserInfoModel()
        val selectQuery = "Select * from UserInfo Where UserId = $userId"
        val cursor = dbHelper?.rawQuery(selectQuery, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                userInfoModel = UserInfoModel()
                userInfoModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                userInfoModel.userId = cursor.getInt(cursor.getColumnIndexOrThrow("UserId"))
                userInfoModel.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"))
                userInfoModel.email = cursor.getString(cursor.getColumnIndexOrThrow("Email"))
                userInfoModel.mobile = cursor.getString(cursor.getColumnIndexOrThrow("Mobile"))
                userInfoModel.isAreaManager = cursor.getInt(cursor.getColumnIndexOrThrow("IsAreaManager")) > 0
                userInfoModel.supplierId = cursor.getInt(cursor.getColumnIndexOrThrow("SupplierId"))
                userInfoModel.userName = cursor.getString(cursor.getColumnIndexOrThrow("UserName"))
                userInfoModel.themeId = cursor.getInt(cursor.getColumnIndexOrThrow("ThemeId"))
                userInfoModel.themeURL = cursor.getString(cursor.getColumnIndexOrThrow("ThemeUrl"))
                userInfoModel.password = cursor.getString(cursor.getColumnIndexOrThrow("Password"))
                userInfoModel.createdOn = cursor.getString(cursor.getColumnIndexOrThrow("CreatedOn"))
                userInfoModel.updatedOn = cursor.getString(cursor.getColumnIndexOrThrow("UpdatedOn"))
                userInfoModel.groupId = cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                userInfoModel.contactFormId = cursor.getInt(cursor.getColumnIndexOrThrow("ContactFormId"))
                userInfoModel.groupName = cursor.getString(cursor.getColumnIndexOrThrow("GroupName"))
                // The ContactId column feeds defaultContactId, not a field named after the column.
                userInfoModel.defaultContactId = cursor.getInt(cursor.getColumnIndexOrThrow("ContactId"))
                userInfoModel.isGroup = cursor.getInt(cursor.getColumnIndexOrThrow("IsGroup")) > 0
                userInfoModel.isDefaultContact = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultContact")) > 0
                userInfoModel.resolveAllRights = cursor.getInt(cursor.getColumnIndexOrThrow("ResolveAllRights")) > 0
                userInfoModel.isNewOptionAllow = cursor.getInt(cursor.getColumnIndexOrThrow("IsNewOptionAllow")) > 0
                // The model field access carries the IsAllowRemoveStatistics column.
                userInfoModel.access = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowRemoveStatistics")) > 0
                userInfoModel.allowDeleteFeedback = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowDeleteFeedback")) > 0
                userInfoModel.allowChangeContact = cursor.getInt(cursor.getColumnIndexOrThrow("AllowChangeContact")) > 0
                userInfoModel.allowUpdateContact = cursor.getInt(cursor.getColumnIndexOrThrow("AllowUpdateContact")) > 0
                userInfoModel.imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("ImageUrl"))
                userInfoModel.defaultContactName = cursor.getString(cursor.getColumnIndexOrThrow("DefaultContactName"))
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }
        return userInfoModel
    }

    /**
     * Deletes every UserInfo row; saveUserInfo appends rather than replaces, so this is the call
     * that removes an earlier profile row.
     */
    fun clearUserInfo() {
        val dbHelper = TalvaTecApp.database
        dbHelper?.delete("UserInfo", null, null)
    }

    /**
     * Inserts one UserInfo row inside a transaction, without touching existing rows.
     * contactFormJson and ContactGroupJson are written here although getUserInfo doesn't map them
     * back.
     */
    fun saveUserInfo(userInfo: UserInfoModel) {
        val dbHelper = TalvaTecApp.database
        dbHelper?.beginTransaction()
        val values = ContentValues()
        values.put("UserId", userInfo.userId)
        values.put("Name", userInfo.name)
        values.put("Email", userInfo.email)
        values.put("Mobile", userInfo.mobile)
        values.put("IsAreaManager", userInfo.isAreaManager)
        values.put("SupplierId", userInfo.supplierId)
        values.put("UserName", userInfo.userName)
        values.put("ThemeId", userInfo.themeId)

        values.put("ThemeUrl", userInfo.themeURL)
        values.put("Password", userInfo.password)
        values.put("CreatedOn", userInfo.createdOn)
        values.put("UpdatedOn", userInfo.updatedOn)
        values.put("GroupId", userInfo.groupId)
        values.put("ContactFormId", userInfo.contactFormId)

        values.put("contactFormJson", userInfo.contactFormJson)
        values.put("ContactGroupJson", userInfo.contactGroupJson)

        values.put("GroupName", userInfo.groupName)
        values.put("ContactId", userInfo.defaultContactId)
        values.put("IsGroup", userInfo.isGroup)

        values.put("IsDefaultContact", userInfo.isDefaultContact)

        values.put("ResolveAllRights", userInfo.resolveAllRights)
        values.put("IsNewOptionAllow", userInfo.isNewOptionAllow)

        values.put("IsAllowRemoveStatistics", userInfo.access)
        values.put("IsAllowDeleteFeedback", userInfo.allowDeleteFeedback)
        values.put("AllowChangeContact", userInfo.allowChangeContact)
        // AllowUpdateContact is stored as AppConstants.defaultStatusCode when true and 0 when
        // false. getUserInfo reads the column as true only when it is greater than 0, so the round
        // trip depends on that constant being positive.
        values.put("AllowUpdateContact",
                if (userInfo.allowUpdateContact) AppConstants.defaultStatusCode
                else 0
        )

        values.put("ImageUrl", userInfo.imageUrl)
        values.put("DefaultContactName", userInfo.defaultContactName)

        dbHelper?.insert("UserInfo", null, values)
        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()
    }

    /**
     * Appends one ActivitySlides row per model and commits all the inserts together at the end. An
     * empty list opens and commits an empty transaction. Existing rows are kept;
     * clearActivitySlides empties the table.
     */
    fun saveActivitySlides(arrListModel: ArrayList<ModelActivitySlides>) {
        val dbHelper = TalvaTecApp.database
        dbHelper?.beginTransaction()

        for (slidesDBModel in arrListModel) {
            val values = ContentValues()
            values.put("ActivityId", slidesDBModel.activityId)
            values.put("Resolution", slidesDBModel.resolution)
            values.put("FileName", slidesDBModel.fileName)
            values.put("ThemeUrl", slidesDBModel.themeUrl)

            dbHelper?.insert("ActivitySlides", null, values)
        }

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()
    }

    /**
     * Deletes every ActivitySlides row, whatever its ActivityId.
     */
    fun clearActivitySlides() {
        val dbHelper = TalvaTecApp.database
        dbHelper?.delete("ActivitySlides", null, null)
    }

    /**
     * Replaces the options of one question. It first finds the FormQuestion row whose QuestionId
     * matches and uses that row's Id as FormOptionId; if none is found the key stays 0, so both
     * the delete and the inserts act on FormOptionId 0. Example: QuestionId 42 with FormQuestion
     * Id 9 deletes every OptionOfQuestion row under 9 and inserts the list under 9. Unlike
     * saveOptions, it doesn't write QueueQuestionId or OptionImagePath.
     */
    fun saveQuestionOptions(questionId: Int, list: ArrayList<QuestionOptionsModel>) {
        var lastInsertedId: Long = 0

        val formQuestionQuery = "Select Id from FormQuestion where QuestionId=$questionId"

        val dbHelper = TalvaTecApp.database
        val cursor = dbHelper?.rawQuery(formQuestionQuery, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                lastInsertedId = cursor.getInt(cursor.getColumnIndexOrThrow("Id")).toLong()
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }

        // The delete runs before and outside the insert transaction; with an empty list the
        // question is left with no options.
        val query = "delete from OptionOfQuestion where FormOptionId=" + lastInsertedId
        Log.i("Query", query)
        dbHelper?.execSQL(query)

        dbHelper?.beginTransaction()

        for (questionDetailModel in list) {
            val values = ContentValues()
            values.put("FormOptionId", lastInsertedId)
            values.put("IsDefaultvalue", questionDetailModel.isDefaultvalue)
            values.put("OptionId", questionDetailModel.optionId)
            values.put("OptionName", questionDetailModel.optionName)
            values.put("OptionValue", questionDetailModel.optionValue)

            dbHelper?.insert("OptionOfQuestion", null, values)
        }

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()

    }

    /**
     * Writes options under the given formOptionId, inserting only models whose
     * isAddEditUpdateAction equals 1; any other value skips that model. Existing rows are not
     * deleted here, and deleteOptionsByFormOptionId is the call that clears a FormOptionId.
     * Example: three models flagged 1, 0 and 1 produce two new rows.
     */
    fun saveOptions(arrListModel: ArrayList<QuestionOptionsModel>, formOptionId: Long) {
        val dbHelper = TalvaTecApp.database
        dbHelper?.beginTransaction()

        for (questionDetailModel in arrListModel) {
            val values = ContentValues()
            values.put("FormOptionId", formOptionId)
            values.put("IsDefaultvalue", questionDetailModel.isDefaultvalue)
            values.put("OptionId", questionDetailModel.optionId)
            values.put("OptionName", questionDetailModel.optionName)
            values.put("OptionValue", questionDetailModel.optionValue)
            values.put("QueueQuestionId", questionDetailModel.queueQuestionId)
            values.put("OptionImagePath", questionDetailModel.optionImagePath)


            if (questionDetailModel.isAddEditUpdateAction == 1) {
                dbHelper?.insert("OptionOfQuestion", null, values)
            }
        }

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()

    }

    /**
     * Resolves questionId to its FormQuestion Id the same way saveQuestionOptions does, then
     * deletes every OptionOfQuestion row under that key. When no FormQuestion matches, the delete
     * targets FormOptionId 0.
     */
    fun deleteQuestionOptions(questionId: Int, list: ArrayList<QuestionOptionsModel>) {
        val dbHelper = TalvaTecApp.database
        var formOptionId = 0
        val cursor: Cursor?
        var query = "Select Id from FormQuestion where QuestionId=$questionId"

        cursor = dbHelper?.rawQuery(query, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                formOptionId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }

        query = "delete from OptionOfQuestion where FormOptionId=$formOptionId"
        Log.i("Query", query)
        dbHelper?.execSQL(query)

    }

    /**
     * Deletes by the FormOptionId key directly, with no FormQuestion lookup.
     */
    fun deleteOptionsByFormOptionId(formOptionId: Long) {
        val dbHelper = TalvaTecApp.database
        val query = "delete from OptionOfQuestion where FormOptionId=" + formOptionId
        Log.i("Query", query)
        dbHelper?.execSQL(query)
    }

    /**
     * Returns every OptionOfQuestion row for formOptionId, mapped to models. No match or a null
     * handle gives an empty list, never null. IsDefaultvalue reads as true for any positive value,
     * and rows come back in whatever order the query yields, since there is no ORDER BY.
     */
    fun getOptionsOfQuestion(formOptionId: Int): ArrayList<QuestionOptionsModel> {
        val dbHelper = TalvaTecApp.database
        var arrListOptions = ArrayList<QuestionOptionsModel>()
        val query = "Select * from OptionOfQuestion where FormOptionId=$formOptionId"
        val cursor = dbHelper?.rawQuery(query, null)
        try {
            if (cursor?.moveToFirst() == true) {
                arrListOptions = ArrayList()
                do {
                    val questionOptionsModel = QuestionOptionsModel()
                    questionOptionsModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    questionOptionsModel.formOptionId = cursor.getInt(cursor.getColumnIndexOrThrow("FormOptionId"))
                    questionOptionsModel.isDefaultvalue = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultvalue")) > 0
                    questionOptionsModel.optionId = cursor.getInt(cursor.getColumnIndexOrThrow("OptionId"))
                    questionOptionsModel.optionName = cursor.getString(cursor.getColumnIndexOrThrow("OptionName"))
                    questionOptionsModel.optionValue = cursor.getString(cursor.getColumnIndexOrThrow("OptionValue"))
                    questionOptionsModel.queueQuestionId = cursor.getInt(cursor.getColumnIndexOrThrow("QueueQuestionId"))
                    questionOptionsModel.optionImagePath = cursor.getString(cursor.getColumnIndexOrThrow("OptionImagePath"))

                    arrListOptions.add(questionOptionsModel)
                } while (cursor.moveToNext())
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }
        return arrListOptions
    }

    /**
     * Returns one page of up to 1000 options for a question. The subquery picks the FormQuestion
     * Id for questionId, limited to QuestionTypeId AppConstants.kindCode26. With no such row,
     * FormOptionId is compared with NULL, nothing matches and the list is empty. The offset is
     * computed in SQL as (pageNumberForLoading - 1) * 1000, so page 1 starts at row 0 and page 3
     * at row 2000.
     */
    fun searchOptions(questionId: Int, pageNumberForLoading: Int, search: String): ArrayList<QuestionOptionsModel> {
        val dbHelper = TalvaTecApp.database
        var arrListOptions = ArrayList<QuestionOptionsModel>()

        // A non-empty search adds an OptionName LIKE filter with the text wrapped in %, so it
        // matches anywhere in the name. SQLite's LIKE ignores ASCII case by default, and a % or _
        // in the search text acts as a wildcard. An empty search returns the page unfiltered.
        val query = if (search.isNotEmpty()) {
            "Select * from OptionOfQuestion where FormOptionId=(select id from FormQuestion " + "where QuestionTypeId = " + AppConstants.kindCode26 +
                    " and QuestionId=$questionId ) " + " and OptionName like ? LIMIT 1000 offset ( $pageNumberForLoading - 1) * 1000"
        } else "Select * from OptionOfQuestion where FormOptionId=(select id from FormQuestion " + "where QuestionTypeId = " + AppConstants.kindCode26 +
                " and QuestionId=$questionId ) " + "LIMIT 1000 offset ( $pageNumberForLoading - 1) * 1000"
        // The search text is bound as an argument instead of being put into the SQL
        val selectionArgs = if (search.isNotEmpty()) arrayOf("%$search%") else null

        // selectionArgs is null for the unfiltered shape, which has no ? placeholder, so the
        // argument count fits either query.
        val cursor = dbHelper?.rawQuery(query, selectionArgs)
        try {
            if (cursor?.moveToFirst() == true) {
                arrListOptions = ArrayList()
                do {
                    val questionOptionsModel = QuestionOptionsModel()
                    questionOptionsModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    questionOptionsModel.formOptionId = cursor.getInt(cursor.getColumnIndexOrThrow("FormOptionId"))
                    questionOptionsModel.isDefaultvalue = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultvalue")) > 0
                    questionOptionsModel.optionId = cursor.getInt(cursor.getColumnIndexOrThrow("OptionId"))
                    questionOptionsModel.optionName = cursor.getString(cursor.getColumnIndexOrThrow("OptionName"))
                    questionOptionsModel.optionValue = cursor.getString(cursor.getColumnIndexOrThrow("OptionValue"))
                    questionOptionsModel.queueQuestionId = cursor.getInt(cursor.getColumnIndexOrThrow("QueueQuestionId"))
                    questionOptionsModel.optionImagePath = cursor.getString(cursor.getColumnIndexOrThrow("OptionImagePath"))
                    arrListOptions.add(questionOptionsModel)
                } while (cursor.moveToNext())
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }

        return arrListOptions
    }

    /**
     * Removes the EstablishmentUser rows of every establishment linked to activityId through the
     * establishment table; rows of establishments with other activity ids are kept.
     */
    fun deleteEstablishmentUsers(activityId: Int) {
        val dbHelper = TalvaTecApp.database
        val qry = "delete from EstablishmentUser where EstablishmentId in  (select establishmentId from establishment where activityId=$activityId)"
        dbHelper?.execSQL(qry)
    }

    /**
     * Appends one EstablishmentUser row per model inside one transaction committed at the end.
     * Nothing is deduplicated, so saving the same user twice produces two rows.
     */
    fun saveEstablishmentUsers(arrListModel: ArrayList<ActivityEstablishmentUser>) {
        val dbHelper = TalvaTecApp.database

        dbHelper?.beginTransaction()
        for (establishmentUser in arrListModel) {
            val values = ContentValues()
            values.put("EstablishmentId", establishmentUser.establishmentId)
            values.put("UserId", establishmentUser.userId)
            values.put("UserName", establishmentUser.userName)
            values.put("Name", establishmentUser.name)
            values.put("EstablishmentType", establishmentUser.establishmentType)
            values.put("SupplierId", establishmentUser.supplierId)
            values.put("SupplierName", establishmentUser.supplierName)
            values.put("IsAreaManager", establishmentUser.isAreaManager)

            dbHelper?.insert("EstablishmentUser", null, values)
        }

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()

    }

    /**
     * Single-row form of saveEstablishmentUsers, writing the same eight columns inside its own
     * transaction.
     */
    fun insertEstablishmentUser(establishmentUser: ActivityEstablishmentUser) {
        val dbHelper = TalvaTecApp.database

        dbHelper?.beginTransaction()
        val values = ContentValues()
        values.put("EstablishmentId", establishmentUser.establishmentId)
        values.put("UserId", establishmentUser.userId)
        values.put("UserName", establishmentUser.userName)
        values.put("Name", establishmentUser.name)
        values.put("EstablishmentType", establishmentUser.establishmentType)
        values.put("SupplierId", establishmentUser.supplierId)
        values.put("SupplierName", establishmentUser.supplierName)
        values.put("IsAreaManager", establishmentUser.isAreaManager)

        dbHelper?.insert("EstablishmentUser", null, values)

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()

    }

    /**
     * Removes a report's action-chat rows with isOffline=0 together with their attachments; rows
     * with isOffline=1, which getOfflineActions reads, are kept. Any exception is caught and
     * printed, so callers can't tell whether the deletes ran.
     */
    fun deleteActionChats(reportId: Int) {
        try {
            val dbHelper = TalvaTecApp.database
            // Attachments go first because their chat ids are found through ActionChatList;
            // deleting the list rows first would leave this subquery nothing to match.
            val query = "delete from ActionChatAttachment  where chatId in (select chatId from ActionChatList where lgReportId=$reportId and isOffline=0) "
            Log.i("Query", query)
            dbHelper?.execSQL(query)
            val deleteQuery = "delete from ActionChatList  where lgReportId=$reportId and isOffline=0"
            Log.i("Query", deleteQuery)
            dbHelper?.execSQL(deleteQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the ActionChatList rows with isOffline=1 as models, or null rather than an empty
     * list when there are none or the handle is null. Each row triggers one more lookup of its
     * attachments by chatId, so the number of queries grows with the number of rows. The row's
     * CaptureDate column goes into strSetActionDate.
     */
    fun getOfflineActions(): ArrayList<ModelSetAction>? {
        val dbHelper = TalvaTecApp.database
        var arrListActions: ArrayList<ModelSetAction>? = null
        val query = "Select * from ActionChatList where isOffline=1 "
        val cursor = dbHelper?.rawQuery(query, null)
        try {
            if (cursor?.moveToFirst() == true) {
                arrListActions = ArrayList()
                do {
                    val setActionDBModel = ModelSetAction()
                    setActionDBModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    setActionDBModel.lgReportId = cursor.getInt(cursor.getColumnIndexOrThrow("lgReportId"))
                    setActionDBModel.blIsOut = cursor.getInt(cursor.getColumnIndexOrThrow("blIsOut")) > 0
                    setActionDBModel.strConversation = cursor.getString(cursor.getColumnIndexOrThrow("strConversation"))
                    setActionDBModel.strReminderDate = cursor.getString(cursor.getColumnIndexOrThrow("strReminderDate"))
                    setActionDBModel.alertUserlist = cursor.getString(cursor.getColumnIndexOrThrow("AlertUserlist"))
                    setActionDBModel.fileCount = cursor.getString(cursor.getColumnIndexOrThrow("fileCount"))
                    setActionDBModel.alertCustomer = cursor.getString(cursor.getColumnIndexOrThrow("AlertCustomer"))
                    setActionDBModel.reminderSet = cursor.getString(cursor.getColumnIndexOrThrow("ReminderSet"))
                    setActionDBModel.chatId = cursor.getInt(cursor.getColumnIndexOrThrow("chatId"))
                    setActionDBModel.isOffline = cursor.getInt(cursor.getColumnIndexOrThrow("isOffline"))
                    setActionDBModel.strSetActionDate = cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate"))

                    setActionDBModel.mAttachmentList = ContactDbHelper.getActionChatAttachments(setActionDBModel.chatId)

                    arrListActions.add(setActionDBModel)
                } while (cursor.moveToNext())
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }
        return arrListActions
    }


    /**
     * Builds the display list of action chats for a report whose blIsOut equals isOut. Rows are
     * shaped by their isOffline flag. Rows with 0 take UserName and a file path from the database
     * and convert CaptureDate from dateTimeFormatIso to dateTimeFormatAmPm. Rows with a positive
     * flag get an empty file path, a user name from AppUtils.getUserNameQuietly, an adjusted date
     * and possibly an appended reminder note. No match gives an empty list.
     */
    fun getActionChats(reportId: Int, isOut: Int, diffTimeFrom: Int): java.util.ArrayList<com.talvatec.data.ModelActionDetailList> {
        val dbHelper = TalvaTecApp.database
        var arrListActions: java.util.ArrayList<com.talvatec.data.ModelActionDetailList> = java.util.ArrayList<com.talvatec.data.ModelActionDetailList>()
        val query = "Select * from ActionChatList where lgReportId=$reportId and blIsOut=$isOut"
        val cursor = dbHelper?.rawQuery(query, null)
        try {
            if (cursor?.moveToFirst() == true) {
                arrListActions = java.util.ArrayList<com.talvatec.data.ModelActionDetailList>()
                do {
                    val setActionDBModel = com.talvatec.data.ModelActionDetailList()
                    // The model's id holds chatId, not the row's Id, and that chat id is what the
                    // attachment lookups receive.
                    setActionDBModel.id = cursor.getInt(cursor.getColumnIndexOrThrow("chatId"))
                    setActionDBModel.conversation = cursor.getString(cursor.getColumnIndexOrThrow("strConversation"))
                    setActionDBModel.reminderSet = cursor.getString(cursor.getColumnIndexOrThrow("ReminderSet"))
                    setActionDBModel.captureDate = cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate"))
                    setActionDBModel.isRead = cursor.getInt(cursor.getColumnIndexOrThrow("IsRead")) > 0
                    setActionDBModel.isOffline = cursor.getInt(cursor.getColumnIndexOrThrow("isOffline")) > 0
                    // isNote is true when the conversation contains "@Me" with matching case, e.g.
                    // "@Me follow up" but not "@me follow up".
                    setActionDBModel.isNote = setActionDBModel.conversation!!.contains("@Me", false)
                    val reminderDate = cursor.getString(cursor.getColumnIndexOrThrow("strReminderDate"))
                    setActionDBModel.attachment = ContactDbHelper.getAttachmentPaths(setActionDBModel.id)
                    if (!setActionDBModel.isOffline!!) {
                        setActionDBModel.userName = cursor.getString(cursor.getColumnIndexOrThrow("UserName"))
                        setActionDBModel.filePath = ContactDbHelper.getAttachmentFilePath(setActionDBModel.id)

                        setActionDBModel.captureDate = AppUtils.convertDateFormat(
                            AppConstants.dateTimeFormatIso,
                            AppConstants.dateTimeFormatAmPm,
                            cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate"))
                        )
                    } else {
                        try {

                            // Offline dates are parsed with dateTimeFormatIsoFull in Locale.US, so
                            // parsing doesn't depend on the device language. If parsing or a later
                            // conversion throws, the exception is printed and captureDate keeps
                            // whatever it held at that point, starting with the raw CaptureDate
                            // text set above.
                            val onlineDate: String = cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate"))
                            val dateFormat: java.text.DateFormat =
                                java.text.SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, java.util.Locale.US)
                            val value: java.util.Date = dateFormat.parse(onlineDate)
                            // -99 means the stored date is used without a time offset
                            val date: java.util.Date = if (diffTimeFrom != -99) {
                                // Any other diffTimeFrom is passed with the parsed date to h_2.o.
                                // Its result is formatted back to dateTimeFormatIsoFull before the
                                // AM/PM conversion.
                                com.microsoft.identity.common.java.util.h_2.o(value, diffTimeFrom)
                            } else value
                            setActionDBModel.captureDate = dateFormat.format(date)
                            setActionDBModel.captureDate = AppUtils.convertDateFormat(
                                AppConstants.dateTimeFormatIsoFull,
                                AppConstants.dateTimeFormatAmPm,
                                setActionDBModel.captureDate.toString()
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        setActionDBModel.filePath = ""
                        setActionDBModel.userName = AppUtils.getUserNameQuietly()
                        // A non-empty strReminderDate is converted from dateTimeFormatIso to
                        // dateTimeFormatAmPm and appended after " - Remind me on ". For example,
                        // "Call back" becomes "Call back - Remind me on " followed by the
                        // converted date. A null or empty reminder leaves the text as it is.
                        setActionDBModel.conversation = if (android.text.TextUtils.isEmpty(reminderDate)) {
                            setActionDBModel.conversation
                        } else {
                            setActionDBModel.conversation + " - Remind me on " + AppUtils.convertDateFormat(
                                AppConstants.dateTimeFormatIso,
                                AppConstants.dateTimeFormatAmPm,
                                reminderDate
                            )
                        }
                    }
                    arrListActions.add(setActionDBModel)
                } while (cursor.moveToNext())
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }
        return arrListActions
    }


    /**
     * Returns strMobCaptureDate of the first capture for this activity and PelreLinId that has
     * isSubmitNotify=1, or "" when none matches.
     */
    fun getActivityCaptureDate(activityId: Int, pelreLinId: Int): String? {
        val dbHelper = TalvaTecApp.database
        val query = "Select * from OfflineCapture where ActivityId=" + activityId + " and isSubmitNotify= 1 and PelreLinId=" +
                pelreLinId
        val cursor = dbHelper?.rawQuery(query, null)
        var date: String? = ""
        try {
            if (cursor?.moveToFirst() == true) {
                // getString gives null for a NULL column, so a match with no stored date returns
                // null instead of "".
                date = cursor.getString(cursor.getColumnIndexOrThrow("strMobCaptureDate"))
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }
        return date
    }

    /**
     * Syncs the members of group groupId from contact models. A contact whose contactInfo is
     * non-empty with every item marked isDeleted loses its GroupsContact link, and its
     * ContactDetails rows are left alone. Any other contact, including one with null or empty
     * contactInfo, gets its link upserted, and every detail item is upserted into ContactDetails
     * with IsGroup 0. Example: three items all deleted removes the link, while one of three not
     * deleted keeps the link and writes all three items.
     */
    @JvmStatic
    fun saveGroupContactDetails(groupId: Int, arrListModel: ArrayList<ContactModel>) {
        val dbHelper = TalvaTecApp.database

        dbHelper?.beginTransaction()

        for (contact in arrListModel) {
            var contactId = 0
            // The flag starts true and survives the loop only if no item has isDeleted false; the
            // else branch resets it for null or empty lists, so a contact without details is never
            // removed here.
            var blDeleteMember = true
            if (!contact.contactInfo.isNullOrEmpty()) {
                for (item in contact.contactInfo) {
                    if (!item.isDeleted) {
                        blDeleteMember = false
                        break
                    }
                }
            } else blDeleteMember = false

            if (blDeleteMember) {
                contactId = contact.contactMasterId
                val deleteQuery =
                    "delete from GroupsContact where GroupMasterId=$groupId and ContactMasterId=$contactId"
                dbHelper?.execSQL(deleteQuery)
            } else {
                val values = ContentValues()
                values.put("GroupMasterId", groupId)
                values.put("ContactMasterId", contact.contactMasterId)

                values.put("IsDefault", 0)
                values.put("IsOffline", 0)
                // The existence check on ContactMasterId and GroupMasterId picks update or insert;
                // both paths write IsDefault 0 and IsOffline 0.
                if (AppUtils.isRecordExistsWhere("GroupsContact",
                        "ContactMasterId",
                        contact.contactMasterId.toString(),
                        "GroupMasterId",
                        "" + groupId)) {
                    dbHelper?.update(
                        "GroupsContact", values,
                        "ContactMasterId=" + contact.contactMasterId + " and GroupMasterId=" + groupId, null
                    )
                } else dbHelper?.insert("GroupsContact", null, values)
                val arrListQuesDetail = contact.contactInfo
                val contactMasterId = contact.contactMasterId
                // This transaction nests inside the one opened before the loop. With Android's
                // nested transactions, nothing commits until the outer endTransaction. Each inner
                // block must be marked successful before it ends, or the whole outer transaction
                // rolls back.
                dbHelper?.beginTransaction()
                for (questionDetailModel in arrListQuesDetail.orEmpty()) {
                    val values = ContentValues()
                    values.put("ContactMasterId", contactMasterId)
                    values.put("IsGroup", 0)
                    values.put("IsOffline", questionDetailModel.isOffline)
                    values.put("SubContactId", questionDetailModel.subContactId)
                    values.put("Detail", questionDetailModel.detail)
                    values.put("IsDisplayInDetail", questionDetailModel.isDisplayInDetail)
                    values.put("QuestionId", questionDetailModel.questionId)
                    values.put("QuestionTitle", questionDetailModel.questionTitle)
                    // ShortName is put only when non-null, so an update keeps the stored ShortName
                    // rather than clearing it.
                    if (questionDetailModel.shortName != null) {
                        values.put("ShortName", questionDetailModel.shortName)
                    }
                    values.put("QuestionTypeId", questionDetailModel.questionTypeId)
                    values.put("Url", questionDetailModel.url)
                    values.put(
                        "CaptureDate",
                        questionDetailModel.captureDate
                    )
                    values.put("IsDisplayInList", questionDetailModel.isDisplayInList)
                    values.put("IsDefault", 0)
                    // The update's where clause matches ContactMasterId, QuestionId and IsGroup=0,
                    // the same IsGroup value the row is written with.
                    if (AppUtils.isContactDetailExists(
                            "" + contactMasterId, questionDetailModel.questionId.toString(), "0")) {
                        dbHelper?.update(
                            "ContactDetails", values,
                            "ContactMasterId=" + contactMasterId + " and QuestionId=" + questionDetailModel.questionId +
                                    " and IsGroup=0", null
                        )
                    } else {
                        dbHelper?.insert("ContactDetails", null, values)
                    }
                }

                dbHelper?.setTransactionSuccessful()
                dbHelper?.endTransaction()

            }

        }

        // Runs after all contacts are processed, while the outer transaction is still open.
        AppUtils.updateDefaultContacts()

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()

    }

    /**
     * Adds or refreshes the GroupsContact link for every contact in the list, with no delete
     * branch. Each contact's contactInfo is passed to ContactDbHelper.insertQuestionDetails along
     * with 0 and the contact's id. Everything runs in one transaction committed at the end, and
     * unlike saveGroupContactDetails it doesn't call AppUtils.updateDefaultContacts.
     */
    @JvmStatic
    fun saveGroupContacts(groupId: Int, arrListModel: ArrayList<ContactModel>) {
        val dbHelper = TalvaTecApp.database

        dbHelper?.beginTransaction()
        for (contactId in arrListModel) {
            val values = ContentValues()
            values.put("GroupMasterId", groupId)
            values.put("ContactMasterId", contactId.contactMasterId)

            values.put("IsDefault", 0)
            values.put("IsOffline", 0)

            if (AppUtils.isRecordExistsWhere(
                    "GroupsContact", "ContactMasterId", "" + contactId.contactMasterId,
                    "GroupMasterId", "" + groupId)) {
                dbHelper?.update(
                    "GroupsContact", values,
                    "ContactMasterId=" + contactId.contactMasterId + " and GroupMasterId=" + groupId, null
                )
            } else {
                dbHelper?.insert("GroupsContact", null, values)
            }

            ContactDbHelper.insertQuestionDetails(contactId.contactInfo, 0,
                contactId.contactMasterId)
        }

        dbHelper?.setTransactionSuccessful()
        dbHelper?.endTransaction()

    }

    /**
     * Returns, as strings, the ContactMasterId of each GroupsContact row in groupId whose
     * IsOffline equals isOffline. No match gives an empty list, and duplicate rows give duplicate
     * ids.
     */
    fun getContactIdsInGroup(groupId: Int, isOffline: Int): ArrayList<String> {
        val dbHelper = TalvaTecApp.database
        val contactIds = ArrayList<String>()
        val query = "select * from GroupsContact where GroupMasterId=$groupId and IsOffline=$isOffline"
        val cursor = dbHelper?.rawQuery(query, null)

        try {
            if (cursor?.moveToFirst() == true) {
                do {
                    contactIds.add(cursor.getString(cursor.getColumnIndexOrThrow("ContactMasterId")))

                } while (cursor.moveToNext())
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()

        }

        return contactIds
    }

    /**
     * Reads the capture's PelreLinAnswerMasterId, only for rows with isFromIn=1, and looks it up
     * as ReportId in FeedbackListOut. Returns true when no FeedbackListOut row matches. A missing
     * capture makes the lookup use 0.
     */
    fun isFeedbackSynced(captureFromId: Int): Boolean {
        val dbHelper = TalvaTecApp.database
        var isSynced = 0

        // isSynced holds the PelreLinAnswerMasterId value, not a flag. Example: capture 12 with
        // isFromIn=1 and PelreLinAnswerMasterId 300 leads to a search for ReportId 300; one
        // matching FeedbackListOut row makes the result false, and none makes it true.
        val query = "SELECT PelreLinAnswerMasterId FROM OfflineCapture WHERE Id = $captureFromId AND isFromIn =1"
        val cursor = dbHelper?.rawQuery(query, null)

        try {
            if (cursor != null && cursor.moveToFirst()) {
                isSynced = cursor.getInt(0)
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }

        val queryList = "Select PelreLinAnswerMasterId from FeedbackListOut where ReportId=$isSynced"
        val cursorList = dbHelper?.rawQuery(queryList, null)
        var countList = 0

        try {
            if (cursorList != null) {
                // Only the row count is used; the selected column is never read. A null handle
                // leaves the count at 0 and the result true.
                countList = cursorList.count
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursorList?.close()
        }

        return countList == 0
    }

    /**
     * Counts the OfflineCapture rows for this answer master id with isFromIn=0, returning 0 when
     * the handle is null. Together with countFromInCaptures it splits rows by isFromIn 0 and 1;
     * rows holding any other isFromIn value are counted by neither.
     */
    fun countNotFromInCaptures(pelreLinAnswerMasterId: Int): Int {
        val query = "SELECT  * FROM OfflineCapture WHERE PelreLinAnswerMasterId = $pelreLinAnswerMasterId AND isFromIn =0"
        val dbHelper = TalvaTecApp.database
        val cursor = dbHelper?.rawQuery(query, null)
        var count = 0

        try {
            if (cursor != null) {
                count = cursor.count
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }

        return count
    }

    /**
     * Same count for rows with isFromIn=1; the whole result set is loaded just to take its size.
     */
    fun countFromInCaptures(pelreLinAnswerMasterId: Int): Int {
        val query = "SELECT  * FROM OfflineCapture WHERE PelreLinAnswerMasterId = $pelreLinAnswerMasterId AND isFromIn =1"
        val dbHelper = TalvaTecApp.database
        val cursor = dbHelper?.rawQuery(query, null)
        var count = 0

        try {
            if (cursor != null) {
                count = cursor.count
            }
        } catch (sqlException: SQLiteException) {
            sqlException.printStackTrace()
        } finally {
            cursor?.close()
        }

        return count
    }

}
