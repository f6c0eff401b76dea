/*
 * Shows the statuses that can be chosen for one row of the activity's outFormAdapter and applies
 * the chosen one. onBindViewHolder draws each status with its icon and dims and disables the row's
 * current status. It also tags each row view with its position, which StatusDialogListener later
 * reads back to find the chosen StatusListModel. With a network, a ModelReqStatus built from that
 * model is sent through the activity's viewModel, but only when the list looked up for
 * savedActivityId is empty. Without a network, outModel and the outFormAdapter row are changed in
 * place and an OK result Intent describes the change.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.databinding.StatusListBinding
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.talvatec.R
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.OutDataModel
import com.talvatec.data.StatusListModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Lists the statuses that can be picked for the row at `position` in the activity's
 * outFormAdapter. Picking one dismisses `dialog`, then either sends the status or stores it and
 * updates that row locally.
 */
class FeedbackStatusAdapter(var feedbackList: ArrayList<StatusListModel>,
                            private var outModel: OutDataModel,
                            private var position: Int, private var dialog: Dialog,
                            var activity: ActionChatListActivity)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return feedbackList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates FeedbackStatusViewHolder, so this guard just skips
        // any other holder type.
        if (holder !is FeedbackStatusViewHolder) return
        holder.binding.status = feedbackList[position]

        // The comparison ignores case, so it only matches an empty statusImage. In that case the
        // icon is reset to defaulticon, which otherwise shows while loading and if the load fails.
        if (!feedbackList[position].statusImage.equals("", true)) {
            // Placeholder and error both use defaulticon, so a slow or broken image URL shows the
            // same icon as an empty one.
            val options = RequestOptions()
            options.placeholder(R.drawable.defaulticon)
            options.error(R.drawable.defaulticon)

            val requestManager = Glide.with(activity)
            // The options are set as defaults on the activity's request manager rather than on
            // this single load, so later loads through Glide.with(activity) pick them up too.
            requestManager.setDefaultRequestOptions(options)
            requestManager.load(feedbackList[position].statusImage).into(holder.binding.statusIcon)
        } else {
            // Cancelling any load still pending for this recycled view stops an earlier row's
            // image from landing over the default icon.
            Glide.with(activity).clear(holder.binding.statusIcon)
            holder.binding.statusIcon.setImageResource(R.drawable.defaulticon)
        }

        // The row's current status cannot be picked again
        if (outModel.statusId == feedbackList[position].statusId) {
            // Clearing both flags means the row takes no clicks, and alpha 0.5 dims its icon and
            // text.
            holder.binding.rootLayout.isClickable = false
            holder.binding.rootLayout.isEnabled = false
            holder.binding.statusIcon.alpha = 0.5f
            holder.binding.statusText.alpha = 0.5f
        } else {
            // A recycled holder may come from a disabled row, so every other row is explicitly
            // re-enabled and restored to full opacity.
            holder.binding.rootLayout.isClickable = true
            holder.binding.rootLayout.isEnabled = true
            holder.binding.statusIcon.alpha = 1f
            holder.binding.statusText.alpha = 1f
        }
        // StatusDialogListener finds the chosen StatusListModel through this tag, and it reads the
        // tag back with an Int cast.
        holder.binding.rootLayout.tag = position
        // A fresh DispatchClickListener, built with 1 and this adapter, replaces the one left from
        // the holder's previous row on every bind.
        holder.binding.rootLayout.setOnClickListener(DispatchClickListener(1, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the activity's inflater and not attached, because RecyclerView adds the
        // row view itself.
        val binding = StatusListBinding.inflate(LayoutInflater.from(activity), parent, false)
        return FeedbackStatusViewHolder(binding)
    }


    /**
     * anchorView is the tapped status row, whose tag holds its position in feedbackList.
     */
    class StatusDialogListener(private val adapter: FeedbackStatusAdapter, private val anchorView: View)
        : OptionViewBinder {

        override fun bindOptions(optionsView: View, optionOne: AppCompatTextView?, optionTwo: AppCompatTextView?) {
            // The status dialog is dismissed first, whatever options arrive, so it closes even
            // when nothing else runs.
            adapter.dialog.dismiss()

            // Only a first option with no second one acts on the choice. Any other combination
            // just leaves the dialog closed.
            if (optionOne != null && optionTwo == null) {
                val activity = adapter.activity
                val outPosition = adapter.position
                val outModel = adapter.outModel
                val feedbackList = adapter.feedbackList

                // This throws if the tag is not an Int, or if the position is past the end of
                // feedbackList.
                val index = anchorView.tag as Int
                val model = feedbackList[index]

                val statusModel = ModelReqStatus()
                statusModel.reportId = outModel.reportId
                statusModel.appUserId = activity.appUserId

                // Formatting the current instant in UTC with Locale.US gives a timestamp that does
                // not depend on the device's zone or locale digits.
                val currentDate = Calendar.getInstance().time
                val utcFormat = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                val utcDateStr = utcFormat.format(currentDate)

                statusModel.statusDateTime = utcDateStr
                statusModel.statusId = model.statusId
                // The message goes out empty, and the position comes from the activity's latitude
                // and longitude fields.
                statusModel.message = ""
                statusModel.latitude = activity.latitude
                statusModel.longitude = activity.longitude

                if (AppUtils.isNetworkAvailable(activity.thisActivity)) {
                    // ProgressDialogManager.instance is created lazily on first use and then
                    // shared.
                    if (ProgressDialogManager.instance == null) {
                        ProgressDialogManager.instance = ProgressDialogManager()
                    }
                    ProgressDialogManager.instance?.showProgress(activity.thisActivity)

                    // The update is sent only when the list returned for savedActivityId is null
                    // or empty. Otherwise the not_able_to_sync_status alert is shown and nothing
                    // is sent.
                    val pendingStatuses = com.microsoft.identity.common.java.util.h_2.d0(activity.savedActivityId, 0)
                    if (pendingStatuses == null || pendingStatuses.isEmpty()) {
                        // ResolveStatusObserver handles the response, and the activity is the
                        // lifecycle owner of this observation.
                        activity.viewModel.updateStatus(statusModel).observe(activity,
                                ResolveStatusObserver(activity, outModel, model, 0))
                    } else {
                        AppUtils.showAlert(AppConstants.digitThree, activity, null,
                                activity.resources.getString(R.string.app_name),
                                activity.resources.getString(R.string.not_able_to_sync_status),
                                false)
                    }
                } else {
                    // Offline: keep the status for a later sync and update the row locally
                    com.microsoft.identity.common.java.util.h_2.L(statusModel, activity.activityId)
                    // outRow only gathers the new values before they are copied into the adapter's
                    // row.
                    val outRow = OutDataModel()
                    AppUtils.prepareStatusTime()

                    val currentTime = Calendar.getInstance().time
                    val statusFormat = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                    statusFormat.timeZone = TimeZone.getTimeZone("UTC")
                    outRow.statusTime = statusFormat.format(currentTime)
                    // The counter restarts at 000:00:00 for the new status.
                    outRow.statusCounter = "000:00:00"
                    outRow.statusImage = model.statusImage
                    outRow.statusName = model.statusName
                    outRow.statusId = model.statusId

                    // Updating outModel means a later bind compares against the new status, so the
                    // new status is the one shown disabled.
                    outModel.statusImage = model.statusImage
                    outModel.statusName = model.statusName
                    outModel.statusId = model.statusId

                    val offset = com.microsoft.identity.common.java.util.h_2.J(activity.outDataModel.establishmentId)
                    val targetDate = Calendar.getInstance().time
                    val unusedFormat = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                    try {
                        val targetFormat = SimpleDateFormat(AppConstants.statusTimeFormat, Locale.US)
                        targetFormat.timeZone = TimeZone.getTimeZone("UTC")
                        // When the value returned for the establishment is non-zero, the current
                        // time is passed through h_2.o with it before formatting. Zero keeps the
                        // time unchanged.
                        val targetTime = if (offset != 0) com.microsoft.identity.common.java.util.h_2.o(targetDate, offset) else targetDate
                        // This overwrites the ISO time set above. If formatting throws, the ISO
                        // UTC value stays in statusTime.
                        outRow.statusTime = targetFormat.format(targetTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    unusedFormat.timeZone = TimeZone.getTimeZone("UTC")

                    // The row at outPosition is updated field by field, and then notifyItemChanged
                    // redraws only that row.
                    activity.outFormAdapter.list[outPosition].statusTime = outRow.statusTime
                    activity.outFormAdapter.list[outPosition].statusCounter = outRow.statusCounter
                    activity.outFormAdapter.list[outPosition].statusImage = outRow.statusImage
                    activity.outFormAdapter.list[outPosition].statusName = outRow.statusName
                    activity.outFormAdapter.list[outPosition].statusId = outRow.statusId
                    activity.outFormAdapter.notifyItemChanged(outPosition)

                    // Setting statusDateTime before serialising makes statusJson carry the same
                    // time as the row.
                    model.statusDateTime = outRow.statusTime
                    androidx.activity.o.i(outModel)

                    val intent = Intent()
                    val statusJson = Gson().toJson(model)
                    // rowJson is built after the updates above, so it already holds the new
                    // status.
                    val rowJson = Gson().toJson(activity.outFormAdapter.list[outPosition])
                    intent.putExtra(AppConstants.keyOutRow, rowJson)
                    intent.putExtra(AppConstants.keyStatusCounter, "000:00:00")
                    intent.putExtra(AppConstants.keyStatusImage, activity.outDataModel.statusImage)
                    intent.putExtra(AppConstants.keyStatusTime, activity.outDataModel.statusTime)
                    intent.putExtra(AppConstants.keyStatusId, activity.outDataModel.statusId)
                    intent.putExtra(AppConstants.INTENT_POSITION, activity.listPosition)
                    intent.putExtra(AppConstants.keyStatusName, activity.outDataModel.statusName)
                    intent.putExtra(AppConstants.keyStatusModel, statusJson)
                    intent.putExtra(AppConstants.keyExtraData, activity.extraData)
                    // keyIsSynced false marks the change as not yet sent.
                    intent.putExtra(AppConstants.keyIsSynced, false)
                    intent.putExtra(AppConstants.keyResultType, AppConstants.statusChangeResult)
                    // -1 is Activity.RESULT_OK. This only sets the result and does not finish the
                    // activity.
                    activity.setResult(-1, intent)
                }
            }
        }
    }

    /**
     * Holds the row binding, so onBindViewHolder reaches the status views without lookups.
     */
    inner class FeedbackStatusViewHolder(val binding: StatusListBinding) : RecyclerView.ViewHolder(binding.root)
}
