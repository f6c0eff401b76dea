/*
 * Lists contacts for selection, with an optional loading footer row, and narrows them by name
 * through Filterable. Item count, view type and binding all read filteredList. ContactFilter
 * builds its result from list, and publishResults swaps that result in and refreshes every row.
 * Each bound contact row gets a name click listener and a checkbox listener tied to its adapter
 * position. selectedPosition records the last bound row whose model is checked.
 */
package app.contact2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactRowBinding2
import app.databinding.RowRecyclerviewFooterBinding
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.talvatec.R
import com.talvatec.data.ContactModel

/**
 * filteredList starts as the same list object as list. Rows added to it, such as the
 * loading row, also land in the full list until a filter assigns a new list.
 */
class ContactListAdapter(private var mActivity: AssignToContactSelectActivity, var list: ArrayList<ContactModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * View type 1 marks contact rows; 0 marks the loading footer.
     */
    private val contactViewType = 1
    @JvmField var filteredList = list
    @JvmField var listener: OnPositionChangeListener? = null
    @JvmField var selectedPosition = 0
    override fun getItemCount(): Int {
        return filteredList.size
    }

    override
    fun getItemViewType(position: Int): Int {
        // Rows with id -99 are the loading footer
        return if (filteredList[position].contactMasterId == -99){
            0
        }else contactViewType
    }


    override fun getFilter(): Filter {
        return ContactFilter()
    }

    private inner class ContactFilter : Filter() {
        override
        fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()

            val resultList: ArrayList<ContactModel>
            // An empty query returns list itself rather than a copy, so after publishing,
            // filteredList and list are the same object again.
            if (TextUtils.isEmpty(charString)) {

                resultList = list

            } else {

                val filteredList = ArrayList<ContactModel>()

                // Case-insensitive substring match over the full list.
                for (row in list) {
                 // Both sides are lowercased before the substring test; e.g. the query "an"
                 // matches "Anna" and "Dan".
                 if (row.name.lowercase().contains(charString.lowercase())) {
                      filteredList.add(row)
                    }
                }

                resultList = filteredList
            }

            val filterResults = FilterResults()
            // Both branches have assigned the result list; the adapter property is only set in
            // publishResults.
            filterResults.values = resultList
            return filterResults
        }

        override
        fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering stores an ArrayList in both of its branches.
            filteredList = filterResults.values as ArrayList<ContactModel>
            notifyDataSetChanged()
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder) {
            holder.mBinding.contact = filteredList[position]
           val icon = holder.mBinding.contactTypeIv
          // The icon view is sized to the group icon's intrinsic size for both group and single
          // contacts, so both images fill the same box. A null drawable leaves the layout params
          // as they are.
          val drawable = ContextCompat.getDrawable(mActivity,R.drawable.groupicn)
          val drawableHeight = drawable?.intrinsicHeight
          val drawableWidth = drawable?.intrinsicWidth
            if (drawableHeight != null) {
                icon.layoutParams.height= drawableHeight
            }
            if (drawableWidth != null) {
                icon.layoutParams.width= drawableWidth
            }
            if (filteredList[position].isGroup)
            holder.mBinding.contactTypeIv.setImageResource(R.drawable.groupicn)
            else
                holder.mBinding.contactTypeIv.setImageResource(R.drawable.conicn)
            holder.mBinding.nameText.setOnClickListener(ItemClickListener(holder, 0))
            // selectedPosition moves only when a checked row is bound and is not cleared here. It
            // therefore holds the last checked row that was bound, which depends on the order in
            // which rows scroll into view.
            if(filteredList[position].isChecked)
            {
                selectedPosition = position
            }
            // The checkbox listener gets the position as fixed at this bind, together with this
            // adapter.
            holder.mBinding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, position))

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder? = null
        val layoutInflater = LayoutInflater.from(mActivity)

        // Any view type other than 0 or 1 leaves viewHolder null, and the !! then throws;
        // getItemViewType returns only those two values.
        if (viewType == contactViewType) {
            val btnBinding = DataBindingUtil.inflate<ContactRowBinding2>(layoutInflater, R.layout.row_default_contact_list, parent, false)
            viewHolder = ContactViewHolder(btnBinding)

        } else if (viewType == 0) {
            val btnBinding = RowRecyclerviewFooterBinding.inflate(layoutInflater, parent, false)
            viewHolder = GroupViewHolder(btnBinding)

        }
        return viewHolder!!
    }


    internal class ContactViewHolder(@JvmField var mBinding: ContactRowBinding2) : RecyclerView.ViewHolder(mBinding.root)


    /**
     * Wraps the footer layout; no data is bound to it.
     */
    internal class GroupViewHolder(binding: RowRecyclerviewFooterBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnPositionChangeListener {
        fun onPositionChanged(oldPosition: Int, newPosition: Int)
    }


}
