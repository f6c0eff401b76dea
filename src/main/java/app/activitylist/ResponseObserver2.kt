/*
 * Handles the results of several different network calls with one LiveData observer. The branch is
 * chosen by the kind the observer was built with, and owner and payload are cast to the screen and
 * request data that branch expects. Kinds 0 and 1 store server questionnaire and contact data in
 * the app's SQLite database before moving the screen on. Kind 2 finishes a login, kind 3 removes
 * notifications from a list, and every other kind reports a transfer result. The branches dismiss
 * the busy dialog through the shared ProgressDialogManager.instance, creating that instance first
 * when it is absent; kind 1 leaves the dialog open when a CSV download was started and the
 * server-message check returned false. A wrong owner or payload type for a kind fails at the cast
 * with a ClassCastException when the first value arrives.
 */
package app.activitylist

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineDataStore
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.databinding.MainListScreenBinding
import app.notification.NotificationAdapter
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.transferform.TransferActivity
import com.talvatec.R
import com.talvatec.data.CaptureContactTellUsFormRequestModel
import com.talvatec.data.MainModel
import com.talvatec.data.NotificationResponseModel
import com.talvatec.data.QuestionModel
import com.talvatec.data.ResponseModelData
import com.microsoft.identity.common.java.util.h_2

// Observer shared by several screens; kind selects which screen's response is handled.
class ResponseObserver2(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : Observer<Any?> {
    /**
     * Runs once for each emitted value. The value is the response body, and its expected type
     * depends on the branch: MainModel for kinds 0, 1 and 3 and for the transfer branch,
     * ResponseModelData for kind 2. Each emission repeats the branch's database writes and UI
     * changes.
     */
    override fun onChanged(value: Any?) {
        // Kinds 0 to 3 have their own branches. Any other value, whether negative or above 3,
        // falls into the transfer branch at the end.
        when (this.kind) {
            0 -> {
                // Kind 0 expects an ActivityListFragment owner and a tell-us form request payload,
                // whose activityId selects the local Activity row.
                val fragment = this.owner as ActivityListFragment
                val model = this.payload as CaptureContactTellUsFormRequestModel
                // A null response throws NullPointerException at the force-unwrap in the next
                // call. The boolean returned by handleServerMessage is ignored here, and the
                // status check below decides what follows.
                val response = value as MainModel?
                AppUtils.handleServerMessage(
                    fragment.mActivity,
                    response!!.status,
                    response.errorCode,
                    response.errorText.toString() + ""
                )
                // Only an exact, case-sensitive Success status stores the questions and opens the
                // activity. Any other status only reaches the dialog dismissal at the end of this
                // branch.
                if ("Success" == response.status) {
                    val activityId = model.activityId
                    val list = response.tellUsQuestions
                    // With a null or empty question list, the local tables are left unchanged, but
                    // the chart types and server date below are still recorded.
                    if (!list.isNullOrEmpty()) {
                        val sqLiteDatabase: SQLiteDatabase? = TalvaTecApp.database
                        val execSql =
                            "Select * from " + "Activity" + " where " + "ActivityId" + '=' + activityId
                        Log.i("Query", execSql)
                        // checkNotNull throws IllegalStateException when the app database is not
                        // set, before any query runs.
                        checkNotNull(sqLiteDatabase)
                        val select1: Cursor? = sqLiteDatabase.rawQuery(execSql, null)
                        // The questionnaire id falls back to 0 when the cursor is null, when the
                        // Activity row is missing, or when reading it raises SQLiteException. In
                        // each of those cases the deletes and inserts below use 0 as the key.
                        var masterQuestionId: Int
                        if (select1 != null) {
                            try {
                                // Only the first matching row is read. getColumnIndexOrThrow
                                // throws IllegalArgumentException if the column is absent, which
                                // the SQLiteException handler does not catch, though finally still
                                // closes the cursor.
                                masterQuestionId = if (select1.moveToFirst()) {
                                    select1.getInt(
                                        select1.getColumnIndexOrThrow(
                                            "MasterQuestionnaireId"
                                        )
                                    )
                                } else {
                                    0
                                }
                            } catch (e: SQLiteException) {
                                e.printStackTrace()
                                masterQuestionId = 0
                            } finally {
                                // Closing in finally releases the cursor on both the normal path
                                // and the exception path.
                                select1.close()
                            }
                        } else {
                            masterQuestionId = 0
                        }
                        // The choiceThree form type marks the rows this branch owns, so the
                        // deletes and inserts below touch only questions of this type under the
                        // same questionnaire id.
                        val formTypeId: Int = AppConstants.choiceThree
                        val sqLiteDatabase1: SQLiteDatabase? = TalvaTecApp.database
                        // Options are deleted first because their selection is a subquery over
                        // FormQuestion ids; running it after the FormQuestion delete would match
                        // nothing. For example, with questionnaire id 12, every option whose
                        // FormOptionId equals the Id of a FormQuestion row with
                        // MasterQuestionnaireId=12 and the choiceThree form type is removed.
                        var s2: String =
                            "delete from OptionOfQuestion where FormOptionId in (Select Id from FormQuestion where  MasterQuestionnaireId=" + masterQuestionId + " and FormTypeId=" + formTypeId + " )"
                        Log.i("Query", s2)
                        // The ?. call skips this delete when the database is null, while the next
                        // delete goes through checkNotNull and throws instead. Both deletes run
                        // before, and outside, the transaction opened below.
                        sqLiteDatabase1?.execSQL(s2)
                        val db: SQLiteDatabase? = TalvaTecApp.database
                        // This delete filters on MasterQuestionnaireId and the same form type as
                        // the option delete above.
                        s2 = "delete from FormQuestion where MasterQuestionnaireId=" + masterQuestionId + " and FormTypeId=" + formTypeId
                        checkNotNull(db)
                        db.execSQL(s2)
                        val size = response.tellUsQuestions.size
                        // For question type 26, a non-empty databaseQuestionOptions list replaces
                        // questionOptions, so the insert loop counts and saves those options. A
                        // null or empty list keeps the existing questionOptions.
                        for (i in 0 until size) {
                            if (response.tellUsQuestions.get(i).questionTypeId == 26) {
                                val list2 = response.tellUsQuestions.get(i).databaseQuestionOptions
                                if (!list2.isNullOrEmpty()) {
                                    response.tellUsQuestions.get(i)
                                        .questionOptions = response.tellUsQuestions.get(i).databaseQuestionOptions
                                }
                            }
                        }
                        // This is the same list object as tellUsQuestions, so it carries the
                        // option replacements made just above.
                        val arrListModel = response.tellUsQuestions
                        var formTypeId2 = AppConstants.choiceThree
                        val sqLiteDatabase2: SQLiteDatabase? = TalvaTecApp.database
                        checkNotNull(sqLiteDatabase2)
                        // All inserts run in one transaction; setTransactionSuccessful followed by
                        // endTransaction commits them together.
                        sqLiteDatabase2.beginTransaction()
                        // Each question becomes one FormQuestion row, tagged with the looked-up
                        // questionnaire id and the choiceThree form type, with most other fields
                        // copied from the model as they are.
                        for (questionModel in arrListModel) {
                            val contentValues = ContentValues()
                            contentValues.put("PelrelinId", questionModel.pelrelinId)
                            contentValues.put("FormTypeId", formTypeId2)
                            contentValues.put("IsDisplayInDetail", questionModel.isDisplayInDetail)
                            contentValues.put(
                                "AllowMultipleSelection",
                                questionModel.allowMultipleSelection
                            )
                            contentValues.put("ContactQuestionId", questionModel.contactQuestionId)
                            contentValues.put("Hint", questionModel.hint)
                            contentValues.put("IsGroupField", questionModel.isGroupField)
                            contentValues.put("IsTitleBold", questionModel.isTitleBold)
                            contentValues.put("IsTitleItalic", questionModel.isTitleItalic)
                            contentValues.put("IsTitleUnderline", questionModel.isTitleUnderline)
                            contentValues.put("MaxLength", questionModel.maxLength)
                            contentValues.put(
                                "OptionsDisplayType",
                                questionModel.optionsDisplayType
                            )
                            contentValues.put("Position", questionModel.position)
                            contentValues.put("ChildPosition", questionModel.childPosition)
                            contentValues.put("QuestionId", questionModel.questionId)
                            contentValues.put("QuestionTitle", questionModel.questionTitle)
                            contentValues.put("QuestionTypeId", questionModel.questionTypeId)
                            contentValues.put("Required", questionModel.required)
                            contentValues.put("ShortName", questionModel.shortName)
                            contentValues.put("TitleTextColor", questionModel.titleTextColor)
                            contentValues.put("IsNumeric", questionModel.isNumeric)
                            contentValues.put("IsEmail", questionModel.isEmail)
                            contentValues.put("ImagePath", questionModel.imagePath)
                            contentValues.put("FontSize", questionModel.fontSize)
                            contentValues.put("Margin", questionModel.margin)
                            contentValues.put("IsDisplayInList", questionModel.isDisplayInList)
                            contentValues.put(
                                "IsCommentCompulsory",
                                questionModel.isCommentCompulsory
                            )
                            // Every row gets the id read from the Activity row, not a value from
                            // the response, which ties these rows to the same key the deletes
                            // above used.
                            contentValues.put("MasterQuestionnaireId", masterQuestionId)
                            // These four flags are stored explicitly as 1 or 0, while the other
                            // flag fields are put as their model values.
                            contentValues.put(
                                "IsRepetitive",
                                if (questionModel.isRepetitive) 1 else 0
                            )
                            contentValues.put(
                                "IsDecimal",
                                if (questionModel.isDecimal) 1 else 0
                            )
                            contentValues.put(
                                "IsSignature",
                                if (questionModel.isSignature) 1 else 0
                            )
                            contentValues.put(
                                "isOnlyCamera",
                                if (questionModel.isOnlyCamera) 1 else 0
                            )
                            contentValues.put("IsSingleSelect", questionModel.isSingleSelect)
                            contentValues.put(
                                "isAllowArithmeticOperation",
                                questionModel.isAllowArithmeticOperation
                            )
                            contentValues.put("ArithmeticFormula", questionModel.arithmeticFormula)
                            contentValues.put("IsAssign", questionModel.isAssign)
                            // A null answer is stored as an empty string rather than SQL NULL.
                            // ImageAlign and ControlStyleName below follow the same rule.
                            contentValues.put(
                                "Answer",
                                if (questionModel.answer == null) "" else questionModel.answer
                            )
                            contentValues.put("IsActive", questionModel.isActive)
                            contentValues.put(
                                "IsDefaultValueForNumeric",
                                questionModel.isDefaultValueForNumeric
                            )
                            // A missing image height or width is stored as the string "200", so a
                            // question without dimensions is saved as 200 by 200.
                            contentValues.put(
                                "ImageHeight",
                                if (questionModel.imageHeight == null) "200" else questionModel.imageHeight
                            )
                            contentValues.put(
                                "ImageWidth",
                                if (questionModel.imageWidth == null) "200" else questionModel.imageWidth
                            )
                            contentValues.put(
                                "ImageAlign",
                                if (questionModel.imageAlign == null) "" else questionModel.imageAlign
                            )
                            contentValues.put(
                                "ControlStyleName",
                                if (questionModel.controlStyleName == null) "" else questionModel.controlStyleName
                            )
                            contentValues.put("IsDefaultDisplay", questionModel.isDefaultDisplay)
                            contentValues.put("isQRType", questionModel.isQRType)
                            val list3 = questionModel.questionOptions
                            // IsHasOptions is AppConstants.defaultStatusCode when the question has
                            // at least one option, and 0 when the option list is null or empty.
                            if (!list3.isNullOrEmpty()) {
                                contentValues.put(
                                    "IsHasOptions",
                                    AppConstants.defaultStatusCode
                                )
                            } else {
                                contentValues.put("IsHasOptions", 0)
                            }
                            // insert returns the new row id, or -1 when the row could not be
                            // inserted. That id is handed with the options to
                            // OfflineStore.saveOptions as their parent key.
                            val insertId =
                                sqLiteDatabase2.insert("FormQuestion", null, contentValues)
                            val objects = questionModel.questionOptions
                            if (!objects.isNullOrEmpty()) {
                                OfflineStore.saveOptions(questionModel.questionOptions, insertId)
                            }
                            // Conditions are saved by questionId, not by the new row id. Nothing
                            // in this branch deletes older conditions first.
                            val documents = questionModel.condition
                            if (!documents.isNullOrEmpty()) {
                                OfflineDataStore.saveConditions(
                                    questionModel.questionId,
                                    questionModel.condition
                                )
                            }
                        }
                        // endTransaction without a prior setTransactionSuccessful rolls back. Here
                        // the success flag is set just before, so reaching this point commits
                        // every inserted row.
                        sqLiteDatabase2.setTransactionSuccessful()
                        sqLiteDatabase2.endTransaction()
                    }
                    // This call and the next run for every success response, whether or not any
                    // questions were stored.
                    h_2.s0(
                        model.activityId,
                        response.captureChartType,
                        response.feedbackChartType
                    )
                    // serverDate is force-unwrapped, so a success response without a server date
                    // throws here, after the questions have already been committed. The date is
                    // converted from the dateTimeFormatSeconds12 pattern to the dateTimeFormatIso
                    // pattern before it is passed on.
                    h_2.u0(
                        model.activityId,
                        AppUtils.convertDateFormat(
                            AppConstants.dateTimeFormatSeconds12,
                            AppConstants.dateTimeFormatIso,
                            response.serverDate!!
                        )
                    )
                    // The shared dialog manager is created on demand so the following ?. call
                    // always has an instance. This create-if-missing step is repeated before every
                    // dismissal in this observer.
                    if (null == ProgressDialogManager.instance) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    val progressDialogManager =
                        ProgressDialogManager.instance
                    progressDialogManager?.dismissProgress(fragment.mActivity)
                    // The screen moves on only after the questions and dates are stored. The
                    // return then skips the dismissal meant for the non-success path.
                    fragment.openCurrentActivity()
                    return
                }
                // Reached for any non-success status; nothing is written to the database on this
                // path.
                if (null == ProgressDialogManager.instance) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                val progressDialogManager2 =
                    ProgressDialogManager.instance
                progressDialogManager2?.dismissProgress(fragment.mActivity)
            }

            1 -> {
                // Kind 1 expects a FeedbackFragment owner and the same request model as kind 0.
                val fragment = this.owner as FeedbackFragment
                val model = this.payload as CaptureContactTellUsFormRequestModel
                // A null response throws at the force-unwrap. When handleServerMessage returns
                // true the dialog is dismissed at once, and the status check below runs regardless
                // of that result.
                val responseModel = value as MainModel?
                if (AppUtils.handleServerMessage(
                        fragment.mActivity,
                        responseModel!!.status,
                        responseModel.errorCode,
                        responseModel.errorText.toString() + ""
                    )
                ) {
                    if (null == ProgressDialogManager.instance) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    val progressDialogManager3 =
                        ProgressDialogManager.instance
                    progressDialogManager3?.dismissProgress(fragment.mActivity)
                }
                // Success handling runs as separate steps: capture questions, contact questions,
                // offline contacts, then the server date and contact id. An exception caught in
                // the first or third step does not stop the steps after it.
                if ("Success" == responseModel.status) {
                    // The flag is cleared before any storage step, so it stays false even if a
                    // later step throws.
                    fragment.isDeepLinked = false
                    // Both values come from h_2 using the request's activity id. dateTime is
                    // handed to h_2.N and activityId2 to h_2.l0.
                    val dateTime = h_2.H(model.activityId)
                    val activityId2 = h_2.B(model.activityId)
                    // Becomes true as soon as any CSV download is launched, and decides at the end
                    // whether this branch dismisses the dialog itself.
                    var downloadCsv = false
                    try {
                        if (!responseModel.captureQuestions.isNullOrEmpty()) {
                            var list: MutableList<QuestionModel> =
                                h_2.l0(
                                    AppConstants.choiceTwo,
                                    activityId2,
                                    fragment.mActivity
                                )
                            // Type 26 questions are searched at four depths: top level, inside a
                            // repetitive non-section group whose own questionId is 0, among a
                            // section's plain questions, and inside a section's repetitive groups.
                            for (questionModel in responseModel.captureQuestions) {
                                if (questionModel.questionTypeId == 26) {
                                    val csvUrlKey = responseModel.csvPrefixKeySeen
                                    // A download starts only with a non-empty csvPrefixKeySeen.
                                    // The file name is that prefix, then the question id, then
                                    // ".csv", so prefix abc_ with question 57 gives abc_57.csv.
                                    if (csvUrlKey != null && !TextUtils.isEmpty(csvUrlKey)) {
                                        downloadCsv = true
                                        val fileName =
                                            csvUrlKey + questionModel.questionId + ".csv"
                                        AppUtils.launchFileDownload(
                                            questionModel.questionOptions,
                                            questionModel.questionId,
                                            fileName,
                                            fragment.mActivity
                                        )
                                    }
                                } else if (0 == questionModel.questionId
                                    && questionModel.isRepetitive && !questionModel.isSection && !questionModel.groupQuestions.isNullOrEmpty()
                                ) {
                                    // A group container is recognised by questionId 0 with
                                    // isRepetitive set and isSection clear. Each nested question
                                    // is checked with the same prefix rule.
                                    for (groupQuestionModel in questionModel.groupQuestions) {
                                        for (groupQuestionModel2 in groupQuestionModel.questions) {
                                            val csvUrlKey = responseModel.csvPrefixKeySeen
                                            if (groupQuestionModel2.questionTypeId == 26 && csvUrlKey != null && !TextUtils.isEmpty(
                                                    csvUrlKey
                                                )
                                            ) {
                                                downloadCsv = true
                                                val fileName =
                                                    csvUrlKey + groupQuestionModel2.questionId + ".csv"
                                                AppUtils.launchFileDownload(
                                                    groupQuestionModel2.questionOptions,
                                                    groupQuestionModel2.questionId,
                                                    fileName,
                                                    fragment.mActivity
                                                )
                                            }
                                        }
                                    }
                                } else if (0 == questionModel.questionId && questionModel.isSection && !questionModel.sectionQuestions.isNullOrEmpty()) {
                                    // A section container is recognised by questionId 0 with
                                    // isSection set. Its questions are checked directly, or
                                    // through each of their sectionGroupQuestions when they are
                                    // repetitive.
                                    for (sectionQuestionModel in questionModel.sectionQuestions) {
                                        for (groupQuestionModel3 in sectionQuestionModel.lstQuestions) {
                                            if (!groupQuestionModel3.isRepetitive) {
                                                val csvUrlKey = responseModel.csvPrefixKeySeen
                                                if (groupQuestionModel3.questionTypeId == 26 && csvUrlKey != null && !TextUtils.isEmpty(
                                                        csvUrlKey
                                                    )
                                                ) {
                                                    downloadCsv = true
                                                    val fileName =
                                                        csvUrlKey + groupQuestionModel3.questionId + ".csv"
                                                    AppUtils.launchFileDownload(
                                                        groupQuestionModel3.questionOptions,
                                                        groupQuestionModel3.questionId,
                                                        fileName,
                                                        fragment.mActivity
                                                    )
                                                }
                                            } else {
                                                // Repetitive section entries hold their own groups,
                                                // so the type 26 check moves one level deeper here.
                                                for (groupQuestionModel4 in groupQuestionModel3.sectionGroupQuestions) {
                                                    for (groupQuestionModel5 in groupQuestionModel4.questions) {
                                                        val csvUrlKey = responseModel.csvPrefixKeySeen
                                                        if (groupQuestionModel5.questionTypeId == 26 && csvUrlKey != null && !TextUtils.isEmpty(
                                                                csvUrlKey
                                                            )
                                                        ) {
                                                            downloadCsv = true
                                                            val fileName =
                                                                csvUrlKey + groupQuestionModel5.questionId + ".csv"
                                                            AppUtils.launchFileDownload(
                                                                groupQuestionModel5.questionOptions,
                                                                groupQuestionModel5.questionId,
                                                                fileName,
                                                                fragment.mActivity
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (!list.isEmpty()) {
                                for (questionModel2 in list) {
                                    for (questionModel3 in responseModel.captureQuestions) {
                                        if (questionModel2.questionId == questionModel3.questionId) {
                                            break
                                        }
                                    }
                                }
                            }
                            // Stores the capture questions under form type choiceTwo with the date
                            // from h_2.H. This call uses fragment.activityId, while the lookups
                            // above use the request's activityId.
                            h_2.N(
                                responseModel.captureQuestions,
                                AppConstants.choiceTwo,
                                dateTime,
                                fragment.activityId
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from the lookups, the downloads or h_2.N ends this step
                        // early and is only printed. Downloads launched before the failure keep
                        // downloadCsv true.
                        e.printStackTrace()
                    }
                    // Contact questions are stored under form type choiceOne, with h_2.r called
                    // first on the same form type.
                    if (!responseModel.contactQuestions.isNullOrEmpty()) {
                        val i2: Int = AppConstants.choiceOne
                        h_2.r(i2)
                        h_2.M(responseModel.contactQuestions, i2)
                    }
                    try {
                        // Each offline contact is stored according to its group flag. Plain
                        // contacts go through saveContactDetailsUpdate, and groups go through
                        // saveContactDetails with AppConstants.defaultStatusCode, followed by
                        // their member details.
                        if (!responseModel.offlineContactList.isNullOrEmpty()) {
                            val s2 = responseModel.offlineContactList.size
                            for (i3 in 0 until s2) {
                                val contactModel = responseModel.offlineContactList.get(i3)
                                if (!contactModel.isGroup) {
                                    ContactDbHelper.saveContactDetailsUpdate(
                                        contactModel.contactInfo,
                                        contactModel.id,
                                        contactModel.lastUsedOn,
                                        contactModel.name
                                    )
                                } else {
                                    ContactDbHelper.saveContactDetails(
                                        contactModel.contactGroupInfo,
                                        contactModel.isDeleted,
                                        AppConstants.defaultStatusCode,
                                        contactModel.id,
                                        contactModel.lastUsedOn,
                                        contactModel.name
                                    )
                                    OfflineStore.saveGroupContactDetails(
                                        contactModel.id,
                                        contactModel.groupContactDetails
                                    )
                                }
                            }
                            // Runs only after every contact was saved. An exception part way
                            // through leaves the earlier contacts written and skips this call.
                            AppUtils.updateDefaultContacts()
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    // As in kind 0, a missing serverDate throws here, but by this point the
                    // earlier steps have already written their data.
                    h_2.u0(
                        model.activityId,
                        AppUtils.convertDateFormat(
                            AppConstants.dateTimeFormatSeconds12,
                            AppConstants.dateTimeFormatIso,
                            responseModel.serverDate!!
                        )
                    )
                    // The stored ACTIVITYID preference, 0 when unset, is cast to Int and passed to
                    // h_2.j0.
                    val requestingContactId =
                        AppUtils.getPreference(fragment.mActivity, AppConstants.ACTIVITYID, 0) as Int
                    h_2.j0(requestingContactId)
                    // When no CSV download was launched, the dialog is dismissed here. Otherwise
                    // this branch returns and leaves the dialog as it is.
                    if (!downloadCsv) {
                        if (null == ProgressDialogManager.instance) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        val progressDialogManager4 =
                            ProgressDialogManager.instance
                        progressDialogManager4?.dismissProgress(fragment.mActivity)
                        return
                    }
                    return
                }
                // On the non-success path the dialog is dismissed. If handleServerMessage returned
                // true above, this is a second dismissal call.
                if (null == ProgressDialogManager.instance) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                val progressDialogManager5 =
                    ProgressDialogManager.instance
                progressDialogManager5?.dismissProgress(fragment.mActivity)
            }

            2 -> {
                // Kind 2 expects a LoginActivity owner and, as payload, the earlier sign-in
                // response. The value must be a non-null ResponseModelData, or the cast throws.
                val activity = this.owner as LoginActivity
                val signIn = this.payload as MainModel?
                val response = value as ResponseModelData
                if (null == ProgressDialogManager.instance) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                val progressDialogManager6 =
                    ProgressDialogManager.instance
                // The dialog is dismissed for every status.
                progressDialogManager6?.dismissProgress(activity.getActivity())
                // Navigation needs a case-insensitive Success status plus a non-null payload, user
                // info and contactMasterId; if any of these is missing, the branch ends with only
                // the dialog dismissed. The status comes from this response, while the contact id
                // comes from the payload.
                if (response.status.equals("Success", ignoreCase = true)) {
                    if (signIn != null) {
                        val model = signIn.userInfo
                        if (model != null) {
                            val contactId = model.contactMasterId
                            if (contactId != null) {
                                activity.navigateToHome(contactId)
                                return
                            }
                        }
                    }
                }
            }

            3 -> {
                // Kind 3 expects a NotificationListActivity owner and, as payload, the
                // notifications that were selected for removal.
                val activity2 = this.owner as NotificationListActivity
                val selectedObjects = this.payload as ArrayList<NotificationResponseModel?>
                val forGetAllNotifications = value as MainModel?
                if (null == ProgressDialogManager.instance) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                val progressDialogManager7 =
                    ProgressDialogManager.instance
                progressDialogManager7?.dismissProgress(activity2)
                // The list is left untouched only when the response is non-null, has errorCode 0,
                // and handleServerMessage returns true. A null response, any other error code, or
                // a false result falls through and removes the selection locally.
                if (forGetAllNotifications != null && forGetAllNotifications.errorCode == 0) {
                    if (AppUtils.handleServerMessage(
                            activity2,
                            forGetAllNotifications.status,
                            forGetAllNotifications.errorCode,
                            forGetAllNotifications.errorText.toString() + ""
                        )
                    ) {
                        return
                    }
                }
                val it: NotificationAdapter = activity2.adapterNotification
                // removeAll matches entries by NotificationResponseModel equality, and selected
                // items no longer held by the adapter are ignored.
                it.notifications.removeAll(selectedObjects)
                activity2.adapterNotification.notifyDataSetChanged()
                (activity2.getBinding() as MainListScreenBinding).checkBox.setChecked(
                    false
                )
                // The select-all checkbox, the allSelected flag and selection mode are all reset
                // so the screen shows no selection. resetSortAndReload then refreshes the list.
                activity2.allSelected = false
                activity2.setSelectionMode(false)
                activity2.resetSortAndReload()
            }

            else -> {
                // Every kind other than 0 to 3 lands here, expecting a TransferActivity owner and
                // the transfer target's user name as a String payload.
                val activity3 = this.owner as TransferActivity
                var transferUserName = this.payload as String
                val forTransferActivity = value as MainModel?
                if (null == ProgressDialogManager.instance) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                val progressDialogManager8 =
                    ProgressDialogManager.instance
                progressDialogManager8?.dismissProgress(activity3.thisActivity)
                // For a null response or a non-zero errorCode no message is shown; only the
                // progress dialog is dismissed.
                if (forTransferActivity != null && forTransferActivity.errorCode == 0) {
                    if ("Success" == forTransferActivity.status) {
                        // The success message places the user name between the two resource
                        // strings, each joined by a single space. For user name X the text is
                        // msg_success_transferprocess1 + " X " + msg_success_transferprocess2.
                        transferUserName =
                            activity3.getResources()
                                .getString(R.string.msg_success_transferprocess1) + " " + transferUserName + " " + activity3.getResources()
                                .getString(R.string.msg_success_transferprocess2)
                        activity3.showConfirmDialog(
                            AppConstants.digitThree,
                            activity3.thisActivity,
                            null,
                            activity3.getResources().getString(R.string.app_name),
                            transferUserName,
                            true
                        )
                    } else {
                        // Any other status text is shown as the message itself; a null status
                        // throws at the force-unwrap.
                        activity3.showConfirmDialog(
                            AppConstants.digitThree,
                            activity3.thisActivity,
                            null,
                            activity3.getResources().getString(R.string.app_name),
                            forTransferActivity.status!!,
                            true
                        )
                    }
                }
            }
        }
    }
}
