/*
 * Converts between rows of local SQLite tables and the app's data models. The Cursor readers map
 * only the row the caller has already positioned. The query methods build their own SQL, walk
 * every row from moveToFirst and close the cursor in finally. The writers put all their inserts
 * and updates for a list in one transaction on TalvaTecApp.database and mark it successful before
 * ending it. Flags are stored as integers: saveOutDataList writes AppConstants.defaultStatusCode
 * for true and 0 for false, readMobiList treats only that code as true, and readOutData treats any
 * positive value as true.
 */
package app.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.activity.o
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.talvatec.data.ConditionModel
import com.talvatec.data.GetStatusHistoryList
import com.talvatec.data.ModelMobiList
import com.talvatec.data.OutDataModel
import com.talvatec.data.QuestionModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Maps rows of the local SQLite tables to and from the data models. Every method that touches
 * TalvaTecApp.database uses safe calls, so with a null database writes are skipped and reads
 * return empty results.
 */
object OfflineDataStore {
    /**
     * Maps the row the cursor currently points at, so the caller must move the cursor there first
     * and close it afterwards. getColumnIndexOrThrow throws IllegalArgumentException when a column
     * is absent, so the query behind the cursor must select every column read here, including the
     * paging columns TotalPage and TotalRecord.
     */
    fun readMobiList(cursor:Cursor):ModelMobiList{
        var mobiListModel=ModelMobiList()
        mobiListModel.activityId= cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
        mobiListModel.answerStatus =cursor.getString(cursor.getColumnIndexOrThrow("AnswerStatus"))
        mobiListModel.appUserId =cursor.getInt(cursor.getColumnIndexOrThrow("AppUserId"))
        mobiListModel.captureDate =cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate"))
        mobiListModel.childId =cursor.getInt(cursor.getColumnIndexOrThrow("ChildId"))
        mobiListModel.contactDetails =cursor.getString(cursor.getColumnIndexOrThrow("ContactDetails"))
        mobiListModel.contactGropName =cursor.getString(cursor.getColumnIndexOrThrow("ContactGropName"))
        mobiListModel.contactMasterId =cursor.getInt(cursor.getColumnIndexOrThrow("ContactMasterId"))
        mobiListModel.createdOn =cursor.getString(cursor.getColumnIndexOrThrow("CreatedOn"))
        mobiListModel.displayText =cursor.getString(cursor.getColumnIndexOrThrow("DisplayText"))
        mobiListModel.establishmentId =cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId"))
        mobiListModel.establishmentName =cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentName"))
        mobiListModel.feedbackSubmitted =cursor.getInt(cursor.getColumnIndexOrThrow("FeedbackSubmitted"))
        mobiListModel.formType =cursor.getString(cursor.getColumnIndexOrThrow("FormType"))
        mobiListModel.id =cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
        // A flag is true only when the stored integer equals AppConstants.defaultStatusCode; any
        // other value, including another positive number, reads as false. saveOutDataList writes
        // exactly that code for true, so flags it saved read back correctly here.
        mobiListModel.isActioned =cursor.getInt(cursor.getColumnIndexOrThrow("IsActioned")) ==AppConstants.defaultStatusCode
        mobiListModel.isDisable =cursor.getInt(cursor.getColumnIndexOrThrow("IsDisable")) ==AppConstants.defaultStatusCode
        mobiListModel.isOut =cursor.getInt(cursor.getColumnIndexOrThrow("IsOut")) ==AppConstants.defaultStatusCode
        mobiListModel.isOutStanding =cursor.getInt(cursor.getColumnIndexOrThrow("IsOutStanding")) ==AppConstants.defaultStatusCode
        mobiListModel.isRecursion =cursor.getInt(cursor.getColumnIndexOrThrow("IsRecursion")) == AppConstants.defaultStatusCode
        mobiListModel.isResend =cursor.getInt(cursor.getColumnIndexOrThrow("IsResend")) == AppConstants.defaultStatusCode
        mobiListModel.isTransferred =cursor.getInt(cursor.getColumnIndexOrThrow("IsTransferred")) == AppConstants.defaultStatusCode
        mobiListModel.latitude =cursor.getString(cursor.getColumnIndexOrThrow("Latitude"))
        mobiListModel.longitude =cursor.getString(cursor.getColumnIndexOrThrow("Longitude"))
        mobiListModel.mobiLink =cursor.getString(cursor.getColumnIndexOrThrow("MobiLink"))
        mobiListModel.negativeCount =cursor.getInt(cursor.getColumnIndexOrThrow("NegativeCount"))
        mobiListModel.outstandingCount =cursor.getInt(cursor.getColumnIndexOrThrow("OutstandingCount"))
        // PI is read as a double here, while readOutData reads the same column name with getFloat.
        mobiListModel.PI =cursor.getDouble(cursor.getColumnIndexOrThrow("PI"))
        mobiListModel.passiveCount =cursor.getInt(cursor.getColumnIndexOrThrow("PassiveCount"))
        mobiListModel.positiveCount =cursor.getInt(cursor.getColumnIndexOrThrow("PositiveCount"))
        // ReportId is kept as a string in this model, while readOutData reads the same column as
        // an int.
        mobiListModel.reportId =cursor.getString(cursor.getColumnIndexOrThrow("ReportId"))
        mobiListModel.rowNum =cursor.getInt(cursor.getColumnIndexOrThrow("RowNum"))
        mobiListModel.pelreLinAnswerMasterId =cursor.getInt(cursor.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        mobiListModel.smileType =cursor.getString(cursor.getColumnIndexOrThrow("SmileType"))
        mobiListModel.totalPage =cursor.getInt(cursor.getColumnIndexOrThrow("TotalPage"))
        mobiListModel.totalRecord =cursor.getInt(cursor.getColumnIndexOrThrow("TotalRecord"))
        mobiListModel.unreadAction =cursor.getInt(cursor.getColumnIndexOrThrow("UnreadAction"))
        mobiListModel.unresolvedCount =cursor.getInt(cursor.getColumnIndexOrThrow("UnresolvedCount"))
        mobiListModel.userName =cursor.getString(cursor.getColumnIndexOrThrow("UserName"))
        mobiListModel.updatedOn =cursor.getString(cursor.getColumnIndexOrThrow("UpdatedOn"))
        return mobiListModel
    }
    @JvmStatic
    fun readOutData(cursor:Cursor):OutDataModel{
        var outDataModel=OutDataModel()
        outDataModel.activityId =cursor.getInt(cursor.getColumnIndexOrThrow("ActivityId"))
        outDataModel.answerStatus =cursor.getString(cursor.getColumnIndexOrThrow("AnswerStatus"))
        outDataModel.appUserId =cursor.getInt(cursor.getColumnIndexOrThrow("AppUserId"))
        outDataModel.captureDate =cursor.getString(cursor.getColumnIndexOrThrow("CaptureDate"))
        // ChildId is read as text, so a null or empty column becomes an empty string rather than
        // null. Any other value is copied as it is.
        if(cursor.getString(cursor.getColumnIndexOrThrow("ChildId") ).isNullOrEmpty()) {
            outDataModel.childId =""
        }
        else
            outDataModel.childId=cursor.getString(cursor.getColumnIndexOrThrow("ChildId"))



        outDataModel.contactDetails =cursor.getString(cursor.getColumnIndexOrThrow("ContactDetails"))
        outDataModel.contactGropName =cursor.getString(cursor.getColumnIndexOrThrow("ContactGropName"))
        outDataModel.contactMasterId =cursor.getInt(cursor.getColumnIndexOrThrow("ContactMasterId"))
        outDataModel.displayText =cursor.getString(cursor.getColumnIndexOrThrow("DisplayText"))
        outDataModel.establishmentId =cursor.getInt(cursor.getColumnIndexOrThrow("EstablishmentId"))
        outDataModel.establishmentName =cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentName"))
        outDataModel.feedbackSubmitted =cursor.getInt(cursor.getColumnIndexOrThrow("FeedbackSubmitted"))
        outDataModel.formType =cursor.getString(cursor.getColumnIndexOrThrow("FormType"))
        outDataModel.id =cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
        // Unlike readMobiList, any positive integer counts as true here, so a stored 1 or 2 both
        // read as true and 0 reads as false.
        outDataModel.isActioned =cursor.getInt(cursor.getColumnIndexOrThrow("IsActioned")) >0
        // The column is looked up as isDisable with a lower-case first letter, the same key
        // saveOutDataList writes.
        outDataModel.isDisable =cursor.getInt(cursor.getColumnIndexOrThrow("isDisable")) >0
        outDataModel.isOut =cursor.getInt(cursor.getColumnIndexOrThrow("IsOut")) >0
        outDataModel.isOutStanding =cursor.getInt(cursor.getColumnIndexOrThrow("IsOutStanding")) >0
        outDataModel.isRecursion =cursor.getInt(cursor.getColumnIndexOrThrow("IsRecursion")) >0
        outDataModel.isResend =cursor.getInt(cursor.getColumnIndexOrThrow("IsResend")) >0
        outDataModel.isTransfered =cursor.getInt(cursor.getColumnIndexOrThrow("IsTransferred")) >0
        outDataModel.latitude =cursor.getString(cursor.getColumnIndexOrThrow("Latitude"))
        outDataModel.longitude =cursor.getString(cursor.getColumnIndexOrThrow("Longitude"))
        outDataModel.mobiLink =cursor.getString(cursor.getColumnIndexOrThrow("MobiLink"))
        // PI is stored in the model as a Float, so a double column value is narrowed on read.
        outDataModel.pi =cursor.getFloat(cursor.getColumnIndexOrThrow("PI"))
        outDataModel.reportId =cursor.getInt(cursor.getColumnIndexOrThrow("ReportId"))
        outDataModel.rowNum =cursor.getInt(cursor.getColumnIndexOrThrow("RowNum"))
        outDataModel.pelreLinAnswerMasterId =cursor.getInt(cursor.getColumnIndexOrThrow("PelreLinAnswerMasterId"))
        outDataModel.smileType =cursor.getString(cursor.getColumnIndexOrThrow("SmileType"))
        outDataModel.unreadAction =cursor.getInt(cursor.getColumnIndexOrThrow("UnreadAction"))
        outDataModel.userName =cursor.getString(cursor.getColumnIndexOrThrow("UserName"))
        outDataModel.updatedOn =cursor.getString(cursor.getColumnIndexOrThrow("UpdatedOn"))
        outDataModel.statusId =cursor.getInt(cursor.getColumnIndexOrThrow("StatusId"))
        outDataModel.statusName =cursor.getString(cursor.getColumnIndexOrThrow("StatusName"))
        outDataModel.statusImage =cursor.getString(cursor.getColumnIndexOrThrow("StatusImage"))
        outDataModel.statusTime =cursor.getString(cursor.getColumnIndexOrThrow("StatusTime"))
        outDataModel.statusCounter =cursor.getString(cursor.getColumnIndexOrThrow("StatusCounter"))
        outDataModel.lastChat =cursor.getString(cursor.getColumnIndexOrThrow("LastChat"))
        outDataModel.lastChatBy =cursor.getString(cursor.getColumnIndexOrThrow("LastChatBy"))
        outDataModel.timeOffSet =cursor.getInt(cursor.getColumnIndexOrThrow("TimeOffSet"))
        outDataModel.isFlag =cursor.getInt(cursor.getColumnIndexOrThrow("IsFlag")) >0
        outDataModel.isOutStanding =cursor.getInt(cursor.getColumnIndexOrThrow("IsOutStanding")) >0
        outDataModel.isRecursion =cursor.getInt(cursor.getColumnIndexOrThrow("IsRecursion")) >0
        outDataModel.isResend =cursor.getInt(cursor.getColumnIndexOrThrow("IsResend")) >0
        // saveOutDataList does not write the row-layout columns isRowExpanded, isLastInTypeRow,
        // isFirstInTypeRow and isInWithinOut. An inserted row therefore holds the column default,
        // and an updated row keeps its earlier value.
        outDataModel.isRowExpanded =cursor.getInt(cursor.getColumnIndexOrThrow("isRowExpanded")) >0
        outDataModel.lastInTypeRow =cursor.getInt(cursor.getColumnIndexOrThrow("isLastInTypeRow")) >0
        outDataModel.firstInTypeRow =cursor.getInt(cursor.getColumnIndexOrThrow("isFirstInTypeRow")) >0
        outDataModel.isInWithinOut =cursor.getInt(cursor.getColumnIndexOrThrow("isInWithinOut")) >0
        outDataModel.transferTo =cursor.getString(cursor.getColumnIndexOrThrow("TransferTo"))
        outDataModel.transferFrom =cursor.getString(cursor.getColumnIndexOrThrow("TransferFrom"))
        outDataModel.contactData =cursor.getString(cursor.getColumnIndexOrThrow("ContactData"))
        // sections stored for this report
        outDataModel.sectionList=o.j(outDataModel.reportId)
        return outDataModel
    }

    /**
     * Inserts conditions for one id inside one transaction, skipping the insert when a Condition
     * row with that QuestionId already exists.
     */
    fun saveConditions(
        id: Int,
        arrListModel: ArrayList<ConditionModel>
    ) {
        // The check and every insert below share one id. With id 12 and three conditions, a table
        // with no QuestionId 12 row gets three new rows, all with QuestionId 12. If such a row
        // already exists, none are added and the empty transaction still commits.
        var sqLiteDatabase = TalvaTecApp.database
        sqLiteDatabase?.beginTransaction()
        val recordExists = AppUtils.isRecordExists("Condition","QuestionId",id.toString())
        for (conditionModel in arrListModel) {
            var contentValues= ContentValues()
            contentValues.put("AND1",conditionModel.AND)
            contentValues.put("OR1",conditionModel.OR)
            // Only AND1, OR1 and QuestionId are set. GroupId, FormTypeId, PelrelinId and SectionNo
            // are left out of the ContentValues, so SQLite fills those columns with their
            // defaults.
            contentValues.put("QuestionId",id)
            // The existence check is made once, before any insert, for the id shared by every
            // condition in the list. Every row is given that id as QuestionId; Id is left to SQLite.
            if (!recordExists){
                sqLiteDatabase?.insert("Condition",null,contentValues)
            }
        }
        // Setting the transaction successful before endTransaction is what commits the inserts;
        // endTransaction without it rolls them back.
        sqLiteDatabase?.setTransactionSuccessful()
        sqLiteDatabase?.endTransaction()
    }

    @JvmStatic
    fun saveOutDataList(
        list: ArrayList<OutDataModel>
    ) {
        val database: SQLiteDatabase? = TalvaTecApp.database
        database?.beginTransaction()

        for (item in list) {
            val cv = ContentValues().apply {

                // ----------------- BASIC FIELDS -----------------
                put("ActivityId", item.activityId)
                put("AnswerStatus", item.answerStatus)
                put("AppUserId", item.appUserId)
                put("CaptureDate", item.captureDate)
                put("ChildId", item.childId)

                put("ContactDetails", item.contactDetails)
                put("ContactGropName", item.contactGropName)
                put("ContactMasterId", item.contactMasterId)
                put("DisplayText", item.displayText)
                put("EstablishmentId", item.establishmentId)
                put("EstablishmentName", item.establishmentName)

                put("FeedbackSubmitted", item.feedbackSubmitted)
                put("FormType", item.formType)

                // Booleans are stored as AppConstants.defaultStatusCode or 0, the same form
                // readMobiList compares against.
                put("IsActioned", if (item.isActioned) AppConstants.defaultStatusCode else 0)
                // The key isDisable starts lower-case, matching the column name readOutData looks
                // up.
                put("isDisable", if (item.isDisable) AppConstants.defaultStatusCode else 0)
                put("IsOut", if (item.isOut) AppConstants.defaultStatusCode else 0)
                put("IsOutStanding", if (item.isOutStanding) AppConstants.defaultStatusCode else 0)

                put("IsRecursion", if (item.isRecursion) AppConstants.defaultStatusCode else 0)
                put("IsResend", if (item.isResend) AppConstants.defaultStatusCode else 0)
                put("IsTransferred", if (item.isTransfered) AppConstants.defaultStatusCode else 0)

                put("Latitude", item.latitude)
                put("Longitude", item.longitude)

                put("MobiLink", item.mobiLink)
                put("PI", item.pi)

                put("ReportId", item.reportId)
                put("RowNum", item.rowNum)

                put("PelreLinAnswerMasterId", item.pelreLinAnswerMasterId)
                put("SmileType", item.smileType)

                put("UnreadAction", item.unreadAction)
                put("UserName", item.userName)
                put("UpdatedOn", item.updatedOn)

                put("StatusId", item.statusId)
                put("StatusName", item.statusName)
                put("StatusImage", item.statusImage)
                put("StatusTime", item.statusTime)
                put("StatusCounter", item.statusCounter)

                put("LastChat", item.lastChat)
                put("LastChatBy", item.lastChatBy)

                put("TimeOffSet", item.timeOffSet)
                // IsFlag is put as a Boolean. SQLite receives it as 1 or 0, which readOutData's
                // check for a positive value turns back into true or false.
                put("IsFlag", item.isFlag)
                put("IsOutStanding", item.isOutStanding)
                put("IsRecursion", item.isRecursion)
                put("IsResend", item.isResend)

                put("TransferTo", item.transferTo)
                put("TransferFrom", item.transferFrom)
                put("ContactData", item.contactData)
            }

            // ----------------- INSERT OR UPDATE -----------------
            if (AppUtils.isRecordExists(
                    "FeedbackListIn",
                    "ReportId",
                    item.reportId.toString()
                )
            ) {
                // The WHERE clause is built from the numeric ReportId, so every row with that id
                // is overwritten with these values. Columns not in cv keep their stored values.
                database?.update(
                    "FeedbackListIn",
                    cv,
                    "ReportId=" + item.reportId,
                    null
                )
            } else {
                // Only rows inserted here pass their sectionList on, and only when the list has at
                // least one entry. For an updated report this method does nothing with
                // sectionList.
                database?.insert("FeedbackListIn", null, cv)
                // store the report's sections alongside a newly inserted row
                if(item.sectionList.size>0)
                    o.h(item.reportId,item.sectionList)

            }
        }

        // The commit covers every update and insert made for the list.
        database?.setTransactionSuccessful()
        database?.endTransaction()
    }

    /**
     * Inserts each condition as a new row that carries every key the group and section lookups
     * filter on. Unlike saveConditions it does no existence check, so calling it twice with the
     * same arguments stores each condition twice. For example, two conditions with questionId 5,
     * groupId 2, formTypeId 1, pelreLinId 9 and sectionNo 3 add two rows, and both
     * getConditionsByGroup(2, 1, 9) and getConditionsBySection(3, 1, 9) return them.
     */
    fun insertConditionsForSection(
        arrListModel: ArrayList<ConditionModel>, questionId: Int, groupId: Int,
        formTypeId: Int, pelreLinId: Int, sectionNo: Int
    ) {
        var sqLiteDatabase=TalvaTecApp.database
        // All the rows of one call are committed together at setTransactionSuccessful and
        // endTransaction.
        sqLiteDatabase?.beginTransaction()
        for (conditionModel in arrListModel) {
            val contentValues=ContentValues()
            contentValues.put("PelrelinId", pelreLinId)
            contentValues.put("AND1", conditionModel.AND)
            contentValues.put("OR1", conditionModel.OR)
            contentValues.put("QuestionId", questionId)
            contentValues.put("GroupId", groupId)
            contentValues.put("FormTypeId", formTypeId)
            contentValues.put("SectionNo", sectionNo)

            sqLiteDatabase?.insert("Condition", null, contentValues)
        }
        sqLiteDatabase?.setTransactionSuccessful()
        sqLiteDatabase?.endTransaction()
    }
    /**
     * Builds a JSON object from the OfflineContactDetail rows of one contact. Each key is the
     * question id as text, and each value is that question's answer. With no database or no
     * matching rows the object is empty. A later row for the same question replaces the earlier
     * answer.
     */
    @Throws(JSONException::class)
    fun getAnswersByContact(contactMasterId: Int): JSONObject {
       var sqLiteDatabase= TalvaTecApp.database

        val jsonObject = JSONObject()
        // contactMasterId is an Int written straight into the SQL text, so rawQuery is given no
        // selection arguments.
        val str = "Select * from OfflineContactDetail where ContactMasterId=$contactMasterId"
        
        val cursor: Cursor? = sqLiteDatabase?.rawQuery(str, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val questionModel = QuestionModel()
                    // Question is stored as text and must hold an integer string; otherwise toInt
                    // throws NumberFormatException, which the SQLiteException handler below does
                    // not catch.
                    questionModel.questionId=cursor.getString(cursor.getColumnIndexOrThrow("Question")).toInt()
                    // isOption is read into the model but never reaches the JSON; only questionId
                    // and detail do.
                    questionModel.isOption=cursor.getInt(cursor.getColumnIndexOrThrow("IsOption"))
                    questionModel.detail=cursor.getString(cursor.getColumnIndexOrThrow("Answer"))


                    // JSONObject.put with a null value removes the key, so a question whose Answer
                    // column is null is left out of the result.
                    jsonObject.put(questionModel.questionId.toString(), questionModel.detail)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            // Only SQLiteException is caught, so a query failure returns whatever was collected so
            // far. A missing column or a bad number still propagates to the caller.
            e.printStackTrace()
        } finally {
            // The cursor is closed on both the normal path and the exception path.
            cursor?.close()
        }
        
        return jsonObject
    }

    /**
     * Returns the status history for one activity and report, highest StatusId first. For example,
     * rows with StatusId 4, 9 and 7 come back in the order 9, 7, 4. With no database or no rows
     * the list is empty.
     */
    fun getStatusHistory(activityId: Int, reportId: Int): ArrayList<GetStatusHistoryList> {
        val db = TalvaTecApp.database
        val arrayList = ArrayList<GetStatusHistoryList>()
        val str = "Select * from StatusHistory where ActivityId=$activityId and ReportId=$reportId order by StatusId DESC "
        val cursor: Cursor? = db?.rawQuery(str, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                
                do {
                    val statusModel = GetStatusHistoryList()
                    statusModel.id=cursor.getInt(cursor.getColumnIndexOrThrow("StatusId"))
                    // In this model referenceNo holds the ReportId and name holds the UserName
                    // column.
                    statusModel.referenceNo=cursor.getInt(cursor.getColumnIndexOrThrow("ReportId"))
                    statusModel.name=cursor.getString(cursor.getColumnIndexOrThrow("UserName"))
                    statusModel.statusName=cursor.getString(cursor.getColumnIndexOrThrow("StatusName"))
                    statusModel.statusImage=cursor.getString(cursor.getColumnIndexOrThrow("StatusImage"))
                    statusModel.statusDateTime=cursor.getString(cursor.getColumnIndexOrThrow("StatusTime"))
                    statusModel.latitude=cursor.getString(cursor.getColumnIndexOrThrow("Latitude"))
                    statusModel.longitude=cursor.getString(cursor.getColumnIndexOrThrow("Longitude"))
                    // IsOut is true for any positive stored value.
                    statusModel.isOut=cursor.getInt(cursor.getColumnIndexOrThrow("IsOut"))>0
                    // EstablishmentGroupName must be a column of StatusHistory, or
                    // getColumnIndexOrThrow throws IllegalArgumentException, which the catch below
                    // does not handle.
                    statusModel.establishmentGroupName=cursor.getString(cursor.getColumnIndexOrThrow("EstablishmentGroupName"))
                    
                    arrayList.add(statusModel)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        
        return arrayList
    }
    /**
     * Returns every Condition row with the given QuestionId, whichever writer stored it. Rows
     * written by saveConditions hold column defaults in FormTypeId, GroupId, PelrelinId and
     * SectionNo, and those defaults are copied into the model as they are.
     */
    fun getConditionsByQuestion(questionId: Int): ArrayList<ConditionModel> {
        val db = TalvaTecApp.database
        val list = ArrayList<ConditionModel>()
        val str = "Select * from Condition where QuestionId=$questionId"
        
        val cursor: Cursor? = db?.rawQuery(str, null)
        try {
            if (cursor != null && cursor.moveToFirst()) {
                
                do {
                    val conditionModel = ConditionModel()
                    conditionModel.id=cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                    // AND and OR come back from the AND1 and OR1 columns that both condition
                    // writers fill.
                    conditionModel.AND=cursor.getString(cursor.getColumnIndexOrThrow("AND1"))
                    conditionModel.OR=cursor.getString(cursor.getColumnIndexOrThrow("OR1"))
                    conditionModel.formTypeId=cursor.getInt(cursor.getColumnIndexOrThrow("FormTypeId"))
                    conditionModel.groupId=cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                    conditionModel.pelrelinId=cursor.getInt(cursor.getColumnIndexOrThrow("PelrelinId"))
                    conditionModel.sectionNo=cursor.getInt(cursor.getColumnIndexOrThrow("SectionNo"))

                    list.add(conditionModel)
                } while (cursor.moveToNext())
            }
        } catch (e: SQLiteException) {
            // On a SQLiteException the list built so far is returned instead of an error.
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        
        return list
    }
        /**
         * A row must match all three keys; a mismatch on GroupId, FormTypeId or PelrelinId
         * excludes it.
         */
        fun getConditionsByGroup(
            groupId: Int,
            formTypeId: Int,
            pelreLinId: Int
        ): ArrayList<ConditionModel> {
            val sqLiteDatabase = TalvaTecApp.database
            val list = ArrayList<ConditionModel>()
            val str = "Select * from Condition where GroupId=$groupId and FormTypeId=$formTypeId and PelrelinId=$pelreLinId"

            val cursor: Cursor? = sqLiteDatabase?.rawQuery(str, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {

                    do {
                        val conditionModel = ConditionModel()
                        // Each row is mapped into the same seven model fields as in
                        // getConditionsByQuestion.
                        conditionModel.id=cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                        conditionModel.AND=cursor.getString(cursor.getColumnIndexOrThrow("AND1"))
                        conditionModel.OR=cursor.getString(cursor.getColumnIndexOrThrow("OR1"))
                        conditionModel.formTypeId=cursor.getInt(cursor.getColumnIndexOrThrow("FormTypeId"))
                        conditionModel.groupId=cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                        conditionModel.pelrelinId=cursor.getInt(cursor.getColumnIndexOrThrow("PelrelinId"))
                        conditionModel.sectionNo=cursor.getInt(cursor.getColumnIndexOrThrow("SectionNo"))

                        list.add(conditionModel)
                    } while (cursor.moveToNext())
                }
            } catch (e: SQLiteException) {
                // A query failure returns the partly filled list, so an empty result can mean
                // either no matches or an error.
                e.printStackTrace()
            } finally {
                cursor?.close()
            }

            return list
        }

        /**
         * Uses the same filter shape as getConditionsByGroup, but keyed on SectionNo instead of
         * GroupId. It finds rows stored by insertConditionsForSection whose sectionNo, formTypeId
         * and pelreLinId all match, so a mismatch on any one of the three excludes the row.
         */
        fun getConditionsBySection(
            sectionNo: Int,
            formTypeId: Int,
            pelreLinId: Int
        ): ArrayList<ConditionModel> {
            val sqLiteDatabase = TalvaTecApp.database
            val list = ArrayList<ConditionModel>()
            val str = "Select * from Condition where SectionNo=$sectionNo and FormTypeId=$formTypeId and PelrelinId=$pelreLinId"

            val cursor: Cursor? = sqLiteDatabase?.rawQuery(str, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {

                    do {
                        val conditionModel =ConditionModel()
                        conditionModel.id=cursor.getInt(cursor.getColumnIndexOrThrow("Id"))
                        conditionModel.AND=cursor.getString(cursor.getColumnIndexOrThrow("AND1"))
                        conditionModel.OR=cursor.getString(cursor.getColumnIndexOrThrow("OR1"))
                        conditionModel.formTypeId=cursor.getInt(cursor.getColumnIndexOrThrow("FormTypeId"))
                        conditionModel.groupId=cursor.getInt(cursor.getColumnIndexOrThrow("GroupId"))
                        conditionModel.pelrelinId=cursor.getInt(cursor.getColumnIndexOrThrow("PelrelinId"))
                        conditionModel.sectionNo=cursor.getInt(cursor.getColumnIndexOrThrow("SectionNo"))

                        list.add(conditionModel)
                    } while (cursor.moveToNext())
                }
            } catch (e: SQLiteException) {
                // Only SQLiteException is caught. An IllegalArgumentException from a missing
                // column escapes after finally has closed the cursor.
                e.printStackTrace()
            } finally {
                cursor?.close()
            }

            return list
        }

        }
