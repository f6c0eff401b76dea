/*
 * Displays each ReadUserHistoryResult as a row_user_history row by passing the item to its data
 * binding, which does the rendering. Rows get no click handling. The adapter reads the list passed
 * in directly rather than copying it, so getItemCount follows its size.
 */
package app.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserHistoryBinding
import com.talvatec.R
import com.talvatec.data.ReadUserHistoryResult

class UserHistoryAdapter (private val mActivity: Activity, private val historyList: ArrayList<ReadUserHistoryResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mActivity)
        // The cast holds only while row_user_history generates UserHistoryBinding; otherwise it
        // throws.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,R.layout.row_user_history, parent, false) as UserHistoryBinding
        return UserHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UserHistoryViewHolder
        // RecyclerView passes positions below getItemCount, which is historyList.size, so this
        // index stays in range while the list is unchanged.
        val info = historyList[position]

        holder.binding.setUserHistory(info)

    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    class UserHistoryViewHolder(val binding: UserHistoryBinding) : RecyclerView.ViewHolder(binding.root)

}
