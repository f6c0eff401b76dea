/*
 * Lists, inside a dialog, the statuses a feedback row can move to, and applies the chosen one.
 * Binding disables the row that matches outData's current statusId, stores each row's position in
 * its tag and hands clicks to ClickDispatcher. StatusClickListener reads that tag back to pick the
 * status and build a ModelReqStatus. Online, the request goes through the fragment's view model,
 * unless h_2.d0 returns a non-empty result, in which case an alert is shown instead. Offline, the
 * change is written locally, and the fragment's list row is updated and redrawn in place.
 */
package app.feedback

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.draft.ClickDispatcher
import app.databinding.StatusListBinding
import com.bumptech.glide.request.RequestOptions
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.bumptech.glide.Glide
import com.talvatec.R
import com.talvatec.data.ModelReqStatus
import com.talvatec.data.OutDataModel
import com.talvatec.data.StatusListModel
import com.microsoft.identity.common.java.util.h_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * position is the index of the feedback row in the fragment's list, not a status index; it is used
 * for feedbackAdapter items and notifyItemChanged.
 */
class FeedbackStatusAdapter(
    var statuses: ArrayList<StatusListModel>,
    private var outData: OutDataModel,
    private var position: Int,
    private var dialog: Dialog,
    var fragment: FeedbackFragment,
    private var clientId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class StatusViewHolder(val binding: StatusListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(fragment.activity)

        val statusListBinding: StatusListBinding = StatusListBinding.inflate(layoutInflater, parent, false)
        return StatusViewHolder(statusListBinding)

    }

    override fun getItemCount(): Int {
        return statuses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StatusViewHolder) {
            holder.binding.status = statuses[position]
            // An empty statusImage skips Glide entirely, so the icon keeps whatever the bound view
            // already holds.
            if (!statuses[position].statusImage.equals("", ignoreCase = true)) {
                // Placeholder and error both use defaulticon, so a failed load looks the same as
                // one still loading.
                val options = RequestOptions()
                options.placeholder(R.drawable.defaulticon)
                options.error(R.drawable.defaulticon)
                Glide.with(fragment.requireActivity())
                    .applyDefaultRequestOptions(options)
                    .load(statuses[position].statusImage)
                    .into(holder.binding.statusIcon)
            }
            // The current status cannot be chosen again, so its row is disabled and drawn at half
            // opacity. Both branches set every property because holders are reused for other rows.
            if (outData.statusId == statuses[position].statusId) {
                holder.binding.rootLayout.isClickable = false
                holder.binding.rootLayout.isEnabled = false
                holder.binding.statusIcon.alpha = .5f
                holder.binding.statusText.alpha = .5f
            } else {
                holder.binding.rootLayout.isClickable = true
                holder.binding.rootLayout.isEnabled = true
                holder.binding.statusIcon.alpha = 1f
                holder.binding.statusText.alpha = 1f
            }
            // The tag carries the adapter position that StatusClickListener later reads to find
            // the chosen status.
            holder.binding.rootLayout.tag = position
            holder.binding.rootLayout.setOnClickListener(ClickDispatcher(2, this))
        }
    }

    /**
     * rowView is the clicked status row, and its Int tag is its index in statuses. The dialog is
     * dismissed on every call, and nothing more happens when option1 is null.
     */
    class StatusClickListener(private val adapter: FeedbackStatusAdapter, private val rowView: View) : OptionViewBinder {
        override fun bindOptions(v: View, option1: AppCompatTextView?, option2: AppCompatTextView?) {
            adapter.dialog.dismiss()
            if (option1 != null) {
                val activity = adapter.fragment
                val position = adapter.position
                val outData = adapter.outData
                val statuses = adapter.statuses
                val selectedItem = statuses[rowView.tag as Int]
                val clientId = adapter.clientId
                // The request carries the report, the user, the current time as a UTC string in
                // dateTimeFormatIsoFull, the chosen statusId, an empty message and the fragment's
                // latitude and longitude as strings.
                val status = ModelReqStatus()
                status.reportId = outData.reportId
                status.appUserId = activity.appUserId
                val systemDate = Calendar.getInstance().time
                val dateFormat = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val currDate = dateFormat.format(systemDate)
                status.statusDateTime = currDate
                status.statusId = selectedItem.statusId
                status.message = ""
                status.latitude = activity.latitude.toString()
                status.longitude = activity.longitude.toString()
                Log.d("FeedFrag", "" + activity.latitude)
                // UPDATE STATUS
                if (AppUtils.isNetworkAvailable(activity.activity)) {
                    // A non-empty result for this activityId blocks the online update and shows
                    // the not_able_to_sync_status alert instead.
                    val modelOfflineStatussync = h_2.d0(activity.activityId, 0)
                    if (modelOfflineStatussync == null || modelOfflineStatussync.isEmpty()) {
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(activity.activity as Activity)
                        // The fragment is the lifecycle owner, so StatusObserver gets the reply
                        // only while the fragment is active. It is given the row position and the
                        // current answerStatus.
                        val statusObserver = activity.mViewModel.updateStatus(status)
                        statusObserver.observe(activity, StatusObserver(position, activity, outData, outData.answerStatus))
                    } else {
                        val cancelYes = activity.requireActivity()
                        val title = activity.resources.getString(R.string.app_name)
                        val message = activity.resources.getString(R.string.not_able_to_sync_status)
                        AppUtils.showAlert(AppConstants.digitThree, cancelYes, null, title, message, false)
                    }
                } else {
                    // Offline, the OfflineCapture row for clientId is flagged with StatusInital =
                    // 1, and the status is then handed to h_2.L for this activity.
                    TalvaTecApp.database?.execSQL(
                        "UPDATE OfflineCapture SET StatusInital = 1 WHERE PelreLinAnswerMasterId = ?",
                        arrayOf<Any>(clientId)
                    )
                    h_2.L(status, activity.activityId)
                    // The status time is formatted in UTC with dateTimeFormatYy. When the value
                    // from h_2.J is non-zero, the date first goes through h_2.o, and a formatting
                    // failure is printed and leaves statusTime unset.
                    val timeOffset = h_2.J(outData.establishmentId)
                    val outDataModel = OutDataModel()
                    val systemDate1 = Calendar.getInstance().time
                    val dateFormateIso = SimpleDateFormat(AppConstants.dateTimeFormatIsoFull, Locale.US)
                    try {
                        val dateFormateYy = SimpleDateFormat(AppConstants.dateTimeFormatYy, Locale.US)
                        dateFormateYy.timeZone = TimeZone.getTimeZone("UTC")
                        val currentDateTimeString = dateFormateYy.format(if (timeOffset != 0) h_2.o(systemDate1, timeOffset) else systemDate1)
                        outDataModel.statusTime = currentDateTimeString
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    dateFormateIso.timeZone = TimeZone.getTimeZone("UTC")
                    outDataModel.statusTime = outDataModel.statusTime
                    // The counter restarts at 000:00:00 for the new status.
                    outDataModel.statusCounter = "000:00:00"
                    outDataModel.statusImage = selectedItem.statusImage
                    outDataModel.statusName = selectedItem.statusName
                    outDataModel.statusId = selectedItem.statusId
                    // outData gets the same values as outDataModel, so the model this adapter
                    // disables rows by matches the new status.
                    outData.statusTime = outDataModel.statusTime
                    outData.statusCounter = "000:00:00"
                    outData.statusImage = selectedItem.statusImage
                    outData.statusName = selectedItem.statusName
                    outData.statusId = selectedItem.statusId
                    androidx.activity.o.i(outData)
                    // The list item's time is converted to the short display format, then only
                    // that row is redrawn; feedbackAdapter must be non-null here or the !! throws.
                    activity.feedbackAdapter!!.items[position].statusTime = AppUtils.convertDateFormat(AppConstants.dateTimeFormatIso, AppConstants.dateTimeFormatShort, outDataModel.statusTime)
                    activity.feedbackAdapter!!.items[position].statusCounter = "000:00:00"
                    activity.feedbackAdapter!!.items[position].statusImage = outDataModel.statusImage
                    activity.feedbackAdapter!!.items[position].statusName = outDataModel.statusName
                    activity.feedbackAdapter!!.items[position].statusId = outDataModel.statusId
                    activity.feedbackAdapter!!.notifyItemChanged(position)
                }
            }
        }
    }


}
