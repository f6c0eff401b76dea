/*
 * Turns a server reply into screen updates for whichever caller checkKey selects. For the feedback
 * list, it first dismisses the shared progress dialog. It then either reports the server message
 * or stores the MainModel on the fragment, seeds default filter dates, saves and shows the rows,
 * and refreshes the count and the map. For the status sync, each good reply advances the shared
 * counter and asks SyncActivity to submit the next pending status. When the list is used up, it
 * clears the OfflineStatusSync table.
 */
package app.feedback

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.db.ContactDbHelper
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.google.android.gms.maps.SupportMapFragment
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqStatus
import com.microsoft.identity.common.java.util.h_2
import java.io.Serializable
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Serves two callers, chosen by checkKey. With 0 it handles the feedback list load: fragment is a
 * FeedbackFragment and strStartDate a String. Any other key handles the offline status sync:
 * activity is a SyncActivity, fragment the Ref.IntRef counting sent statuses, and strStartDate the pending
 * ModelReqStatus list. A mismatched pairing throws ClassCastException.
 */
class FeedbackResultObserver(
    private val activity: FragmentActivity, private val fragment: Any,
    private val strStartDate: Serializable, private val checkKey: Int
) :
    Observer<Any?> {
    /**
     * Both branches cast value to MainModel, but only the sync branch accepts a nullable value; a
     * null reply there only dismisses the progress dialog.
     */
    override fun onChanged(value: Any?) {
        when (checkKey) {
            0 -> {
                val selectedSort = fragment as FeedbackFragment
                val startDate = strStartDate as String
                val mainModel = value as MainModel
                // The manager is created on demand so that dismissProgress has an instance to
                // call, even when no progress dialog was shown.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(activity)
                // isInitialLoad is cleared after the first reply, so the swipe layout is revealed
                // and its spinner stopped only once.
                if (selectedSort.isInitialLoad) {
                    selectedSort.binding.swipeLayout.visibility = View.VISIBLE
                    selectedSort.binding.swipeLayout.isRefreshing = false
                    selectedSort.isInitialLoad = false
                }
                // A true result from handleServerMessage is taken as an error: the count text
                // replaces the list and errorText is toasted, so errorText must be non-null there
                // or the !! throws.
                if (AppUtils.handleServerMessage(activity, mainModel.status, mainModel.errorCode, mainModel.errorText.toString())) {
                    selectedSort.binding.countText.visibility = View.VISIBLE
                    selectedSort.binding.contactsList.visibility = View.GONE
                    AppUtils.showShortToast(activity, mainModel.errorText!!)
                } else {
                    // isLastPage is reset on each successful reply and set again below only when a
                    // later page comes back empty.
                    selectedSort.isLastPage = false
                    selectedSort.mainModel = mainModel
//                    advance filter
                    if (startDate.isEmpty()) {
                        val cal = Calendar.getInstance()
                        cal[Calendar.HOUR_OF_DAY] = 23
                        cal[Calendar.MINUTE] = 59
                        cal[Calendar.SECOND] = 59
                        val sysEndDate = AppUtils.formatTimestamp(cal.timeInMillis, AppConstants.dateTimeFormatIso)
                        selectedSort.modelAdvanceFilter.endDate = sysEndDate
                        selectedSort.modelAdvanceFilter.tempEndDate = sysEndDate
                        // shiftDate gets the negated lastFormDays, so a value of 30 gives a start
                        // date 30 days before sysEndDate.
                        selectedSort.modelAdvanceFilter.startDate = AppUtils.shiftDate(-selectedSort.mainModel.lastFormDays, sysEndDate)
                        selectedSort.modelAdvanceFilter.tempStartDate = AppUtils.shiftDate(-selectedSort.mainModel.lastFormDays, sysEndDate)

                    }
                    // A null or empty row list on page 1 means no results: the count text is shown
                    // and the method returns before anything is saved or drawn. On later pages it
                    // only marks the last page.
                    if (mainModel.advanceRows.isNullOrEmpty()) {
                        if (selectedSort.pageNumber == 1) {
                            selectedSort.binding.countText.visibility = View.VISIBLE
                            selectedSort.binding.contactsList.visibility = View.GONE
                            selectedSort.updateTotalCount(selectedSort.mainModel, true)
                            selectedSort.searchView.clearFocus()
                            return
                        } else {
                            selectedSort.isLastPage = true
                        }
                    }
                    // Rows are saved to the local database before they are shown.
                    // A later page with no rows still goes through showFeedbackList, which drops
                    // the loading row.
                    val rows = selectedSort.mainModel.advanceRows ?: arrayListOf()
                    ContactDbHelper.saveFeedbackListOut(rows)
                    selectedSort.showFeedbackList(rows)
                    // updateTotalCount gets false here and true in the empty first-page case
                    // above.
                    selectedSort.updateTotalCount(selectedSort.mainModel, false)
                    // With the map switch on, the map fragment is found by id and asked for its
                    // map, with the fragment itself as the callback.
                    if (selectedSort.isSwitchChecked) {
                        val mapFragment =
                            selectedSort.childFragmentManager.findFragmentById(R.id.feedback_map) as SupportMapFragment
                        mapFragment.getMapAsync(selectedSort)
                    }
//                        hide the keyboard if it is visible and return the edittext to default state
                    selectedSort.searchView.clearFocus()
                }
            }
            else -> {
                // statusRequest is the index of the status just sent, and statusList is the whole
                // pending list that the activity walks through.
                val syncActivity = activity as SyncActivity
                val statusRequest: Ref.IntRef = fragment as Ref.IntRef
                val statusList: ArrayList<ModelReqStatus> = strStartDate as ArrayList<ModelReqStatus>
                val statusObject: MainModel? = value as MainModel?
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(syncActivity)
                // A null reply or a non-zero errorCode skips every update, so the counter stays
                // put and nothing further is submitted from here.
                if (statusObject != null && statusObject.errorCode == 0) {
                    // When handleServerMessage returns true, the message is toasted and the sync
                    // status shown without advancing the counter.
                    if (AppUtils.handleServerMessage(
                            syncActivity,
                            statusObject.status,
                            statusObject.errorCode,
                            statusObject.errorText.toString()
                        )
                    ) {
                        syncActivity.binding.emptyText.text = syncActivity.resources.getString(
                            R.string.status_and_resolve_status_count,
                            syncActivity.formStatusCount,
                            syncActivity.resolveStatusCount
                        )
                        AppUtils.showShortToast(syncActivity, statusObject.errorText!!)
                        syncActivity.showSyncStatus()


                    } else {
                        syncActivity.binding.emptyText.text = syncActivity.resources.getString(
                            R.string.status_and_resolve_status_count,
                            syncActivity.formStatusCount,
                            syncActivity.resolveStatusCount
                        )
                        // The counter is advanced before the next submission, so it holds the next
                        // index to send. With 3 pending statuses, replies for indexes 0, 1 and 2
                        // take it to 1, 2 and 3.
                        statusRequest.element = statusRequest.element + 1
                        h_2.q(
                            0,
                            statusList[0].reportId,
                            statusList[0].id
                        )
                        val modelOfflineStatussync =
                            h_2.d0(0, 0)
                        // Only a non-empty result from h_2.d0 lets the run continue. A null or
                        // empty one ends it in the else branch without clearing the table.
                        if (modelOfflineStatussync != null && !modelOfflineStatussync.isEmpty()) {
                            h_2.d0(0, 0)!!
                            // This is the bound check. With 3 statuses, index 2 is still
                            // submitted, while index 3 shows the no-data text, deletes all
                            // OfflineStatusSync rows and shows the sync status.
                            if (statusRequest.element <= statusList.size - 1) {
                                syncActivity.submitFeedback(statusRequest.element, statusList)
                            } else {
                                syncActivity.binding.emptyText.text =
                                    syncActivity.resources.getString(R.string.sync_list_no_data)
                                TalvaTecApp.database?.delete("OfflineStatusSync", null, null)
                                syncActivity.showSyncStatus()
                            }
                        } else {
                            syncActivity.binding.emptyText.text =
                                syncActivity.resources.getString(R.string.sync_list_no_data)
                            syncActivity.showSyncStatus()

                        }
                    }
                }
            }
        }
    }
}
