/*
 * contacts is the list shown on screen, and allContacts keeps the list given at construction;
 * ContactFilter searches allContacts and assigns its result to contacts. Every bound row starts
 * ticked, so the only event reported is an untick. It is passed to itemListener with the row's
 * adapter position at click time, and the listener decides what removal does.
 */
package groups

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactBinding
import com.talvatec.R
import com.talvatec.data.ContactModel
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity

/**
 * The members of a group on AddGroupActivity, each with a checked box; unticking one reports it to
 * itemListener for removal.
 */
class ContactListAdapter(private val activity: AddGroupActivity, var contacts: ArrayList<ContactModel>) :
    RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    /**
     * This is the same list object that was passed in, not a copy, so the owner's later changes to
     * that list also appear in filter results; assigning a new list to contacts does not change
     * it.
     */
    private val allContacts = contacts
    var itemListener: ContactItemListener? = null

    interface ContactItemListener {
        fun onContactRemoved(contact: ContactModel, position: Int)
    }

    override fun getItemCount(): Int = contacts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_add_group_contact, parent, false)
        )

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.binding.setContact(contact)
        holder.binding.executePendingBindings()
        val checkBox = holder.binding.root.findViewById<CheckBox>(R.id.row_multi_chkbox)!!
        // The old listener is cleared before the box is ticked. Without this, resetting a recycled
        // row could fire a removal for the contact it showed before.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = true
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) itemListener?.onContactRemoved(contact, holder.bindingAdapterPosition)
        }
    }

    class ContactViewHolder(val binding: ContactBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shows only the members whose name contains the query, ignoring case; an empty query shows
     * them all.
     */
    class ContactFilter(private val adapter: ContactListAdapter) : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString() ?: ""
            val results = FilterResults()
            results.values = if (query.isEmpty()) adapter.allContacts
            else ArrayList(adapter.allContacts.filter { it.name.contains(query, true) })
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            adapter.contacts = results.values as ArrayList<ContactModel>
            adapter.notifyDataSetChanged()
        }
    }
}
