/*
 * Shows notifications in a RecyclerView with two kinds of row: normal notification rows and a
 * loading footer marked by a tempPagerId of -99, which the scroll listener appends while the next
 * page loads. A normal row gets its model bound, a greyed-out or normal look, and click,
 * long-click and checkbox listeners that are rebuilt on each bind. The notifications list is
 * shared by reference and changed by other classes, so the item count and positions follow it
 * directly.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.draft.CheckChangeListener
import app.databinding.NotificationItemBinding
import app.databinding.RowRecyclerviewFooterBinding
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.talvatec.data.NotificationResponseModel

class NotificationAdapter(
    @JvmField
    var activity: NotificationListActivity,
    @JvmField
    var notifications: ArrayList<NotificationResponseModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for notification rows; the footer uses 0.
     */
    val NOTIFICATION_VIEW = 1

    override fun getItemCount(): Int {
        return notifications.size
    }

    /**
     * An item with tempPagerId -99 is a footer (type 0); every other item is a notification row
     * (type 1).
     */
    override fun getItemViewType(position: Int): Int {
        var view_type = NOTIFICATION_VIEW
        if (notifications.get(position).tempPagerId == -99) {
            view_type = 0
        }
        return view_type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationViewHolder) {
            holder.binding.notification = notifications.get(position)
            val item = notifications.get(position)
            // Checkbox visibility comes from the first item. Once item 0 shows its checkbox, each
            // row that is bound is switched on too, but this code never switches it off.
            if (notifications.get(0).isCheckBoxVisible) {
                notifications.get(position).isCheckBoxVisible = true
            }
            // Both branches set every style and enable flag because rows are recycled. A disabled
            // root does not fire its click or long-click listeners.
            if (notifications.get(position).isGreyOut) {
                AppUtils.applyBlurShadow(holder.binding.notificationTitleTv)
                AppUtils.applyBlurShadow(holder.binding.notificationDetailTv)
                AppUtils.applyBlurShadow(holder.binding.notificationDateTv)
                holder.binding.rootLayout.setClickable(false)
                holder.binding.rootLayout.setEnabled(false)
            } else {
                AppUtils.clearTextShadow(holder.binding.notificationTitleTv)
                AppUtils.clearTextShadow(holder.binding.notificationDetailTv)
                AppUtils.clearTextShadow(holder.binding.notificationDateTv)
                holder.binding.rootLayout.setClickable(true)
                holder.binding.rootLayout.setEnabled(true)
            }


            //Binding Listeners.
            val notificationClickListener = RowClickListener(this, holder, item, position)
            holder.binding.rootLayout.setOnClickListener(notificationClickListener)

            val notificationLongClick =
                NotificationLongClickListener(this,item)
            holder.binding.rootLayout.setOnLongClickListener(notificationLongClick)



            val checkChangeListener = CheckChangeListener(
                1,
                this, item
            )

            holder.binding.checkBox.setOnCheckedChangeListener(
                checkChangeListener
            )
        }
    }

    /**
     * Only view types 1 and 0 are handled. Any other type leaves new_view null, and the final !!
     * throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        var new_view: RecyclerView.ViewHolder? = null
        if (viewType == NOTIFICATION_VIEW) {
            val binding = NotificationItemBinding.inflate(
                LayoutInflater.from(activity),
                parent, false
            )

            new_view =
                NotificationViewHolder(
                    binding
                )
        } else if (viewType == 0) {
            val footer_binding: RowRecyclerviewFooterBinding =
                RowRecyclerviewFooterBinding.inflate(layoutInflater, parent, false)
            new_view = LoadingViewHolder(footer_binding)
        }
        return new_view!!
    }

    inner class NotificationViewHolder(val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
    inner class LoadingViewHolder(loadingCell: RowRecyclerviewFooterBinding) :
        RecyclerView.ViewHolder(loadingCell.root)
}
