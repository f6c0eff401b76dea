/*
 * Routes one observed server response to the screen that asked for it, using an integer kind to
 * pick a branch that casts both the owner and the payload to the types that branch expects. Most
 * branches first dismiss the shared progress dialog and then let AppUtils.handleServerMessage
 * decide whether the response is an error it has already shown. Otherwise the branch writes the
 * result into the owner's public fields and calls the owner's setup method, or shows an alert, or
 * finishes the activity. Some branches also write to local storage, through ContactDbHelper,
 * OfflineStore or a raw SQLite transaction, before the UI is updated.
 */
package app.addcontact.result

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.db.ContactDbHelper
import app.edithistory.EditHistoryAdapter
import app.edithistory.StickyHeaderCallback
import app.edithistory.StickyHeaderDecoration
import app.notification.NotificationAdapter
import app.pelrelin.handlers.QuestionPositionComparator
import app.questionnaire.watch.QuestionAdapter
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.edithistory.EditHistoryActivity
import com.app.magnitudegoldkotlin.ui.login.ContactUsActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.setting.lastdays.LastDayActivity
import com.app.magnitudegoldkotlin.ui.setting.statustimesettings.StatusTimeSettingActivity
import com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity
import com.talvatec.R
import com.talvatec.data.DataWrapper
import com.talvatec.data.EditHistoryResponseModel
import com.talvatec.data.MainModel
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

// Handles the server responses of several screens; kind selects the screen, target is its owner.
class ResponseObserver(private val kind: Int, private val target: Any) : Observer<Any?> {

    /**
     * Prefixing an empty string turns a null status into the text "null", so a missing status
     * never matches "Fail" or "Success" and the comparison cannot throw.
     */
    private fun isStatus(response: MainModel, status: String): Boolean = "" + response.status == status

    /**
     * Both target and value are cast without checks, so the kind passed in must match the owner
     * type and payload type of its branch, or a ClassCastException is thrown here. Each branch
     * returns on its own, so exactly one branch handles a given response.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val owner = target as AddContactActivity
                val response = value as MainModel
                ProgressDialogManager.getInstance()?.dismissProgress(owner)
                val code = response.errorCode
                // handleServerMessage is consulted only when errorCode is 0. With a non-zero code,
                // the questions are loaded directly and the helper is never asked.
                if (code == 0) {
                    val handled = AppUtils.handleServerMessage(
                        owner,
                        response.status,
                        response.errorCode,
                        "" + response.errorText
                    )
                    // True means the helper has taken the response as a server message, so
                    // errorText is shown as a toast and the question list is left unchanged.
                    if (handled) {
                        Toast.makeText(
                            owner,
                            response.errorText,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        owner.mListQuestions = response.questions
                        // Existing contact details are overwritten only when the response carries
                        // some, so an edit screen keeps what it already had if this field comes
                        // back empty.
                        if (!response.contactDetails.isNullOrEmpty()
                        ) owner.mContactDetails = response.contactDetails
                        owner.setupQuestionList()
                    }
                } else {
                    owner.mListQuestions = response.questions
                    if (!response.contactDetails.isNullOrEmpty()) owner.mContactDetails =
                        response.contactDetails
                    owner.setupQuestionList()
                }
                return
            }

            1 -> {
                val owner = target as AddGroupActivity
                val response = value as MainModel
                ProgressDialogManager.getInstance()?.dismissProgress(owner.mActivity)
                // The labelled run block lets return@errorCheck leave only the failure handling.
                // The duplicate-ID check below still runs after any of these alerts.
                run errorCheck@{
                    if (isStatus(response, "Fail")) {
                        // Three failure cases are told apart here. With code 0 and duplicate
                        // messages, the alert flag is true. With code 0 and none, the alert flag
                        // is false. With any non-zero code, the generic error dialog is shown
                        // instead.
                        if (response.errorCode == 0 && !TextUtils.isEmpty(response.duplicateContactMessages)
                        ) {
                            AppUtils.showAlert(
                                AppConstants.digitThree, owner.mActivity,
                                null,
                                owner.resources.getString(R.string.app_name),
                                "" + response.errorText,
                                true
                            )
                            return@errorCheck
                        }
                        if (response.errorCode == 0) {
                            AppUtils.showAlert(
                                AppConstants.digitThree, owner.mActivity,
                                null,
                                owner.resources.getString(R.string.app_name),
                                "" + response.errorText,
                                false
                            )
                        } else {
                            AppUtils.showErrorDialog(
                                owner.mActivity,
                                owner.resources.getString(R.string.app_name),
                                "" + response.errorText
                            )
                        }
                    }
                }
                // This check does not depend on status. Any response listing duplicate contact IDs
                // shows the duplicate message with a MasterIdListener bound to this response, and
                // the success alert is skipped.
                if (!TextUtils.isEmpty(response.duplicateContactIds)) {
                    AppUtils.showAlert(
                        AppConstants.digitTwo, owner.mActivity,
                        AddGroupActivity.MasterIdListener(owner, response),
                        owner.resources.getString(R.string.app_name),
                        response.duplicateContactMessages!!,
                        false
                    )
                } else if (isStatus(response, "Success")
                ) {
                    // A null contactGroupId gives 0, so clientId always receives a value on
                    // success.
                    owner.clientId =
                        if (response.contactGroupId != null) response.contactGroupId?.toInt() ?: 0 else 0
                    // isAddGroup chooses between the "created" and "updated" success text.
                    val msg: String = (if (owner.isAddGroup
                    ) owner.resources.getString(R.string.msg_groupuploaddatasucess)
                    else owner.resources.getString(R.string.msg_groupuploUpdatedatasucess))
                    AppUtils.showAlert(
                        AppConstants.digitThree, owner.mActivity,
                        owner.mActivity,
                        owner.resources.getString(R.string.app_name),
                        msg,
                        false
                    )
                }
                return
            }

            2 -> {
                val owner = target as EditHistoryActivity
                val response = value as DataWrapper<*>
                ProgressDialogManager.getInstance()?.dismissProgress(owner)
                // When the wrapper has no data, the list from the previous delivery is kept and
                // redrawn.
                if (response.data != null) {
                    val editHistoryResponseModel = response.data as EditHistoryResponseModel
                    owner.editHistoryList = editHistoryResponseModel.result
                }
                if (owner.editHistoryList.isNotEmpty()) {
                    owner.binding.rvEditHistory.visibility = View.VISIBLE
                    owner.binding.emptyLayout.visibility = View.GONE
                } else {
                    // Reassigning a fresh list in the empty case gives the adapter below a new
                    // list of its own, not the old empty one.
                    owner.editHistoryList = ArrayList()
                    owner.binding.rvEditHistory.visibility = View.GONE
                    owner.binding.emptyLayout.visibility = View.VISIBLE
                }
                // A new layout manager and a new adapter are built on every delivery, so the list
                // is always redrawn from editHistoryList.
                owner.binding.rvEditHistory.layoutManager = LinearLayoutManager(owner)
                owner.mAdapter = EditHistoryAdapter(
                    owner,
                    owner.editHistoryList,
                    owner.binding.rvEditHistory
                )
                // The adapter is attached only after this check, so the sticky-header decoration
                // is added on the first delivery alone and does not stack on later refreshes.
                if (owner.binding.rvEditHistory.adapter == null) {
                    val topPadding = owner.resources.getDimensionPixelSize(R.dimen._25sdp)
                    val sectionCallback = owner.mAdapter?.let { StickyHeaderCallback(it) }
                        ?.let { StickyHeaderDecoration(topPadding, it) }
                    owner.binding.rvEditHistory.addItemDecoration(sectionCallback!!)
                }
                owner.binding.rvEditHistory.adapter = owner.mAdapter
                return
            }

            3 -> {
                val owner = target as ContactUsActivity
                val response = value as MainModel
                ProgressDialogManager.getInstance()?.dismissProgress(owner.mActivity)
                // The helper's return value is ignored here. The success alert depends only on the
                // status text.
                AppUtils.handleServerMessage(
                    owner.mActivity,
                    "" + response.status,
                    response.errorCode,
                    "" + response.errorText
                )
                if ("" + response.status == "Success") {
                    AppUtils.showAlert(
                        AppConstants.digitThree, owner.mActivity, owner.mActivity,
                        owner.resources.getString(R.string.app_name),
                        owner.resources.getString(R.string.msg_uploadcontactus),
                        false
                    )
                }
                return
            }

            4 -> {
                val owner = target as NotificationListActivity
                val response = value as MainModel
                ProgressDialogManager.getInstance()?.dismissProgress(owner)
                if (response.errorCode == 0) {
                    val handled = AppUtils.handleServerMessage(
                        owner,
                        response.status,
                        response.errorCode,
                        "" + response.errorText
                    )
                    // A response the helper handled stops here, before any pull-to-refresh state
                    // or list change.
                    if (handled) return
                }
                // This resets a refresh in progress so the spinner stops whether or not rows came
                // back.
                if (owner.isLoading) {
                    owner.binding.refreshLayout.visibility = View.VISIBLE
                    owner.binding.refreshLayout.isRefreshing = false
                    owner.isLoading = false
                }
                val list = response.notificationRows
                val totalResultCount = response.notificationBadge
                val isRead = owner.getRequestModel().isRead
                // Only the first page sets the title. isRead "1" selects the read label, "0" the
                // unread label, and anything else the all label, followed by the badge count, e.g.
                // "Unread 12".
                if (owner.page == 1) {
                    owner.allLabel = (if (isRead == "1") owner.resources.getString(R.string.notification_read) else (if ((isRead == "0")) owner.resources.getString(
                        R.string.notification_unreads
                    ) else owner.resources.getString(R.string.notification_all)))
                    owner.binding.contentInclude.titleText.text = owner.allLabel + " " + totalResultCount
                }
                // For later pages, the adapter's last row is removed before the new rows are
                // appended. notifyItemRemoved receives the size after removal, which is the index
                // the row had: with 11 rows, row 10 is removed and 10 is passed.
                if (owner.page > 1) {
                    if (!owner.adapterNotification.notifications.isNullOrEmpty()) {
                        owner.adapterNotification.notifications.removeAt(owner.adapterNotification.notifications.size - 1)
                        owner.adapterNotification.notifyItemRemoved(owner.adapterNotification.notifications.size)
                        owner.adapterNotification.notifications.addAll(list)
                        owner.adapterNotification.notifyDataSetChanged()
                        owner.isPendingRefresh = false
                    }
                } else if (owner.page <= 1) if (!list.isNullOrEmpty()) {
                    owner.binding.list.visibility = View.VISIBLE
                    owner.binding.titleText.visibility = View.GONE
                    owner.adapterNotification = NotificationAdapter(
                        owner,
                        list
                    )
                    owner.binding.list.adapter = owner.adapterNotification
                } else {
                    owner.binding.list.visibility = View.GONE
                    owner.binding.titleText.visibility = View.VISIBLE
                }
                // The page counter moves on only when rows arrived, e.g. page 1 returning 20 rows
                // makes the next request page 2, while an empty page leaves it unchanged.
                if (!list.isNullOrEmpty()) owner.page = owner.page + 1
                // isFirstLoad becomes true when no rows came back, or when the adapter already
                // holds badge-count rows, e.g. 20 loaded out of a total of 20.
                if (list != null && list.isNotEmpty() && owner.adapterNotification.notifications.size != totalResultCount) {
                } else owner.isFirstLoad = true
                return
            }

            5 -> {
                val owner = target as PelreLinFragment
                val response = value as MainModel
                // activity!! requires the fragment to still be attached when the response arrives,
                // or this throws.
                ProgressDialogManager.getInstance()?.dismissProgress(owner.activity!!)
                owner.hideLoading()
                // A failure only shows errorText. The storage and finish steps below are gated
                // separately by the Success check.
                if ("" + response.status == "Fail") {
                    AppUtils.showAlert(
                        AppConstants.digitThree, owner.activity!!,
                        null,
                        owner.resources.getString(R.string.app_name),
                        "" + response.errorText,
                        false
                    )
                }
                if (isStatus(
                        response,
                        "Success"
                    )
                ) {
                    try {
                        // Each contact is stored by ContactDbHelper. A single contact uses its
                        // contactInfo with status 0. A group uses its group info with the default
                        // status code, and its member contacts are saved in OfflineStore under the
                        // same master ID.
                        if (!response.contactList.isNullOrEmpty()) {
                            response.contactList
                                .forEach {
                                    if (!it.isGroup) ContactDbHelper.insertQuestionDetails(
                                        it.contactInfo, 0,
                                        it.contactMasterId
                                    ) else {
                                        ContactDbHelper.insertQuestionDetails(
                                            it.contactGroupInfo,
                                            AppConstants.defaultStatusCode,
                                            it.contactMasterId
                                        )
                                        val savedContacts = it.groupContactDetails
                                        OfflineStore.saveGroupContacts(
                                            it.contactMasterId,
                                            savedContacts
                                        )
                                    }
                                }
                            // Default contacts are refreshed only after every entry has been
                            // stored, and only when the list was non-empty.
                            AppUtils.updateDefaultContacts()
                        }
                    } catch (e1: IOException) {
                        AppUtils.showAlert(
                            AppConstants.digitThree, owner.activity!!,
                            owner, AppUtils.getGroupName(), e1.message!!,
                            false
                        )
                    } catch (e1: XmlPullParserException) {
                        AppUtils.showAlert(
                            AppConstants.digitThree, owner.activity!!,
                            owner, AppUtils.getGroupName(), e1.message!!,
                            false
                        )
                    }
                    // A positive offlineCaptureId means the save came from an offline capture,
                    // which is deleted. Otherwise a positive pendingId reloads the list. Both are
                    // skipped when neither is set.
                    if (owner.offlineCaptureId > 0) OfflineStore.deleteOfflineCapture(owner.offlineCaptureId)
                    else if (owner.pendingId > 0) owner.reloadList()
                    val intent2 = Intent()
                    intent2.putExtra(AppConstants.mobiSubmitKey, true)
                    // finishAfterSave wins over setResultOnSave. Only the second path returns
                    // RESULT_OK with the submit flag, so the caller learns of the save only then.
                    if (owner.finishAfterSave) AppUtils.finishWithTransition(owner.activity!!)
                    else if (owner.setResultOnSave) {
                        owner.activity!!.setResult(Activity.RESULT_OK, intent2)
                        AppUtils.finishWithTransition(owner.activity!!)
                    }
                }
                return
            }

            6 -> {
                val owner = target as LastDayActivity
                val response = value as MainModel
                ProgressDialogManager.getInstance()!!.dismissProgress(owner)
                // errorText!! throws if the server sent no text. When the helper does not handle
                // the response, the screen is closed by dispatching a back press.
                if (AppUtils.handleServerMessage(
                        owner,
                        response.status,
                        response.errorCode,
                        response.errorText!!
                    )
                ) ProgressDialogManager.getInstance()!! else owner.onBackPressedDispatcher.onBackPressed()
                return
            }

            7 -> {
                val owner = target as StatusTimeSettingActivity
                val response = value as MainModel
                ProgressDialogManager.getInstance()!!.dismissProgress(owner)
                // This follows the same rule as the screen above: an unhandled response means the
                // settings were accepted, and the screen is closed by a back press.
                if (AppUtils.handleServerMessage(owner,
                        response.status, response.errorCode,
                        response.errorText!!)
                )
                    ProgressDialogManager.getInstance()!! else owner.onBackPressedDispatcher.onBackPressed()
                return
            }

            8 -> {
                val owner = target as StatusHistoryActivity
                val response = value as MainModel
                // Unlike the other branches, this one dismisses the progress dialog only on exit.
                // A handled server message returns before anything is written to the database.
                if (response.errorCode == 0) {
                    if (AppUtils.handleServerMessage(
                            owner.thisActivity,
                            response.status,
                            response.errorCode,
                            "" + response.errorText
                        ))
                    {
                        ProgressDialogManager.instance!!.dismissProgress(owner.thisActivity)
                        return
                    }
                }
                val statusHistoryList = response.getStatusHistoryList
                // The activity ID is read from preferences with a default of 0 and stamped on
                // every inserted row.
                val activityId = AppUtils.getPreference(owner.thisActivity, AppConstants.activityIdKey, 0) as Int
                val db = TalvaTecApp.Companion.database
                // All rows are inserted inside one transaction and committed together by
                // setTransactionSuccessful and endTransaction. If the database is null, every call
                // is skipped but the list still reaches the tabs.
                db?.beginTransaction()
                for (model in statusHistoryList) {
                    val insertValues = ContentValues()
                    insertValues.put("ActivityId", activityId)
                    insertValues.put("StatusId", model.id)
                    insertValues.put("ReportId", model.referenceNo)
                    insertValues.put("StatusName", model.statusName)
                    insertValues.put("StatusImage", model.statusImage)
                    insertValues.put("StatusTime", model.statusDateTime)
                    insertValues.put("UserName", model.name)
                    insertValues.put("IsOut", model.isOut)
                    insertValues.put("Latitude", model.latitude)
                    insertValues.put("Longitude", model.longitude)
                    insertValues.put("EstablishmentGroupName", model.establishmentGroupName)
                    db?.insert("StatusHistory", null, insertValues)
                }
                db?.setTransactionSuccessful()
                db?.endTransaction()
                // The tabs are built from the response list, not from the rows just written to the
                // database.
                owner.statusHistoryList= response.getStatusHistoryList
                owner.setupTabs()
                ProgressDialogManager.instance!!.dismissProgress(owner.thisActivity)
                return
            }

            else -> {
                // Any kind outside 0 to 8 lands here, so this branch assumes a
                // TellUsQuestionActivity owner.
                val owner = target as TellUsQuestionActivity
                val response = value as MainModel
                ProgressDialogManager.instance?.dismissProgress(owner.getHostActivity())
                val handled = AppUtils.handleServerMessage(
                    owner.getHostActivity(),
                    response.status, response.errorCode,
                    "" + response.errorText
                )
                // Questions are replaced only when the helper did not handle the response and the
                // status is exactly "Success". On any other outcome the screen keeps its current
                // adapter.
                if (!handled) {
                    if (isStatus(response, "Success")) {
                        owner.questions = response.questions
                        if (!owner.questions.isNullOrEmpty()) {
                            // A single question needs no ordering, so the comparator runs only for
                            // two or more.
                            if (owner.questions.size > 1) owner.questions.sortWith(
                                QuestionPositionComparator()
                            )
                            owner.adapter = QuestionAdapter(
                                owner.getHostActivity(),
                                owner.questions!!
                            )
                            owner.binding.recyclerView.adapter = owner.adapter
                        }
                    }
                }
                return
            }
        }
    }
}
