/*
 * Adapter for edit history rows. Each row is inflated from row_edit_history and bound to the model
 * at its position. getSectionHeader gives the text that groups rows under a header.
 */
package app.edithistory

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditHistoryBinding2
import com.talvatec.R
import com.talvatec.data.EditHistoryModel

/**
 * Edited answers of a report; consecutive edits of one user at one time form a section whose
 * header [StickyHeaderDecoration] draws above [recyclerView]'s rows.
 */
class EditHistoryAdapter(
    private val activity: Activity,
    private val models: ArrayList<EditHistoryModel>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<EditHistoryAdapter.EditHistoryViewHolder>() {

    /** Header text of the section [position] belongs to. */
    fun getSectionHeader(position: Int): String {
        val model = models[position]
        // Example: editedBy X and createdOn Y give the header X - Y. A position outside the list
        // throws IndexOutOfBoundsException.
        return model.editedBy + " - " + model.createdOn
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditHistoryViewHolder {
        val binding: EditHistoryBinding2 =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_edit_history, parent, false)
        return EditHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditHistoryViewHolder, position: Int) {
        holder.binding.setEditHistory(models[position])
        // Binding now instead of on the next frame means the row is measured with its new texts,
        // not those of the model it showed before it was recycled.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = models.size

    class EditHistoryViewHolder(val binding: EditHistoryBinding2) : RecyclerView.ViewHolder(binding.root)
}
