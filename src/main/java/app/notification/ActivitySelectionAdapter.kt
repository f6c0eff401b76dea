/*
 * Lists activity models in a RecyclerView, inflating one data-bound row per item and binding the
 * model to it. Each bind attaches a new row-click listener and a new checkbox listener, built from
 * the adapter, the row position and the item, so those callbacks can reach the adapter's shared
 * list and its optional listener. The activities list is shared by reference, and selection
 * listeners read its checked flags back from it.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactRowBaseBinding
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityActivitiesSelection
import com.talvatec.R
import com.talvatec.data.ActivityModel

class ActivitySelectionAdapter(
    @JvmField
    var context: ActivityActivitiesSelection,
    @JvmField
    var activities: ArrayList<ActivityModel>,
    @JvmField
    var singleSelect: Boolean
) : RecyclerView.Adapter<ActivitySelectionAdapter.ActivityViewHolder>() {
    @JvmField
    var selectedPosition = -1
    /**
     * Optional callback that stays null until a caller assigns one.
     */
    @JvmField
    var listener: OnActivityCheckedListener? = null

    interface OnActivityCheckedListener {
        fun onActivityChecked(position:Int,holder:ActivityModel?)
    }

    /**
     * Listeners are replaced on every bind, so a recycled row never keeps the position or item of
     * the data it showed before.
     */
    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val item = activities[position]
        holder.binding.activityModel = item

        // ✅ Row click listener
        val tempClick = RowClickListener(this, position, item, holder)
        holder.binding.rootLayout.setOnClickListener(tempClick)

        // ✅ Checkbox listener (independent toggle)
        val tempCheck = ActivityCheckListener(this, position, item)
        holder.binding.checkBox.setOnCheckedChangeListener(tempCheck)
    }

    override fun getItemCount(): Int {
        return activities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        // The layout must inflate to ContactRowBaseBinding, or the cast throws
        // ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.row_mullti_selection_list,
            parent,
            false
        ) as ContactRowBaseBinding
        return ActivityViewHolder(binding)
    }

    class ActivityViewHolder(val binding: ContactRowBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
