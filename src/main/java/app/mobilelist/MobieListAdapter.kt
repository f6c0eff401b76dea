/*
 * Binds ModelMobiList records to RecyclerView rows and filters them by a text query. Rows always
 * come from filteredItems, which starts as the same list as items. performFiltering builds the
 * matching list, and Android's Filter runs it on a worker thread. publishResults then swaps that
 * list in, redraws every row and toggles the activity's no-data view. Each row shows a heading
 * built from the user, group and contact fields, the first starred segment of displayText, a
 * response-form label joined to mobiLink, and a report-id label.
 */
package app.mobilelist

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.activity.o
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.MobileListDataBinding
import app.databinding.MobiListItemBinding
import com.app.magnitudegoldkotlin.ui.mobilist.MobieListActivity
import com.talvatec.R
import com.talvatec.data.ModelMobiList
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

/**
 * This class never changes items. getItemCount and onBindViewHolder read only filteredItems, so a
 * row position indexes the current filter result.
 */
class MobieListAdapter(
    private val mobieListActivity: MobieListActivity,
    private val items: ArrayList<ModelMobiList>?,
    onItemClick: OnItemClickListener
) :
    RecyclerView.Adapter<MobieListAdapter.ViewHolder>(), Filterable {
    var filteredItems = ArrayList<ModelMobiList>()

    init {
        // The cast makes filteredItems the very same list object as items, not a copy, so items
        // must be non-null or construction throws.
        filteredItems = items as ArrayList<ModelMobiList>
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return ListFilter()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = filteredItems[position]
        // name stays empty when userName is blank, which tells the group and contact rules below
        // whether to add a prefix.
        var name=""
        if (!TextUtils.isEmpty(item.userName)) {
            name=item.userName
            holder.binding.mobilistTxtName.text = name
            holder.binding.mobilistTxtName.setTextColor(
                ResourcesCompat.getColor(
                    mobieListActivity.resources,
                    R.color.color_text_black,
                    null
                )
            )
        } else {
            name=""
            holder.binding.mobilistTxtName.text =
                mobieListActivity.getString(R.string.anonyms)
            holder.binding.mobilistTxtName.setTextColor(
                ResourcesCompat.getColor(
                    mobieListActivity.resources,
                    R.color.color_light_black_new,
                    null
                )
            )
        }

        // When a group name or contact details exist, this block overwrites the heading set above,
        // and the group name wins over contact details; userName Ann with group Team gives Ann To
        // Team.
        if (!TextUtils.isEmpty(item.contactGropName) || !TextUtils.isEmpty(item.contactDetails)
        ) {
            if (!TextUtils.isEmpty(item.contactGropName)) {
                if(!TextUtils.isEmpty(name)) {
                    name = "$name To ${item.contactGropName}"
                }else{
                    name=item.contactGropName
                }
            } else if (!TextUtils.isEmpty(item.contactDetails)) {
                // Only the first comma-separated entry is appended: userName Ann with
                // contactDetails Bob,Carl gives Ann To Bob.
                val value = item.contactDetails.split(",")
                if (!TextUtils.isEmpty(value[0])) {
                    if(!TextUtils.isEmpty(name)) {
                        name = "$name To ${value[0]}"
                    }else{
                        name=item.contactDetails
                    }
                }
            }
            // name can still be empty here, for instance with a blank userName and contactDetails
            // starting with a comma, so the anonymous fallback is applied again.
            if (TextUtils.isEmpty(name)) {
                holder.binding.mobilistTxtName.text =
                    mobieListActivity.getString(R.string.anonyms)
                holder.binding.mobilistTxtName.setTextColor(
                    ResourcesCompat.getColor(
                        mobieListActivity.resources,
                        R.color.color_light_black_new,
                        null
                    )
                )
            } else {
                holder.binding.mobilistTxtName.text = name
                holder.binding.mobilistTxtName.setTextColor(
                    ResourcesCompat.getColor(
                        mobieListActivity.resources,
                        R.color.color_text_black,
                        null
                    )
                )
            }
        }

        // Literal backslash-n pairs in the text become real line breaks before splitting.
        var displayText: String =
            item.displayText.replace("\\n", "\n")

        // Split the input string using the regex "\\*" as the delimiter
        val text = Regex("\\*").split(displayText)
        // Drop trailing empty parts
        val cleanedList = text.dropLastWhile { it.isEmpty() }
        // Only the text before the first asterisk is shown: Intro*Detail* gives Intro. An empty
        // displayText splits into one empty part, which dropLastWhile removes, so firstOrNull
        // yields null and the fallback gives an empty string.
        displayText = cleanedList.firstOrNull() ?: ""

        holder.binding.mobilistTxtDisplay.setText(AppUtils.stripBrackets(displayText))
        // The label defaults to the advancesearch_responseform string. It is replaced by the value
        // o.G returns for the Mobi_Form page type whenever that value is non-empty.
        var responseForm: String? = mobieListActivity.getString(R.string.advancesearch_responseform)
        if (!TextUtils.isEmpty(
                o.G(
                    mobieListActivity,
                    AppConstants.PageType.Mobi_Form.value
                )
            )
        ) {
            responseForm = o.G(mobieListActivity, AppConstants.PageType.Mobi_Form.value)
        }
        holder.binding.mobilistTxtResponseForm.text =
            "$responseForm${mobieListActivity.getString(R.string.dash)}${item.mobiLink}"
        val timeStr=""+item.reportId
        AppUtils.setReportIdLabel(
            mobieListActivity,
            holder.binding.mobilistTxtReferenceNO,
            timeStr,
            false,
            false
        )
        // Each bind attaches a new listener, replacing the one left from the row's previous item.
        holder.binding.root.setOnClickListener(ClickListener())
        holder.binding.setMobiList(item)
    }



    public   interface OnItemClickListener {
    }


    internal class ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<MobiListItemBinding>(
            inflater,
            R.layout.row_mobie_list,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: MobiListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Matching is a case-insensitive substring test against displayText, reportId,
     * establishmentName and captureDate. A non-empty query scans the full items list, not the
     * previous result.
     */
    inner class ListFilter : Filter() {
        protected override fun performFiltering(charSequence: CharSequence): FilterResults {
            // Surrounding whitespace is trimmed, so a query of only spaces counts as empty and
            // restores the full list.
            val query = charSequence.trim().toString()
            val results = if (TextUtils.isEmpty(query)) {
                // An empty query returns items itself, so after publishing, filteredItems is again
                // the same object as items.
                items!!
            } else {
                val modelMedias = ArrayList<ModelMobiList>()
                for (obj in items!!) {
                    // The query and each field are lowercased with Locale.ROOT, so query abc
                    // matches displayText xABCy whatever the device locale.
                    if (obj.displayText.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT))
                        || obj.reportId.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT))
                        || obj.establishmentName.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT)) ||
                        obj.captureDate.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT))
                    ) {
                        modelMedias.add(obj)
                    }
                }
                modelMedias
            }
            val filterResults = FilterResults()
            filterResults.values = results
            return filterResults
        }

        protected override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults
        ) {
            // The result replaces filteredItems and every row is redrawn. The activity's binding
            // must be a MobileListDataBinding, whose noDataView is visible only when the result is
            // empty.
            filteredItems = filterResults.values as ArrayList<ModelMobiList>
            notifyDataSetChanged()
            if (filteredItems.isEmpty()) {
                (mobieListActivity.binding as MobileListDataBinding).noDataView.visibility =
                    View.VISIBLE
            } else {
                (mobieListActivity.binding as MobileListDataBinding).noDataView.visibility =
                    View.GONE
            }
        }
    }
}
