/*
 * Binds each ReadHistoryResult to a row_read_history data-binding row and sends row taps to a
 * HistoryItemListener through ClickDispatcher. The adapter reads the passed list directly, so
 * callers that change it must notify the adapter. onUserClick is lateinit and must be assigned
 * before any row is bound.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ClickDispatcher
import app.databinding.ReadHistoryItemBinding
import com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity
import com.talvatec.R
import com.talvatec.data.ReadHistoryResult

class ReadHistoryAdapter(private val activity: FormReadHistoryActivity, private val historyList: ArrayList<ReadHistoryResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onUserClick : HistoryItemListener

    interface HistoryItemListener{
        fun onItemClick(id : String,pid : String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        // The cast throws a ClassCastException unless row_read_history generates
        // ReadHistoryItemBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.row_read_history,parent, false) as ReadHistoryItemBinding
        return ReadHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ReadHistoryViewHolder
        val info = historyList[position]

        // A readOn of "-" hides the subtitle but keeps its space. The else branch is needed
        // because a recycled holder keeps the visibility set for its previous row.
        if (info.readOn == "-"){
            holder.binding.subtitleText.visibility = View.INVISIBLE
        }
        else{
            holder.binding.subtitleText.visibility = View.VISIBLE
        }

        holder.binding.setReadHistory(info)
        // Reads onUserClick here, so an unassigned listener throws on the first bind; the handler
        // gets the code 6, the listener and this row's item.
        holder.binding.rootLayout.setOnClickListener(ClickDispatcher(6, onUserClick, info))
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    class ReadHistoryViewHolder(val binding: ReadHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType: Int = 0
        }
       }


}
