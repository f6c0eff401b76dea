/*
 * Feeds an expandable list of status items grouped under titles, with a checkbox for each item and
 * a text filter. Group rows come from groupTitles in order, while child rows are read from
 * filteredGroups, a map from title to list that the inner filter replaces. Checking an item writes
 * to the item object itself and then recomputes the host activity's select-all checkbox from the
 * items currently visible. The filter repeats that recomputation after every new result.
 */
package app.status

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.magnitudegoldkotlin.ui.establishstatus.EstablishmentStatusFilterActivity
import com.bumptech.glide.Glide
import com.talvatec.R
import com.talvatec.data.StatusListModel
import java.util.Locale

class StatusAdapter(
    private val context: Context,
    private val groupTitles: ArrayList<String>,
    private var activity: EstablishmentStatusFilterActivity,
    private val allStatusByGroup: HashMap<String, List<StatusListModel>>,
    selectedEstaUserIds: String
) : BaseExpandableListAdapter(), Filterable {
    /**
     * Starts as the very same map as allStatusByGroup, and publishResults replaces it. Every title
     * in groupTitles must be a key here, because the child lookups use !!.
     */
    var filteredGroups: HashMap<String, List<StatusListModel>> = allStatusByGroup

    /**
     * Checks select-all only when every visible child is checked. An empty map counts as all
     * checked.
     */
    fun updateSelectAll()
    {
        var allChecked = filteredGroups.values.flatten().all { it.isChecked }
        allChecked = filteredGroups.isEmpty() || allChecked
        activity.binding.selectAllCheck.isChecked = allChecked
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Looks up the visible list by the title at groupPosition, then indexes into it; position
        // 1 of group 0 is the second filtered item under groupTitles[0].
        return this.filteredGroups[groupTitles[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are only positions, so they shift whenever filtering removes items.
        return childPosition.toLong()
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val childText = getChild(groupPosition, childPosition) as StatusListModel
        var view = convertView
        // Reuses a recycled row when one is passed in; inflating with a null parent ignores the
        // layout root's params.
        if (view == null) {
            val inflater =
                this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.activity_status_child, null)
        }
        val listTitleTextView = view!!.findViewById<View>(R.id.listTitleChild) as TextView
        val statusImage = view.findViewById<View>(R.id.rowStatusImage) as ImageView
        listTitleTextView.text = childText.statusName

        Glide.with(context)
            .load(childText.statusImage)
            .into(statusImage)

        val constaLayout = view.findViewById<View>(R.id.constaLayout) as ConstraintLayout
        val checkValue = view.findViewById<View>(R.id.checkValue) as AppCompatCheckBox
        // The state is set from the model on every bind, because a recycled row still carries the
        // previous item's check state.
        checkValue.isChecked = childText.isChecked
        
        // A tap on the row is forwarded to the box so both paths run one listener, and listeners
        // are reassigned on each bind so they capture this row's item.
        constaLayout.setOnClickListener {
            checkValue.performClick()
        }
        checkValue.setOnClickListener {
            // The filter keeps the same item objects as allStatusByGroup, so this state survives
            // later filtering.
            childText.isChecked = checkValue.isChecked
            updateSelectAll()
        }


        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return this.filteredGroups[groupTitles[groupPosition]]!!.size
    }

    override fun getFilter(): Filter {
        return StatusFilter()
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.groupTitles[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.groupTitles.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        val headerTitle = getGroup(groupPosition) as String
        var view = convertView
        if (view == null) {
            val inflater =
                this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.activity_status_group, null)
        }
        val listTitleTextView = view!!.findViewById<View>(R.id.listTitle) as TextView
        val groupIndicator = view.findViewById<View>(R.id.ivGroupIndicator) as ImageView
        listTitleTextView.setTypeface(null, Typeface.BOLD)
        listTitleTextView.text = headerTitle
        // An expanded group shows the down image and a collapsed group shows the up image.
        if (isExpanded) {
                groupIndicator.setImageResource(R.drawable.sel_btn_downwhite)

        } else {
            groupIndicator.setImageResource(R.drawable.sel_btn_upwhite)

        }
        return view
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    inner class StatusFilter : Filter() {
        @SuppressLint("DefaultLocale")
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val queryString = charSequence.toString()
            val results = FilterResults()
            // An empty query restores the full map, and count holds the number of groups, not the
            // number of items.
            if (TextUtils.isEmpty(queryString)) {
                results.count = allStatusByGroup.size
                results.values = allStatusByGroup
            } else {
                // Every group key is kept, even with an empty list, so lookups by groupTitles
                // still find each title; the match is a case-insensitive substring, so query "OP"
                // matches "Open".
                val filteredGroups: HashMap<String, List<StatusListModel>> = hashMapOf()
                allStatusByGroup.forEach { (groupTitle, data) ->
                    val filteredData = data.filter {
                        it.statusName.lowercase(Locale.ROOT).contains(
                            queryString.lowercase(
                                Locale.ROOT
                            )
                        )
                    }
                    filteredGroups[groupTitle] = filteredData
                }
                results.count = filteredGroups.size
                results.values = filteredGroups
            }
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Swaps in the new visible map, syncs select-all to that subset, and only then
            // redraws.
            filteredGroups = filterResults.values as HashMap<String, List<StatusListModel>>
            updateSelectAll()
            notifyDataSetChanged()
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
