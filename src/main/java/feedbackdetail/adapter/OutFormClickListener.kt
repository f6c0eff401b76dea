/*
 * Handles the two clickable controls on a form row: one toggles the row between resolved and
 * unresolved, the other opens a "more" menu. A toggle first needs resolve-all rights and then
 * enabled location. With no network it flips the status locally, saves an offline row and moves
 * the status to the establishment's default start or end status. With a network it sends a request
 * through the fragment's view model, unless offline rows for the same report are still waiting.
 * Either way the model and the adapter's list entry at the row's position are updated.
 */
package feedbackdetail.adapter

import android.util.Log
import android.view.View
import android.widget.Toast
import app.activitylist.DialogClickListener
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.db.ContactDbHelper
import com.talvatec.R
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ObjUpdateFormStatu
import com.talvatec.data.OutDataModel
import com.talvatec.data.ResolveUnresolvedRequestModel
import com.talvatec.data.StatusListModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.microsoft.identity.common.java.util.h_2

/**
 * Click handler bound to one row; `action` chooses the branch, and `model` is the row's data,
 * which the toggle changes in place.
 */
class OutFormClickListener(
    val owner: OutFormAdapter,    // parent adapter
    val action: Int,              // 0 = resolve/unresolve, anything else = menu
    val model: OutDataModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any `action` other than 0 falls through to the menu branch.
        when (action) {
            0 -> {
                owner.apply {
                    // Users without resolve-all rights only see a toast, and nothing is changed.
                    val allowResolveAll = AppUtils.isResolveAllRights()
                    if (!allowResolveAll) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.msg_resolve_rights),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        feedbackDetailFragment.apply {
                            // The row's view tag must hold its adapter position as an Int, or this
                            // cast throws.
                            val position = v.tag as Int
                            // If the fragment is not attached to an activity, the click does
                            // nothing.
                            activity?.let { mActivity ->
                                if (!AppUtils.isLocationEnabled(mActivity)) {
                                    val message = getString(R.string.msg_turn_on_gps)
                                    AppUtils.showSettingsDialog(
                                        mActivity,
                                        message,
                                        DialogClickListener(this, 2)
                                    )
                                } else if (!AppUtils.isNetworkAvailable(mActivity)) {
                                    // The offline status is the opposite of the current one: a
                                    // resolved label (filter or all) becomes
                                    // unResolvedStatusLabel, and any other value, null included,
                                    // becomes resolvedStatusLabel.
                                    val unResolved =
                                        when (model.answerStatus) {
                                            AppConstants.resolvedFilterLabel, AppConstants.resolvedAllLabel -> {
                                                AppConstants.unResolvedStatusLabel
                                            }
                                            else -> {
                                                AppConstants.resolvedStatusLabel
                                            }
                                        }
                                    /*resolve status in offline*/
                                    val objUpdateFormStatu = ObjUpdateFormStatu(
                                        isOut,
                                        model.reportId,
                                        unResolved,
                                        if (model.isInSync) 1 else 0,
                                        AppUtils.getCurrentDateTime()
                                    )
                                    // This saved row is what the online path checks later; while
                                    // rows exist for the same activity and report, online toggling
                                    // is refused.
                                    ContactDbHelper.insertOfflineFormResolveStatus(
                                        objUpdateFormStatu,
                                        model.activityId
                                    )
                                    androidx.activity.o.m(
                                        "AnswerStatus",
                                        model.reportId,
                                        unResolved
                                    )
                                    // The new status is written both to this model and to the
                                    // adapter's list entry, so the row redraws with it.
                                    model.answerStatus = unResolved
                                    Log.d("ObjUpdateFormStatu", objUpdateFormStatu.toString())
                                    outFormAdapter.outDataList[position].answerStatus =
                                        unResolved
                                    // A status change is applied only when the establishment has
                                    // configured statuses; with an empty list only the resolved
                                    // flag changes.
                                    val statusList =
                                        ContactDbHelper.getStatusListByEstablishment(model.establishmentId)
                                    if (statusList.isNotEmpty()) {
                                        // If no status carries the wanted default flag, this empty
                                        // StatusListModel is used as is. If several carry it, the
                                        // last match in the list wins.
                                        var resolvedSt = StatusListModel()
                                        // Unresolving picks the default start status, and
                                        // resolving picks the default end status.
                                        if (unResolved == AppConstants.unResolvedStatusLabel) {
                                            /*Set default start status*/
                                            for (status in statusList) {
                                                if (status.defaultStartStatus) {
                                                    resolvedSt = status
                                                }
                                            }
                                        } else {
                                            /*Set default end status*/
                                            for (status in statusList) {
                                                if (status.defaultEndStatus) {
                                                    resolvedSt = status
                                                }
                                            }
                                        }
                                        val objReqStatus = ModelReqStatus()
                                        // Throws if the model has no report id.
                                        objReqStatus.reportId = model.reportId!!
                                        objReqStatus.appUserId = AppUtils.getUserId()
                                        val currentDate: String =
                                            AppUtils.getCurrentDateTime()
                                        // The current date-time string is parsed back and then
                                        // reformatted into the full ISO pattern with US locale.
                                        val result: String = SimpleDateFormat(
                                            AppConstants.dateTimeFormatIsoFull,
                                            Locale.US
                                        ).format(
                                            AppUtils.parseDateWithTime(
                                                currentDate
                                            )
                                        )
                                        objReqStatus.statusDateTime = result
                                        objReqStatus.statusId = resolvedSt.statusId
                                        objReqStatus.message = ""
                                        objReqStatus.latitude = latitude.toString()
                                        objReqStatus.longitude = longitude.toString()
                                        Log.d("FeedFrag", "" + latitude)


                                        androidx.activity.o.m(
                                            "AnswerStatus",
                                            model.reportId,
                                            unResolved
                                        )
                                        val outDataModel = OutDataModel()
                                        val calendar: Calendar = Calendar.getInstance()
                                        val dateTime: Date?
                                        dateTime = calendar.time
                                        val dateTimeFormat: DateFormat = SimpleDateFormat(
                                            AppConstants.dateTimeFormatIsoFull,
                                            Locale.US
                                        )
                                        try {
                                            // The timestamp is formatted in UTC with the
                                            // dateTimeFormatYy pattern; when timeOffSet is 0 the
                                            // current time is used unchanged.
                                            val utcFormatter: DateFormat =
                                                SimpleDateFormat(AppConstants.dateTimeFormatYy, Locale.US)
                                            utcFormatter.timeZone = TimeZone.getTimeZone("UTC")
                                            // shift by the form's time offset before formatting
                                            val localTime: String = utcFormatter.format(
                                                if (model.timeOffSet != 0) h_2.o(
                                                    dateTime,
                                                    model.timeOffSet
                                                ) else dateTime
                                            )
                                            outDataModel.statusTime = localTime
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        dateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
                                        outDataModel.statusTime = outDataModel.statusTime
                                        // The counter restarts at zero because the row has just
                                        // entered a new status.
                                        outDataModel.statusCounter = "000:00:00"
                                        outDataModel.statusImage = resolvedSt.statusImage
                                        outDataModel.statusName = resolvedSt.statusName
                                        outDataModel.statusId = resolvedSt.statusId
                                        // The new status fields are copied from the temporary
                                        // OutDataModel onto the row's own model.
                                        model.statusTime = outDataModel.statusTime
                                        outDataModel.statusCounter = "000:00:00"
                                        model.statusCounter = "000:00:00"
                                        model.statusImage = outDataModel.statusImage
                                        model.statusName = outDataModel.statusName
                                        model.statusId = outDataModel.statusId
                                    }
                                    androidx.activity.o.i(model)
                                    outFormAdapter.outDataList[position].answerStatus = unResolved
                                    // Redraws only the changed row.
                                    outFormAdapter.notifyItemChanged(position)
                                } else {
                                    val rowsList =
                                        ContactDbHelper.getOfflineFormResolveStatuses(
                                            model.activityId,
                                            model.reportId
                                        )
                                    // An empty or null result means no offline changes are pending
                                    // for this report, so the server request can go ahead.
                                    if (rowsList.isNullOrEmpty()) {
                                        // The online path uses the "All" labels: a row that is
                                        // resolved (filter or all) is sent as unResolvedAllLabel,
                                        // and any other row is sent as resolvedAllLabel.
                                        val resolveUnresolveStatus =
                                            if (model.answerStatus != AppConstants.resolvedFilterLabel
                                                &&
                                                model.answerStatus != AppConstants.resolvedAllLabel
                                            ) {
                                                AppConstants.resolvedAllLabel
                                            } else {
                                                AppConstants.unResolvedAllLabel
                                            }
                                        val resolveModal =
                                            ResolveUnresolvedRequestModel()
                                        resolveModal.reportId = model.reportId
                                        resolveModal.answerStatus =
                                            resolveUnresolveStatus
                                        resolveModal.appUserId = AppUtils.getUserId()
                                        // `isOut` is sent as the negation of h_2.S applied to the
                                        // activity id.
                                        resolveModal.isOut =
                                            !h_2.S(
                                                model.activityId
                                            )
                                        resolveModal.latitude = latitude.toString()
                                        resolveModal.longitude = longitude.toString()
                                        // The progress dialog opens before the request starts, and
                                        // this throws if no ProgressDialogManager instance exists.
                                        ProgressDialogManager.instance!!
                                            .showProgress(mActivity)
                                        // The request is sent only when the fragment's viewModel
                                        // is non-null.
                                        viewModel?.also {
                                            // The result is observed with the fragment as
                                            // lifecycle owner. AnswerStatusObserver receives the
                                            // requested status and the row position so it can
                                            // apply the outcome to this row.
                                            it.repository.resoveUnresolve(resolveModal)
                                                .observe(
                                                    this,
                                                    AnswerStatusObserver(
                                                        mActivity,
                                                        model,
                                                        resolveUnresolveStatus,
                                                        this,
                                                        position
                                                    )
                                                )
                                        }
                                    } else {
                                        // Shown instead of a request when offline status changes
                                        // for this report are still waiting.
                                        AppUtils.showAlert(
                                            AppConstants.digitThree, mActivity,
                                            null,
                                            resources.getString(R.string.app_name),
                                            resources.getString(R.string.not_able_to_sync_status),
                                            false
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                owner.apply {
                    // The menu needs a network connection; without one only an alert is shown.
                    if (!AppUtils.isNetworkAvailable(activity)) {
                        AppUtils.showAlert(
                            AppConstants.digitThree,
                            activity,
                            null,
                            activity.resources.getString(R.string.app_name),
                            activity.resources
                                .getString(R.string.threedotSettingValidation),
                            false
                        )
                    } else {
                        val position = v.tag as Int
                        // Opens the bottom sheet for this row; the false flag is passed straight
                        // to showMoreBottomSheet.
                        feedbackDetailFragment.showMoreBottomSheet(
                            model,
                            position, false
                        )
                    }
                }
            }
        }
    }
}
