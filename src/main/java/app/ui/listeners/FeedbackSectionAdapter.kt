/*
 * Shows one row per question section, and each row holds its own nested list of questions. Every
 * bind puts the section model on the row's binding and sets the title's shadow according to
 * detailMode. It then builds a new ChatQuestionAdapter for that section's questions and turns off
 * the nested list's own scrolling. detailMode is fixed when the adapter is created and is passed
 * to every nested adapter.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.constants.AppUtils
import app.databinding.SectionGroupBinding2
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.data.GroupQuestionModel

class FeedbackSectionAdapter(
    private var mActivity: ActionChatListActivity,
    private var mList: ArrayList<GroupQuestionModel>, private val detailMode: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently inflated row, so binding reads each holder's own mBinding
     * instead of this field.
     */
    private lateinit var rowBinding: SectionGroupBinding2
    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        if (holder is SectionViewHolder) {

            holder.mBinding.sectionGroup = mList[i]
            if (detailMode)
                AppUtils.applyBlurShadow(holder.mBinding.titleView)
            else
                AppUtils.clearTextShadow(holder.mBinding.titleView)

            // A fresh question adapter is built on every bind; a section whose question list is
            // null or empty has its adapter cleared here.
            if (mList[i].lstQuestions != null && mList[i].lstQuestions!!.isNotEmpty()) {
                val adapter =
                    ChatQuestionAdapter(
                        mActivity,
                        mList[i].lstQuestions,
                        detailMode
                    )
                holder.mBinding.questionList.adapter = adapter
                // The inner list's scrolling is turned off through both the view property and
                // ViewCompat, so it moves with the outer list.
                holder.mBinding.questionList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.mBinding.questionList, false)
            } else {
                // A recycled row would otherwise keep showing the previous section's questions.
                holder.mBinding.questionList.adapter = null
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        rowBinding = SectionGroupBinding2.inflate(
            LayoutInflater.from(mActivity),
            parent, false
        )
        return SectionViewHolder(rowBinding)
    }

    inner class SectionViewHolder(val mBinding: SectionGroupBinding2) :
        RecyclerView.ViewHolder(mBinding.root)

}
