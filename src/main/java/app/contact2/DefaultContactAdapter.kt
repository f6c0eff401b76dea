/*
 * Shows ContactModel entries in a RecyclerView with two row kinds: an entry whose contactMasterId
 * is -99 gets a header layout, and every other entry gets a contact row. Contact rows show a group
 * icon or a single-contact icon. Taps on the checkbox and on the whole row both go to a
 * ListItemClickListener that is given the adapter, the position and the holder.
 */
package app.contact2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactRowBinding2
import app.databinding.RowRecyclerviewFooterBinding
import app.ui.listeners.ListItemClickListener
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.talvatec.R
import com.talvatec.data.ContactModel

class DefaultContactAdapter(var activity: DefaultContactSelectActivity, @JvmField var contacts: ArrayList<ContactModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for contact rows. Header rows use 0, so the two values must stay distinct for
     * onCreateViewHolder to choose the right layout.
     */
    private val contactType = 1
    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (contacts[position].contactMasterId == -99) 0 else contactType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder) {
            holder.binding.contact = contacts[position]
            val imageView = holder.binding.contactTypeIv
            // The groupicn drawable's intrinsic size is applied to the image view on every bind.
            // As a result, group and single-contact icons are shown in a box of the same size.
            val vd = ContextCompat.getDrawable(activity, R.drawable.groupicn)
            val imgWidth = vd!!.intrinsicWidth
            val imgHeight = vd.intrinsicHeight
            imageView.layoutParams.height = imgHeight
            imageView.layoutParams.width = imgWidth
            if (contacts[position].isGroup) {
                holder.binding.contactTypeIv.setImageResource(R.drawable.groupicn)
            } else {
                holder.binding.contactTypeIv.setImageResource(R.drawable.conicn)
            }
            // New listeners are made on each bind, so the captured position matches the entry now
            // held by this recycled holder.
            holder.binding.checkBox.setOnClickListener(
                ListItemClickListener(this, position, holder, contactType)
            )
            holder.binding.rowLayout.setOnClickListener(
                ListItemClickListener(
                    this,
                    position,
                    holder,
                    contactType
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        var vh: RecyclerView.ViewHolder? = null
        if (viewType == contactType) {
            val binding: ContactRowBinding2 = ContactRowBinding2.inflate(
                inflater,
                parent,
                false
            )
            vh = ContactViewHolder(binding)
        } else if (viewType == 0) {
            vh = HeaderViewHolder(RowRecyclerviewFooterBinding.inflate(inflater, parent, false))
        }
        // getItemViewType returns only 0 or contactType, so one of the two branches always sets vh
        // before this non-null assertion.
        return vh!!
    }

    inner class ContactViewHolder(@JvmField var binding: ContactRowBinding2) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Header rows keep no binding field because onBindViewHolder binds nothing for them.
     */
    inner class HeaderViewHolder(binding: RowRecyclerviewFooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
