/*
 * Lists feedback sections, binding each SectionQuestion to a data-bound row and nesting a
 * FeedbackDetailAdapter for its questions. A section's title text shows only when it has failed
 * questions, and the subtitle shadow follows the blur flag. The same activity and blurImages value
 * pass down to the nested adapter, so one flag controls blurring through every nested level.
 */
package feedbackdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.databinding.SectionQuestionBinding5
import androidx.core.view.ViewCompat
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.talvatec.R
import com.talvatec.data.SectionQuestion

/**
 * mList is read by position on each bind, and mActivity supplies the inflater and is passed to
 * nested adapters.
 */
class SectionAdapter(var mActivity: FeedbackDetailActivity, var mList: ArrayList<SectionQuestion>, var blurImages: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            // Assigning the model lets the layout's data-binding expressions fill the row's
            // fields.
            holder.mBinding.sectionQuestion = mList[position]
            if(blurImages)
            {
                AppUtils.applyBlurShadow(holder.mBinding.subtitleText)
            }
            else{
                AppUtils.clearTextShadow(holder.mBinding.subtitleText)
            }
            // Sections with at least one failed question show titleText, and all others hide it.
            // This is reset on every bind because rows are recycled.
            if (mList[position].noofQuestionFail > 0) {
                holder.mBinding.titleText.visibility = View.VISIBLE
            } else {
                holder.mBinding.titleText.visibility = View.GONE
            }
            // A new question adapter is built per bind. Nested scrolling is turned off so the
            // inner list moves with this one.
            if (mList[position].lstQuestions != null && !mList[position].lstQuestions.isEmpty()) {
                val adapter =
                    FeedbackDetailAdapter(
                        mActivity,
                        mList[position].lstQuestions,
                        blurImages
                    )
                holder.mBinding.itemList.adapter = adapter
                holder.mBinding.itemList.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.mBinding.itemList, false)
            } else {
                // An empty section clears the inner adapter, so a recycled row does not keep an
                // earlier section's questions.
                holder.mBinding.itemList.adapter = null
            }
            // The empty listener marks secondLayout clickable, so taps on it are consumed with no
            // action.
            holder.mBinding.secondLayout.setOnClickListener{
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mActivity)
        // The section row is inflated through DataBindingUtil from row_feedbackdetail_section, and
        // the binding is kept in rowBinding as well as in the new holder.
        rowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_feedbackdetail_section, parent, false)
        return SectionViewHolder(rowBinding)
    }

    inner class SectionViewHolder(@JvmField val mBinding: SectionQuestionBinding5) : RecyclerView.ViewHolder(
        mBinding.root
    )
    lateinit var rowBinding: SectionQuestionBinding5
}
