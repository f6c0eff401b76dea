/*
 * Shows establishments with a checkbox each and filters them by name. mListEstablishment is the
 * full list, and filteredEstablishments starts as that same list; the count, the view types and
 * binding all read filteredEstablishments. EstablishmentFilter builds a list of matches, and
 * publishResults swaps it in, redraws and then tells the FilterListener. Rows with establishmentId
 * 0 get a footer layout with nothing bound. Other rows show the name and a checkbox whose state
 * comes from the fragment's comma-separated establishmentId.
 */
package app.establishment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.contact2.ItemClickListener
import app.databinding.CheckableRowBaseBinding
import app.databinding.RowRecyclerviewFooterBinding
import app.ui.listeners.MultiClickListener
import com.talvatec.R
import com.talvatec.data.ActivityEstablishment

/**
 * Filterable adapter listing establishments, each with a checkbox.
 */
class EstablishmentAdapter(
    private var activity: FragmentActivity,
    var fragment: EstablishmentFragment,
    var mListEstablishment: ArrayList<ActivityEstablishment>,
    var listener: FilterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Set in onCreateViewHolder before each EstablishmentViewHolder is built, because the holder
     * takes its item view from this field.
     */
    lateinit var rowSelectEstablishmentBinding: CheckableRowBaseBinding
    /**
     * This is the same list object as mListEstablishment, not a copy, until a filter result
     * replaces it.
     */
    var filteredEstablishments: ArrayList<ActivityEstablishment> = mListEstablishment
    var selectedIds = ArrayList<Int>()

    override fun getItemCount(): Int {
        return filteredEstablishments.size
    }

    override fun getItemViewType(position: Int): Int {
        // An id of 0 selects footer type 0; any other id is a checkable row of type 1.
        return if (filteredEstablishments[position].establishmentId == 0) 0 else 1
    }

    override fun getFilter(): Filter = EstablishmentFilter()

    /**
     * Notified after filter results have been published.
     */
    fun interface FilterListener {
        fun onFilterPublished()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EstablishmentViewHolder -> {
                holder.binding.titleText.text = filteredEstablishments[position].establishmentName
                holder.binding.checkBox.tag = filteredEstablishments[position].establishmentId
                holder.binding.rootLayout.setOnClickListener(ItemClickListener(holder, 2))

                // A row whose id is one of the fragment's comma-separated establishmentIds is marked
                // checked on the item itself, so the state outlives holder recycling.
                fragment.establishmentId?.let { estId ->
                    if (!TextUtils.isEmpty(estId) &&
                        estId.split(",").contains("${filteredEstablishments[position].establishmentId}")
                    ) {
                        // For establishmentId "3,12" the parts are "3" and "12", so a row with id
                        // 12 matches but a row with id 1 does not, since whole parts are compared.
                        // Each matching bind adds the id again, so selectedIds can hold repeats.
                        filteredEstablishments[position].isChecked = true
                        selectedIds.add(filteredEstablishments[position].establishmentId)
                    }
                }

                // Set on every bind, false included, so a recycled holder never keeps the previous
                // row's state.
                holder.binding.checkBox.isChecked = filteredEstablishments[position].isChecked

                holder.binding.checkBox.setOnClickListener(MultiClickListener(2, this, holder))
            }
            is AllEstablishmentViewHolder -> {
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            0 -> {
                val rowRecyclerviewFooterBinding = RowRecyclerviewFooterBinding.inflate(inflater, parent)
                holder = AllEstablishmentViewHolder(rowRecyclerviewFooterBinding)
            }
            1 -> {
                rowSelectEstablishmentBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.row_select_establishment, parent, false
                ) as CheckableRowBaseBinding
                holder = EstablishmentViewHolder(rowSelectEstablishmentBinding)
            }
        }
        return holder!!
    }

    inner class AllEstablishmentViewHolder(binding: RowRecyclerviewFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    // The item view is the root of the binding most recently inflated by the adapter.
    inner class EstablishmentViewHolder(@JvmField val binding: CheckableRowBaseBinding) :
        RecyclerView.ViewHolder(rowSelectEstablishmentBinding.root)

    /**
     * Filters establishments by name, ignoring case.
     */
    inner class EstablishmentFilter : Filter() {

        /**
         * An empty query yields the full list itself. Otherwise the name and the query are
         * lower-cased with Locale.ROOT and matched as a substring, so "caf" matches "Main Cafe",
         * and a null name never matches.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val requestedString = charSequence.toString()

            val filterResults = FilterResults()
            if (TextUtils.isEmpty(requestedString)) {
                filterResults.values = mListEstablishment
            } else {
                val filteredList = ArrayList<ActivityEstablishment>()
                for (e in mListEstablishment) {
                    val name = e.establishmentName
                    val matches = if (name != null) {
                        val lowerName = name.lowercase(java.util.Locale.ROOT)
                        val lowerRequested = requestedString.lowercase(java.util.Locale.ROOT)
                        lowerName.contains(lowerRequested, false)
                    } else {
                        false
                    }
                    if (matches) {
                        filteredList.add(e)
                    }
                }
                filterResults.values = filteredList
            }

            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // After an empty query this is mListEstablishment itself, so both fields again refer
            // to one list.
            filteredEstablishments = filterResults.values as ArrayList<ActivityEstablishment>
            notifyDataSetChanged()
            // Runs after notifyDataSetChanged, so the listener sees the adapter already showing
            // the new results.
            listener.onFilterPublished()
        }
    }
}
