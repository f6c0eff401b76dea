/*
 * The owner fills items and calls refresh. Each row binds an ActivityModel and puts a
 * SwitchListener, built with 1 and that model, on the row's checkbox.
 */
package notificationsetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.SwitchListener
import app.databinding.ActivitySwitchBinding
import com.talvatec.R
import com.talvatec.data.ActivityModel

/** One switch row per activity; flipping it sets the item's isNotificationOn. */
class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    val items: ArrayList<ActivityModel> = ArrayList()

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding: ActivitySwitchBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_setting_notification, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val model = items[position]
        // The listener is removed before the model is bound and attached again only after
        // executePendingBindings. Because of this, the checkbox state set from a recycled row's
        // new model reaches no SwitchListener of either item.
        holder.binding.activitycheckCheckBox.setOnCheckedChangeListener(null)
        holder.binding.setActivityModel(model)
        holder.binding.executePendingBindings()
        holder.binding.activitycheckCheckBox.setOnCheckedChangeListener(SwitchListener(1, model))
    }

    override fun getItemCount(): Int = items.size

    class NotificationViewHolder(val binding: ActivitySwitchBinding) : RecyclerView.ViewHolder(binding.root)
}
