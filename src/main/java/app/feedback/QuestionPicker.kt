/*
 * Shows one row per question. A tap on a row goes to RecyclerClickListener with this adapter, the
 * row position and mode 1.
 */
package app.feedback

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.RecyclerClickListener
import app.databinding.RowAdvanceSearchFormQuestionListBinding
import com.talvatec.R
import com.talvatec.data.QuestionModel

/**
 * Lists the questions that can still be added to the advanced filter. A tap returns the question
 * to the calling screen (RecyclerClickListener mode 1).
 */
class QuestionPicker(
    @JvmField val activity: Activity,
    @JvmField val questions: ArrayList<QuestionModel>?
) : RecyclerView.Adapter<QuestionPicker.QuestionViewHolder>() {

    class QuestionViewHolder(val binding: RowAdvanceSearchFormQuestionListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding = DataBindingUtil.inflate<RowAdvanceSearchFormQuestionListBinding>(
            LayoutInflater.from(activity), R.layout.row_advance_search_form_question_list, parent, false
        )
        return QuestionViewHolder(binding)
    }

    override fun getItemCount(): Int = questions?.size ?: 0

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // questions is not null here: getItemCount returns 0 for a null list, so no row is ever
        // bound then.
        val question = questions!![position]
        // The short name is shown when there is one, as on the filter screen.
        holder.binding.titleText.text = question.shortName.ifEmpty { question.questionTitle }
        // A new listener is made on each bind and carries the current position. A recycled row
        // therefore reports its new position, not the one it first showed.
        holder.binding.rootLayout.setOnClickListener(RecyclerClickListener(this, position, 1))
    }
}
