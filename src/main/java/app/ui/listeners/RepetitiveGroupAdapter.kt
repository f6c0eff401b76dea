/*
 * Shows each RepetitiveDetailModel as a titled block. Its questions are listed by a nested
 * ChatQuestionAdapter built from that model's formDetails. showHeaders decides whether the title
 * gets a blur shadow, and it is also passed on to the nested adapter.
 */
package app.ui.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.databinding.RepetitiveDetailBinding
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.talvatec.data.RepetitiveDetailModel

class RepetitiveGroupAdapter(private var activity: ActionChatListActivity,
                             private var list: ArrayList<RepetitiveDetailModel>, private val showHeaders: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the binding from the latest onCreateViewHolder call, because each new holder
     * overwrites it.
     */
    lateinit var rowBinding: RepetitiveDetailBinding

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder !is RepetitiveViewHolder) return
        holder.binding.detailModel = list[position]

        // showHeaders is fixed for the adapter, so every title gets the same treatment.
        if (showHeaders) {
            AppUtils.applyBlurShadow(holder.binding.titleView)
        } else {
            AppUtils.clearTextShadow(holder.binding.titleView)
        }
        // A new nested adapter is made on each bind, so rebinding a row rebuilds its question list
        // from formDetails.
        val questRepetitiveAdapter = ChatQuestionAdapter(activity, list[position].formDetails, showHeaders)

        holder.binding.detailList.adapter = questRepetitiveAdapter
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        holder.binding.detailList.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(holder.binding.detailList, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        rowBinding = RepetitiveDetailBinding.inflate(LayoutInflater.from(activity), parent, false)
        return RepetitiveViewHolder(rowBinding)
    }

    inner class RepetitiveViewHolder(val binding: RepetitiveDetailBinding) : RecyclerView.ViewHolder(binding.root)
}
