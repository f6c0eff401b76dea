/*
 * Shows the statuses a feedback report can be moved to, one row per StatusListModel, binding each
 * row's data and loading its icon with Glide. The row whose statusId equals the report's current
 * status is disabled and dimmed, and the rest stay clickable. Each row stores its adapter position
 * as the view tag and gets a DispatchClickListener. The report, position, progress dialog,
 * activity and detail fragment are public fields so StatusDialogListener can read them once a
 * status is picked.
 */
package feedbackdetail.adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StatusListBinding
import app.ui.listeners.DispatchClickListener
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvatec.R
import com.talvatec.data.OutDataModel
import com.talvatec.data.StatusListModel

class FeedbackStatusAdapter(
        mListFeedBack: ArrayList<StatusListModel>,
        val report: OutDataModel,
        val position: Int,
        val progressDialog: Dialog,
        val activity: FeedbackDetailActivity,
        val detailPresenter: FeedbackDetailFragment
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows, filled from the constructor argument in init.
     */
    var mListFeedBack: ArrayList <StatusListModel>

    init {
        this.mListFeedBack = mListFeedBack
    }

    override fun getItemCount(): Int {
        return mListFeedBack.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StatusRowHolder) {

            holder.binding.status = mListFeedBack[position]

            //Load Image from URL
            if (!mListFeedBack[position].statusImage.equals(
                            "",
                            true
                    )
            ) {
                // A non-empty image reference, compared ignoring case against the empty string, is
                // loaded with the default icon as both placeholder and error image.
                val requestOptions = RequestOptions()
                requestOptions.placeholder(R.drawable.defaulticon)
                requestOptions.error(R.drawable.defaulticon)
                Glide.with(activity).setDefaultRequestOptions(requestOptions)
                        .load(mListFeedBack[position].statusImage).dontAnimate()
                        .into(holder.binding.statusIcon)
            } else {
                // Clearing cancels any Glide load still pending from a recycled holder, so an
                // earlier row's image cannot land on this row after the default icon is set.
                Glide.with(activity).clear(holder.binding.statusIcon)
                holder.binding.statusIcon.setImageResource(R.drawable.defaulticon)
            }

            // Both branches set every flag and alpha because holders are reused: a recycled holder
            // that was disabled and at 0.5 opacity would otherwise stay that way on a different
            // status.
            if (report.statusId == mListFeedBack[position].statusId) {
                holder.binding.rootLayout.isClickable = false
                holder.binding.rootLayout.isEnabled = false
                holder.binding.statusIcon.alpha = 0.5f
                holder.binding.statusText.alpha = 0.5f
            } else {
                holder.binding.rootLayout.isClickable = true
                holder.binding.rootLayout.isEnabled = true
                holder.binding.statusIcon.alpha = 1f
                holder.binding.statusText.alpha = 1f
            }
            // StatusDialogListener reads this tag back as an Int index into mListFeedBack to find
            // the chosen status.
            holder.binding.rootLayout.tag = position
            holder.binding.rootLayout.setOnClickListener(DispatchClickListener(7, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val listBinding =
                StatusListBinding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                )
        return StatusRowHolder(listBinding)
    }

    inner class StatusRowHolder(val binding: StatusListBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
