/*
 * Binds a list of OutDataModel records into RecyclerView rows that show transfer status, a
 * smile-type badge, a contact icon, a flag, an in/out icon, a failure count and a nested list of
 * form details. onCreateViewHolder inflates one OutDataBinding per row, and onBindViewHolder fills
 * every view from the item at that position. Every conditional view is set in both branches so a
 * recycled row never keeps values from its previous item. The readOnly flag decides whether the
 * row's photo5View accepts clicks and whether the title, subtitle and amount text are blurred.
 * Outstanding items are also passed to the fragment's showMoreOptionsSheet as they are bound.
 */
package feedbackdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.OutDataBinding
import app.ui.listeners.ViewClickHandler2
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.talvatec.R
import com.talvatec.data.OutDataModel

/**
 * The single view type means every holder this adapter creates is an InformViewHolder, and items
 * is read directly by position, so the list must not change size without a matching notify call.
 */
class FeedbackDetailAdapter3(var mActivity: FeedbackDetailActivity, @JvmField var items: ArrayList<OutDataModel>, var readOnly: Boolean, var feedbackDetailFragment: FeedbackDetailFragment) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Overwritten on every onCreateViewHolder, so it refers only to the most recently inflated
     * row; each holder keeps its own binding in mBinding.
     */
    lateinit var rowBinding: OutDataBinding

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Always true here, because onCreateViewHolder only ever returns InformViewHolder.
        if (holder is InformViewHolder) {
            val binding = holder.mBinding
            binding.outData = items[position]
            val item2 = items[position]
            if (item2.isOutStanding) {
                // This runs on every bind of an outstanding row, so scrolling the row back into
                // view calls showMoreOptionsSheet again.
                feedbackDetailFragment.showMoreOptionsSheet(item2, false)
                androidx.activity.o.m("IsOutStanding", item2.reportId, 0)
            }

            // When the item is transferred, both lines get a localized prefix followed by the
            // source or target name; otherwise both are hidden.
            if (item2.isTransfered) {
                binding.statusText.visibility = View.VISIBLE
                binding.valueText.visibility = View.VISIBLE
                val transferredFrom = mActivity.resources.getString(R.string.common_TransferredFrom)
                val transferredTo = mActivity.resources.getString(R.string.common_TransferredTo)
                binding.statusText.text = "$transferredFrom ${item2.transferFrom}"
                binding.valueText.text = "$transferredTo ${item2.transferTo}"
            } else {
                binding.statusText.visibility = View.GONE
                binding.valueText.visibility = View.GONE
            }


            // The view's tag records the position it was last bound to, and the click handler
            // receives this adapter and the bound item.
            binding.photo5View.tag = position
            binding.photo5View.setOnClickListener(
                    ViewClickHandler2(7,
                            this,
                            item2)
            )


            // Any label other than the positive or negative constant, including an empty one,
            // falls through to the neutral colour and icon.
            if (item2.smileType == AppConstants.positiveLabel) {
                binding.photo6View.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.smily_good))
                binding.photo6View.setImageResource(R.drawable.happy)
            } else if (item2.smileType == AppConstants.negativeLabel) {

                binding.photo6View.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.smily_bed))
                binding.photo6View.setImageResource(R.drawable.unhappy)
            } else {
                binding.photo6View.setBackgroundColor(
                        ContextCompat.getColor(mActivity, R.color.smily_nocomments))
                binding.photo6View.setImageResource(R.drawable.neutral)
            }


            // A non-empty group name selects the group icon, and an empty one the single-contact
            // icon; the view is made visible either way.
            if (item2.contactGropName.length > 0) {
                binding.photo3View.visibility = View.VISIBLE
                binding.photo3View.setImageDrawable(
                        ContextCompat.getDrawable(mActivity, R.drawable.groupicon))
            } else {
                binding.photo3View.visibility = View.VISIBLE
                binding.photo3View.setImageDrawable(
                        ContextCompat.getDrawable(mActivity, R.drawable.singlecontact))
            }

            if (item2.isFlag) {
                binding.photo2View.visibility = View.VISIBLE
            } else {
                binding.photo2View.visibility = View.GONE
            }

            // Must come after setOnClickListener, which makes the view clickable; in reverse order
            // a read-only row would still accept clicks.
            binding.photo5View.isClickable = !readOnly

            // formDetailsv1 takes precedence over formDetailsv2. When both are null or empty,
            // listFirst is left with no adapter.
            if (item2.formDetailsv1.isNullOrEmpty() == false) {
                val adapter = FeedbackDetailAdapter4(
                        mActivity, item2.formDetailsv1, readOnly)
                binding.listFirst.adapter = adapter
                // The inner list does not scroll by itself, so its rows move with the outer list.
                binding.listFirst.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(binding.listFirst, false)
            } else if (item2.formDetailsv2.isNullOrEmpty() == false) {
                val adapter = FeedbackDetailAdapter4(
                        mActivity, item2.formDetailsv2, readOnly)
                binding.listFirst.adapter = adapter
                binding.listFirst.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(binding.listFirst, false)
            } else {
                // Clearing the adapter stops a recycled row from showing form details left over
                // from the item it held before.
                binding.listFirst.adapter = null
            }
            // Outgoing items get the out-form icon, and all others the in-form icon.
            if (items[position].isOut) {
                binding.photo4View.setImageDrawable(
                        ResourcesCompat.getDrawable(mActivity.resources, R.drawable.outformicnsm, null))
            } else {

                binding.photo4View.setImageDrawable(
                        ResourcesCompat.getDrawable(mActivity.resources, R.drawable.informicnsm, null))
            }
            // Blur the row's text fields in read-only mode
            if (readOnly == true) {
                AppUtils.applyBlurShadow(binding.subtitleText)
                AppUtils.applyBlurShadow(binding.titleText)
                AppUtils.applyBlurShadow(binding.amountText)
            } else {
                // Because readOnly is a mutable property, clearing the shadow here undoes a blur
                // applied on an earlier bind of the same view.
                AppUtils.clearTextShadow(binding.subtitleText)
                AppUtils.clearTextShadow(binding.titleText)
                AppUtils.clearTextShadow(binding.amountText)
            }
            // For example, totalFailed = 3 shows the layout with "3" in noteText, while 0 or a
            // negative value hides it.
            if (items[position].totalFailed > 0) {
                binding.rootLayout.visibility = View.VISIBLE
            } else {
                binding.rootLayout.visibility = View.GONE
            }

            // The count text is set even when its layout is hidden.
            binding.noteText.text = items[position].totalFailed.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(mActivity)

        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params are resolved.
        rowBinding = OutDataBinding.inflate(layoutInflater,
                parent,
                false)

        return InformViewHolder(rowBinding)

    }

    /**
     * Holds the binding so that onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    inner class InformViewHolder(val mBinding: OutDataBinding) :
            RecyclerView.ViewHolder(mBinding.root)
}
