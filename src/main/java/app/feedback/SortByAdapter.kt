/*
 * Shows the sort-by choices in a bottom sheet list, one row per SortByQuestions entry. The row
 * whose questionName equals selectedOption is drawn in the last-selected color, and the others in
 * the unselected color. Each name gets a MultiClickListener built with key 4, this adapter and its
 * holder. The fragment is kept as the SortByListener that receives the chosen question id, name
 * and dialog.
 */
package app.feedback

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SortByBinding2
import androidx.core.content.res.ResourcesCompat
import app.ui.listeners.MultiClickListener
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.R
import com.talvatec.data.SortByQuestions
import com.google.android.material.bottomsheet.BottomSheetDialog

class SortByAdapter(
    var sortOptions: ArrayList<SortByQuestions>,
    private var selectedOption: String,
    dialog: BottomSheetDialog,
    activity: CaptureMainActivity,
    fragment: FeedbackFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are stored under wider types; activity is used only for the inflater and color
     * resources.
     */
    var dialog: Dialog = dialog
    private var activity: Activity = activity
    var listener: SortByListener = fragment

    override fun getItemCount(): Int {
        return sortOptions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SortByViewHolder) {
            holder.binding.sortByQuestions = sortOptions[position]
            // Matching is by name, so two options sharing a questionName would both be
            // highlighted.
            if (selectedOption == sortOptions[position].questionName) {
                holder.binding.txtQuestionName.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.color_sort_by_last_selected, null))
            } else {
                holder.binding.txtQuestionName.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.color_sort_by_last_unselected, null))
            }
            holder.binding.txtQuestionName.setOnClickListener(MultiClickListener(4, this, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        val binding: SortByBinding2 = SortByBinding2.inflate(layoutInflater, parent, false)
        return SortByViewHolder(binding)
    }

    class SortByViewHolder(val binding: SortByBinding2) :
        RecyclerView.ViewHolder(binding.root)

    interface SortByListener {
        /**
         * Receives the chosen question's id and name together with the dialog the list is shown
         * in.
         */
        fun onSortSelected(questionId: Int, questionName: String, dialog: Dialog)
    }

}
