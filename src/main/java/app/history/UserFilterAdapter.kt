/*
 * Shows UserResult rows with a checkbox and narrows them by a case-insensitive name search.
 * historyList stays the full source, while userList is what the adapter counts and binds.
 * UserFilter builds a new list of matches, or returns historyList itself for an empty query, and
 * publishResults swaps that list into userList before a full refresh. onUserClick is lateinit and
 * must be set before the first view holder is created.
 */
package app.history

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.ActionItemClickListener
import app.databinding.UserCheckBinding
import com.talvatec.R
import com.talvatec.data.UserResult
import java.util.Locale

class UserFilterAdapter(private val mActivity: Activity, private val historyList: ArrayList<UserResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    interface OnUserCheckedListener{
        fun onUserSelected(user : UserResult)
    }

    @JvmField
    var userList : ArrayList<UserResult> = historyList

    lateinit var onUserClick: OnUserCheckedListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mActivity)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,R.layout.row_user_filter_history, parent, false) as UserCheckBinding
        return UserFilterViewHolder(binding, onUserClick)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as UserFilterViewHolder
        val info = userList[position]

        holder.binding.setUser(info)
        // The position is an index into userList, so after filtering it refers to the filtered
        // list, not to historyList.
        holder.binding.checkBox.setOnClickListener(ActionItemClickListener(position,5,info,this))
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    class UserFilterViewHolder(val binding: UserCheckBinding, listener: OnUserCheckedListener) : RecyclerView.ViewHolder(binding.root)

    override fun getFilter(): Filter {
        return UserFilter()
    }

    inner class UserFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val tempList : ArrayList<UserResult> = historyList
            // Both sides are uppercased with Locale.ROOT, so the query "an" matches the names
            // "Ann" and "JOAN".
            if (charSequence.isNotEmpty()){
                val filteredList = ArrayList<UserResult>()

                tempList.forEach {
                    if (
                        it.name.uppercase(Locale.ROOT).contains(charSequence.toString().uppercase(Locale.ROOT))
                    ){
                        filteredList.add(it)
                    }
                }
                filterResults.count = filteredList.size
                filterResults.values = filteredList
            }
            else{
                // An empty query hands back historyList itself, which restores the full list when
                // it is published.
                filterResults.count = tempList.size
                filterResults.values = tempList
            }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Both branches of performFiltering store an ArrayList<UserResult>, so this cast
            // holds.
            userList = filterResults.values as ArrayList<UserResult>
            this@UserFilterAdapter.notifyDataSetChanged()
        }
            }
}
