package app.statushistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.i_2
import com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineDataStore
import app.databinding.RecyclerListBinding

/**
 * statusType picks which status history OfflineDataStore returns for this tab.
 */
class StatusHistoryListFragment(var statusType: Int) : Fragment() {
    lateinit var bindingListFrag: RecyclerListBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingListFrag = DataBindingUtil.inflate(inflater, R.layout.fragment_statushistory_list_view, container, false)
        val v: View = bindingListFrag.root
        bindingListFrag.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        bindingListFrag.recyclerView.addItemDecoration(i_2(requireContext()))

        // Falls back to activity id 0 when no preference is stored.
        val activityId = AppUtils.getPreference(activity, AppConstants.ACTIVITYID, 0) as Int
        // The cast throws ClassCastException unless the host is StatusHistoryActivity.
        val activity = activity as StatusHistoryActivity
        if (activity.statusList.isEmpty()) {
            activity.loadStatusHistory()
        }
        val statusHistoryList = OfflineDataStore.getStatusHistory(activityId, statusType)
        // With nothing stored for this type, no adapter is set and the list shows empty.
        if (statusHistoryList.isNotEmpty()) {
            // Load again if the list is still empty before handing it to the adapter
            if (activity.statusList.isEmpty()) {
                activity.loadStatusHistory()
            }
            // The adapter shows activity.statusList, not statusHistoryList.
            bindingListFrag.recyclerView.setAdapter(StatusHistoryAdapter(activity, activity.statusList))
        }
        return v
    }
}
