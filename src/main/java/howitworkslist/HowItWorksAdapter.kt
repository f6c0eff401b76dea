/*
 * The owner fills items directly and then calls refresh, which redraws every row. Each row binds
 * its ActivityModel, and a click passes that model to listener.
 */
package howitworkslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityItemBinding
import com.talvatec.R
import com.talvatec.data.ActivityModel

/** Activity names; a tap hands the activity to [listener] to show its how-it-works page. */
class HowItWorksAdapter(private val listener: OpenDetailListener) :
    RecyclerView.Adapter<HowItWorksAdapter.HowItWorksViewHolder>() {

    interface OpenDetailListener {
        fun openDetail(model: ActivityModel)
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so any change to it needs a
     * following refresh before the list is drawn again.
     */
    val items: ArrayList<ActivityModel> = ArrayList()

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowItWorksViewHolder {
        val binding: ActivityItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_how_it_works, parent, false)
        return HowItWorksViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HowItWorksViewHolder, position: Int) {
        val model = items[position]
        holder.binding.setActivity(model)
        holder.binding.executePendingBindings()
        // The lambda captures the model at bind time, and each rebind replaces it, so a recycled
        // row reports the item it shows now.
        holder.binding.root.setOnClickListener { listener.openDetail(model) }
    }

    override fun getItemCount(): Int = items.size

    class HowItWorksViewHolder(val binding: ActivityItemBinding) : RecyclerView.ViewHolder(binding.root)
}
