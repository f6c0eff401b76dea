/*
 * Lists a row's sections inside that row's nested RecyclerView. Each Section is passed to the
 * SectionHeaderBinding's section variable, which fills the row's bound views. headerText appears
 * only for sections that have failed questions. The feedbackFragment and model arguments are plain
 * constructor parameters and are not stored.
 */
package app.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionHeaderBinding
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.talvatec.data.OutDataModel
import com.talvatec.data.Section

class SectionListAdapter(
    val activity: FragmentActivity,
    feedbackFragment: FeedbackFragment,
    model: OutDataModel,
    private var sectionList: ArrayList<Section>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the most recently inflated binding; each holder keeps its own binding, and
     * binding goes through holder.binding.
     */
    lateinit var rowBinding: SectionHeaderBinding

    inner class SectionViewHolder(val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return sectionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SectionViewHolder) {
            holder.binding.section = sectionList[position]
            // Visibility is set in both branches, so a recycled row drops a header shown for an
            // earlier section.
            if (sectionList[position].noOfFailQuestion > 0) {
                holder.binding.headerText.visibility = View.VISIBLE
            } else {
                holder.binding.headerText.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        rowBinding = SectionHeaderBinding.inflate(
            LayoutInflater.from(activity),
            parent,
            false
        )
        return SectionViewHolder(rowBinding)
    }
}
