/*
 * Delegates view types, holder creation and the binding of plain rows to a QuestionAdapter, and
 * builds the group boxes of a repetitive row itself. A type-19 arithmetic row records its position
 * under the key that maps to this adapter in QuestionRenderer.questionsById, so this adapter must
 * already be stored there. Box adapters are cached in QuestionRenderer.sectionRepetitiveAdapters.
 * Once a box key is cached, a rebind only refreshes that box, and only clearing the map lets the
 * boxes be rebuilt.
 */
package app.pelrelin.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.databinding.GroupQuestionBinding2
import app.databinding.SectionGroupQuestionBinding
import app.feedback.RowActionClickListener
import app.notification.RowClickListener
import com.talvatec.R
import com.talvatec.data.QuestionModel
import feedbackdetail.adapter.ItemClickListener

/**
 * The questions of one form section. Plain questions get the rows of the main list; a question
 * holding groups (sectionGroupQuestions of a section, groupQuestions of a mobi section) gets one
 * row per group box, whose adapter is kept in QuestionRenderer.sectionRepetitiveAdapters.
 * mainPosition is the section's position in the main list, which the group actions refresh.
 */
class QuestionListAdapter(
    private val context: Context,
    private val questionModel: QuestionModel,
    private val questions: ArrayList<QuestionModel>,
    private val isReadOnly: Boolean,
    private val mainPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Creates and binds every non-repetitive row. The cast throws ClassCastException when context
     * is not a FragmentActivity.
     */
    private val rows = QuestionAdapter(context as FragmentActivity, questions, isReadOnly)

    override fun getItemViewType(position: Int): Int = rows.getItemViewType(position)

    /**
     * The id is the position itself: the row at position 3 has id 3.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = questions[position]
        // Every holder except a repetitive one is bound by QuestionAdapter, so only repetitive
        // rows get past this branch.
        if (holder !is QuestionAdapter.RepetitiveMainViewHolder) {
            if (item.questionTypeId == AppConstants.kindCode19 && item.isAllowArithmeticOperation) {
                // Reverse lookup by identity for the key this adapter was stored under. When the
                // adapter is not in the map, key is null and the position is not recorded.
                val key = QuestionRenderer.questionsById.entries.firstOrNull { it.value === this }?.key
                if (key != null) {
                    val positions = QuestionRenderer.bindRadioListQuestion.getOrPut(key) { ArrayList() }
                    // Rows are rebound often, and the contains check keeps each position in the
                    // list only once.
                    if (!positions.contains(position)) positions.add(position)
                }
            }
            rows.onBindViewHolder(holder, position)
            return
        }
        // The box views added below stay inside this holder's rootLayout. Keeping the holder out
        // of recycling means they never appear at another position.
        holder.setIsRecyclable(false)
        val binding = holder.binding
        val inflater = LayoutInflater.from(context)
        // Section groups take precedence. groupQuestions is used only when sectionGroupQuestions
        // is null or empty.
        if (!item.sectionGroupQuestions.isNullOrEmpty()) {
            for (box in 0 until item.sectionGroupQuestions.size) {
                val group = item.sectionGroupQuestions[box]
                // For example, groupId 7 and groupBoxId 2 give "7_2". If that key is already in
                // the cache on a rebind, the box already exists.
                val key = "${group.groupId}_${group.groupBoxId}"
                val existing = QuestionRenderer.sectionRepetitiveAdapters[key]
                if (existing != null) {
                    // An existing box is only refreshed and no view is added again, so rebinding
                    // never duplicates boxes in rootLayout.
                    existing.notifyDataSetChanged()
                    continue
                }
                val rowBind: SectionGroupQuestionBinding =
                    DataBindingUtil.inflate(inflater, R.layout.row_sections, binding.rootLayout, false)
                // The header binds the first group for every box, whatever the value of box.
                rowBind.setSectionGroupQuestion(item.sectionGroupQuestions[0])
                // Each box gets its own adapter over that group's questions. Read-only mode comes
                // from the shared QuestionRenderer flag, not from this adapter's isReadOnly.
                val adapter = SeenQuestionsAdapter(context, item, group.questions, QuestionRenderer.isReadOnly)
                adapter.setHasStableIds(true)
                rowBind.recyclerView.adapter = adapter
                // With no item animator, refreshing a box redraws it without change animations.
                rowBind.recyclerView.itemAnimator = null
                // The first box hides its remove action, and every later box shows it.
                rowBind.rowTxtRemove.visibility = if (box == 0) View.INVISIBLE else View.VISIBLE
                // The listeners receive mainPosition so that a group action can refresh this
                // section's row in the main list.
                rowBind.secondTextView.setOnClickListener(RowClickListener(binding, rowBind, mainPosition, item, 3))
                rowBind.rowTxtRemove.setOnClickListener(RowActionClickListener(mainPosition, 2, binding, rowBind, item))
                // A locked box whose first question does not allow repetitive edits loses both
                // actions. A box with no questions keeps them.
                if (QuestionRenderer.isLocked && group.questions.isNotEmpty() && !group.questions[0].allowEditRepetitive) {
                    rowBind.secondTextView.isEnabled = false
                    rowBind.rowTxtRemove.isEnabled = false
                }
                binding.rootLayout.addView(rowBind.root)
                // The adapter is registered after its view is added, so a later bind finds the key
                // and takes the refresh path.
                QuestionRenderer.sectionRepetitiveAdapters[key] = adapter
            }
        } else if (!item.groupQuestions.isNullOrEmpty()) {
            for (box in 0 until item.groupQuestions.size) {
                val group = item.groupQuestions[box]
                val key = "${group.groupId}_${group.groupBoxId}"
                val existing = QuestionRenderer.sectionRepetitiveAdapters[key]
                if (existing != null) {
                    existing.notifyDataSetChanged()
                    continue
                }
                val rowBind: GroupQuestionBinding2 =
                    DataBindingUtil.inflate(inflater, R.layout.row_mobi_section, binding.rootLayout, false)
                // As for section boxes, the header binds the first group for every box.
                rowBind.setGroup(item.groupQuestions[0])
                val adapter = SeenQuestionsAdapter(context, item, group.questions, QuestionRenderer.isReadOnly)
                adapter.setHasStableIds(true)
                rowBind.questionList.adapter = adapter
                rowBind.questionList.itemAnimator = null
                // countText is hidden on the first box and shown on every later box.
                rowBind.countText.visibility = if (box == 0) View.INVISIBLE else View.VISIBLE
                rowBind.rowTxtAddMore.setOnClickListener(ItemClickListener(binding, rowBind, mainPosition, item, 3))
                rowBind.countText.setOnClickListener(RowClickListener(binding, rowBind, mainPosition, item, 4))
                // The same lock rule as for section boxes, here applied to the add-more and count
                // actions.
                if (QuestionRenderer.isLocked && group.questions.isNotEmpty() && !group.questions[0].allowEditRepetitive) {
                    rowBind.rowTxtAddMore.isEnabled = false
                    rowBind.countText.isEnabled = false
                }
                binding.rootLayout.addView(rowBind.root)
                // Once cached, this box is only refreshed on later binds.
                QuestionRenderer.sectionRepetitiveAdapters[key] = adapter
            }
        }
    }
}
