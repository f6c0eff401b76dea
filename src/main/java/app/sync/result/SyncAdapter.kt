/*
 * Binds each pending capture to a row_sync row and sends its two actions elsewhere: labelFive goes
 * to MultiClickListener kind 12 and labelThree to OnClickHandler with DELETE_CLICK. RemoveCallback
 * performs a confirmed removal on items, which is the same list instance SyncActivity passes in.
 * It then reports through listener whether anything is left.
 */
package app.sync.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.OfflineStore
import app.databinding.OutDataBinding3
import com.microsoft.identity.common.java.util.h_2
import app.question.callbacks.OptionViewBinder
import app.ui.listeners.MultiClickListener
import app.ui.listeners.OnClickHandler
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.talvatec.R
import com.talvatec.data.OutDataModel

/**
 * The captures waiting to be synced. A row shows its progress bar while it is being sent; edit
 * reopens the capture, delete removes it (with its linked in-forms) after a confirmation.
 */
class SyncAdapter(
    @JvmField val context: SyncActivity,
    @JvmField val items: ArrayList<OutDataModel>
) : RecyclerView.Adapter<SyncAdapter.SyncViewHolder>() {

    /** Told whether the list has become empty after a capture was sent or removed. */
    interface SyncListener {
        fun onSyncFinished(isEmpty: Boolean)
    }

    /** Told when the list starts and stops loading. */
    interface LoadingListener {
        fun onLoadingChanged(isLoading: Boolean)
    }

    @JvmField
    var listener: SyncListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncViewHolder {
        val binding: OutDataBinding3 =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_sync, parent, false)
        return SyncViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SyncViewHolder, position: Int) {
        val item = items[position]
        // The title is cleared and outData bound, then executePendingBindings applies the binding
        // at once, so the label texts set below are not overwritten by a later binding pass.
        holder.binding.setTitle("")
        holder.binding.setOutData(item)
        holder.binding.executePendingBindings()
        holder.binding.labelOne.text = h_2.y(item.activityId)
        holder.binding.labelTwo.text = item.captureDate
        // Each stored two-character sequence of backslash and n becomes a real line break.
        holder.binding.labelFour.text = item.displayText.replace("\\n", "\n")
        holder.binding.rootLayout.visibility = if (item.isInSync) View.VISIBLE else View.GONE
        holder.binding.labelFive.setOnClickListener(MultiClickListener(12, item, this))
        // The handler keeps the position from bind time and later uses it as an index into items,
        // which is why RemoveCallback checks it against the current size.
        holder.binding.labelThree.setOnClickListener(OnClickHandler(position, DELETE_CLICK, this))
    }

    override fun getItemCount(): Int = items.size

    class SyncViewHolder(val binding: OutDataBinding3) : RecyclerView.ViewHolder(binding.root)

    /** OK of the remove confirmation: deletes the capture and, for an out form, its in-forms. */
    class RemoveCallback(private val adapter: SyncAdapter, private val position: Int) : OptionViewBinder {
        override fun bindOptions(con: View?, txt: AppCompatTextView?, img: AppCompatTextView?) {
            // Does nothing without a text view, or when the position is now past the end, e.g.
            // position 3 after the list has shrunk to 3 items.
            if (txt == null || position >= adapter.items.size) return
            val removed = adapter.items[position]
            // The removed capture always matches itself. For an out capture, every other capture
            // with the same pelreLinAnswerMasterId is taken too. Example: removing an out capture
            // whose id is 40 also deletes each other row whose id is 40.
            val targets = adapter.items.filter {
                it == removed || (removed.isOut && it.pelreLinAnswerMasterId == removed.pelreLinAnswerMasterId)
            }
            for (capture in targets) {
                OfflineStore.deleteOfflineCapture(capture.captureID)
            }
            // The stored rows are deleted first and then the same captures leave the list. A full
            // refresh follows because rows at several unrelated positions may disappear.
            adapter.items.removeAll(targets.toSet())
            adapter.notifyDataSetChanged()
            adapter.listener?.onSyncFinished(adapter.items.isEmpty())
        }
    }

    companion object {
        /** OnClickHandler kind of the delete icon (its default branch). */
        const val DELETE_CLICK = 99
    }
}
