/*
 * Receives one server response and routes it, by the fixed dispatchKind, to handling code for one
 * of several screens, casting target and payload to the types that kind expects. Most branches
 * first close the shared ProgressDialogManager progress, creating the singleton lazily if it is
 * missing, then check the response status, then write returned questions and contacts to local
 * storage and refresh the screen. Kind 3 is handled in handleMobiForm. Kind 1 can send a follow-up
 * request whose LiveData is observed by ResponseObserver2, and kind 6 hands its work to a
 * coroutine on Dispatchers.IO.
 */
package listeners

import app.activitylist.ActivityListFragment
import app.activitylist.ResponseObserver2
import app.login.LoginCallback
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectGroupActivity
import com.app.magnitudegoldkotlin.ui.feedback.AdvanceSearchFormFilterActivity
import com.app.magnitudegoldkotlin.ui.formreadhistory.ActivityTaskFilter
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.talvatec.R
import com.talvatec.data.CaptureContactTellUsFormRequestModel
import com.talvatec.data.DataWrapper
import com.talvatec.data.MainModel
import com.talvatec.data.MobiFormRequestModel
import com.talvatec.data.ModelReqResolveStatus
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ModelResolveStatusResponse
import com.talvatec.data.QuestionModel
import com.talvatec.data.ReportIdWiseUserModelResponse
import com.talvatec.data.UtilityApiResponseModel
import com.microsoft.identity.common.java.util.h_2
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.RecyclerListBinding3
import app.databinding.SearchChipsBinding
import app.databinding.ToolbarActionBinding
import app.db.ContactDbHelper
import app.pelrelin.handlers.WebCallGetMobiFormCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.network.RetrofitProvider
import app.data.OfflineStore
import org.jsoup.Jsoup
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Handles the responses of several screens; [dispatchKind] selects which one. */
class RowRefreshAction(
    val target: View.OnCreateContextMenuListener,
    val payload: Any?,
    val dispatchKind: Int,
) : Observer<Any?> {

    /**
     * Kind 3 handler: reads target as AdvanceSearchFormFilterActivity, payload as
     * MobiFormRequestModel and value as MainModel. A wrong type throws ClassCastException before
     * anything is stored.
     */
    private fun handleMobiForm(value: Any?) {
        val activity = target as AdvanceSearchFormFilterActivity
        val model = payload as MobiFormRequestModel
        val mainModel = value as MainModel
        // The Boolean result is ignored here, so the "Success" check below alone decides whether
        // anything is saved.
        AppUtils.handleServerMessage(
            activity.thisActivity!!,
            mainModel.status,
            mainModel.errorCode,
            mainModel.errorText.toString()
        )
        // The comparison is exact and case-sensitive. A null status becomes "null" and takes the
        // else branch, which only closes the progress.
        if (mainModel.status.toString() == "Success") {
            val systemId = h_2.H(model.activityId)
            val contactQuestionId = h_2.B(model.activityId)
            // Set when at least one CSV download is launched. It then keeps the progress open at
            // the end of a successful response.
            var showRestartMessage = false

            // Questions are processed only when the response carries a non-empty list. The contact
            // list and the calls from the O call onward run either way.
            if (mainModel.mobiQuestions != null && mainModel.mobiQuestions.isNotEmpty()) {
                val formQuestions: ArrayList<QuestionModel> =
                    h_2.l0(AppConstants.CHOICE_FOUR, contactQuestionId, activity)
                for (question in mainModel.mobiQuestions) {
                    // A type-26 question starts a download only when the prefix is non-null and
                    // non-empty. For example, prefix "P" and questionId 12 give "P12.csv".
                    if (question.questionTypeId == 26 && mainModel.csvPrefixKeyMobi != null && !TextUtils.isEmpty(
                            mainModel.csvPrefixKeyMobi
                        )
                    ) {
                        val fileName =
                            mainModel.csvPrefixKeyMobi + question.questionId + ".csv"
                        AppUtils.launchFileDownload(
                            question.questionOptions,
                            question.questionId,
                            fileName,
                            activity.thisActivity!!
                        )
                        showRestartMessage = true
                    }
                    // Grouped questions are scanned whether or not the outer question was type 26,
                    // so one response can launch several downloads.
                    if (question.groupQuestions != null && question.groupQuestions.isNotEmpty()) {
                        for (gQue in question.groupQuestions) {
                            for (questionModel in gQue.questions) {
                                if (questionModel.questionTypeId == 26 && mainModel.csvPrefixKeyMobi != null && !TextUtils.isEmpty(
                                        mainModel.csvPrefixKeyMobi
                                    )
                                ) {
                                    val fileName =
                                        mainModel.csvPrefixKeyMobi + questionModel.questionId + ".csv"
                                    AppUtils.launchFileDownload(
                                        questionModel.questionOptions,
                                        questionModel.questionId,
                                        fileName,
                                        activity.thisActivity!!
                                    )
                                    showRestartMessage = true
                                }
                            }
                        }
                    }
                }
                // For each stored form question whose id also appears in the response, its stored
                // options are saved and t is called. The break stops the inner scan at the first
                // matching id.
                if (formQuestions.isNotEmpty()) {
                    for (formQuestion in formQuestions) {
                        for (mobiQuestion in mainModel.mobiQuestions) {
                            if (formQuestion.questionId == mobiQuestion.questionId) {
                                OfflineStore.saveQuestionOptions(
                                    formQuestion.questionId,
                                    formQuestion.questionOptions
                                )
                                h_2.t(systemId, AppConstants.CHOICE_FOUR, formQuestion.questionId)
                                break
                            }
                        }
                    }
                }
                // O receives the whole returned question list together with choiceFour, the system
                // id and the screen's activityId.
                h_2.O(
                    mainModel.mobiQuestions,
                    AppConstants.choiceFour,
                    systemId,
                    activity.activityId
                )
            }

            try {
                // Contacts are written in list order: non-group entries through
                // saveContactDetailsUpdate, group entries through saveContactDetails plus their
                // member details. If an exception occurs, earlier entries stay saved, later ones
                // are skipped, updateDefaultContacts is not reached, and the method goes on.
                if (mainModel.offlineContactList != null && mainModel.offlineContactList.isNotEmpty()) {
                    var i = 0
                    val size = mainModel.offlineContactList.size
                    while (i < size) {
                        val contactModel = mainModel.offlineContactList[i]
                        if (!contactModel.isGroup) {
                            ContactDbHelper.saveContactDetailsUpdate(
                                contactModel.contactInfo, contactModel.ID, contactModel.lastUsedOn,
                                contactModel.name
                            )
                        } else {
                            ContactDbHelper.saveContactDetails(
                                contactModel.contactGroupInfo,
                                contactModel.isDeleted,
                                AppConstants.defaultStatusCode,
                                contactModel.ID,
                                contactModel.lastUsedOn,
                                contactModel.name
                            )
                            OfflineStore.saveGroupContactDetails(
                                contactModel.ID,
                                contactModel.groupContactDetails
                            )
                        }
                        i++
                    }
                    AppUtils.updateDefaultContacts()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs outside the question check, so it is reached even when mobiQuestions is null or
            // empty.
            h_2.O(
                mainModel.mobiQuestions,
                AppConstants.choiceFour,
                systemId,
                activity.activityId
            )
            // s0 takes the request's activityId along with both chart types from the response.
            h_2.s0(model.activityId, mainModel.captureChartType, mainModel.feedbackChartType)
            // When a download was started, the progress is not dismissed here.
            if (!showRestartMessage) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activity.thisActivity!!)
            }
        } else {
            // A non-success status only closes the progress. Nothing is stored.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(activity.thisActivity!!)
        }
    }

    /**
     * dispatchKind fixes the types of target and payload. 0 is ActionChatListActivity with
     * ArrayList<ModelReqStatus>. 1 is ActivityListFragment with
     * CaptureContactTellUsFormRequestModel. 2 is DefaultContactSelectGroupActivity with
     * QuestionModel. 3 is AdvanceSearchFormFilterActivity with MobiFormRequestModel. 4 is
     * ActivityTaskFilter with ArrayList<String?>. 5 is Dialog with LoginActivity. 6 is
     * PelreLinFragment with MobiFormRequestModel. 7 is PelreLinFragment with QuestionModel.
     * Any other value means SyncActivity with ModelReqResolveStatus. A mismatch throws
     * ClassCastException at the first cast of the branch.
     */
    override fun onChanged(value: Any?) {
    when (dispatchKind) {
        // Kind 0: the progress closes before any check, so it is gone even when the response is
        // null or carries an error.
        0 -> {
            val activity = target as ActionChatListActivity
            val reqStatuses = payload as ArrayList<ModelReqStatus>
            val resp = value as MainModel?
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(activity.thisActivity)

            // A null response or a non-zero errorCode ends here with no message of its own.
            if(resp==null || resp.errorCode!=0) return
            // When handleServerMessage returns true, errorText is shown as a toast. errorText must
            // be non-null, or the !! throws.
            if (AppUtils.handleServerMessage(
                    activity.thisActivity,
                    resp.status,
                    resp.errorCode,
                    resp.errorText.toString()
                )
            ) {
                AppUtils.showShortToast(activity.thisActivity, resp.errorText!!)
            } else {
                // Reads the first element of the payload, so an empty reqStatuses list throws
                // IndexOutOfBoundsException here.
                h_2.q(
                    activity.activityId,
                    activity.reportId,
                    reqStatuses[0].id
                )

                // When d0 returns a non-empty list for the report, that list is synced. A null or
                // empty result makes the screen fetch its action list again with both flags true.
                val offlineStatuses =
                    h_2.d0(activity.reportId, activity.reportId)
                if (offlineStatuses != null && offlineStatuses.isNotEmpty()) {
                    val reqStatus: ArrayList<ModelReqStatus> =
                        h_2.d0(activity.reportId, activity.reportId)!!
                    activity.syncOfflineStatus(reqStatus)
                } else {
                    activity.fetchActionList(true, true)
                }
            }
            return
        }
        // Kind 1: handles the capture/contact response for ActivityListFragment and may send a
        // follow-up request.
        1 -> {
            val activityListFragment = target as ActivityListFragment
            val model = payload as CaptureContactTellUsFormRequestModel
            val mainModel = value as MainModel
            val response: MainModel = mainModel
            // A true result here closes the progress but does not stop processing. The status
            // check below still decides what happens next.
            if (AppUtils.handleServerMessage(
                    activityListFragment.mActivity,
                    response.status,
                    response.errorCode,
                    response.errorText.toString()
                )
            ) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(
                    activityListFragment.mActivity
                )
            }

            // Uses Kotlin's null-safe ==, so a null status goes to the else branch and only closes
            // the progress.
            if (mainModel.status == "Success") {
                val systemId =
                    h_2.H(model.activityId)
                val contactQuestionId =
                    h_2.B(model.activityId)
                var showRestartMessage = false

                // The else-if chain tests three question shapes in order: a top-level type-26
                // question; a repetitive, non-section container with questionId 0, whose groups
                // are scanned; and a section container with questionId 0, whose repetitive
                // sections are scanned by group and whose plain sections are tested directly for
                // type 26.
                if (mainModel.captureQuestions != null && mainModel.captureQuestions
                        .isNotEmpty()
                ) {
                    // An exception anywhere in the scan skips the rest of this block, including
                    // the N call. It is printed, and contact questions are still processed.
                    try {
                        val formType = AppConstants.choiceTwo
                        val formQuestions: MutableList<QuestionModel> = h_2
                            .l0(formType, contactQuestionId, activityListFragment.mActivity)
                        for (question in mainModel.captureQuestions) {
                            if (question.questionTypeId == 26) {
                                if (mainModel.csvPrefixKeySeen != null && !TextUtils.isEmpty(
                                        mainModel.csvPrefixKeySeen
                                    )
                                ) {
                                    val fileName =
                                        mainModel.csvPrefixKeySeen + question.questionId + ".csv"
                                    // The flag is set before the download call, so it stays true
                                    // even if the launch throws.
                                    showRestartMessage = true
                                    AppUtils.launchFileDownload(
                                        question.questionOptions,
                                        question.questionId,
                                        fileName,
                                        activityListFragment.mActivity
                                    )
                                }
                            } else if (question.questionId == 0 && (question.isRepetitive && !question.isSection)) {
                                if (question.groupQuestions != null && question.groupQuestions.size > 0) {
                                    for (gQue in question.groupQuestions) {
                                        for (questionModel in gQue.questions) {
                                            if (questionModel.questionTypeId == 26) {
                                                if (mainModel.csvPrefixKeySeen != null && !TextUtils.isEmpty(
                                                        mainModel.csvPrefixKeySeen
                                                    )
                                                ) {
                                                    val fileName =
                                                        mainModel.csvPrefixKeySeen + questionModel.questionId + ".csv"
                                                    showRestartMessage = true
                                                    AppUtils.launchFileDownload(
                                                        questionModel.questionOptions,
                                                        questionModel.questionId,
                                                        fileName,
                                                        activityListFragment.mActivity
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if ((question.questionId == 0
                                        && question.isSection)
                            ) {
                                // The isSection test comes after the repetitive test, so a
                                // question that is repetitive and also a section is handled here
                                // and not as a group.
                                val sectionQuestions =
                                    question.sectionQuestions
                                if (sectionQuestions != null && sectionQuestions.isNotEmpty()) {
                                    for (sectionQuestion in sectionQuestions) {
                                        for (section in sectionQuestion.lstQuestions) {
                                            if (section.isRepetitive) {
                                                for (groupQue in section.sectionGroupQuestions) {
                                                    for (questionModel in groupQue.questions) {
                                                        if (questionModel.questionTypeId == 26) {
                                                            if (mainModel.csvPrefixKeySeen != null && !TextUtils.isEmpty(
                                                                    mainModel.csvPrefixKeySeen
                                                                )
                                                            ) {
                                                                val fileName =
                                                                    mainModel.csvPrefixKeySeen + questionModel.questionId + ".csv"
                                                                showRestartMessage = true
                                                                AppUtils.launchFileDownload(
                                                                    questionModel.questionOptions,
                                                                    questionModel.questionId,
                                                                    fileName,
                                                                    activityListFragment.mActivity
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (section.questionTypeId == 26) {
                                                if (mainModel.csvPrefixKeySeen != null && !TextUtils.isEmpty(
                                                        mainModel.csvPrefixKeySeen
                                                    )
                                                ) {
                                                    val fileName =
                                                        mainModel.csvPrefixKeySeen + section.questionId + ".csv"
                                                    showRestartMessage = true
                                                    AppUtils.launchFileDownload(
                                                        section.questionOptions,
                                                        section.questionId,
                                                        fileName,
                                                        activityListFragment.mActivity
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (formQuestions.isNotEmpty()) {
                            for (formQuestion in formQuestions) {
                                if (mainModel.captureQuestions.isNotEmpty()) {
                                    for (captureQuestion in mainModel.captureQuestions) {
                                        if (formQuestion.questionId == captureQuestion.questionId) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // N receives the fragment's selectedActivityId, not the request model's
                        // activityId, which was used to compute systemId.
                        h_2.N(
                            mainModel.captureQuestions,
                            AppConstants.choiceTwo,
                            systemId,
                            activityListFragment.selectedActivityId
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // r is called with choiceOne before M receives the contact questions. Both are
                // skipped when the list is null or empty.
                if (mainModel.contactQuestions != null && mainModel.contactQuestions.isNotEmpty()) {
                    if (mainModel.contactQuestions.isNotEmpty()) {
                        val formType = AppConstants.choiceOne
                        h_2.r(formType)
                        h_2.M(
                            mainModel.contactQuestions,
                            formType
                        )
                    }
                }

                // Same contact write as in handleMobiForm. An exception stops the remaining
                // entries and skips updateDefaultContacts without ending the method.
                try {
                    if (mainModel.offlineContactList != null && mainModel.offlineContactList.isNotEmpty()) {
                        var i = 0
                        val size = mainModel.offlineContactList.size
                        while (i < size) {
                            val contactModel = mainModel.offlineContactList[i]
                            if (!contactModel.isGroup) {
                                ContactDbHelper.saveContactDetailsUpdate(
                                    contactModel.contactInfo, contactModel.ID, contactModel.lastUsedOn,
                                    contactModel.name
                                )
                            } else {
                                ContactDbHelper.saveContactDetails(
                                    contactModel.contactGroupInfo,
                                    contactModel.isDeleted,
                                    AppConstants.defaultStatusCode,
                                    contactModel.ID,
                                    contactModel.lastUsedOn,
                                    contactModel.name
                                )
                                OfflineStore.saveGroupContactDetails(
                                    contactModel.ID,
                                    contactModel.groupContactDetails
                                )
                            }
                            i++
                        }
                        AppUtils.updateDefaultContacts()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // serverDate must be non-null, or the !! throws and nothing below runs. The date
                // is converted between the two format constants before u0 stores it against the
                // request's activityId.
                h_2.u0(
                    model.activityId,
                    AppUtils.convertDateFormat(
                        AppConstants.dateTimeFormatSeconds12,
                        AppConstants.dateTimeFormatIso,
                        mainModel.serverDate!!
                    )
                )

                // The stored activity id defaults to 0 when the preference is absent. The value
                // must be an Int, or the cast throws.
                val activityId =
                    AppUtils.getPreference(activityListFragment.mActivity, AppConstants.activityIdKey, 0) as Int
                val activity = h_2.j0(activityId)
                // An unknown activity, or one whose Tell Us form is already submitted, opens the
                // current activity directly.
                if (activity != null && !activity.isTellUsSubmitted) {
                    // Read inside a branch that requires it to be false, so the follow-up request
                    // always sends false.
                    val isTellUsSubmitted = activity.isTellUsSubmitted

                    if (AppUtils.isNetworkAvailable(activityListFragment.mActivity)) {
                        // This local model shadows the payload model for the rest of this block.
                        val model =
                            CaptureContactTellUsFormRequestModel()
                        model.appUserId = AppUtils.getUserId()
                        model.activityId =
                            activityListFragment.selectedActivityId
                        model.groupId = AppUtils.getGroupId()
                        model.lastUpdateDate =
                            h_2.G(
                                activityListFragment.selectedActivityId
                            )
                        model.isTellUsSubmitted = isTellUsSubmitted
                        // The request is sent only when the fragment has a viewModel. The fresh
                        // LiveData goes to LoginCallback and is observed under the fragment's
                        // lifecycle by ResponseObserver2 with kind 0. With a null api, nothing is
                        // enqueued and that observer never fires.
                        if (activityListFragment.viewModel != null) {
                            val liveData = MutableLiveData<MainModel>()
                            val api = RetrofitProvider.instance?.api
                            api?.getCaptureContactTellUs(model)?.enqueue(LoginCallback(liveData))
                            liveData.observe(
                                activityListFragment,
                                ResponseObserver2(0, activityListFragment, model)
                            )
                        }
                    } else {
                        // Offline, the follow-up cannot be sent, so only the progress is closed.
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.dismissProgress(
                            activityListFragment.mActivity
                        )
                    }
                } else {
                    activityListFragment.openCurrentActivity()
                }

                // Runs even after a follow-up request was sent, so the progress may close before
                // that request returns.
                if (!showRestartMessage) {
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.dismissProgress(
                        activityListFragment.mActivity
                    )
                }
            } else {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activityListFragment.mActivity)
            }

            return
        }
        // Kind 2: saves the returned contacts, then stores the chosen default contact for the user
        // and closes the screen.
        2 -> {
            val defaultContactSelectGroupActivity =
                target as DefaultContactSelectGroupActivity
            val model = payload as QuestionModel
            val mainModel = value as MainModel?
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.dismissProgress(defaultContactSelectGroupActivity)
            // A null response, a non-zero errorCode or handleServerMessage returning true stops
            // here. Only other responses go on to the save below.
            if (mainModel == null || mainModel.errorCode != 0) return
            // run is inline, so this return leaves onChanged itself and skips the save.
            run {
                if (AppUtils.handleServerMessage(
                        defaultContactSelectGroupActivity,
                        mainModel.status, mainModel.errorCode, mainModel.errorText.toString()
                    )
                ) {
                    return
                }
            }
            // Non-group contacts are inserted with status 0. Groups are inserted with
            // defaultStatusCode and also have their member details saved.
            for (contactModel in mainModel!!.contactList) {
                if (!contactModel.isGroup) {
                    ContactDbHelper.insertQuestionDetails(
                        contactModel.contactInfo, 0,
                        contactModel.ID
                    )
                } else {
                    ContactDbHelper.insertQuestionDetails(
                        contactModel.contactGroupInfo,
                        AppConstants.defaultStatusCode,
                        contactModel.ID
                    )
                    OfflineStore.saveGroupContacts(
                        contactModel.ID,
                        contactModel.groupContactDetails
                    )
                }
            }
            val contactId = model.contactMasterId
            val isGroup = model.isGroup
            // The display name is taken from the toolbar's visible text, not from the payload.
            val defaultContactName =
                (defaultContactSelectGroupActivity.binding as ToolbarActionBinding).tvContactName.getText().toString()
            val userId = defaultContactSelectGroupActivity.appUserId
            val database = TalvaTecApp.database

            // The four placeholders are bound in order to contactId, isGroup, defaultContactName
            // and userId. Only the row whose UserId matches changes.
            val query =
                ("update UserInfo set ContactId=?, IsGroup=?"
                        + ", DefaultContactName=? "
                        + " where UserId=?")
            database?.execSQL(query, arrayOf<Any?>(contactId, isGroup, defaultContactName, userId))
            // The default contacts are refreshed before the screen finishes, so they reflect the
            // row just updated.
            AppUtils.updateDefaultContacts()
            AppUtils.finishWithTransition(defaultContactSelectGroupActivity)
            return
        }
        3 -> {
            handleMobiForm(value)
            return
        }
        // Kind 4: payload holds the user ids already selected as filters, as strings. The list is
        // rebuilt only when the response has a non-empty result.
        4 -> {
            val activityTaskFilter = target as ActivityTaskFilter
            val userList = payload as ArrayList<String?>
            val dataResponse: DataWrapper<*> = value as DataWrapper<*>
            if (dataResponse.data != null) {
                if ((dataResponse.data as ReportIdWiseUserModelResponse?)!!.result != null
                    && (dataResponse.data as ReportIdWiseUserModelResponse?)!!.result.isNotEmpty()
                ) {
                    (activityTaskFilter.binding as SearchChipsBinding).userRecyclerView
                        .setLayoutManager(LinearLayoutManager(activityTaskFilter))
                    // The adapter list is replaced by the server result before earlier selections
                    // are marked on it.
                    activityTaskFilter.userList = (dataResponse.data as ReportIdWiseUserModelResponse?)!!.result
                    //setting user list already applied filters
                    if (userList.isNotEmpty()) {
                        // Ids are compared as strings. For example, a payload entry "5" checks the
                        // result whose appUserId is 5, and a null entry matches nothing.
                        for (userId in userList) {
                            for (result in activityTaskFilter.userList) {
                                if ((userId == result.appUserId.toString())) {
                                    result.isChecked = true
                                }
                            }
                        }
                    }
                    // Called only when the result is non-empty. An empty or null result leaves the
                    // list and adapter as they were.
                    activityTaskFilter.setupAdapter()
                }
            }
            return
        }
        // Kind 5: target is the password-reset dialog and payload is the LoginActivity that shows
        // the outcome.
        5 -> {
            val dialog = target as Dialog
            val loginActivity = payload as LoginActivity
            val resetModel = value as MainModel

            // dismiss alert
            dialog.dismiss()
            // dismiss progress
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(loginActivity)
            // The fail status is matched case-insensitively, but "Success" must match exactly. Any
            // other status shows no alert.
            if (resetModel.status.equals(AppConstants.failStatus, true)) {
                val title = loginActivity.getResources().getString(R.string.app_name)
                // Jsoup keeps only the text of the error, so "<b>Bad</b> user" is shown as "Bad
                // user".
                val errorText = Jsoup.parse(resetModel.errorText.toString()).text()
                AppUtils.showAlert(
                    AppConstants.digitThree, loginActivity, null, title,
                    errorText, false
                )
            } else if (resetModel.status == "Success") {
                val success = loginActivity.getResources().getString(R.string.forgot_successMsg)
                AppUtils.showAlert(
                    AppConstants.digitThree, loginActivity, null,
                    loginActivity.getResources().getString(R.string.app_name), success, false
                )
            }
            return
        }
        // Kind 6: handleServerMessage's result is not checked. Only the "Success" test chooses
        // between starting the coroutine and closing the progress.
        6 -> {
            val pelreLinFragment = target as PelreLinFragment
            val mobiFormRequestModel = payload as MobiFormRequestModel
            val mainModel = value as MainModel
            // Throws NullPointerException when the fragment has no host activity, before any
            // status check.
            val activity = pelreLinFragment.hostActivity!!
            AppUtils.handleServerMessage(
                activity, mainModel.status, mainModel.errorCode, mainModel.errorText.toString()
            )

            // Each response gets a fresh flag, which is handed to the coroutine run on
            // Dispatchers.IO.
            val flag = Ref.BooleanRef()
            if (mainModel.status == "Success") {
                // A new scope is created for each response, and the coroutine runs the form call
                // with the request, flag, fragment and response.
                CoroutineScope(Dispatchers.IO).launch {
                    WebCallGetMobiFormCoroutine(
                        mobiFormRequestModel,
                        flag, pelreLinFragment, mainModel
                    ).webCallGetMobiForm()
                }
            } else {
                // A failed request only closes the progress shown when it was sent.
                ProgressDialogManager.instance.dismissProgress(activity)
            }
            return
        }
        // Kind 7: on "Success", writes a warranty answer into matching sub-questions of repetitive
        // groups. Otherwise the server message is shown as an alert.
        7 -> {
            val pelreLinFragment = target as PelreLinFragment
            val questionModel = payload as QuestionModel
            val response = value as UtilityApiResponseModel
            if ((response.status.toString() == "Success")) {
                // A listIterator is used so that nextIndex gives the adapter position of the
                // top-level question before next moves past it.
                val questionIterator = pelreLinFragment.mListQuestions.listIterator()
                while (questionIterator.hasNext()) {
                    val pos = questionIterator.nextIndex()
                    val question = questionIterator.next()
                    if (question.questionId == 0 && (question.isRepetitive && !question.isSection)) {
                        if (question.groupQuestions != null && question.groupQuestions.size > 0) {
                            for (subRepeat in question.groupQuestions) {
                                // Only the group whose groupBoxId equals the payload's boxId and
                                // which has questions is changed.
                                if (subRepeat.groupBoxId == questionModel.boxId && subRepeat.questions != null && subRepeat.questions.size > 0) {
                                    for (subQuestion in subRepeat.questions) {
                                        // The first sub-question in each matching group that is
                                        // flagged for utility data and has type kindCode6 gets the
                                        // answer. The break then leaves that group, and scanning
                                        // goes on with the other groups and questions.
                                        if (subQuestion.isDisableForUtilityAPIData
                                            && subQuestion.questionTypeId == AppConstants.kindCode6
                                        ) {
                                            // "1" gives "In Warranty" and "0" gives "Out Of
                                            // Warranty". Any other value, null included, gives
                                            // "Device Not Found".
                                            if (response.result == "1") {
                                                subQuestion.answer = "In Warranty"
                                            } else if (response.result == "0") {
                                                subQuestion.answer = "Out Of Warranty"
                                            } else {
                                                subQuestion.answer = "Device Not Found"
                                            }
                                            // The whole top-level row at pos is refreshed, since
                                            // the sub-question has no adapter position of its own.
                                            pelreLinFragment.adapterPelreLin.notifyItemChanged(pos)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree, pelreLinFragment.hostActivity!!, null,
                    pelreLinFragment.getResources().getString(R.string.app_name), response.message.toString(), false
                )
            }
            // Runs after both outcomes, but only while the fragment still has a host activity.
            val hostActivity = pelreLinFragment.hostActivity
            if (hostActivity != null) {
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(hostActivity)
            }

            return
        }
        else -> {
            // Default kind: handles the result of resolving offline form statuses in SyncActivity.
            // The progress closes before the response is checked.
            val syncActivity = target as SyncActivity
            val modelOfflineStatus = payload as ModelReqResolveStatus
            val dataResponse = value as DataWrapper<*>

            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(syncActivity)

            // With null data, nothing changes after the progress closes.
            if (dataResponse.data != null) {
                val modelResolveStatusResponse: ModelResolveStatusResponse = dataResponse.data as ModelResolveStatusResponse
                // The comparison is case-sensitive, so only "Success" counts as fully synced.
                val isAllSynced: Boolean =
                    modelResolveStatusResponse.status.equals("Success", false)

                if (isAllSynced) {
                    (syncActivity.binding as RecyclerListBinding3?)!!.emptyText
                        .setText(syncActivity.getResources().getString(R.string.sync_list_no_data))
                    val database = TalvaTecApp.database
                    // Deleting with a null where clause clears every row of
                    // OfflineFormResolveStatus once the server reports success.
                    database?.delete("OfflineFormResolveStatus", null, null)

                    // After the status display refreshes, queued request statuses are submitted
                    // from index 0. This happens only when the list is non-null and non-empty.
                    syncActivity.showSyncStatus()
                    if (syncActivity.reqStatuses != null && syncActivity.reqStatuses!!.isNotEmpty()
                    ) syncActivity.submitFeedback(0, syncActivity.reqStatuses!!)
                } else {
                    (syncActivity.binding as RecyclerListBinding3?)!!.emptyText
                        .setText(
                            syncActivity.getResources().getString(
                                R.string.resolve_status_count,
                                modelOfflineStatus.objUpdateFormStatus.size.toString()
                            )
                        )
                    // On failure, the empty text shows how many statuses were sent, and errorText
                    // is toasted. A null errorText throws at the !!.
                    val errMsg = (dataResponse.data as ModelResolveStatusResponse).errorText
                    AppUtils.showShortToast(syncActivity, errMsg!!)
                }
            }
            return
        }
    }
    }
}
