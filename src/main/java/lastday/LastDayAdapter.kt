/*
 * The owner fills items and redraws them with refresh, and each row binds one ActivityModel
 * through data binding. The adapter sets no listeners, so any write to lastDays comes from the row
 * layout's binding itself.
 */
package lastday

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityEditBinding
import com.talvatec.R
import com.talvatec.data.ActivityModel

/** One row per activity with its last-days field; edits go straight into the item's lastDays. */
class LastDayAdapter : RecyclerView.Adapter<LastDayAdapter.LastDayViewHolder>() {
    val items: ArrayList<ActivityModel> = ArrayList()

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastDayViewHolder {
        val binding: ActivityEditBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_last_days, parent, false)
        return LastDayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LastDayViewHolder, position: Int) {
        holder.binding.setActivity(items[position])
        // executePendingBindings applies the new model right away, so a recycled row does not keep
        // showing the previous activity until the next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class LastDayViewHolder(val binding: ActivityEditBinding) : RecyclerView.ViewHolder(binding.root)
}
