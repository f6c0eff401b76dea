/*
 * Lists ActivityEstablishment entries. Each row shows the establishment name and, when
 * defaultContactId is above zero, the linked contact's name with a visible clear button. The
 * contact id is also written into the view tags. Tapping the contact area passes the holder and
 * the entry to a ClickDispatcher2, and tapping clear passes the holder to a MultiClickListener.
 * DefaultContactUnlinkListener edits an entry in establishments and calls notifyItemChanged, which
 * runs this binding again for that row.
 */
package app.contact2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBinding2
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.MultiClickListener
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectEstablishmentActivity
import com.talvatec.R
import com.talvatec.data.ActivityEstablishment

class DefaultContactEstablishmentAdapter(
    var activity: DefaultContactSelectEstablishmentActivity,
    @JvmField
    var establishments: ArrayList<ActivityEstablishment>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return establishments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EstablishmentViewHolder) {
            val establishment = establishments[position]

            holder.binding.activityNameText.text = establishment.establishmentName

            // Ids of zero or below count as having no linked contact. This includes the 0 that
            // DefaultContactUnlinkListener writes, so an unlinked row falls into the else branch.
            if (establishment.defaultContactId > 0) {
                holder.binding.defaultContactNameText.text = establishment.defaultContactName
                holder.binding.defaultContactNameText.tag = establishment.defaultContactId
                holder.binding.contactLayout.tag = establishment.defaultContactId
                holder.binding.clearButton.visibility = View.VISIBLE
            } else {
                // Every field is reset in both branches because holders are recycled. Without
                // that, a previous row's name, tag or clear button would stay visible. The
                // contactLayout tag holds an Int id when a contact is linked and an empty String
                // otherwise.
                holder.binding.defaultContactNameText.text = ""
                holder.binding.defaultContactNameText.tag = 0
                holder.binding.contactLayout.tag = ""
                holder.binding.clearButton.visibility = View.INVISIBLE
            }

            // Both listeners are set again on every bind and replace those from the holder's
            // previous row. This way the captured establishment is the one now at this position.
            holder.binding.contactLayout.setOnClickListener(
                ClickDispatcher2(
                    holder,
                    establishment,
                    this,
                    2
                )
            )

            holder.binding.clearButton.setOnClickListener(
                MultiClickListener(
                    1,
                    this,
                    holder
                )
            )
        }
    }

    /**
     * getItemViewType is not overridden, so every row has the same type and is inflated from
     * row_default_contact_activity through DataBindingUtil.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return EstablishmentViewHolder(
            DataBindingUtil.inflate<ImageTextBinding2>(
                inflater,
                R.layout.row_default_contact_activity,
                parent,
                false
            )
        )
    }

    inner class EstablishmentViewHolder(@JvmField var binding: ImageTextBinding2) :
        RecyclerView.ViewHolder(binding.root)
}
