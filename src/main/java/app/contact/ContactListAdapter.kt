/*
 * Shows ContactModel rows, filters them by text and returns the chosen contact. mMainList holds
 * every contact while mFilterList is what is displayed; ContactFilter rebuilds mFilterList and
 * reports emptiness through EmptyStateListener. getItemViewType reads the paging state of the
 * fragment's AllContactFragment to decide whether the last row becomes a footer, and binding a
 * footer reports its visibility to LoadMoreListener. Row taps go through ClickHandler action 0,
 * which offline calls selectContact.
 */
package app.contact

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.capture.host.CaptureHostFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.ui.listeners.ActionItemClickListener
import app.databinding.RecyclerListBinding2
import app.databinding.ContactItemBinding
import app.databinding.RowRecyclerviewFooterBinding
import com.talvatec.R
import com.talvatec.data.ContactModel

class ContactListAdapter(
    @JvmField
    val activity: FragmentActivity,
    val fragment: ContactListFragment,
    var mMainList: ArrayList<ContactModel>,
    val isEditable: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        /**
         * onCreateViewHolder inflates a contact row for 1 and a footer for any other value, and
         * getItemViewType uses 0 for the footer.
         */
        private const val VIEW_TYPE_ITEM: Int = 1
    }

    /**
     * Both listeners are optional; when unset, filter results and footer binds notify no one.
     */
    var emptyStateListener: EmptyStateListener? = null
    var loadMoreListener: LoadMoreListener? = null
    var mFilterList: ArrayList<ContactModel> = ArrayList()

    /**
     * Sharing the reference means changes to mMainList show up directly until a non-empty query
     * publishes a separate list.
     */
    init {
        // Unfiltered, the filter list is the main list itself
        mFilterList = mMainList
    }

    inner class ContactFilter : Filter() {
        /**
         * An empty query returns mMainList itself rather than a copy; otherwise a new list keeps
         * contacts whose name or detail contains the query, ignoring case, so "ann" keeps a
         * contact named "Joanna".
         */
        override fun performFiltering(input: CharSequence): FilterResults {
            val query = input.toString()
            val list = if (TextUtils.isEmpty(query)) {
                this@ContactListAdapter.mMainList
            } else {
                val matches = ArrayList<ContactModel>()
                for (it in this@ContactListAdapter.mMainList) {
                    // A contact is skipped only when neither name nor detail matches.
                    if (!it.name.lowercase().contains(query.lowercase(), false)) {
                        if (!it.detail.lowercase().contains(query.lowercase(), false)) {
                            continue
                        }
                    }
                    matches.add(it)
                }
                matches
            }
            return FilterResults().apply { values = list }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering stores an ArrayList of ContactModel in
            // values on both of its branches.
            this@ContactListAdapter.mFilterList = filterResults.values as ArrayList<ContactModel>
            this@ContactListAdapter.notifyDataSetChanged()
            // The listener receives true exactly when the filtered list is empty.
            emptyStateListener?.onEmptyStateChanged(this@ContactListAdapter.mFilterList.size <= 0)
        }
    }

    /**
     * The footer gets no extra slot: the count covers filtered contacts only, and getItemViewType
     * may give the last of them the footer type.
     */
    override fun getItemCount(): Int = this@ContactListAdapter.mFilterList.size

    /**
     * Rules apply in order: while refreshing with no more pages, or idle with pageNumber above
     * offset, every row is a contact; if the visible rows fit on screen, likewise; otherwise only
     * the last position on a non-recent tab gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (this@ContactListAdapter.fragment.getAllContactFragment().isRefreshing && !this@ContactListAdapter.fragment.getAllContactFragment().hasMore) {
            return VIEW_TYPE_ITEM
        }
        if (!this@ContactListAdapter.fragment.getAllContactFragment().isRefreshing && this@ContactListAdapter.fragment.getAllContactFragment().pageNumber > this@ContactListAdapter.fragment.getAllContactFragment().offset) {
            return VIEW_TYPE_ITEM
        }
        val allContactFragment = this@ContactListAdapter.fragment.getAllContactFragment()
        val recyclerView = (allContactFragment.getBinding() as RecyclerListBinding2).recyclerView
        // findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible.
        val lastPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        // No footer while all rows fit on screen
        if (lastPosition == -1 || lastPosition == recyclerView.childCount - 1 && recyclerView.getChildAt(lastPosition).bottom <= recyclerView.height) {
            return VIEW_TYPE_ITEM
        }
        return if (position != this@ContactListAdapter.mFilterList.size - 1 || this@ContactListAdapter.fragment.isRecentTabSelected()) {
            VIEW_TYPE_ITEM
        } else {
            0
        }
    }

    override fun getFilter(): Filter = ContactFilter()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        if (viewHolder is ContactViewHolder) {
            val binding = viewHolder.binding
            val contact = this@ContactListAdapter.mFilterList.get(index)
            // The last row hides its divider and other rows show it again, since views are
            // recycled.
            if (index == getItemCount() - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            binding.setContact(contact)
            binding.executePendingBindings()
            // Row taps use action 0 with this adapter as target and the contact as payload; the
            // index is the filtered-list position.
            binding.rootLayout.setOnClickListener(ClickHandler(index, 0, this@ContactListAdapter, contact))
            binding.avatarImage.setOnClickListener(ActionItemClickListener(this@ContactListAdapter, index, binding, 3))
            if (contact.isGroup) {
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        this@ContactListAdapter.activity.getResources(),
                        R.drawable.groupicon,
                        null
                    ), null, null, null
                )
            } else {
                binding.nameText.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        this@ContactListAdapter.activity.getResources(),
                        R.drawable.contact,
                        null
                    ), null, null, null
                )
            }
            binding.nameText.setCompoundDrawablePadding(this@ContactListAdapter.activity.getResources().getDimension(R.dimen._15sdp)
                .toInt())
            binding.avatarImage.setImageResource(R.drawable.editcont)
            binding.avatarImage.setVisibility(View.VISIBLE)
            // The checkbox stays hidden but keeps its space and mirrors isChecked.
            binding.checkBox.setVisibility(View.INVISIBLE)
            binding.checkBox.setChecked(contact.isChecked)
            // Final avatar visibility follows isEditable, overriding the VISIBLE set above.
            if (isEditable) {
                binding.avatarImage.setVisibility(View.VISIBLE)
            } else {
                binding.avatarImage.setVisibility(View.GONE)
            }
        } else if (viewHolder is FooterViewHolder) {
            // A footer bound on the recent tab reports itself hidden.
            if (!this@ContactListAdapter.fragment.isRecentTabSelected()) {
                loadMoreListener?.onFooterVisibilityChanged(true)
            } else {
                loadMoreListener?.onFooterVisibilityChanged(false)
            }
        }
    }

    /**
     * The second parameter is the view type from getItemViewType, not a position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, index: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(this@ContactListAdapter.activity)
        return if (index == 1) {
            ContactViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.row_contactlist,
                    parent,
                    false,
                    null
                ) as ContactItemBinding
            )
        } else {
            FooterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.row_recyclerview_footer,
                    parent,
                    false,
                    null
                ) as RowRecyclerviewFooterBinding
            )
        }
    }

    /**
     * i indexes mFilterList, so it must be a position in the displayed list. Every path finishes
     * the activity with RESULT_OK (-1) carrying isGroup and contactMasterId, except an offline
     * call under a CaptureHostFragment parent, which copies contactMasterId, isGroup and isOffline
     * into the parent, switches it to fragment 3 and leaves the activity open.
     */
    fun selectContact(i: Int) {
        if (!AppUtils.isNetworkAvailable(this@ContactListAdapter.activity)) {
            val parent = this@ContactListAdapter.fragment.getParentFragment()
            if (parent is CaptureHostFragment) {
                parent.contactMasterId = mFilterList.get(i).contactMasterId
                parent.isGroup = mFilterList.get(i).isGroup
                parent.mode = mFilterList.get(i).isOffline
                parent.switchFragment(3)
                return
            }
            val intent = Intent()
            intent.putExtra(AppConstants.intentIsFromGroup, mFilterList.get(i).isGroup)
            intent.putExtra(AppConstants.intentContactId, mFilterList.get(i).contactMasterId)
            activity.setResult(-1, intent)
            activity.finish()
            return
        }
        val intent2 = Intent()
        intent2.putExtra(AppConstants.intentIsFromGroup, mFilterList.get(i).isGroup)
        intent2.putExtra(AppConstants.intentContactId, mFilterList.get(i).contactMasterId)
        activity.setResult(-1, intent2)
        activity.finish()
    }

    interface EmptyStateListener {
        fun onEmptyStateChanged(isEmpty: Boolean)
    }

    interface LoadMoreListener {
        fun onFooterVisibilityChanged(isVisible: Boolean)
    }

    inner class ContactViewHolder(val binding: ContactItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FooterViewHolder(binding: RowRecyclerviewFooterBinding) : RecyclerView.ViewHolder(binding.root)
}
