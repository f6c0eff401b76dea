/*
 * Shows a question's options as checkable rows in a RecyclerView, with text filtering. optionList
 * holds every option and displayedOptions holds the current filter result. Rows read from
 * displayedOptions, while the filter reads optionList and selectedOptions to set each option's
 * isChecked. setOptionSelected edits selectedOptions only, so checkboxes show the change after the
 * filter runs again and publishResults rebinds the list and notifies the OptionSelectListener.
 */
package app.pelrelin.handlers

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckableRowBaseBinding
import app.databinding.RowRecyclerviewFooterBinding
import com.talvatec.R
import com.talvatec.data.QuestionOptionsModel
import java.util.Locale

internal class OptionsAdapter(
    private val activity: Activity,
    private var optionList: ArrayList<QuestionOptionsModel>,
    var selectedOptions: ArrayList<String>,
    var selectionLimit: Int,
    private var multiSelect: Boolean,
    private var selectionListener: OptionSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    /**
     * Starts as the same list object as optionList, not a copy, until the first filter result
     * replaces it.
     */
    var displayedOptions: ArrayList<QuestionOptionsModel> = optionList

    private val footerViewType = 1
    var onOptionClickListener: OnOptionClickListener? = null
    var multiSelectActive: Boolean = multiSelect

    fun interface OnOptionClickListener {
        fun onOptionClick(model: QuestionOptionsModel, position: Int)
    }

    override fun getItemCount(): Int {
        return displayedOptions.size
    }

    override fun getItemViewType(position: Int): Int {
        // An option whose optionId is 0 is drawn as the footer row instead of a checkbox.
        return if (displayedOptions[position].optionId == 0) footerViewType else 0
    }

    override fun getFilter(): Filter {
        return OptionsFilter()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CheckableViewHolder -> {
                holder.binding.checkBox.isChecked = displayedOptions[position].isChecked
                holder.binding.titleText.text = displayedOptions[position].optionName
                holder.binding.rootLayout.setOnClickListener {
                    // The position is read at click time rather than captured at bind, so clicks
                    // after inserts or moves report the current row. NO_POSITION, seen while a row
                    // is being removed or not yet laid out, is ignored.
                    val clickedPosition = holder.adapterPosition
                    if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onOptionClickListener?.onOptionClick(
                        displayedOptions[clickedPosition],
                        clickedPosition
                    )
                }

            }

            is FooterViewHolder -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        // View type 0 inflates the checkable row; any other value, here only footerViewType,
        // inflates the footer.
        return if (viewType == 0) {
            CheckableViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater, R.layout.row_multi_select_item, parent, false
                ) as CheckableRowBaseBinding
            )
        } else {
            FooterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater, R.layout.row_recyclerview_footer, parent, false
                ) as RowRecyclerviewFooterBinding
            )
        }
    }

    interface OptionSelectListener {
        fun onSelectionChanged()
    }

    private inner class FooterViewHolder(binding: RowRecyclerviewFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CheckableViewHolder(val binding: CheckableRowBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class OptionsFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val filteredList: ArrayList<QuestionOptionsModel> = ArrayList()

            val originalList = optionList

            // Mark every option whose name is in the selected list
            for (option in originalList) {
                // Matching ignores case and surrounding spaces, so a selected " red" checks the
                // option "Red ".
                val selection = selectedOptions.any { data ->
                    data.trim().lowercase() == option.optionName.trim().lowercase()
                }
                option.isChecked = selection
            }

            val dataList = originalList

            // An empty constraint returns optionList itself, so the full list, footer included, is
            // shown again.
            if (constraint.isEmpty()) {
                filterResults.count = dataList.size
                filterResults.values = dataList
            } else {
                for (listData in dataList) {
                    // This is a substring match on trimmed, upper-cased text using Locale.ROOT, so
                    // " app" matches "Pineapple". Options without a match are left out, including
                    // a footer unless its name matches.
                    if (listData.optionName.trim().uppercase(Locale.ROOT)
                            .contains(constraint.toString().trim().uppercase(Locale.ROOT))
                    ) {
                        filteredList.add(listData)
                    }
                }
                filterResults.count = filteredList.size
                filterResults.values = filteredList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            displayedOptions = results.values as ArrayList<QuestionOptionsModel>
            // The whole list is rebound because the new result may differ from the previous one in
            // any row.
            notifyDataSetChanged()
            selectionListener?.onSelectionChanged()
        }
    }

    fun setOptionSelected(option: String, selection: Boolean) {
        // An option is added only when selection is true and no stored entry matches it ignoring
        // case. With ["Red"] stored, selecting "red" adds nothing.
        val selected = selectedOptions.any { selectedOption ->
            selectedOption.trim().lowercase() == option.lowercase()
        }

        if (!selected && selection) {
            selectedOptions.add(option)
        } else if (!selection) {
            // Every entry that matches with case and surrounding spaces ignored is removed.
            selectedOptions.removeAll { selectedOption ->
                selectedOption.trim().lowercase() == option.trim().lowercase()
            }
        }
    }
}
