/*
 * Binds each feedback section to a row holding a nested question list. Each bind sets the section
 * data, picks the subtitle shadow by feedbackDetailView, and shows the failure title only for
 * sections with failed questions. It also creates a fresh ChatQuestionAdapter and attaches a
 * ViewClickHandler that collapses or expands the nested list.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.databinding.SectionQuestionBinding5
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.R
import com.talvatec.data.SectionQuestion

/**
 * One row per section; each row nests a ChatQuestionAdapter for that section's questions.
 */
class FeedbackDetailSectionAdapter(
    var activity: ActionChatListActivity,
    mList: ArrayList<SectionQuestion>,
    var feedbackDetailView: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: List<SectionQuestion> = mList

    /**
     * Overwritten by each onCreateViewHolder call; each holder keeps its own binding.
     */
    lateinit var binding: SectionQuestionBinding5

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holderRaw: RecyclerView.ViewHolder, position: Int) {
        if (holderRaw is SectionViewHolder) {
            val holder = holderRaw

            holder.binding.sectionQuestion = itemList[position]

            // Both branches are needed because rows are recycled, so a shadow from an earlier bind
            // would otherwise remain.
            if (feedbackDetailView) {
                AppUtils.applyBlurShadow(holder.binding.subtitleText)
            } else {
                AppUtils.clearTextShadow(holder.binding.subtitleText)
            }

            // For example, 2 failed questions show the title and 0 hides it with GONE.
            if (itemList[position].noofQuestionFail > 0) {
                holder.binding.titleText.visibility = View.VISIBLE
            } else {
                holder.binding.titleText.visibility = View.GONE
            }

            val lstQuestions = itemList[position].lstQuestions
            // With a null or empty question list the nested list is cleared, so a recycled row
            // does not keep the adapter it had.
            if (lstQuestions != null && !lstQuestions.isEmpty()) {
                val localitem = ChatQuestionAdapter(
                    activity,
                    lstQuestions,
                    feedbackDetailView
                )
                holder.binding.itemList.adapter = localitem
                // Nested scrolling is turned off through both the property and ViewCompat, so the
                // inner list does not take part in nested scrolling with the outer one.
                holder.binding.itemList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.itemList, false)
            } else {
                holder.binding.itemList.adapter = null
            }

            holder.binding.secondLayout.setOnClickListener(
                ViewClickHandler(0, holder)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(activity)
        // viewType is ignored, so all rows share one layout; the cast throws if that layout's
        // binding is not SectionQuestionBinding5.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inf,
            R.layout.row_feedbackdetail_section,
            parent,
            false
        ) as SectionQuestionBinding5

        return SectionViewHolder(binding)
    }

    inner class SectionViewHolder(val binding: SectionQuestionBinding5) :
        RecyclerView.ViewHolder(binding.root)
}
