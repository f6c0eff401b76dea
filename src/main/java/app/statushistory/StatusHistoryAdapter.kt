/*
 * Binds status history entries to recycler rows, showing each entry through the row binding and
 * loading its status image with Glide into the row icon, with the default icon as placeholder, on
 * error and when there is no image.
 */
package app.statushistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvatec.R
import com.talvatec.data.GetStatusHistoryList
import app.databinding.StatusHistoryItemBinding

class StatusHistoryAdapter(var activity: FragmentActivity?, var statusList: ArrayList<GetStatusHistoryList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return statusList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StatusHistoryViewHolder) {
            // Only StatusHistoryViewHolder rows are bound; onCreateViewHolder never creates
            // another type.
            holder.binding.statusHistory = statusList[position]

            // An empty statusImage (case-insensitive compare) skips loading, and the icon view is
            // reset to the default icon.
            if (!statusList[position].statusImage.equals(
                    "", true
                )
            ) {
                val options = RequestOptions()
                options.placeholder(R.drawable.defaulticon)
                options.error(R.drawable.defaulticon)

                // activity must be non-null here, or the !! throws.
                Glide.with(activity!!)
                    .applyDefaultRequestOptions(options)
                    .load(statusList[position].statusImage)
                    .into(holder.binding.iconImage)
            } else {
                // Clearing cancels any load still pending from the row's earlier entry, so a
                // recycled view does not later receive that entry's image.
                Glide.with(activity!!).clear(holder.binding.iconImage)
                holder.binding.iconImage.setImageResource(R.drawable.defaulticon)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        rowBinding = StatusHistoryItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return StatusHistoryViewHolder(rowBinding)
    }

    inner class StatusHistoryViewHolder(val binding: StatusHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds only the binding inflated most recently; each row keeps its own binding in its view
     * holder.
     */
    lateinit var rowBinding: StatusHistoryItemBinding
}
