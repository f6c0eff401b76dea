/*
 * Lists draft records in a RecyclerView and narrows them by a text query. drafts holds the full
 * list and filteredDrafts the rows shown; both start as the same list object, and DraftFilter
 * later points filteredDrafts at either drafts itself or a new subset list, then tells listener
 * whether any rows remain. Each bind wires click, long-click, check-change and text-click handlers
 * back to this adapter, and selectionMode switches rows between normal display and a checkbox
 * display while it also sets the fragment's isSearchActive. DraftDeleteListener handles the delete
 * confirmation: drafts with draftMode 1 are removed from OfflineStore and from the list at once,
 * while other drafts go to the fragment's view model when online and only raise an alert when
 * offline.
 */
package app.draft

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.constants.AppConstants
import app.constants.AppUtils
import app.constants.ProgressDialogManager
import app.data.OfflineStore
import app.databinding.OutDataItemBinding2
import app.databinding.RowRecyclerviewFooterBinding
import app.question.callbacks.OptionViewBinder
import app.question.callbacks.OutDataListener
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ViewClickHandler2
import app.ui.listeners.ClickDispatcher
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.talvatec.R
import com.talvatec.data.DraftModel
import com.talvatec.data.OutDataModel
import java.util.Locale

/**
 * Adapter for drafts listing
 */
class DraftAdapter(
    context: CaptureMainActivity, var drafts: ArrayList<OutDataModel>,
    draftFragment: DraftFragment, var callback: OutDataListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * When true, every bound row shows its checkbox and dims the reference and date texts; it
     * takes effect on the next bind.
     */
    @JvmField
    var selectionMode = false
    /**
     * The CaptureMainActivity passed in, kept as a plain Activity for inflating, string lookups,
     * alerts and network checks.
     */
    @JvmField
    val context: Activity = context
    /**
     * The list that getItemCount, onBindViewHolder and the delete handler index by position.
     */
    @JvmField
    var filteredDrafts: ArrayList<OutDataModel> = ArrayList()
    /**
     * Nullable, yet onBindViewHolder dereferences it with !!, so it must stay set while rows are
     * bound.
     */
    @JvmField
    var draftFragment: DraftFragment? = draftFragment

    /**
     * Told after each filter run whether the result is empty; it may be null, and then nothing is
     * told.
     */
    @JvmField
    var listener: EmptyStateListener? = null

    init {
        // Both names now refer to one list object, so until a filter assigns a new list, removing
        // from filteredDrafts also removes from drafts.
        this.filteredDrafts = drafts
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding
        val inflater = LayoutInflater.from(context)
        val holder: ViewHolder

        // getItemViewType returns 0 for every position, so rows are always inflated from
        // row_draft.
        if (viewType == 0) {
            binding = DataBindingUtil.inflate(inflater, R.layout.row_draft, parent, false)
            holder = DraftViewHolder(binding as OutDataItemBinding2)

        } else {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.row_recyclerview_footer, parent, false)
            holder = FooterViewHolder(binding as RowRecyclerviewFooterBinding)

        }
        return holder
    }

    override fun onBindViewHolder(holders: ViewHolder, position: Int) {
        val holder : DraftViewHolder
        if (holders is DraftViewHolder) {
            holder = holders
            holder.binding.title = context.getString(R.string.group_name)
            val model = filteredDrafts[position]
            holder.binding.outData = model
            holder.binding.detailText.visibility = View.GONE
            // The two calls differ only in the fourth argument, which carries isOutStanding.
            if (model.isOutStanding) {
                AppUtils.setReportIdLabel(context,holder.binding.detailText, "" + model.reportId, true,false )
            } else {
                AppUtils.setReportIdLabel(context,holder.binding.detailText, "" + model.reportId, false,false )
            }
            if (model.isOut) {
                holder.binding.remarkText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_out,
                    0
                )
            } else {
                holder.binding.remarkText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_in,
                    0
                )
            }

            // The title stays hidden for draftMode 0 and for isFormIn 1, and it shows only when
            // neither holds.
            if (model.draftMode == 0) {
                holder.binding.titleText.visibility = View.GONE
            } else if (model.isFormIn == 1) {
                holder.binding.titleText.visibility = View.GONE
            } else {
                holder.binding.titleText.visibility = View.VISIBLE
            }

            // Show the display text with its line breaks.
            if (TextUtils.isEmpty(model.displayText).not()) {
                var statusText =
                    model.displayText.replace("\\n", "\n")
                statusText = statusText.replace("<br />", "\n")
                holder.binding.statusText.text = statusText
            }

            holder.binding.amountText.text = model.captureDate
            // Each bind writes isSearchActive, and since selectionMode is the same for all rows,
            // every row gives the fragment the same value.
            if (selectionMode) {
                draftFragment!!.isSearchActive = true
                holder.binding.selectCheckBox.visibility = View.VISIBLE
                holder.binding.referenceText.isEnabled = false
                holder.binding.referenceText.alpha = 0.5f
                holder.binding.dateText.isEnabled = false
                holder.binding.dateText.alpha = 0.5f
            } else {
                draftFragment!!.isSearchActive = false
                holder.binding.selectCheckBox.visibility = View.GONE
                // Leaving selection mode refreshes the fragment's select-all button once per bound
                // row.
                draftFragment?.updateSelectAllButton()
                holder.binding.referenceText.isEnabled = true
                holder.binding.referenceText.alpha = 1f
                holder.binding.dateText.isEnabled = true
                holder.binding.dateText.alpha = 1f
            }
            // Listeners are replaced on every bind because holders are recycled, so each one
            // captures the model and holder of the current position.
            holder.itemView.setOnLongClickListener(ItemLongClickListener(this, holder))
            holder.itemView.setOnClickListener(
                ClickDispatcher2(
                    this,
                    holder,
                    model,
                    3
                )
            )
            holder.binding.selectCheckBox.setOnCheckedChangeListener(
                CheckChangeListener(
                    0,
                    this,
                    model
                )
            )
            holder.binding.dateText.setOnClickListener(ClickDispatcher(3, this, holder))
            holder.binding.referenceText.setOnClickListener(
                ViewClickHandler2(
                    3,
                    this,
                    model
                )
            )
        } else if (holders is FooterViewHolder) {
            // The footer has nothing to bind.
        }
    }

    /**
     * Get item type
     *
     * @param position Int
     */
    override fun getItemViewType(position: Int): Int {
        // Every position reports type 0.
        return 0
    }

    /**
     * Get count
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        // The count follows the filtered list, not drafts.
        return filteredDrafts.size
    }

    override fun getFilter(): Filter {
        // A new filter is created on each call, and the query is applied to drafts every time.
        return DraftFilter()
    }

    inner class DraftFilter : Filter() {
        /**
         * Android runs performFiltering on a background thread and publishResults on the main
         * thread, and only publishResults assigns filteredDrafts.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val string = charSequence.toString()
            // An empty query returns drafts itself, so filteredDrafts becomes the same object as
            // drafts again.
            val results = if (TextUtils.isEmpty(string)) {
                drafts
            } else {
                val filtered = ArrayList<OutDataModel>()
                // Matching ignores case under Locale.ROOT, so the query "visit" keeps a row whose
                // displayText is "Site Visit".
                for (row in drafts) {
                    // match on the display text or the display date
                    if (((row.displayText.lowercase(Locale.ROOT))).contains(string.lowercase(Locale.ROOT))
                        || ((row.tempDisplayDate.lowercase(Locale.ROOT)).contains(string.lowercase(
                            Locale.ROOT)))
                    ) {
                        filtered.add(row)
                    }
                }
                filtered
            }
            val filterResults = FilterResults()
            filterResults.values = results
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The values always hold the list built in performFiltering.
            filteredDrafts = filterResults.values as ArrayList<OutDataModel>
            // The whole list redraws because filteredDrafts may now be a different list.
            notifyDataSetChanged()

            // listener hears true only when no row matched, so a query that matches nothing
            // reports an empty state.
            if (filteredDrafts.size > 0) {
                listener?.onEmptyStateChanged(false)
            } else {
                listener?.onEmptyStateChanged(true)
            }
        }
    }

    /**
     * OptionViewBinder - Handles user selection on alert buttons like Yes/No
     */
    class DraftDeleteListener(
        val adapter: DraftAdapter,
        val holder: ViewHolder,
    ) :
        OptionViewBinder {
        /**
         * Only a click on the positive button of a dialog with no negative button is handled; any
         * other call does nothing.
         */
        override fun bindOptions(button: View, positive: AppCompatTextView?, negative: AppCompatTextView?) {
            if (button == positive && negative == null) {
                if (AppUtils.isNetworkAvailable(adapter.context)) {
                    // layoutPosition is read when the button is clicked and indexes
                    // filteredDrafts, the list the user sees.
                    val position = (holder as DraftViewHolder).layoutPosition
                    if (adapter.filteredDrafts[position].draftMode == 1) {
                        OfflineStore.deleteDraftCapture(
                            adapter.filteredDrafts[position].captureID
                        )
                        // While no filter is applied both names share one list; otherwise the
                        // draft is also removed from drafts.
                        val removed = adapter.filteredDrafts.removeAt(position)
                        if (adapter.filteredDrafts !== adapter.drafts) adapter.drafts.remove(removed)
                        // The badge is refreshed after the list shrinks so the count it reads is
                        // current.
                        adapter.draftFragment
                            ?.captureActivity?.refreshDraftBadge()
                        adapter.notifyDataSetChanged()
                    } else {
                    val fragment = adapter.draftFragment!!
                    val reportId = adapter.filteredDrafts[position].lgReportId.toInt()
                    val captureID = adapter.filteredDrafts[position].captureID
                    val activity = fragment.captureActivity
                    if (activity != null) {
                        // The shared ProgressDialogManager is created on first use, and progress
                        // is shown only while the fragment has a captureActivity.
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(activity)
                    }
                    // The stored activity id defaults to 0 when no preference is saved.
                    val activityId = AppUtils.getPreference(fragment.captureActivity, AppConstants.activityIdKey, 0) as Int
                    OfflineStore.getUserInfo(AppUtils.getUserId())
                    // The delete request carries the activity id, the current user id, the mobile
                    // flag and the report id parsed above.
                    val draft = DraftModel()
                    draft.activityId = activityId
                    draft.appUserId = AppUtils.getUserId()
                    draft.isMobile = true
                    draft.reportId = reportId
                    val viewModel = fragment.draftViewModel
                    if (viewModel != null) {
                        // The row is not removed here; ItemRemovalObserver gets the reportId,
                        // captureID and the position read before the call.
                        viewModel.deleteDraft(draft)
                            .observe(fragment, ItemRemovalObserver(fragment, reportId, captureID, position))
                    }
               }
                } else {
                    // When offline, drafts with draftMode 1 are still deleted locally in the same
                    // way as online, because that path needs no network.
                    if (adapter.filteredDrafts[(holder as DraftViewHolder).layoutPosition].draftMode == 1) {
                        val position = holder.layoutPosition
                        OfflineStore.deleteDraftCapture(
                            adapter.filteredDrafts[position].captureID
                        )
                        val removed = adapter.filteredDrafts.removeAt(position)
                        if (adapter.filteredDrafts !== adapter.drafts) adapter.drafts.remove(removed)
                        adapter.draftFragment?.captureActivity?.refreshDraftBadge()
                        adapter.notifyDataSetChanged()
                    } else {
                    // Other drafts cannot be deleted offline; the alert has a null listener, so it
                    // only informs the user and the list stays unchanged.
                    AppUtils.showAlert(
                        AppConstants.digitThree,
                        adapter.context,
                        null,
                        adapter.context.resources.getString(R.string.app_name),
                        adapter.context.resources.getString(R.string.draft_delete_msg),
                        false
                    )
                }

                }
            }
        }
    }

    /**
     * Implemented by whoever shows an empty-state view; it is called only from publishResults.
     */
    interface EmptyStateListener {
        fun onEmptyStateChanged(isEmpty: Boolean)
    }

    /**
     * Holds the row_draft binding that onBindViewHolder fills in.
     */
    class DraftViewHolder(val binding: OutDataItemBinding2) : ViewHolder(binding.root)

    /**
     * Footer holder, created only for a view type other than 0.
     */
    class FooterViewHolder(binding: RowRecyclerviewFooterBinding) : ViewHolder(binding.root)

}
