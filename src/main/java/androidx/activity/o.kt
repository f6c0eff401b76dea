/*
 * Reads and writes rows of the app's shared SQLite database for the feedback screens, and blurs
 * images with RenderScript. Every database method fetches the database handle when it is called.
 * With no database it does nothing, or returns its empty value: "", 0, an empty list or null.
 * Readers take the first row or every row of a cursor, print any SQLiteException and close the
 * cursor in finally. G reads the activity id from preferences and U uses G to label a TextView; e
 * deletes an activity's templates, g inserts them, and i keeps at most one FeedbackBgUpdate row
 * per report.
 */
package androidx.activity

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.TextView
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.data.ModelActionTemplate
import com.talvatec.data.ModelAlertAppUser
import com.talvatec.data.OutDataModel
import com.talvatec.data.Section

/**
 * Page labels the server configures per activity (Header table), and the local rows kept beside
 * the feedback list: sections, action templates, alert users and offline row changes.
 */
object o {

    /** The label configured for the page in the current activity, "" when there is none. */
    @JvmStatic
    fun G(context: Context?, pageType: Int): String {
        // The selected activity id comes from preferences with a default of 0, so when no activity
        // has been chosen the query usually matches no Header row.
        val activityId = AppUtils.getIntPreference(context)
        var title = ""
        // With no database the cursor is null, the try block is skipped and the label stays "".
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select HeaderDisplayName from Header where ActivityId=? and HeaderId=?",
            arrayOf(activityId.toString(), pageType.toString())
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is read, and a NULL display name is turned into "".
                title = cursor.getString(cursor.getColumnIndexOrThrow("HeaderDisplayName")) ?: ""
            }
        } catch (e: SQLiteException) {
            // The error is printed and the method still returns "", so callers cannot tell a
            // failed query from a missing label.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return title
    }

    /** Shows the page label in textView when one is configured, and returns it. */
    @JvmStatic
    fun U(context: Context?, textView: TextView, pageType: Int): String {
        // U always returns what G found, including "".
        val title = G(context, pageType)
        // An empty label leaves the text the layout already holds.
        if (title.isNotEmpty()) {
            textView.text = title
        }
        return title
    }

    /** Sections stored for the report. */
    @JvmStatic
    fun j(reportId: Int): ArrayList<Section> {
        // The list is returned even when no rows match, so callers get an empty list rather than
        // null.
        val sections = ArrayList<Section>()
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select * from SectionList where ReportId=? order by Id", arrayOf(reportId.toString())
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // moveToFirst has already placed the cursor on row one, so the do/while reads each
                // row once, in Id order.
                do {
                    val section = Section()
                    section.reportId = cursor.getInt(cursor.getColumnIndexOrThrow("ReportId"))
                    section.sectionNo = cursor.getInt(cursor.getColumnIndexOrThrow("SectionNo"))
                    section.sectionName = cursor.getString(cursor.getColumnIndexOrThrow("SectionName")) ?: ""
                    section.sectionPI = cursor.getInt(cursor.getColumnIndexOrThrow("SectionPI"))
                    section.noOfFailQuestion = cursor.getInt(cursor.getColumnIndexOrThrow("NoOfQuestionFail"))
                    sections.add(section)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return sections
    }

    /** Stores the sections of a report. */
    @JvmStatic
    fun h(reportId: Int, sections: List<Section>) {
        // With no database nothing is stored and no error is raised.
        val db = TalvaTecApp.database ?: return
        // All inserts share one transaction and commit together. Rows are only added, so sections
        // already stored for the report stay in the table.
        db.beginTransaction()
        for (section in sections) {
            val values = ContentValues()
            values.put("ReportId", reportId)
            values.put("SectionNo", section.sectionNo)
            values.put("SectionName", section.sectionName)
            values.put("SectionPI", section.sectionPI)
            values.put("NoOfQuestionFail", section.noOfFailQuestion)
            db.insert("SectionList", null, values)
        }
        // endTransaction commits only because this flag was set first; without it every insert of
        // the batch would be rolled back.
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /** Deletes the activity's action templates. */
    @JvmStatic
    fun e(activityId: Int) {
        // Removes every template of the activity, so a later g call can store a fresh set without
        // keeping the old rows.
        TalvaTecApp.database?.delete("ActionTemplate", "ActivityId=?", arrayOf(activityId.toString()))
    }

    /** Stores the activity's action templates. */
    @JvmStatic
    fun g(activityId: Int, templates: List<ModelActionTemplate>?) {
        val db = TalvaTecApp.database ?: return
        db.beginTransaction()
        // A null list inserts nothing but still opens and commits an empty transaction.
        for (template in templates ?: emptyList()) {
            val values = ContentValues()
            values.put("TemplateID", template.id)
            values.put("ActivityId", activityId)
            values.put("TemplateText", template.templateText)
            values.put("CreatedOn", template.createdOn)
            values.put("UpdatedOn", template.updatedOn)
            db.insert("ActionTemplate", null, values)
        }
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /** Sets one column of the stored feedback row of the report. */
    @JvmStatic
    fun m(column: String, reportId: Int, value: Any?) {
        // The column name is written into the SQL text and only the value and report id are bound.
        // Example: m("StatusId", 42, 3) runs "update FeedbackListOut set StatusId=? where
        // ReportId=?" with 3 and 42.
        TalvaTecApp.database?.execSQL(
            "update FeedbackListOut set $column=? where ReportId=?", arrayOf(value, reportId)
        )
    }

    /**
     * Keeps the row's changed state (flags, answer status, status) for the report, so that it
     * overlays the list until the report is synced.
     */
    @JvmStatic
    fun i(outData: OutDataModel) {
        // Updates the report's row when it exists and inserts one otherwise, so FeedbackBgUpdate
        // holds at most one row per report written here.
        val db = TalvaTecApp.database ?: return
        val values = ContentValues()
        values.put("ReportId", outData.reportId)
        values.put("IsOutStanding", outData.isOutStanding)
        values.put("IsActioned", outData.isActioned)
        values.put("IsTransferred", outData.isTransfered)
        values.put("AnswerStatus", outData.answerStatus)
        values.put("UnreadAction", outData.unreadAction)
        values.put("StatusId", outData.statusId)
        values.put("StatusChangeTime", outData.statusTime)
        // The existence check compares the report id as text against the ReportId column.
        if (AppUtils.isRecordExists("FeedbackBgUpdate", "ReportId", outData.reportId.toString())) {
            db.update("FeedbackBgUpdate", values, "ReportId=?", arrayOf(outData.reportId.toString()))
        } else {
            db.insert("FeedbackBgUpdate", null, values)
        }
    }

    /** EstablishmentId of the stored feedback row of the report, 0 when there is none. */
    @JvmStatic
    fun k(activityId: Int, reportId: Int): Int {
        // Stays 0 when there is no database, no matching row or a query error.
        var establishmentId = 0
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select EstablishmentId from FeedbackListOut where ActivityId=? and ReportId=?",
            arrayOf(activityId.toString(), reportId.toString())
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                establishmentId = cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId"))
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return establishmentId
    }

    /** Users that can be alerted on the report, or null when none is stored. */
    @JvmStatic
    fun l(activityId: Int, reportId: Int): ArrayList<ModelAlertAppUser>? {
        // Stays null when no row matches, so a non-null result always holds at least one user.
        var users: ArrayList<ModelAlertAppUser>? = null
        val cursor = TalvaTecApp.database?.rawQuery(
            "Select * from AlertEstablishmentUser where ActivityId=? and ReportId=?",
            arrayOf(activityId.toString(), reportId.toString())
        )
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The list is created only once a first row exists.
                users = ArrayList()
                do {
                    val user = ModelAlertAppUser()
                    user.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    user.establishmentId = cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId"))
                    user.userId = cursor.getInt(cursor.getColumnIndexOrThrow("UserId"))
                    user.userName = cursor.getString(cursor.getColumnIndexOrThrow("UserName"))
                    user.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"))
                    user.establishmentType = cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentType"))
                    user.supplierId = cursor.getInt(cursor.getColumnIndexOrThrow("SupplierId"))
                    user.supplierName = cursor.getString(cursor.getColumnIndexOrThrow("SupplierName"))
                    user.activityID = cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
                    user.reportId = cursor.getInt(cursor.getColumnIndexOrThrow("ReportId"))
                    user.userFlag = cursor.getInt(cursor.getColumnIndexOrThrow("UserFlag"))
                    // Any stored value above 0 counts as true.
                    user.blIsOut = cursor.getInt(cursor.getColumnIndexOrThrow("blIsOut")) > 0
                    users.add(user)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return users
    }

    /** A blurred copy of the image, for attachment previews; null for a null image. */
    @JvmStatic
    fun blur(context: Context, image: Bitmap?): Bitmap? {
        if (image == null) return null
        // The copy is mutable and 4 bytes per pixel, matching the U8_4 element, so the source
        // image is left untouched and the blur is written into the copy.
        val blurred = image.copy(Bitmap.Config.ARGB_8888, true)
        val renderScript = RenderScript.create(context)
        val input = Allocation.createFromBitmap(renderScript, blurred)
        val output = Allocation.createTyped(renderScript, input.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // A radius of 20 lies within the range of above 0 up to 25 that ScriptIntrinsicBlur
        // accepts.
        script.setRadius(20f)
        script.setInput(input)
        script.forEach(output)
        output.copyTo(blurred)
        // A new RenderScript context is created and destroyed on every call.
        renderScript.destroy()
        return blurred
    }

    /**
     * Returns the same result as blur, including null for a null image.
     */
    @JvmStatic
    fun t(context: Context, image: Bitmap?): Bitmap? = blur(context, image)
}
