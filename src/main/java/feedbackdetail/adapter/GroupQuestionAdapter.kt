/*
 * Binds one row per question group and fills each row's inner RecyclerView with a
 * FeedbackDetailAdapter built from that group's questions. The isRepetitive flag, fixed at
 * construction, drives the title's text shadow and is also passed to every nested adapter.
 * onCreateViewHolder inflates GroupQuestionBinding3 and wraps it in GroupViewHolder.
 * onBindViewHolder then reads the views back through that holder's mBinding.
 */
package feedbackdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.talvatec.data.GroupQuestionModel
import app.constants.AppUtils
import app.databinding.GroupQuestionBinding3

class GroupQuestionAdapter(private var mActivity: FeedbackDetailActivity,
                           private var mList: ArrayList<GroupQuestionModel>,
                           private var isRepetitive: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the most recently inflated binding, because each onCreateViewHolder call replaces
     * it; binding therefore goes through the holder's own mBinding.
     */
    lateinit var rowBinding: GroupQuestionBinding3
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            val binding = holder.mBinding
            binding.groupQuestion = mList[position]

            // Both branches set the shadow state, so a recycled row never keeps the shadow from
            // the group it showed before.
            if (isRepetitive) {
                AppUtils.applyBlurShadow(binding.titleText)
            }else {
                AppUtils.clearTextShadow(binding.titleText)
            }

            // lstQuestionsWithGroup wins when it has entries; lstQuestions is used only when that
            // list is null or empty.
            if (!mList[position].lstQuestionsWithGroup.isNullOrEmpty()) {
                val adapter = FeedbackDetailAdapter(mActivity,
                        mList[position].lstQuestionsWithGroup,isRepetitive)
                binding.questionList.adapter = adapter
                binding.questionList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(binding.questionList, false)
            } else {
                if (!mList[position].lstQuestions.isNullOrEmpty()) {
                    val adapter = FeedbackDetailAdapter(mActivity,mList[position].lstQuestions,
                            isRepetitive)
                    binding.questionList.adapter = adapter
                    binding.questionList.isNestedScrollingEnabled = false
                    ViewCompat.setNestedScrollingEnabled(binding.questionList, false)
                } else {
                    // Clearing the adapter stops a recycled row from still listing the previous
                    // group's questions when this group has none.
                    binding.questionList.adapter = null
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mActivity)
        rowBinding = GroupQuestionBinding3.inflate(layoutInflater, parent, false)
        return GroupViewHolder(rowBinding)
    }

    inner class GroupViewHolder(val mBinding: GroupQuestionBinding3) : RecyclerView.ViewHolder(mBinding.root)

}
