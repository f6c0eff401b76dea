/*
 * Rows are inflated from the given Activity, and their views are found by id in the view holder.
 * The owner fills items and calls refresh. Each switch writes statusSettings straight into its
 * ActivityModel, so the owner reads the edited values back from items.
 */
package statustimesetting

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvatec.R
import com.talvatec.data.ActivityModel

/**
 * One row per activity: the switch picks how its status shows, statusSettings 0 the status time,
 * 1 the status counter.
 */
class StatusTimeSettingAdapter(private val activity: Activity) :
    RecyclerView.Adapter<StatusTimeSettingAdapter.StatusTimeViewHolder>() {
    val items: ArrayList<ActivityModel> = ArrayList()

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusTimeViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.row_status_time_setting, parent, false)
        return StatusTimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatusTimeViewHolder, position: Int) {
        val model = items[position]
        holder.nameText.text = model.activityName
        // Clearing the listener first keeps the isChecked reset of a recycled row from writing
        // into the new item.
        holder.counterSwitch.setOnCheckedChangeListener(null)
        // Any non-zero statusSettings shows as on. For example, a stored 2 shows on, and turning
        // the switch off and on again stores 1.
        holder.counterSwitch.isChecked = model.statusSettings != 0
        holder.counterSwitch.setOnCheckedChangeListener { _, isChecked ->
            model.statusSettings = if (isChecked) 1 else 0
        }
    }

    override fun getItemCount(): Int = items.size

    class StatusTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: AppCompatTextView = view.findViewById(R.id.statusTimeActivityName)!!
        val counterSwitch: SwitchCompat = view.findViewById(R.id.statusTimeSwitch)!!
    }
}
