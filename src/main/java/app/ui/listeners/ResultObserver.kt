/*
 * Applies a MainModel result to one of three screens, chosen by kind. For kind 0, it writes the
 * report's chat list and attachments into the ActionChatList and ActionChatAttachment tables
 * inside a database transaction, then fills the chat activity's out and in forms. For kind 1, it
 * stores the returned contacts, writes each adapter activity's default contact, and closes the
 * screen. For any other kind, it handles a PelreLinFragment save or submit result: it stores
 * contacts, clears offline captures, and then decides whether to resubmit, alert, switch tab or
 * finish. Each branch casts the result itself, and the branches that reach the progress dialog
 * dismiss it themselves.
 */
package app.ui.listeners

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.pelrelin.handlers.PelreLinActions
import app.pelrelin.handlers.WarrantyActions
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivitiesActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.ModelActionDetailList
import com.microsoft.identity.common.java.util.h_2
import androidx.activity.o
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * One observer serves three screens, chosen by kind. 0 expects an ActionChatListActivity, 1 a
 * DefaultContactSelectActivitiesActivity, and any other value a PelreLinFragment. If owner is of
 * a different type, the cast throws ClassCastException.
 */
class ResultObserver(
    @JvmField val owner: Any,
    @JvmField val draftMode: Boolean,
    @JvmField val kind: Int
) : Observer<Any?> {

    /**
     * Secondary constructor for the chat screen. It fixes kind to 0, so owner must be an
     * ActionChatListActivity and only the first branch ever runs.
     */
    constructor(owner: ActionChatListActivity, draftMode: Boolean) : this(owner, draftMode, 0)

    /**
     * Each branch casts result to MainModel?, so a value of another type throws
     * ClassCastException. A null result throws NullPointerException at the first !! of every
     * branch.
     */
    override fun onChanged(result:Any?) {
        when (kind) {
            0 -> {
                val activity = owner as ActionChatListActivity
                val result = result as MainModel?
                if (draftMode) {
                    // The progress dialog is dismissed here only in draftMode, and nowhere else in
                    // this branch.
                    ProgressDialogManager.instance?.dismissProgress(activity)
                }
                // A true return from handleServerMessage skips all storing and UI updates below.
                // errorText!! requires the server to send a non-null error text even on success.
                if (!AppUtils.handleServerMessage(
                        activity, result!!.status, result.errorCode, result.errorText!! )
                ) {
                    // The refresh indicator is cleared only when the result is not treated as a
                    // server message.
                    activity.binding.swipeRefresh.isRefreshing = false
                    // The form id is derived from the activity and report ids and is used only as
                    // the third key of the cached chat lookup below.
                    val formId: Int = h_2.J(
                        o.k(activity.activityId, activity.reportId)
                    )
                    // If any chats are cached for this report, direction and form, the report's
                    // chats are deleted before the new list is written. The deletion takes only
                    // the report id, so it clears chats of both directions and all forms for that
                    // report.
                    if (!OfflineStore.getActionChats(activity.reportId,if (activity.isOut) 1 else 0,
                            formId
                        ).isEmpty()
                    ) {
                        OfflineStore.deleteActionChats(activity.reportId)
                    }
                    // actionList!! throws if the list is absent. An empty list writes no rows, but
                    // still begins and commits the outer transaction.
                    val chatModelList: ArrayList<ModelActionDetailList> =
                        result.actionList!!
                    var strCaptureDate: String? = null
                    val lgReportId:Int = activity.reportId
                    val blIsOut = activity.isOut
                    val db = TalvaTecApp.database
                    // Every row write in the loop shares this one transaction, committed after the
                    // loop. If database is null, every db?. call below is silently skipped.
                    db?.beginTransaction()
                    for (chatModel in chatModelList) {
                        // A fresh ContentValues is built per chat. Each row written from this
                        // result gets isOffline 0, and lgReportId and blIsOut come from the
                        // activity, not from the chat.
                        val cv = ContentValues()
                        cv.put("lgReportId", lgReportId)
                        cv.put("blIsOut", blIsOut)
                        cv.put("strConversation", chatModel.conversation)
                        cv.put("strReminderDate", chatModel.reminderSet)
                        cv.put("ReminderSet", chatModel.reminderSet)
                        // The capture date is converted from the AM/PM pattern to the ISO pattern.
                        // If captureDate is null, strCaptureDate stays null because it is reset
                        // after each row.
                        if (chatModel.captureDate != null) strCaptureDate =
                            chatModel.captureDate?.let {
                                AppUtils.convertDateFormat(
                                    AppConstants.dateTimeFormatAmPm,
                                    AppConstants.dateTimeFormatIso,
                                    it
                                )
                            }
                        cv.put("CaptureDate", strCaptureDate)
                        cv.put("chatId", chatModel.id)
                        cv.put("UserName", chatModel.userName)
                        cv.put("IsRead", chatModel.isRead)
                        cv.put("IsNote", chatModel.isNote)
                        cv.put("IsFlag", chatModel.isFlag)
                        cv.put("isOffline", 0)
                        // The attachment row is written only when both attachment and filePath are
                        // present. It is replaced rather than merged: old rows for this chatId are
                        // deleted and exactly one new row is inserted.
                        if (!TextUtils.isEmpty(chatModel.attachment) && chatModel.attachment != null && chatModel.filePath != null) {
                            val attachmentPath = chatModel.attachment
                            val filePath = chatModel.filePath
                            val chatId:Int = chatModel.id
                            try {
                                val mDb = TalvaTecApp.database
                                // The chatId is an Int, so the interpolated delete statement only
                                // ever holds a number.
                                val query = "delete from ActionChatAttachment  where chatId=$chatId"
                                Log.i("Query", query)
                                mDb?.execSQL(query)
                            } catch (e: Exception) {
                                // A failed delete is printed and ignored, and the insert below
                                // still runs.
                                e.printStackTrace()
                            }
                            val dbChatId = TalvaTecApp.database
                            dbChatId?.beginTransaction()
                            // Creating content values
                            val cvChatId = ContentValues()
                            cvChatId.put("chatId", chatId)
                            cvChatId.put("attachmentPath", attachmentPath)
                            cvChatId.put("filePath", filePath)
                            dbChatId?.insert("ActionChatAttachment", null, cvChatId)
                            dbChatId?.setTransactionSuccessful()
                            dbChatId?.endTransaction()

                        }
                        // isRecordExists chooses update or insert by chatId. If the same chat id
                        // appears twice in one list, the second occurrence updates the row the
                        // first one inserted.
                        if (AppUtils.isRecordExists(
                                "ActionChatList",
                                "chatId",
                                chatModel.id.toString()
                            )
                        ) db?.update(
                            "ActionChatList",
                            cv,
                            "chatId=" + chatModel.id,
                            null
                        ) else db?.insert("ActionChatList", null, cv)
                        // the capture date is only carried for the current chat row
                        strCaptureDate = null
                    }
                    db?.setTransactionSuccessful()
                    db?.endTransaction()
                    // UI updates start only after the cache has been written.
                    activity.resetMessageInput()
                    // When out data is present, its first entry becomes the activity's
                    // outDataModel and the view model's out data. That same entry also drives the
                    // answer status and the out form setup below.
                    if (result.outData.isNotEmpty()) {
                        activity.outDataModel = result.outData.get(0)
                        activity.viewModel.setOutData( activity.outDataModel)
                    }

                    if (result.outData.isNotEmpty()) {
                        activity.pendingSyncCount = result.outData[0].establishmentId
                        activity.updateAnswerStatus(result.outData[0])
                        activity.setupOutForm(result)
                    }

                    // The in data assigns pendingSyncCount after the out branch, so when both
                    // lists are non-empty the in entry's value wins. The in form gets the first
                    // out entry's isGrayOut flag, or false when there is no out data.
                    if (result.inData.isNotEmpty()) {
                        activity.pendingSyncCount = result.inData[0].establishmentId
                        result.outData.takeIf { it.isNotEmpty() }?.let {activity.setupInForm(result,result.outData[0].isGrayOut)} ?: run {
                            activity.setupInForm(result,false)
                        }
                    }

                    // The first in entry is used as the view model's out data and answer status
                    // only when no out data came back. For example, outData empty and inData with
                    // one entry takes this path.
                    if (result.outData.isEmpty() && result.inData.isNotEmpty()) {
                        activity.viewModel.setOutData(result.inData[0])

                        activity.updateAnswerStatus(result.inData[0])
                    }
                    // Action users are fetched last, on every result that handleServerMessage did
                    // not consume.
                    activity.fetchActionUsers()



                }
            }
            1 -> {
                val activity = owner as DefaultContactSelectActivitiesActivity
                val result = result as MainModel?
                ProgressDialogManager.instance?.dismissProgress(activity)
                // The server message goes to handleServerMessage for any result, and a true
                // return stops here. A null result throws at the loop.
                if (result != null) {
                    if (AppUtils.handleServerMessage(
                            activity, result.status, result.errorCode, result.errorText.toString()
                        )
                    ) {
                        return
                    }
                }

                // Each contact is stored through insertQuestionDetails. A single contact is stored
                // with status 0 and its contactInfo. A group is stored with defaultStatusCode and
                // its contactGroupInfo, and its members are then saved via saveGroupContacts. An
                // empty list stores nothing.
                for (contactModel in result!!.contactList) {
                    if (!contactModel.isGroup) {
                        ContactDbHelper.insertQuestionDetails( contactModel.contactInfo,
                            0,contactModel.id
                        )
                    } else {
                        ContactDbHelper.insertQuestionDetails(
                            contactModel.contactGroupInfo,AppConstants.defaultStatusCode,
                            contactModel.id
                        )
                        OfflineStore.saveGroupContacts (
                            contactModel.id ,
                            contactModel.groupContactDetails
                        )
                    }
                }
                // After storing, every activity in the adapter list is written back. In draftMode
                // each is cleared to contact id 0, status 0 and an empty name. Otherwise each gets
                // its chosen default contact, with defaultStatusCode marking a group and 0 a
                // single contact.
                val adp = activity.mAdapter
                // table update
                for (dbModel in adp.activityList) {
                    if (draftMode) {
                        h_2.updateActivityContact(
                            dbModel.activityId,
                            0, 0, ""
                        )
                    } else {
                        h_2.updateActivityContact(
                            dbModel.activityId,
                            dbModel.defaultContactId,
                            if (dbModel.isGroup) AppConstants.defaultStatusCode else 0,
                            dbModel.defaultContactName
                        )
                    }
                }
                // The screen finishes before updateDefaultContacts runs. Both calls run on every
                // path that gets past the message check.
                AppUtils.finishWithTransition(activity)
                AppUtils.updateDefaultContacts()
            }
            else -> {
                val fragment = owner as PelreLinFragment
                val result = result as MainModel?
                if (result!!.status.toString() == "Fail") {
                    if (fragment.mActivity != null) {
                        ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                    }
                    fragment.resetForm()
                    // The error alert shows the server errorText, and only outside selection mode
                    // when the fragment has isShowErrorDialog set.
                    if (!AppConstants.isSelectionMode && fragment.isShowErrorDialog
                    ) fragment.mActivity?.let {
                        AppUtils.showAlert(
                            AppConstants.digitThree, it, null,
                            fragment.resources.getString(R.string.app_name),
                            result.errorText.toString(), false
                        )
                    }
                }
                if (result.status.toString() == "Success") {
                    // IO and XML parsing errors from contact storage become an alert titled with
                    // the group name, and the rest of the success handling still runs. Other
                    // exceptions propagate out of onChanged.
                    try {
                        // Contacts are split into single and group as in kind 1, but keyed by
                        // contactMasterId. updateDefaultContacts runs only when at least one
                        // contact came back.
                        if (!result.contactList.isNullOrEmpty()) {
                            for (contactModel in result.contactList) {
                                if (!contactModel.isGroup) {
                                    ContactDbHelper.insertQuestionDetails(
                                        contactModel.contactInfo,
                                        0,
                                        contactModel.contactMasterId
                                    )
                                } else {
                                    ContactDbHelper.insertQuestionDetails(
                                        contactModel.contactGroupInfo,
                                        AppConstants.defaultStatusCode,
                                        contactModel.contactMasterId
                                    )
                                    OfflineStore.saveGroupContacts(contactModel.contactMasterId, contactModel.groupContactDetails )
                                }
                            }
                            AppUtils.updateDefaultContacts()
                        }
                    } catch (e: IOException) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,  fragment.mActivity!!,
                            fragment,AppUtils.getGroupName(),e.message!!,false)

                    } catch (e: XmlPullParserException) {
                        AppUtils.showAlert( AppConstants.digitThree, fragment.mActivity!!, fragment,
                            AppUtils.getGroupName(), e.message!!,false
                        )
                    }
                    // reportId is numeric here, as it is assigned to currentPageIndex, so its text
                    // form is never empty and this check always passes.
                    val reportId = result.reportId.toString()
                    if (reportId.isNotEmpty()) {
                        // In selection mode, the returned report id becomes currentPageIndex and
                        // the fragment is marked as having a report. A positive id also deletes
                        // the offline capture unless the form was cancelled; for example, reportId
                        // 42 stores 42 and deletes the row for captureId.
                        if (AppConstants.isSelectionMode) {
                            AppConstants.currentPageIndex  = result.reportId
                            fragment.hasReport = true
                            if (AppConstants.currentPageIndex > 0 && !fragment.isCancelled) {
                                OfflineStore.deleteOfflineCapture( fragment.captureId)
                            }
                        }
                    }
                    // set when the form was submitted here
                    var isInnerCondition = false
                    // This step applies only outside selection mode. A save that is not pending
                    // and has changes or an offline draft either resubmits when currentPageIndex
                    // is non-zero and the form is not cancelled, or otherwise cancels pending sync
                    // if pendingTimeout is positive. A pending save with a report resubmits under
                    // the same page and change conditions. Otherwise, a draft with no changes
                    // cancels pending sync.
                    if (!AppConstants.isSelectionMode && !fragment.isPendingSave && (fragment.hasUnsavedChanges || fragment.isOfflineDraft)) {
                        if (!fragment.isCancelled &&
                            AppConstants.currentPageIndex != 0 && (fragment.hasUnsavedChanges || fragment.isOfflineDraft)
                        ) {
                            fragment.submitForm()
                            isInnerCondition = true
                        } else {
                            if (!fragment.isCancelled && fragment.pendingTimeout > 0 && (fragment.hasUnsavedChanges || fragment.isOfflineDraft)) {
                                fragment.cancelPendingSync()
                            }
                        }
                        // When currentPageIndex is 0 and captureId is positive for an uncancelled
                        // form, the offline capture is deleted and the screen finishes. A
                        // cancelled form is deleted and finished by the next check instead.
                        if (AppConstants.currentPageIndex == 0 && fragment.captureId > 0 && !fragment.isCancelled) {
                            OfflineStore.deleteOfflineCapture(fragment.captureId)
                            AppUtils.finishWithTransition(fragment.mActivity!!)
                        }
                        if (fragment.isCancelled) {
                            OfflineStore.deleteOfflineCapture( fragment.captureId)
                            AppUtils.finishWithTransition(fragment.mActivity!!)
                        }
                    } else if (!AppConstants.isSelectionMode && fragment.isPendingSave && fragment.hasReport &&
                        AppConstants.currentPageIndex != 0 && (fragment.hasUnsavedChanges || fragment.isOfflineDraft)
                    ) {
                        fragment.submitForm()
                        isInnerCondition = true
                    } else {
                        if (draftMode && !AppConstants.isSelectionMode && !fragment.hasUnsavedChanges && !fragment.isOfflineDraft) {
                            fragment.cancelPendingSync()
                        }
                    }
                    // Navigation then depends on the host: CaptureMainActivity, PelreLinActivity,
                    // or any other activity.
                    if (fragment.mActivity is CaptureMainActivity) {
                        if (draftMode) {
                            val contactId =  fragment.moduleId
                            // In draftMode, the module is looked up by moduleId under ratingOne.
                            // If it is marked deleted, the reload preference is set to true and
                            // the capture screen finishes.
                            val moduleById = ContactDbHelper.getModuleById(
                                AppConstants.ratingOne, contactId
                            )
                            if (moduleById.isDeleted) {
                                AppUtils.putPreference(fragment.mActivity, AppConstants.reloadActivityKey,true)
                                AppUtils.finishWithTransition( fragment.mActivity!!
                                )
                            } else {
                                // In selection mode without error dialogs, only the progress
                                // dialog is dismissed. The return also skips the final RESULT_OK
                                // and finish step at the end.
                                if (AppConstants.isSelectionMode && !fragment.isShowErrorDialog) {
                                    if (fragment.mActivity != null) {
                                        ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                                    }
                                    return
                                }
                                // A draft saved with no changes gets a confirmation alert whose
                                // actions go to PelreLinActions. Otherwise the capture list
                                // opens filtered to the unresolved status.
                                if (draftMode && !fragment.hasUnsavedChanges && !fragment.isOfflineDraft) {
                                    if (fragment.mActivity != null) {
                                        ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                                    }
                                    AppUtils.showAlert(
                                        AppConstants.digitThree,
                                        fragment.mActivity!!,
                                        PelreLinActions(fragment),
                                        "",
                                        fragment.resources.getString(R.string.msg_draftsavedseenclient),
                                        true
                                    )
                                } else {
                                    if (fragment.mActivity != null) {
                                        ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                                    }
                                    fragment.resetForm()
                                    // The capture host selects the unresolved status tag and
                                    // switches to tab action 1 with false. The non-draft path
                                    // below uses the same action with true and sets no tag.
                                    val captureActivity = fragment.mActivity as CaptureMainActivity
                                    CaptureMainActivity.setSelectedTag(
                                        AppConstants.unresolvedStatusLabel)
                                    captureActivity.selectTabByAction(1, false)
                                }
                            }
                        } else {
                            if (fragment.mActivity != null) {
                                ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                            }
                            fragment.resetForm()
                            (fragment.mActivity as CaptureMainActivity)
                                .selectTabByAction(1, true)
                        }
                    } else if (fragment.mActivity is PelreLinActivity) {
                        // For a PelreLinActivity host, selection mode only dismisses progress.
                        // Otherwise, a positive uncancelled captureId is deleted, the form is
                        // reset, and the screen finishes unless submitForm ran above, as recorded
                        // in isInnerCondition.
                        if (AppConstants.isSelectionMode) {
                            if (fragment.mActivity != null) {
                                ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                            }
                        } else {
                            if (fragment.captureId > 0 && !fragment.isCancelled
                            ) {
                                OfflineStore.deleteOfflineCapture( fragment.captureId)
                            }
                            if (fragment.mActivity != null) {
                                ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                            }
                            fragment.resetForm()
                            if (!isInnerCondition) {
                                AppUtils.finishWithTransition( fragment.mActivity!!)
                            }
                        }
                    } else {
                        // Other hosts use the same early return as the capture host when in
                        // selection mode without error dialogs.
                        if (AppConstants.isSelectionMode && !fragment.isShowErrorDialog) {
                            if (fragment.mActivity != null) {
                                ProgressDialogManager.instance?.dismissProgress( fragment.mActivity!!)
                            }
                            return
                        }
                        if (fragment.mActivity != null) {
                            ProgressDialogManager.instance?.dismissProgress(fragment.mActivity!!)
                        }
                        fragment.resetForm()
                        // A draft save shows a confirmation alert whose actions go to
                        // WarrantyActions. A final save opens CaptureMainActivity on the
                        // pending-respond unresolved page in sortModeOne, then finishes this
                        // screen.
                        if (draftMode) {
                            AppUtils.showAlert(AppConstants.digitThree, fragment.mActivity!!, WarrantyActions(fragment), "", fragment.resources.getString(R.string.msg_draftsavedseenclient), true )
                        } else {
                            val activit = Intent(fragment.mActivity, CaptureMainActivity::class.java)
                            activit.putExtra(AppConstants.intentActivityPendingRespond,true)
                            activit.putExtra(  AppConstants.intentActivityUnresolved, AppConstants.unresolvedStatusLabel)
                            activit.putExtra(AppConstants.intentPageOpen, AppConstants.sortModeOne)
                            AppUtils.startActivityWithAnim(fragment.mActivity!!, activit)
                            AppUtils.finishWithTransition(fragment.mActivity!!)
                        }
                    }
                    // This is the final step for every host that did not return early. A cancelled
                    // form finishes here. Otherwise, RESULT_OK is set and the screen finishes only
                    // when shouldSetResult is true for a non-pending, non-selection save that had
                    // changes or was an offline draft.
                    if (fragment.isCancelled) {
                        AppUtils.finishWithTransition(fragment.mActivity!!)
                    } else {
                        if (fragment.shouldSetResult && !AppConstants
                                .isSelectionMode && !fragment.isCancelled && !fragment.isPendingSave && (fragment.hasUnsavedChanges
                                        || fragment.isOfflineDraft)
                        ) {
                            fragment.mActivity!!.setResult(Activity.RESULT_OK)
                            AppUtils.finishWithTransition(fragment.mActivity!!)
                        }
                    }
                }
            }
        }
    }
}
