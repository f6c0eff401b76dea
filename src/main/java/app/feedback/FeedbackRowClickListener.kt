/*
 * Handles clicks on a feedback list row, and mode chooses the action. Mode 1 opens the
 * more-options sheet, mode 0 toggles the row between resolved and unresolved, and any other value
 * expands or collapses the row's nested form list. The toggle needs resolve rights and location.
 * Offline, it records the change in ContactDbHelper and rewrites the row's status fields from the
 * establishment's status list. Online, it sends a request whose reply reaches StatusObserver
 * through a LiveData, and it refuses when offline changes for that report are still stored. Every
 * branch casts holder to ItemViewHolder.
 */
package app.feedback

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.DialogClickListener
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.db.ContactDbHelper
import app.feedback.FeedbackAdapter.ItemViewHolder
import app.network.RetrofitProvider
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.R
import com.talvatec.data.MainModel
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.ObjUpdateFormStatu
import com.talvatec.data.OutDataModel
import com.talvatec.data.ResolveUnresolvedRequestModel
import com.talvatec.data.StatusListModel
import com.microsoft.identity.common.java.util.h_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * One instance is bound to one row holder and its adapter. The row's item is looked up again by
 * layoutPosition on every click.
 */
class FeedbackRowClickListener : View.OnClickListener {

    private val holder: RecyclerView.ViewHolder?
    private val adapter: FeedbackAdapter
    /**
     * The two-argument constructor leaves mode at 0, which selects the resolve/unresolve toggle.
     */
    private var mode : Int=0
    constructor(
        holder: RecyclerView.ViewHolder?,
        adapter: FeedbackAdapter
    ) {
        this.holder = holder
        this.adapter = adapter
    }

    constructor(
        adapter: FeedbackAdapter,
        holder: RecyclerView.ViewHolder?,
        mode: Int
    ) {
        this.holder = holder
        this.adapter = adapter
        this.mode = mode
    }


    override fun onClick(view: View) {
      when(mode){
          1->{
              // Rows marked isInSync get the sync message. Offline rows get an alert. Options open
              // only when the fragment is not in its initial load; otherwise the click does
              // nothing.
              if (adapter.items[(holder as ItemViewHolder).layoutPosition].isInSync) {

                  AppUtils.showSyncMessage(
                      adapter.activity
                  )
              } else if (!AppUtils.isNetworkAvailable(adapter.activity)
              ) {
                  AppUtils.showAlert(
                      AppConstants.digitThree,
                      adapter.activity!!,
                      null,
                      adapter.activity!!.resources.getString(R.string.app_name),
                      adapter.activity!!.resources
                          .getString(R.string.msg_internet_unavailable_msg),
                      false
                  )
              } else if (!adapter.fragment!!.isInitialLoad) {
                  val model = adapter.items[(holder as ItemViewHolder).layoutPosition]
                  // The same layoutPosition is passed as both position and rowIndex, with false as
                  // the flag argument.
                  adapter.fragment.showMoreOptions(
                      model,
                      (holder as ItemViewHolder).layoutPosition,
                      false,
                      (holder as ItemViewHolder).layoutPosition
                  )
              }

          }
          0->{
              if ((holder as ItemViewHolder).binding!!.iconThree.visibility == View.GONE) {
                  holder!!.binding!!.iconThree.visibility = View.GONE
              } else {
                  holder!!.binding!!.iconThree.visibility = View.VISIBLE
              }
              // An isInSync row stops here with an alert when the network is up. When offline, it
              // continues to the local status path below.
              if (adapter.items[holder!!.layoutPosition].isInSync) {
                  if (AppUtils.isNetworkAvailable(adapter.activity)
                  ) {
                      AppUtils.showAlert(
                          AppConstants.digitThree,
                          adapter.activity!!,
                          null,
                          adapter.activity!!.resources
                              .getString(R.string.app_name),
                          adapter.activity!!.resources
                              .getString(R.string.msg_form_not_sync_msg_online),
                          false
                      )
                      return
                  }
              }
              // Without resolve rights, and also while isInitialLoad is true, control falls
              // through to the rights toast at the end.
              if (AppUtils.isResolveAllRights()
              ) {
                  if (!adapter.fragment!!.isInitialLoad) {
                      val model: OutDataModel =
                          adapter.items[holder!!.layoutPosition]
                      // The position is captured now because it is used later, by
                      // notifyItemChanged and by the asynchronous StatusObserver.
                      val layoutPosition: Int = holder!!.layoutPosition
                      // Location must be enabled because the fragment's latitude and longitude are
                      // sent or stored with the change. Otherwise a settings dialog is shown and
                      // nothing changes.
                      if (!AppUtils
                              .isLocationEnabled(adapter.fragment.requireActivity())
                      ) {
                          AppUtils.showSettingsDialog(
                              adapter.fragment.requireActivity(),
                              adapter.fragment.getString(R.string.msg_turn_on_gps),
                              DialogClickListener(
                                  adapter.fragment,
                                  1
                              )
                          )
                          return
                      }
                      // No network: store the status change locally
                      if (!AppUtils
                              .isNetworkAvailable(adapter.fragment.requireActivity())
                      ) {
                          val answerStatus: String
                          // The offline toggle uses the *StatusLabel values. For example,
                          // "resolvedAllLabel" becomes unresolvedStatusLabel, and any other status
                          // becomes resolvedStatusLabel.
                          answerStatus = if ((AppConstants.resolvedFilterLabel
                                  == model.answerStatus ||
                                  AppConstants.resolvedAllLabel
                                  == model.answerStatus)
                          ) {
                              AppConstants.unresolvedStatusLabel
                          } else {
                              AppConstants.resolvedStatusLabel
                          }
                          // Synced rows are keyed by pelreLinAnswerMasterId and unsynced rows by
                          // reportId. The 1/0 flag passed next records which id was used.
                          val id: Int = if (model.isInSync) {
                              model.pelreLinAnswerMasterId
                          } else {
                              model.reportId
                          }
                          // The record holds direction, the chosen id, the new status, the sync
                          // flag and the current time.
                          val objUpdateFormStatu = ObjUpdateFormStatu(
                              model.isOut,
                              id,
                              answerStatus,
                              if (model.isInSync) 1 else 0,
                              AppUtils.getCurrentDateTime()
                          )
                          // This stored record is what getOfflineFormResolveStatuses finds later.
                          // While it exists, the online toggle for this report shows
                          // not_able_to_sync_status instead of sending.
                          ContactDbHelper.insertOfflineFormResolveStatus(
                              objUpdateFormStatu, model.activityId
                          )
                          Log.d("AnswerStatus", "$id:$answerStatus")
                          model.answerStatus = answerStatus
                          Log.d("ObjUpdateFormStatu", objUpdateFormStatu.toString())
                          val statusListModels: ArrayList<StatusListModel?> =
                              ContactDbHelper.getStatusListByEstablishment(
                                  model.establishmentId
                              )
                          // With no statuses for the establishment, only answerStatus changes
                          // before the row is redrawn.
                          if (!statusListModels.isEmpty()) {
                              var startStatus = StatusListModel()
                              // Unresolving picks the default start status, and resolving picks
                              // the default end status. If several match, the last one wins. If
                              // none match, startStatus stays an empty StatusListModel.
                              if (answerStatus == AppConstants.unresolvedStatusLabel) {
                                  for (statusListModel in statusListModels) {
                                      if (statusListModel!!.defaultStartStatus) {
                                          startStatus = statusListModel
                                      }
                                  }
                              } else {
                                  for (statusListModel in statusListModels) {
                                      if (statusListModel!!.defaultEndStatus) {
                                          startStatus = statusListModel
                                      }
                                  }
                              }
                              val modelReqStatus = ModelReqStatus()
                              modelReqStatus.reportId = model.reportId
                              modelReqStatus.appUserId = adapter.fragment!!.appUserId
                              val currentDateTime: String = AppUtils.getCurrentDateTime()
                              Calendar.getInstance().time
                              val currentDate: String =
                                  SimpleDateFormat(
                                      AppConstants.dateTimeFormatIsoFull,
                                      Locale.US
                                  ).format(
                                      AppUtils.parseDateWithTime(
                                          currentDateTime
                                      )
                                  )
                              modelReqStatus.statusDateTime = currentDate
                              modelReqStatus.statusId = startStatus.statusId
                              modelReqStatus.message = ""
                              modelReqStatus.latitude =
                                  adapter.fragment.latitude.toString()
                              modelReqStatus.longitude =
                                  adapter.fragment.longitude.toString()
                              Log.d(
                                  "FeedFrag",
                                  "" + adapter.fragment.latitude
                              )
                              // A separate item carries the new status fields. The same fields are
                              // then copied onto model.
                              val availableStatusStatusModel = OutDataModel()
                              // When h_2.J gives a non-zero value for the establishment, date is
                              // first passed through h_2.o with it. The result is then formatted
                              // in UTC with dateTimeFormatYy. An exception leaves statusTime unset
                              // and is only printed.
                              val timeOffset: Int = h_2.J(
                                  model.establishmentId
                              )
                              var date = Calendar.getInstance().getTime()
                              val dateFormat = SimpleDateFormat(
                                  AppConstants.dateTimeFormatIsoFull,
                                  Locale.US
                              )
                              try {
                                  val dateFormatyy = SimpleDateFormat(
                                      AppConstants.dateTimeFormatYy,
                                      Locale.US
                                  )
                                  dateFormatyy.timeZone = TimeZone.getTimeZone("UTC")
                                  date = if ((timeOffset != 0)) {
                                      h_2.o(date, timeOffset)
                                  } else {
                                      date
                                  }
                                  availableStatusStatusModel.statusTime =
                                      dateFormatyy.format(
                                          date
                                      )
                              } catch (e: Exception) {

                                  e.printStackTrace()
                              }
                              dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                              availableStatusStatusModel.statusTime =
                                  availableStatusStatusModel.statusTime
                              // The status counter restarts at "000:00:00" because a new status
                              // has just begun.
                              availableStatusStatusModel.statusCounter = "000:00:00"
                              availableStatusStatusModel.statusImage = startStatus.statusImage
                              availableStatusStatusModel.statusName = startStatus.statusName
                              availableStatusStatusModel.statusId = startStatus.statusId
                              // Copying onto model lets the redrawn row show the new status
                              // without a reload.
                              model.statusTime = availableStatusStatusModel.statusTime
                              model.statusCounter = "000:00:00"
                              model.statusImage = availableStatusStatusModel.statusImage
                              model.statusName = availableStatusStatusModel.statusName
                              model.statusId = availableStatusStatusModel.statusId
                              model.answerStatus = answerStatus
                              availableStatusStatusModel.answerStatus = answerStatus
                              // For rows not in sync, the separate status item is saved as well as
                              // the model.
                              if (!model.isInSync) {
                                  ContactDbHelper.saveFeedbackItem(
                                      availableStatusStatusModel
                                  )
                              }
                              androidx.activity.o.i(model)
                              ContactDbHelper.saveFeedbackItem(model)
                          }
                          // The row is redrawn at the position captured before the change. The
                          // method then returns, so the online path below is not reached.
                          adapter.fragment.feedbackAdapter!!.notifyItemChanged(layoutPosition)
                          return
                      }
                      // Looks up offline status changes still stored for this activity and report.
                      // None, or an empty list, allows the online request.
                      val offlineFormResolveStatuses = ContactDbHelper.getOfflineFormResolveStatuses(
                          model.activityId, model.reportId
                      )
                      if (offlineFormResolveStatuses == null
                          || offlineFormResolveStatuses.isEmpty()
                      ) {
                          val answerStatus: String
                          // The online toggle uses the *AllLabel values, unlike the offline path.
                          // For example, "resolvedFilterLabel" becomes unresolvedAllLabel.
                          answerStatus = if ((AppConstants.resolvedFilterLabel
                                  == model.answerStatus ||
                                  AppConstants.resolvedAllLabel
                                  == model.answerStatus)
                          ) {
                              AppConstants.unresolvedAllLabel
                          } else {
                              AppConstants.resolvedAllLabel
                          }
                          val resolveUnresolvedRequestModel = ResolveUnresolvedRequestModel()
                          resolveUnresolvedRequestModel.reportId = model.reportId
                          resolveUnresolvedRequestModel.answerStatus = answerStatus
                          resolveUnresolvedRequestModel.appUserId = adapter.fragment.appUserId
                          resolveUnresolvedRequestModel.isOut = model.isOut
                          resolveUnresolvedRequestModel.latitude =
                              adapter.fragment.latitude.toString()
                          resolveUnresolvedRequestModel.longitude =
                              adapter.fragment.longitude.toString()
                          // The shared progress manager is created if missing, then shown over the
                          // fragment's activity while the request runs.
                          if (ProgressDialogManager.getInstance() == null) {
                              ProgressDialogManager.instance = ProgressDialogManager()
                          }
                          if (ProgressDialogManager.getInstance() != null) {
                              ProgressDialogManager.getInstance()
                                  .showProgress(adapter.fragment.activity as Activity)
                          }
                          // The first reply model, or null on failure, goes into one LiveData, so a
                          // single observer receives both outcomes. With the fragment as owner, the
                          // observer is removed once the fragment is destroyed.
                          val liveData = MutableLiveData<Any?>()
                          RetrofitProvider.instance?.api?.resoveUnresolve(
                              resolveUnresolvedRequestModel
                          )
                              ?.enqueue(object : Callback<List<MainModel>> {
                                  override fun onResponse(
                                      call: Call<List<MainModel>>,
                                      response: Response<List<MainModel>>
                                  ) {
                                      liveData.value = response.body()?.firstOrNull()
                                  }

                                  override fun onFailure(
                                      call: Call<List<MainModel>>,
                                      t: Throwable
                                  ) {
                                      liveData.value = null
                                  }
                              })
                          // StatusObserver gets the captured position, the fragment, the model and
                          // the requested status, so it can handle the reply for this row.
                          liveData.observe(
                              adapter.fragment,
                              StatusObserver(
                                  layoutPosition,
                                  adapter.fragment,
                                  model,
                                  answerStatus
                              )
                          )
                      } else {
                          AppUtils.showAlert(
                              AppConstants.digitThree,
                              adapter.fragment.requireActivity(),
                              null,
                              adapter.fragment.requireActivity().resources
                                  .getString(
                                      R.string.app_name
                                  ),
                              adapter.fragment.resources.getString(
                                  R.string.not_able_to_sync_status
                              ),
                              false
                          )
                      }
                      // The model is saved in both branches, before any server reply arrives.
                      ContactDbHelper.saveFeedbackItem(model)
                      return
                  }
              }
              // Reached when resolve rights are missing, or when rights are present but the
              // fragment is still in its initial load.
              AppUtils.showShortToast(
                  adapter.activity,
                  adapter.activity!!.getString(
                      R.string.msg_resolve_rights
                  )
              )
          }
          else->{
              // Expanding builds a new FeedbackListAdapter from the row's iNForm list and sets it
              // on itemList. It then marks the item expanded before asking the adapter to expand
              // the row.
              if (!adapter.items[(holder as ItemViewHolder).layoutPosition].isRowExpanded) {
                  // The row is not in the expanded state
                  adapter.inFormAdapter = FeedbackListAdapter(
                      (holder as ItemViewHolder).layoutPosition,
                      adapter.activity!!,
                      adapter.fragment,
                      adapter.items[(holder as ItemViewHolder).layoutPosition],
                      adapter.items[(holder as ItemViewHolder).layoutPosition].iNForm as ArrayList<OutDataModel>
                  )
                  (holder as ItemViewHolder).binding!!.itemList
                      .setAdapter(adapter.inFormAdapter)
                  adapter.items[(holder as ItemViewHolder).layoutPosition].isRowExpanded =
                      true
                  adapter.expandRow(
                      (holder as ItemViewHolder).layoutPosition,
                      (holder as ItemViewHolder)
                  )
              } else {
                  // The expanded flag is cleared before collapseRow, so the next tap expands the
                  // row again.
                  adapter.items[(holder as ItemViewHolder).layoutPosition].isRowExpanded =
                      false
                  // collapse the Expanded row
                  adapter.collapseRow((holder as ItemViewHolder))
              }
          }
        }
    }
}
