/*
 * Maps rows of the local SQLite tables Activity, Establishment, OfflineStatusSync,
 * OfflineAssignContactDetails, Theme and FormQuestion to and from the app's models, through
 * TalvaTecApp.database. Each reader runs a query and walks the cursor with a private row mapper.
 * It prints and swallows SQLiteException and always closes the cursor. Many one-value getters
 * reload the whole row through i0 or getEstablishment. Form questions are stored flat, one row
 * each carrying its group and section fields, and buildForm reassembles the nested group and
 * section containers when a form is read.
 */
package com.microsoft.identity.common.java.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.db.ContactDbHelper
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineDataStore
import app.data.OfflineStore
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.data.ActivityEstablishment
import com.talvatec.data.ActivityModel
import com.talvatec.data.GroupQuestionModel
import com.talvatec.data.MobiSectionQuestion
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.QuestionModel
import com.talvatec.data.SectionQuestion
import com.talvatec.data.SelectedContactModel
import com.talvatec.data.ThemeModel
import java.util.Calendar
import java.util.Date

/**
 * Local-database reads and writes for activities, establishments, stored form questions, offline
 * status changes and themes, over TalvaTecApp.database. With no database the writers do nothing
 * and the readers return their empty result.
 */
object h_2 {

    /**
     * Maps the cursor's current row to an ActivityModel, so the caller must already have moved
     * onto a row. Integer flag columns become true only when above 0. Several text columns fall
     * back to "" when NULL, while ContactQuestionID, the chart types and the last-update dates
     * stay null. Some column names differ from their fields, e.g. ContactId fills
     * defaultContactId, UnreadChatCount fills badgeCount and MaxAttachment fills attachmentLimit,
     * so a rename must touch both sides. A missing column throws IllegalArgumentException from
     * getColumnIndexOrThrow, which is not a SQLiteException.
     */
    private fun readActivity(cursor: Cursor): ActivityModel {
        val model = ActivityModel()
        model.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
        model.activityId = cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
        model.activityName = cursor.getString(cursor.getColumnIndexOrThrow("ActivityName")) ?: ""
        model.activityType = cursor.getString(cursor.getColumnIndexOrThrow("ActivityType")) ?: ""
        model.pelreLinId = cursor.getInt(cursor.getColumnIndexOrThrow("PelreLinId"))
        model.questionnaireId = cursor.getInt(cursor.getColumnIndexOrThrow("QuestionnaireId"))
        model.isAllowToChangeDelayTime = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToChangeDelayTime")) > 0
        model.isAllowedRecurring = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowedRecurring")) > 0
        model.isTellUsSubmitted = cursor.getInt(cursor.getColumnIndexOrThrow("IsTellUsSubmitted")) > 0
        model.isNotificationOn = cursor.getInt(cursor.getColumnIndexOrThrow("IsNotificationOn")) > 0
        model.delayTime = cursor.getString(cursor.getColumnIndexOrThrow("DelayTime")) ?: ""
        model.howItWorks = cursor.getString(cursor.getColumnIndexOrThrow("HowItWorks")) ?: ""
        model.contactQuestionID = cursor.getString(cursor.getColumnIndexOrThrow("ContactQuestionID"))
        model.isDisplayForCapture = cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayForCapture")) > 0
        model.isPaging = cursor.getInt(cursor.getColumnIndexOrThrow("IsPaging")) > 0
        model.masterQuestionnaireId = cursor.getInt(cursor.getColumnIndexOrThrow("MasterQuestionnaireId"))
        model.captureChartType = cursor.getString(cursor.getColumnIndexOrThrow("CaptureChartType"))
        model.feedbackChartType = cursor.getString(cursor.getColumnIndexOrThrow("FeedbackChartType"))
        model.defaultContactId = cursor.getInt(cursor.getColumnIndexOrThrow("ContactId"))
        model.isGroup = cursor.getInt(cursor.getColumnIndexOrThrow("IsGroup")) > 0
        model.badgeCount = cursor.getInt(cursor.getColumnIndexOrThrow("UnreadChatCount"))
        model.attachmentLimit = cursor.getInt(cursor.getColumnIndexOrThrow("MaxAttachment"))
        model.autoSaveLimit = cursor.getInt(cursor.getColumnIndexOrThrow("AutoSaveLimit"))
        model.unresolved = cursor.getInt(cursor.getColumnIndexOrThrow("Unresolved"))
        model.lastDays = cursor.getInt(cursor.getColumnIndexOrThrow("LastDay"))
        model.sequence = cursor.getInt(cursor.getColumnIndexOrThrow("Sequence"))
        model.activityImagePath = cursor.getString(cursor.getColumnIndexOrThrow("ActivityImagePath")) ?: ""
        model.inFormRefNumber = cursor.getInt(cursor.getColumnIndexOrThrow("InFormRefNumber")) > 0
        model.inCount = cursor.getInt(cursor.getColumnIndexOrThrow("InCount"))
        model.outCount = cursor.getInt(cursor.getColumnIndexOrThrow("OutCount"))
        model.responseCount = cursor.getInt(cursor.getColumnIndexOrThrow("ResponseCount"))
        model.isStartVisited = cursor.getInt(cursor.getColumnIndexOrThrow("IsStartVisited")) > 0
        model.statusSettings = cursor.getInt(cursor.getColumnIndexOrThrow("StatusSettings"))
        model.questionsLastUpdatedDate = cursor.getString(cursor.getColumnIndexOrThrow("QuestionsLastUpdatedDate"))
        model.actionLastUpdateDate = cursor.getString(cursor.getColumnIndexOrThrow("ActionLastUpdateDate"))
        model.defaultContactName = cursor.getString(cursor.getColumnIndexOrThrow("DefaultContactName")) ?: ""
        model.sortById = cursor.getString(cursor.getColumnIndexOrThrow("SortById")) ?: ""
        model.sortByName = cursor.getString(cursor.getColumnIndexOrThrow("SortByName")) ?: ""
        model.draftCount = cursor.getInt(cursor.getColumnIndexOrThrow("DraftCount"))
        return model
    }

    /**
     * Every stored activity in Sequence order, each with the display text of its default contact.
     */
    @JvmStatic
    fun i(): ArrayList<ActivityModel> {
        val activities = ArrayList<ActivityModel>()
        // Rows come in Sequence order. Rows with equal Sequence values have no defined order among
        // themselves.
        val cursor = TalvaTecApp.database?.rawQuery("Select * from Activity order by Sequence", null)
        try {
            // A null cursor (no database) and an empty table both leave the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val model = readActivity(cursor)
                    // Each activity costs one extra ContactDbHelper lookup, made with its
                    // defaultContactId and isGroup.
                    model.contactDetail = ContactDbHelper.getContactDisplayList(model.defaultContactId, model.isGroup)
                    activities.add(model)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            // When a query or a row fails, the error is printed and the activities read so far are
            // still returned.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return activities
    }

    /**
     * Gives the same result as i.
     */
    @JvmStatic
    fun Y(): ArrayList<ActivityModel> = i()

    /** The stored activity, or null when there is none with this id. */
    @JvmStatic
    fun i0(activityId: Int): ActivityModel? {
        var model: ActivityModel? = null
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select * from Activity where ActivityId=?", arrayOf(activityId.toString())
        )
        try {
            // Only the first matching row is read. If an ActivityId were stored twice, the later
            // rows would be ignored.
            if (cursor != null && cursor.moveToFirst()) {
                // Unlike i, this does not fill contactDetail.
                model = readActivity(cursor)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return model
    }

    /**
     * Gives the same result as i0.
     */
    @JvmStatic
    fun j0(activityId: Int): ActivityModel? = i0(activityId)

    /**
     * Loads and maps the whole row just to test whether it exists.
     */
    @JvmStatic
    fun activityExists(activityId: Int): Boolean = i0(activityId) != null

    /**
     * readActivity never leaves activityName null. So "" here means the activity is not stored or
     * its stored name is empty.
     */
    @JvmStatic
    fun y(activityId: Int): String = i0(activityId)?.activityName ?: ""

    /** ActivityType of the activity, "" when it is not stored. */
    @JvmStatic
    fun z(activityId: Int): String = i0(activityId)?.activityType ?: ""

    /** True for a customer activity, whose forms are all in-forms. */
    @JvmStatic
    fun S(activityId: Int): Boolean = z(activityId).equals(AppConstants.Customer, true)

    /**
     * Reads the InFormRefNumber flag (true when above 0). Returns false when the activity is not
     * stored.
     */
    @JvmStatic
    fun T(activityId: Int): Boolean = i0(activityId)?.inFormRefNumber ?: false

    /** PelreLinId of the activity, 0 when it is not stored. */
    @JvmStatic
    fun H(activityId: Int): Int = i0(activityId)?.pelreLinId ?: 0

    /** ContactQuestionID of the activity. */
    @JvmStatic
    fun B(activityId: Int): String? = i0(activityId)?.contactQuestionID

    /**
     * Reads the IsPaging flag. Returns false when the activity is not stored.
     */
    @JvmStatic
    fun F(activityId: Int): Boolean = i0(activityId)?.isPaging ?: false

    /** "" when the activity or its date is not stored. */
    @JvmStatic
    fun x(activityId: Int): String = i0(activityId)?.actionLastUpdateDate ?: ""

    /** "" when the activity or its date is not stored. */
    @JvmStatic
    fun G(activityId: Int): String = i0(activityId)?.questionsLastUpdatedDate ?: ""

    /**
     * Changes only the columns put in values, on every Activity row with this ActivityId. An
     * unknown id changes nothing and reports no error.
     */
    private fun updateActivity(activityId: Int, values: ContentValues) {
        TalvaTecApp.database?.update("Activity", values, "ActivityId=?", arrayOf(activityId.toString()))
    }

    /** Stores the server date of the last question download. */
    @JvmStatic
    fun u0(activityId: Int, lastUpdateDate: String?) {
        val values = ContentValues()
        // A null date is stored as NULL, which G later returns as "".
        values.put("QuestionsLastUpdatedDate", lastUpdateDate)
        updateActivity(activityId, values)
    }

    /** Stores the server date of the last action-template download. */
    @JvmStatic
    fun r0(activityId: Int, serverDate: String?) {
        val values = ContentValues()
        // A null date is stored as NULL, which x later returns as "".
        values.put("ActionLastUpdateDate", serverDate)
        updateActivity(activityId, values)
    }

    @JvmStatic
    fun s0(activityId: Int, captureChartType: String?, feedbackChartType: String?) {
        // Both chart types are written together. A null value clears its column to NULL.
        val values = ContentValues()
        values.put("CaptureChartType", captureChartType)
        values.put("FeedbackChartType", feedbackChartType)
        updateActivity(activityId, values)
    }

    @JvmStatic
    fun updateActivityContact(activityId: Int, contactId: Int, isGroup: Int, contactName: String?) {
        val values = ContentValues()
        // isGroup is stored as the Int given, while readActivity treats any value above 0 as a
        // group.
        values.put("ContactId", contactId)
        values.put("IsGroup", isGroup)
        values.put("DefaultContactName", contactName)
        updateActivity(activityId, values)
    }

    /**
     * Maps the current Establishment row. As in readActivity, flags are true above 0, ContactId
     * fills defaultContactId, and DefaultContactName falls back to "". It also looks up
     * contactDetail, so every establishment read costs one ContactDbHelper call, including in the
     * one-field getters below.
     */
    private fun readEstablishment(cursor: Cursor): ActivityEstablishment {
        val establishment = ActivityEstablishment()
        establishment.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
        establishment.activityId = cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
        establishment.establishmentId = cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId"))
        establishment.establishmentName = cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentName"))
        establishment.establishmentType = cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentType"))
        establishment.isAllowToSendEmail = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendEmail")) > 0
        establishment.isAllowToSendSMS = cursor.getInt(cursor.getColumnIndexOrThrow("IsAllowToSendSMS")) > 0
        establishment.defaultContactId = cursor.getInt(cursor.getColumnIndexOrThrow("ContactId"))
        establishment.isGroup = cursor.getInt(cursor.getColumnIndexOrThrow("IsGroup")) > 0
        establishment.statusIconEstablishment = cursor.getInt(cursor.getColumnIndexOrThrow("StatusIconEstablishment")) > 0
        establishment.feedbackOnce = cursor.getInt(cursor.getColumnIndexOrThrow("FeedbackOnce")) > 0
        establishment.dynamicSaveButtonText = cursor.getString(cursor.getColumnIndexOrThrow("DynamicSaveButtonText"))
        establishment.timeOffSet = cursor.getInt(cursor.getColumnIndexOrThrow("TimeOffSet"))
        establishment.isInitiatorAsRespondent = cursor.getInt(cursor.getColumnIndexOrThrow("IsInitiatorAsRespondent")) > 0
        establishment.isUsingDR = cursor.getInt(cursor.getColumnIndexOrThrow("IsUsingDR")) > 0
        establishment.defaultContactName = cursor.getString(cursor.getColumnIndexOrThrow("DefaultContactName")) ?: ""
        establishment.contactDetail =
            ContactDbHelper.getContactDisplayList(establishment.defaultContactId, establishment.isGroup)
        return establishment
    }

    /**
     * Returns the first Establishment row with this EstablishmentId, whatever its activity.
     * Returns null when there is none or the query fails.
     */
    private fun getEstablishment(establishmentId: Int): ActivityEstablishment? {
        var establishment: ActivityEstablishment? = null
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select * from Establishment where EstablishmentId=?", arrayOf(establishmentId.toString())
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                establishment = readEstablishment(cursor)
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return establishment
    }

    /** The activity's establishments by name, or null when none is stored. */
    @JvmStatic
    fun n(activityId: Int): ArrayList<ActivityEstablishment>? {
        var establishments: ArrayList<ActivityEstablishment>? = null
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select * from Establishment where ActivityId=? order by EstablishmentName ASC",
            arrayOf(activityId.toString())
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The list is created only once a row exists. So no rows gives null rather than an
                // empty list, and callers must check for null.
                establishments = ArrayList()
                do {
                    establishments.add(readEstablishment(cursor))
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return establishments
    }

    /**
     * Gives the same result as n.
     */
    @JvmStatic
    fun k0(activityId: Int): ArrayList<ActivityEstablishment>? = n(activityId)

    /** Deletes the activity's establishments. */
    @JvmStatic
    fun s(activityId: Int) {
        // Deletes only by ActivityId. Establishments stored under other activities stay.
        TalvaTecApp.database?.delete("Establishment", "ActivityId=?", arrayOf(activityId.toString()))
    }

    /** Upserts the establishments, keyed by EstablishmentId, all under the given activity. */
    @JvmStatic
    fun K(activityId: Int, establishments: List<ActivityEstablishment>?) {
        // Does nothing without a database. A null list still opens and commits an empty
        // transaction.
        val db = TalvaTecApp.database ?: return
        db.beginTransaction()
        for (establishment in establishments ?: emptyList()) {
            val values = ContentValues()
            values.put("ActivityId", activityId)
            values.put("EstablishmentId", establishment.establishmentId)
            values.put("EstablishmentName", establishment.establishmentName)
            values.put("EstablishmentType", establishment.establishmentType)
            // Booleans are put as Boolean values, which Android's SQLite binding stores as 1 or 0.
            // This matches the > 0 reads in readEstablishment.
            values.put("IsAllowToSendEmail", establishment.isAllowToSendEmail)
            values.put("IsAllowToSendSMS", establishment.isAllowToSendSMS)
            values.put("ContactId", establishment.defaultContactId)
            values.put("IsGroup", establishment.isGroup)
            values.put("StatusIconEstablishment", establishment.statusIconEstablishment)
            values.put("FeedbackOnce", establishment.feedbackOnce)
            values.put("DynamicSaveButtonText", establishment.dynamicSaveButtonText)
            values.put("TimeOffSet", establishment.timeOffSet)
            values.put("IsInitiatorAsRespondent", establishment.isInitiatorAsRespondent)
            values.put("IsUsingDR", establishment.isUsingDR)
            values.put("DefaultContactName", establishment.defaultContactName)
            // The existence check looks at EstablishmentId alone. An establishment already stored
            // under another activity is therefore updated and moved to activityId, not inserted a
            // second time.
            if (AppUtils.isRecordExists("Establishment", "EstablishmentId", establishment.establishmentId.toString())) {
                db.update("Establishment", values, "EstablishmentId=?", arrayOf(establishment.establishmentId.toString()))
            } else {
                db.insert("Establishment", null, values)
            }
        }
        // The rows written in the loop become visible together, because the transaction is marked
        // successful before endTransaction.
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /** Establishment name, "" when it is not stored. */
    @JvmStatic
    fun m(establishmentId: String?): String =
        establishmentId?.toIntOrNull()?.let { getEstablishment(it)?.establishmentName } ?: ""

    /** Time offset of the establishment in minutes, 0 when it is not stored. */
    @JvmStatic
    fun J(establishmentId: Int): Int = getEstablishment(establishmentId)?.timeOffSet ?: 0

    /** The establishment takes feedback only once. */
    @JvmStatic
    fun C(establishmentId: Int): Boolean = getEstablishment(establishmentId)?.feedbackOnce ?: false

    /** The establishment shows status icons. */
    @JvmStatic
    fun I(establishmentId: Int): Boolean = getEstablishment(establishmentId)?.statusIconEstablishment ?: false

    /**
     * A null or non-numeric id, e.g. "12a", gives false without any query. m parses the same way
     * and gives "" for such an id.
     */
    @JvmStatic
    fun D(establishmentId: String?): Boolean =
        establishmentId?.toIntOrNull()?.let { getEstablishment(it)?.isInitiatorAsRespondent } ?: false

    /** date moved by the given number of minutes. */
    @JvmStatic
    fun o(date: Date, minutes: Int): Date {
        // Calendar.add carries over into the hour and day, so 10:45 plus 90 gives 12:15 and
        // crossing midnight advances the day. Negative minutes move the time back.
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MINUTE, minutes)
        return calendar.time
    }

    /** Stores a status change made offline, for a later sync. */
    @JvmStatic
    fun L(status: ModelReqStatus, activityId: Int) {
        // Every call inserts a new row, so the same change stored twice is returned twice by d0.
        // The generated Id read back by d0 is the value q deletes by.
        val values = ContentValues()
        values.put("ActivityId", activityId)
        values.put("ReportId", status.reportId)
        values.put("AppUserId", status.appUserId)
        values.put("StatusId", status.statusId)
        values.put("StatusDateTime", status.statusDateTime)
        values.put("Latitude", status.latitude)
        values.put("Longitude", status.longitude)
        TalvaTecApp.database?.insert("OfflineStatusSync", null, values)
    }

    /**
     * The status changes waiting for sync: of the report when reportId is not 0, else of the
     * activity when activityId is not 0, else all of them. Null when there are none.
     */
    @JvmStatic
    fun d0(activityId: Int, reportId: Int): ArrayList<ModelReqStatus>? {
        // Worked case: reportId 7 with activityId 0 still filters on ActivityId=0, so it matches
        // only rows stored under activity 0. reportId 0 with activityId 3 gives every change of
        // activity 3.
        val cursor = when {
            reportId != 0 -> TalvaTecApp.database?.rawQuery(
                "Select * from OfflineStatusSync where ActivityId=? and ReportId=?",
                arrayOf(activityId.toString(), reportId.toString())
            )
            activityId != 0 -> TalvaTecApp.database?.rawQuery(
                "Select * from OfflineStatusSync where ActivityId=?", arrayOf(activityId.toString())
            )
            else -> TalvaTecApp.database?.rawQuery("Select * from OfflineStatusSync", null)
        }
        var statuses: ArrayList<ModelReqStatus>? = null
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The list exists only once a row is found, so no match gives null.
                statuses = ArrayList()
                do {
                    val status = ModelReqStatus()
                    status.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    status.reportId = cursor.getInt(cursor.getColumnIndexOrThrow("ReportId"))
                    status.appUserId = cursor.getInt(cursor.getColumnIndexOrThrow("AppUserId"))
                    status.statusId = cursor.getInt(cursor.getColumnIndexOrThrow("StatusId"))
                    // NULL text columns become "", so callers never see null text from these
                    // fields.
                    status.statusDateTime = cursor.getString(cursor.getColumnIndexOrThrow("StatusDateTime")) ?: ""
                    status.latitude = cursor.getString(cursor.getColumnIndexOrThrow("Latitude")) ?: ""
                    status.longitude = cursor.getString(cursor.getColumnIndexOrThrow("Longitude")) ?: ""
                    statuses.add(status)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return statuses
    }

    /** Deletes one synced status change; activityId 0 matches any activity. */
    @JvmStatic
    fun q(activityId: Int, reportId: Int, id: Int) {
        if (activityId != 0) {
            TalvaTecApp.database?.delete(
                "OfflineStatusSync", "ActivityId=? and ReportId=? and Id=?",
                arrayOf(activityId.toString(), reportId.toString(), id.toString())
            )
        } else {
            TalvaTecApp.database?.delete(
                "OfflineStatusSync", "ReportId=? and Id=?", arrayOf(reportId.toString(), id.toString())
            )
        }
    }

    /** The respondent contact assigned offline to a question of a capture, or null. */
    @JvmStatic
    fun k(captureId: Int, questionId: Int): SelectedContactModel? {
        var contact: SelectedContactModel? = null
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select * from OfflineAssignContactDetails where CaptureId=? and QuestionId=?",
            arrayOf(captureId.toString(), questionId.toString())
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used. A NULL DirectRespondentName stays null, and
                // the group flag is true above 0.
                contact = SelectedContactModel()
                contact.id = cursor.getInt(cursor.getColumnIndexOrThrow("DirectRespondentId"))
                contact.name = cursor.getString(cursor.getColumnIndexOrThrow("DirectRespondentName"))
                contact.isGroup = cursor.getInt(cursor.getColumnIndexOrThrow("DirectRespondentIsGroup")) > 0
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return contact
    }

    @JvmStatic
    fun h(themes: List<ThemeModel>) {
        // Without a database, nothing is written.
        val db = TalvaTecApp.database ?: return
        db.beginTransaction()
        // Each theme is inserted as a new row, with no check for an existing FileName.
        for (theme in themes) {
            val values = ContentValues()
            values.put("FileName", theme.fileName)
            values.put("ThemeUrl", theme.themeUrl)
            db.insert("Theme", null, values)
        }
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    @JvmStatic
    fun getThemeByFileName(fileName: String): ThemeModel? {
        var theme: ThemeModel? = null
        // When several rows share a FileName, the one the query returns first is used.
        val cursor = TalvaTecApp.database?.rawQuery("Select * from Theme where FileName=?", arrayOf(fileName))
        try {
            // Returns null when no row has this FileName. NULL text read from the row comes back
            // as "".
            if (cursor != null && cursor.moveToFirst()) {
                theme = ThemeModel()
                theme.fileName = cursor.getString(cursor.getColumnIndexOrThrow("FileName")) ?: ""
                theme.themeUrl = cursor.getString(cursor.getColumnIndexOrThrow("ThemeUrl")) ?: ""
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return theme
    }

    /**
     * Writes one FormQuestion row with its options and conditions and returns the row id, which
     * the options take as FormOptionId. groupId above 0 marks a question of a repetitive group; it is
     * kept in IsRepetitiveGroupId, which the form is rebuilt from.
     */
    private fun insertQuestion(
        db: SQLiteDatabase, question: QuestionModel, formTypeId: Int, pelreLinId: Int, activityId: Int?,
        isMobi: Boolean, groupId: Int, groupName: String?, section: SectionQuestionRef?,
    ): Long {
        // Every column is written on each insert. A field added to QuestionModel must therefore be
        // added both here and in readQuestion, under the same column name.
        val values = ContentValues()
        values.put("PelrelinId", pelreLinId)
        values.put("FormTypeId", formTypeId)
        // A null activityId stores NULL, which is what deleteForm and l0 match as the form that
        // belongs to no activity.
        values.put("ActivityID", activityId)
        values.put("IsMobi", if (isMobi) 1 else 0)
        values.put("QuestionId", question.questionId)
        values.put("QuestionTitle", question.questionTitle)
        values.put("QuestionTypeId", question.questionTypeId)
        values.put("ShortName", question.shortName)
        values.put("Hint", question.hint)
        values.put("Required", question.required)
        values.put("Position", question.position)
        values.put("ChildPosition", question.childPosition)
        values.put("ContactQuestionId", question.contactQuestionId)
        values.put("AllowMultipleSelection", question.allowMultipleSelection)
        values.put("OptionsDisplayType", question.optionsDisplayType)
        values.put("IsDisplayInDetail", question.isDisplayInDetail)
        values.put("IsDisplayInList", question.isDisplayInList)
        values.put("IsDefaultDisplay", question.isDefaultDisplay)
        values.put("IsGroupField", question.isGroupField)
        values.put("IsTitleBold", question.isTitleBold)
        values.put("IsTitleItalic", question.isTitleItalic)
        values.put("IsTitleUnderline", question.isTitleUnderline)
        values.put("TitleTextColor", question.titleTextColor)
        values.put("MaxLength", question.maxLength)
        values.put("IsNumeric", question.isNumeric)
        values.put("IsEmail", question.isEmail)
        values.put("IsDecimal", question.isDecimal)
        values.put("IsSignature", question.isSignature)
        // The columns isOnlyCamera, isQRType and isAllowArithmeticOperation are spelled with a
        // lower-case first letter, and readQuestion uses the same spelling.
        values.put("isOnlyCamera", question.isOnlyCamera)
        values.put("isQRType", question.isQRType)
        values.put("IsCommentCompulsory", question.isCommentCompulsory)
        values.put("IsSingleSelect", question.isSingleSelect)
        values.put("isAllowArithmeticOperation", question.isAllowArithmeticOperation)
        values.put("ArithmeticFormula", question.arithmeticFormula)
        values.put("IsAssign", question.isAssign)
        values.put("Answer", question.answer)
        values.put("IsActive", question.isActive)
        values.put("IsDefaultValueForNumeric", question.isDefaultValueForNumeric)
        values.put("PiValue", question.piValue)
        values.put("ImagePath", question.imagePath)
        // Null image height and width are stored as "200", and a null align or control style as
        // "". So these four columns hold text after every save.
        values.put("ImageHeight", question.imageHeight ?: "200")
        values.put("ImageWidth", question.imageWidth ?: "200")
        values.put("ImageAlign", question.imageAlign ?: "")
        values.put("FontSize", question.fontSize)
        values.put("Margin", question.margin)
        values.put("ControlStyleName", question.controlStyleName ?: "")
        values.put("IsRepetitive", if (question.isRepetitive) 1 else 0)
        // groupId is the repetitive group passed in by insertGroup, and 0 otherwise. buildForm
        // gathers rows by this column, not by GroupId.
        values.put("IsRepetitiveGroupId", groupId)
        // Inside a group, the group's id and name replace the question's own. For example, groupId
        // 5 stores GroupId 5 whatever question.groupId holds.
        values.put("GroupId", if (groupId > 0) groupId else question.groupId)
        values.put("GroupName", groupName ?: question.groupName)
        // A row is marked as a section row only when a section is passed. Other rows get SectionNo
        // -1 and an empty SectionName.
        values.put("IsSection", if (section != null) 1 else 0)
        values.put("SectionNo", section?.sectionNo ?: -1)
        values.put("SectionName", section?.sectionName ?: "")
        // IsHasOptions is 0 when there are no options, and AppConstants.DEFAULT_STATUS_CODE
        // otherwise.
        values.put("IsHasOptions", if (question.questionOptions.isNullOrEmpty()) 0 else AppConstants.DEFAULT_STATUS_CODE)
        val rowId = db.insert("FormQuestion", null, values)
        // The new row id links the options. OfflineStore saves them under it, and readQuestion
        // asks for options by the same Id.
        if (!question.questionOptions.isNullOrEmpty()) {
            OfflineStore.saveOptions(question.questionOptions, rowId)
        }
        if (!question.condition.isNullOrEmpty()) {
            // Conditions are keyed by the server questionId, not the row id, so two stored rows
            // with one questionId share them.
            OfflineDataStore.saveConditions(question.questionId, question.condition)
        }
        return rowId
    }

    /**
     * Carries a section's number and name down to every row written inside it. A null reference
     * means the row is outside any section.
     */
    private class SectionQuestionRef(val sectionNo: Int, val sectionName: String)

    /**
     * Writes a group's conditions once, under the group id with the section number (-1 outside
     * sections). It then writes each of the group's questions tagged with the group's id and name,
     * so buildForm can gather them into one container again.
     */
    private fun insertGroup(
        db: SQLiteDatabase, groups: List<GroupQuestionModel>, formTypeId: Int, pelreLinId: Int,
        activityId: Int?, isMobi: Boolean, section: SectionQuestionRef?,
    ) {
        for (group in groups) {
            if (!group.condition.isNullOrEmpty()) {
                OfflineDataStore.insertConditionsForSection(
                    group.condition, 0, group.groupId, formTypeId, pelreLinId, section?.sectionNo ?: -1
                )
            }
            for (question in group.questions) {
                insertQuestion(db, question, formTypeId, pelreLinId, activityId, isMobi, group.groupId, group.groupName, section)
            }
        }
    }

    /**
     * Replaces the stored form of the activity for the form type: plain questions are written as
     * they are, the questions of repetitive groups and sections flattened with their group and
     * section. An empty download leaves the stored form as it is.
     */
    private fun saveQuestions(questions: List<QuestionModel>?, formTypeId: Int, pelreLinId: Int, activityId: Int?, isMobi: Boolean) {
        // These checks run before the transaction, so in these cases nothing is deleted.
        val db = TalvaTecApp.database ?: return
        if (questions.isNullOrEmpty()) return
        db.beginTransaction()
        // The old form is deleted inside the same transaction. The deletion and the new rows
        // therefore take effect together once the transaction is marked successful.
        deleteForm(db, formTypeId, activityId, pelreLinId)
        for (question in questions) {
            // A nonzero questionId is a plain question. A questionId of 0 with isSection is a
            // block of sections, and with isRepetitive it is a repetitive group. A 0-id entry that
            // is neither is skipped.
            if (question.questionId != 0) {
                insertQuestion(db, question, formTypeId, pelreLinId, activityId, isMobi, 0, null, null)
            } else if (question.isSection) {
                for (section in question.sectionQuestions) {
                    // SectionQuestion entries are read from lstQuestions first and
                    // MobiSectionQuestion entries from questions first. Each falls back to the
                    // other list when empty, matching the lists buildForm fills when it reads them
                    // back.
                    insertSection(db, SectionQuestionRef(section.sectionNo, section.sectionName), section.lstQuestions.ifEmpty { section.questions }, formTypeId, pelreLinId, activityId, isMobi)
                }
                for (section in question.mobiSectionQuestion) {
                    insertSection(db, SectionQuestionRef(section.sectionNo, section.sectionName), section.questions.ifEmpty { section.lstQuestions }, formTypeId, pelreLinId, activityId, isMobi)
                }
            } else if (question.isRepetitive) {
                insertGroup(db, question.groupQuestions, formTypeId, pelreLinId, activityId, isMobi, null)
            }
        }
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /**
     * Inside a section, an entry with questionId 0 that has groups is written as those groups,
     * taking sectionGroupQuestions first and groupQuestions when that list is empty. Everything
     * else, including a 0-id entry with no groups, is written as one row.
     */
    private fun insertSection(
        db: SQLiteDatabase, section: SectionQuestionRef, sectionQuestions: List<QuestionModel>, formTypeId: Int,
        pelreLinId: Int, activityId: Int?, isMobi: Boolean,
    ) {
        for (sectionQuestion in sectionQuestions) {
            val groups = sectionQuestion.sectionGroupQuestions.ifEmpty { sectionQuestion.groupQuestions }
            if (sectionQuestion.questionId == 0 && groups.isNotEmpty()) {
                insertGroup(db, groups, formTypeId, pelreLinId, activityId, isMobi, section)
            } else {
                insertQuestion(db, sectionQuestion, formTypeId, pelreLinId, activityId, isMobi, 0, null, section)
            }
        }
    }

    /** Deletes the stored form of the activity (or, with no activity, of the form type). */
    private fun deleteForm(db: SQLiteDatabase, formTypeId: Int, activityId: Int?, pelreLinId: Int) {
        // In SQL, comparing with = NULL matches nothing, so the form with no activity needs the
        // "is null" test. The two branches also differ in how many arguments they bind.
        val where = if (activityId != null) "FormTypeId=? and ActivityID=?" else "FormTypeId=? and ActivityID is null"
        val args = if (activityId != null) arrayOf(formTypeId.toString(), activityId.toString()) else arrayOf(formTypeId.toString())
        // Options and conditions are found through subqueries on FormQuestion, so these two
        // deletes must run before the FormQuestion rows are removed.
        db.execSQL("delete from OptionOfQuestion where FormOptionId in (select Id from FormQuestion where $where)", args)
        db.execSQL("delete from Condition where QuestionId in (select QuestionId from FormQuestion where $where)", args)
        // Conditions stored under this form type and PelrelinId are also cleared, whatever
        // question they belong to.
        db.delete("Condition", "FormTypeId=? and PelrelinId=?", arrayOf(formTypeId.toString(), pelreLinId.toString()))
        db.delete("FormQuestion", where, args)
    }

    /** Saves the capture questions of an activity. */
    @JvmStatic
    fun N(questions: List<QuestionModel>?, formTypeId: Int, pelreLinId: Int, activityId: Int) {
        // Writes the activity's rows with IsMobi 0.
        saveQuestions(questions, formTypeId, pelreLinId, activityId, false)
    }

    /** Saves the questions of the mobi (response) form of an activity. */
    @JvmStatic
    fun O(questions: List<QuestionModel>?, formTypeId: Int, pelreLinId: Int, activityId: Int) {
        // Writes the activity's rows with IsMobi 1.
        saveQuestions(questions, formTypeId, pelreLinId, activityId, true)
    }

    /** Saves the contact-form questions, which belong to no activity. */
    @JvmStatic
    fun M(questions: List<QuestionModel>?, formTypeId: Int) {
        // PelrelinId 0 and a null activity make these the rows that deleteForm and l0 treat as
        // belonging to no activity.
        saveQuestions(questions, formTypeId, 0, null, false)
    }

    /** Deletes every stored question of the form type, with its options and conditions. */
    @JvmStatic
    fun r(formTypeId: Int) {
        val db = TalvaTecApp.database ?: return
        val args = arrayOf(formTypeId.toString())
        // Unlike deleteForm, this clears the rows of every activity of the form type, the
        // no-activity rows included, and it runs outside a transaction. Both subqueries read
        // FormQuestion, so its rows are deleted last.
        db.execSQL("delete from OptionOfQuestion where FormOptionId in (select Id from FormQuestion where FormTypeId=?)", args)
        db.execSQL("delete from Condition where QuestionId in (select QuestionId from FormQuestion where FormTypeId=?)", args)
        db.delete("Condition", "FormTypeId=?", args)
        db.delete("FormQuestion", "FormTypeId=?", args)
    }

    /** Deletes one stored question of a form, with its options and conditions. */
    @JvmStatic
    fun t(pelreLinId: Int, formTypeId: Int, questionId: Int) {
        val db = TalvaTecApp.database ?: return
        val args = arrayOf(pelreLinId.toString(), formTypeId.toString(), questionId.toString())
        db.execSQL(
            "delete from OptionOfQuestion where FormOptionId in (select Id from FormQuestion where PelrelinId=? and FormTypeId=? and QuestionId=?)",
            args
        )
        // Conditions are removed by QuestionId alone, so every form holding the same question
        // loses its conditions. Options go only for the matching row.
        db.delete("Condition", "QuestionId=?", arrayOf(questionId.toString()))
        db.delete("FormQuestion", "PelrelinId=? and FormTypeId=? and QuestionId=?", args)
    }

    /**
     * Maps one FormQuestion row back to a QuestionModel. It reloads the options by the row Id and
     * the conditions by questionId, so each row costs two more lookups. Flags are true above 0,
     * IsAssign stays an Int, and isRepetitiveGroupName copies the GroupName just read.
     */
    private fun readQuestion(cursor: Cursor): QuestionModel {
        val question = QuestionModel()
        val rowId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
        question.id = rowId
        question.pelrelinId = cursor.getInt(cursor.getColumnIndexOrThrow("PelrelinId"))
        question.questionId = cursor.getInt(cursor.getColumnIndexOrThrow("QuestionId"))
        question.questionTitle = cursor.getString(cursor.getColumnIndexOrThrow("QuestionTitle")) ?: ""
        question.questionTypeId = cursor.getInt(cursor.getColumnIndexOrThrow("QuestionTypeId"))
        question.shortName = cursor.getString(cursor.getColumnIndexOrThrow("ShortName")) ?: ""
        question.hint = cursor.getString(cursor.getColumnIndexOrThrow("Hint")) ?: ""
        question.required = cursor.getInt(cursor.getColumnIndexOrThrow("Required")) > 0
        question.position = cursor.getInt(cursor.getColumnIndexOrThrow("Position"))
        question.childPosition = cursor.getInt(cursor.getColumnIndexOrThrow("ChildPosition"))
        question.contactQuestionId = cursor.getInt(cursor.getColumnIndexOrThrow("ContactQuestionId"))
        question.allowMultipleSelection = cursor.getInt(cursor.getColumnIndexOrThrow("AllowMultipleSelection")) > 0
        question.optionsDisplayType = cursor.getString(cursor.getColumnIndexOrThrow("OptionsDisplayType")) ?: ""
        question.isDisplayInDetail = cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInDetail")) > 0
        question.isDisplayInList = cursor.getInt(cursor.getColumnIndexOrThrow("IsDisplayInList")) > 0
        question.isDefaultDisplay = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultDisplay")) > 0
        question.isGroupField = cursor.getInt(cursor.getColumnIndexOrThrow("IsGroupField")) > 0
        question.isTitleBold = cursor.getInt(cursor.getColumnIndexOrThrow("IsTitleBold")) > 0
        question.isTitleItalic = cursor.getInt(cursor.getColumnIndexOrThrow("IsTitleItalic")) > 0
        question.isTitleUnderline = cursor.getInt(cursor.getColumnIndexOrThrow("IsTitleUnderline")) > 0
        question.titleTextColor = cursor.getString(cursor.getColumnIndexOrThrow("TitleTextColor"))
        question.maxLength = cursor.getInt(cursor.getColumnIndexOrThrow("MaxLength"))
        question.isNumeric = cursor.getInt(cursor.getColumnIndexOrThrow("IsNumeric")) > 0
        question.isEmail = cursor.getInt(cursor.getColumnIndexOrThrow("IsEmail")) > 0
        question.isDecimal = cursor.getInt(cursor.getColumnIndexOrThrow("IsDecimal")) > 0
        question.isSignature = cursor.getInt(cursor.getColumnIndexOrThrow("IsSignature")) > 0
        question.isOnlyCamera = cursor.getInt(cursor.getColumnIndexOrThrow("isOnlyCamera")) > 0
        question.isQRType = cursor.getInt(cursor.getColumnIndexOrThrow("isQRType")) > 0
        question.isCommentCompulsory = cursor.getInt(cursor.getColumnIndexOrThrow("IsCommentCompulsory")) > 0
        question.isSingleSelect = cursor.getInt(cursor.getColumnIndexOrThrow("IsSingleSelect")) > 0
        question.isAllowArithmeticOperation = cursor.getInt(cursor.getColumnIndexOrThrow("isAllowArithmeticOperation")) > 0
        question.arithmeticFormula = cursor.getString(cursor.getColumnIndexOrThrow("ArithmeticFormula")) ?: ""
        question.isAssign = cursor.getInt(cursor.getColumnIndexOrThrow("IsAssign"))
        question.answer = cursor.getString(cursor.getColumnIndexOrThrow("Answer")) ?: ""
        question.isActive = cursor.getInt(cursor.getColumnIndexOrThrow("IsActive")) > 0
        question.isDefaultValueForNumeric = cursor.getInt(cursor.getColumnIndexOrThrow("IsDefaultValueForNumeric")) > 0
        question.piValue = cursor.getInt(cursor.getColumnIndexOrThrow("PiValue"))
        question.imagePath = cursor.getString(cursor.getColumnIndexOrThrow("ImagePath")) ?: ""
        question.imageHeight = cursor.getString(cursor.getColumnIndexOrThrow("ImageHeight"))
        question.imageWidth = cursor.getString(cursor.getColumnIndexOrThrow("ImageWidth"))
        question.imageAlign = cursor.getString(cursor.getColumnIndexOrThrow("ImageAlign"))
        question.fontSize = cursor.getInt(cursor.getColumnIndexOrThrow("FontSize"))
        question.margin = cursor.getInt(cursor.getColumnIndexOrThrow("Margin"))
        question.controlStyleName = cursor.getString(cursor.getColumnIndexOrThrow("ControlStyleName"))
        question.isRepetitive = cursor.getInt(cursor.getColumnIndexOrThrow("IsRepetitive")) > 0
        question.isRepetitiveGroupId = cursor.getInt(cursor.getColumnIndexOrThrow("IsRepetitiveGroupId"))
        question.groupId = cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
        question.groupName = cursor.getString(cursor.getColumnIndexOrThrow("GroupName")) ?: ""
        question.isRepetitiveGroupName = question.groupName
        question.isSection = cursor.getInt(cursor.getColumnIndexOrThrow("IsSection")) > 0
        question.sectionNo = cursor.getInt(cursor.getColumnIndexOrThrow("SectionNo"))
        question.sectionName = cursor.getString(cursor.getColumnIndexOrThrow("SectionName")) ?: ""
        question.questionOptions = OfflineStore.getOptionsOfQuestion(rowId)
        question.condition = OfflineDataStore.getConditionsByQuestion(question.questionId)
        return question
    }

    /** Stored question rows of the query, in the order they were saved. */
    private fun readQuestions(query: String, args: Array<String>): ArrayList<QuestionModel> {
        val questions = ArrayList<QuestionModel>()
        val cursor = TalvaTecApp.database?.rawQuery(query, args)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    questions.add(readQuestion(cursor))
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            // When a query or a row fails, the error is printed and the rows mapped so far are
            // returned.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return questions
    }

    /**
     * Builds a container question holding one GroupQuestionModel for the row's group. The group's
     * conditions are loaded by its id, form type and PelrelinId. Inside a section of a non-mobi
     * form the group goes into sectionGroupQuestions, and otherwise into groupQuestions. buildForm
     * relies on this choice when it picks the list to add rows to.
     */
    private fun groupContainer(
        question: QuestionModel, formTypeId: Int, pelreLinId: Int, inSection: Boolean, isMobi: Boolean,
    ): QuestionModel {
        val group = GroupQuestionModel()
        group.groupId = question.isRepetitiveGroupId
        group.groupName = question.groupName
        group.isRepetitive = true
        group.condition = OfflineDataStore.getConditionsByGroup(question.isRepetitiveGroupId, formTypeId, pelreLinId)
        val container = QuestionModel()
        container.isRepetitive = true
        container.isSection = inSection
        container.groupId = question.isRepetitiveGroupId
        container.groupName = question.groupName
        if (inSection && !isMobi) container.sectionGroupQuestions.add(group) else container.groupQuestions.add(group)
        return container
    }

    /**
     * Rebuilds the form from flat rows: questions of a repetitive group go into one container
     * question (questionId 0) per group, questions of sections into one container holding all
     * sections, each section keeping its own groups.
     */
    private fun buildForm(rows: List<QuestionModel>, formTypeId: Int, pelreLinId: Int, isMobi: Boolean): ArrayList<QuestionModel> {
        val form = ArrayList<QuestionModel>()
        // Holds group containers outside sections, by group id, so rows of one group join the same
        // container even when they are not adjacent.
        val groups = HashMap<Int, QuestionModel>()
        var sectionContainer: QuestionModel? = null
        // A LinkedHashMap keeps sections in the order their first row appears.
        val sections = LinkedHashMap<Int, ArrayList<QuestionModel>>()
        // Keyed by "sectionNo-groupId", because one group id can occur in more than one section.
        // For example, section 2 with group 5 gives "2-5".
        val sectionGroups = HashMap<String, QuestionModel>()
        val sectionNames = HashMap<Int, String>()
        for (row in rows) {
            if (row.isSection) {
                // The single section container is placed in the form at the first section row.
                // Plain rows before and after it keep their order around it.
                if (sectionContainer == null) {
                    sectionContainer = QuestionModel()
                    sectionContainer.isSection = true
                    form.add(sectionContainer)
                }
                val sectionRows = sections.getOrPut(row.sectionNo) { ArrayList() }
                // The latest row's name is kept for a section number. insertQuestion writes the
                // same name on every row of one section.
                sectionNames[row.sectionNo] = row.sectionName
                if (row.isRepetitiveGroupId > 0) {
                    val key = row.sectionNo.toString() + "-" + row.isRepetitiveGroupId
                    val container = sectionGroups.getOrPut(key) {
                        // A group container is added to its section's rows when it is first
                        // created, so it sits where the group's first row was.
                        groupContainer(row, formTypeId, pelreLinId, true, isMobi).also { sectionRows.add(it) }
                    }
                    (if (isMobi) container.groupQuestions else container.sectionGroupQuestions)[0].questions.add(row)
                } else {
                    sectionRows.add(row)
                }
            } else if (row.isRepetitiveGroupId > 0) {
                // The container joins the form when it is first created, at the position of the
                // group's first row.
                val container = groups.getOrPut(row.isRepetitiveGroupId) {
                    groupContainer(row, formTypeId, pelreLinId, false, isMobi).also { form.add(it) }
                }
                container.groupQuestions[0].questions.add(row)
            } else {
                form.add(row)
            }
        }
        // In mobi forms, sections become MobiSectionQuestion with questions; otherwise they become
        // SectionQuestion with lstQuestions. These are the lists saveQuestions reads first.
        if (sectionContainer != null) {
            for ((sectionNo, sectionRows) in sections) {
                val sectionName = sectionNames[sectionNo] ?: ""
                if (isMobi) {
                    val section = MobiSectionQuestion()
                    section.sectionNo = sectionNo
                    section.sectionName = sectionName
                    section.isSection = true
                    section.questions = sectionRows
                    sectionContainer.mobiSectionQuestion.add(section)
                } else {
                    val section = SectionQuestion()
                    section.sectionNo = sectionNo
                    section.sectionName = sectionName
                    section.isSection = true
                    section.lstQuestions = sectionRows
                    sectionContainer.sectionQuestions.add(section)
                }
            }
        }
        return form
    }

    /**
     * The stored questions of a form type, one per row, in the order they were saved: those of the
     * activities whose ContactQuestionID is contactQuestionId, and those that belong to no activity
     * (the contact form); every stored one of the form type when contactQuestionId is empty.
     */
    @JvmStatic
    fun l0(formTypeId: Int, contactQuestionId: String?, context: Context): ArrayList<QuestionModel> =
        if (contactQuestionId.isNullOrEmpty()) {
            // These rows are not passed through buildForm, so group and section rows come back as
            // separate questions.
            readQuestions("Select * from FormQuestion where FormTypeId=? order by Id", arrayOf(formTypeId.toString()))
        } else {
            // Rows with a NULL ActivityID are always included. For example, contactQuestionId "7"
            // adds the rows of every activity whose ContactQuestionID is "7".
            readQuestions(
                "Select * from FormQuestion where FormTypeId=? and (ActivityID is null or ActivityID in " +
                    "(select ActivityId from Activity where ContactQuestionID=?)) order by Id",
                arrayOf(formTypeId.toString(), contactQuestionId)
            )
        }

    /** The stored form of an activity for the form type, rebuilt with its groups and sections. */
    @JvmStatic
    fun Z(formTypeId: Int, activityId: Int): ArrayList<QuestionModel> {
        // Ordering by Id keeps the saved order, which buildForm needs to put containers where
        // their first rows were.
        val rows = readQuestions(
            "Select * from FormQuestion where FormTypeId=? and ActivityID=? order by Id",
            arrayOf(formTypeId.toString(), activityId.toString())
        )
        // Group conditions are loaded with the activity's PelrelinId, and the form is treated as
        // mobi exactly when formTypeId equals AppConstants.CHOICE_FOUR.
        return buildForm(rows, formTypeId, H(activityId), formTypeId == AppConstants.CHOICE_FOUR)
    }

    /**
     * The stored form shown offline: capture questions, or the mobi form for CHOICE_FOUR, of the
     * activity the establishment belongs to (activityId when the establishment is not stored).
     */
    @JvmStatic
    fun loadFormQuestions(mode: Int, activityId: Int, establishmentId: String?): ArrayList<QuestionModel> =
        Z(mode, establishmentId?.toIntOrNull()?.let { getEstablishment(it)?.activityId } ?: activityId)

    /**
     * The activity's stored questions of the form type that are not among selectedIds (a comma
     * list), for the advanced-search picker; null when there are none.
     */
    @JvmStatic
    fun j(formTypeId: Int, activityId: Int, selectedIds: String?): ArrayList<QuestionModel>? {
        // Blanks and spaces are dropped, so " 4, ,9" selects 4 and 9. The ids are compared as text
        // against questionId.toString().
        val selected = selectedIds?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        // The query leaves out rows stored with QuestionId 0. The selected ids are then filtered
        // out in memory.
        val questions = readQuestions(
            "Select * from FormQuestion where FormTypeId=? and ActivityID=? and QuestionId != 0 order by Id",
            arrayOf(formTypeId.toString(), activityId.toString())
        ).filter { !selected.contains(it.questionId.toString()) }
        // Gives null instead of an empty list, as n and d0 do.
        return if (questions.isEmpty()) null else ArrayList(questions)
    }
}
