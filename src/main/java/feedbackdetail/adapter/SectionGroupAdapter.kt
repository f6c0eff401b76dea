/*
 * Binds each GroupQuestionModel to a data-bound group row, sets the title shadow from the blur
 * flag, and nests a question adapter for the group's questions. FeedbackDetailAdapter creates this
 * adapter for repetitive type-0 questions and passes along its activity and blur flag, which are
 * forwarded again to each inner adapter.
 */
package feedbackdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.databinding.RowFeedbackdetailSectionGroupBinding
import androidx.core.view.ViewCompat
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.talvatec.R
import com.talvatec.data.GroupQuestionModel

/**
 * Lists section groups for repetitive questions. Each group gets a nested FeedbackDetailAdapter2
 * built from lstQuestions.
 */
class SectionGroupAdapter(var mActivity: FeedbackDetailActivity, var mList: ArrayList<GroupQuestionModel>, var blurImages: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionGroupViewHolder) {
            // Setting sectionGroup lets the layout's data-binding expressions fill the group's own
            // text.
            holder.mBinding.sectionGroup = mList[position]
            // The title shadow is set on every bind, so recycled rows switch correctly between
            // blurred and clear.
            if(blurImages)
            {
                AppUtils.applyBlurShadow(holder.mBinding.titleView)
            }
            else{
                AppUtils.clearTextShadow(holder.mBinding.titleView)
            }
            // Each bind creates a new inner adapter with nested scrolling off, so the question
            // list scrolls with the outer list.
            if (mList[position].lstQuestions != null && !mList[position].lstQuestions.isEmpty()) {
                val adapter =
                    FeedbackDetailAdapter2(
                        mActivity,
                        mList[position].lstQuestions,
                        blurImages
                    )
                holder.mBinding.questionList.adapter = adapter
                holder.mBinding.questionList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.mBinding.questionList, false)
            } else {
                // Groups with a null or empty question list clear the adapter, so a recycled row
                // shows no stale questions.
                holder.mBinding.questionList.adapter = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mActivity)
        // The group row is inflated through DataBindingUtil from row_feedbackdetail_section_group,
        // and the last inflated binding is also kept in rowBinding.
        rowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_feedbackdetail_section_group, parent, false)
        return SectionGroupViewHolder(rowBinding)
    }

    inner class SectionGroupViewHolder(val mBinding: RowFeedbackdetailSectionGroupBinding) : RecyclerView.ViewHolder(
        mBinding.root
    )
    lateinit var rowBinding: RowFeedbackdetailSectionGroupBinding
}
