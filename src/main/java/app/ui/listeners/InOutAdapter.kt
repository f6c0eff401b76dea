/*
 * Shows report entries as rows, each OutDataModel filling a data-bound card with transfer lines, a
 * mood icon, a flag, a nested question list and an optional list of repeated groups. Two
 * constructor flags shape every row. hideItemRoot hides photo1View. readOnly disables the
 * photo5View click, adds text shadows and is passed on to the nested adapters. Each bind sets most
 * varying views in both directions, so recycled rows do not carry over an earlier entry's state.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.databinding.OutDataBinding
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.R
import com.talvatec.data.OutDataModel

class InOutAdapter(
        val activity: ActionChatListActivity, private val mList: ArrayList<OutDataModel>,
        private val hideItemRoot: Boolean = false, private val readOnly: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var rowBinding: OutDataBinding

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        rowBinding = OutDataBinding.inflate(layoutInflater, parent, false)
        return InOutViewHolder(rowBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InOutViewHolder) {
            holder.binding.outData = mList[position]
            val model = mList[position]

            if (model.isOutStanding) androidx.activity.o.m("IsOutStanding", model.reportId, 0)

            // Transfer rows show two lines, each a localized label followed by a space and the
            // name, for example the from-label plus model.transferFrom. Other rows hide both
            // views.
            if (model.isTransfered) {
                holder.binding.statusText.visibility = View.VISIBLE
                holder.binding.valueText.visibility = View.VISIBLE
                val headerStatus = activity.resources.getString(R.string.common_TransferredFrom) + " " + model.transferFrom
                val headerValue = activity.resources.getString(R.string.common_TransferredTo) + " " + model.transferTo
                holder.binding.statusText.text = headerStatus
                holder.binding.valueText.text = headerValue
            } else {
                holder.binding.statusText.visibility = View.GONE
                holder.binding.valueText.visibility = View.GONE
            }

            // The tag carries the row position for the click handling. The dispatcher is built
            // with index 0, this adapter and the row's model.
            holder.binding.photo5View.tag = position
            holder.binding.photo5View.setOnClickListener(ClickDispatcher(0, this, model))

            // smileType is compared with the positive and negative labels. Any other value, empty
            // included, gives the neutral color and icon.
            when {
                model.smileType == AppConstants.positiveLabel -> {
                    holder.binding.photo6View.setBackgroundColor(ContextCompat.getColor(activity, R.color.smily_good))
                    holder.binding.photo6View.setImageResource(R.drawable.happy)
                }
                model.smileType == AppConstants.negativeLabel -> {
                    holder.binding.photo6View.setBackgroundColor(ContextCompat.getColor(activity, R.color.smily_bed))
                    holder.binding.photo6View.setImageResource(R.drawable.unhappy)
                }
                else -> {
                    holder.binding.photo6View.setBackgroundColor(ContextCompat.getColor(activity, R.color.smily_nocomments))
                    holder.binding.photo6View.setImageResource(R.drawable.neutral)
                }
            }

            if (model.contactGropName.isNotEmpty()) {
                holder.binding.photo3View.visibility = View.VISIBLE
                holder.binding.photo3View.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.groupicon))
            } else {
                holder.binding.photo3View.visibility = View.VISIBLE
                holder.binding.photo3View.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.singlecontact))
            }
            holder.binding.photo3View.visibility = View.GONE

            if (model.isFlag) {
                holder.binding.photo2View.visibility = View.VISIBLE
            } else {
                holder.binding.photo2View.visibility = View.GONE
            }

            // In read-only mode photo5View stops taking taps, so its dispatcher does not fire.
            holder.binding.photo5View.isClickable = !readOnly

            // formDetailsv2 takes priority. formDetails is used whenever formDetailsv2 is null or
            // empty, even if formDetails is empty too.
            if (!model.formDetailsv2.isNullOrEmpty()) {
                val feedbackDetailShowListAdapter = ChatQuestionAdapter(activity, model.formDetailsv2, readOnly)
                holder.binding.listFirst.adapter = feedbackDetailShowListAdapter
                holder.binding.listFirst.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.listFirst, false)
            } else {
                val feedbackDetailShowListAdapter = ChatQuestionAdapter(activity, model.formDetails, readOnly)
                holder.binding.listFirst.adapter = feedbackDetailShowListAdapter
                holder.binding.listFirst.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.listFirst, false)
            }
            val photo4View = holder.binding.photo4View
            // The inform icon is set on every bind, whatever the model holds.
            photo4View.setImageDrawable(ContextCompat.getDrawable(photo4View.context, R.drawable.inform))

            // Only the hide case is handled. This holds because hideItemRoot is fixed for the
            // adapter's whole life, so every row gets the same value.
            if (hideItemRoot) {
                holder.binding.photo1View.visibility = View.GONE
            }
            if (readOnly) {
                AppUtils.applyBlurShadow(holder.binding.subtitleText)
                AppUtils.applyBlurShadow(holder.binding.titleText)
                AppUtils.applyBlurShadow(holder.binding.amountText)
            } else {
                AppUtils.clearTextShadow(holder.binding.subtitleText)
                AppUtils.clearTextShadow(holder.binding.titleText)
                AppUtils.clearTextShadow(holder.binding.amountText)
            }

            // Repeated groups get their own RepetitiveGroupAdapter with readOnly passed on. With
            // no groups the list is hidden, so a recycled row shows no stale groups.
            if (!model.repetitiveDetails.isNullOrEmpty()) {
                val items = model.repetitiveDetails
                holder.binding.listSecond.visibility = View.VISIBLE
                val feedbackRepetitiveDetailListAdapter = RepetitiveGroupAdapter(activity, items, readOnly)
                holder.binding.listSecond.adapter = feedbackRepetitiveDetailListAdapter
                holder.binding.listSecond.isNestedScrollingEnabled = false
                ViewCompat.setNestedScrollingEnabled(holder.binding.listSecond, false)
            } else {
                holder.binding.listSecond.visibility = View.GONE
            }
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class InOutViewHolder(val binding: OutDataBinding) : RecyclerView.ViewHolder(binding.root)
}
