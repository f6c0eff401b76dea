/*
 * Shows one status type's history as a vertical list with dividers. It reads the stored activity
 * id, asks the hosting StatusHistoryActivity to load history when that activity's list is empty,
 * and builds the adapter from OfflineDataStore's entries for that activity id and status type.
 * With no stored entries no adapter is set and the list stays blank.
 */
package app.statushistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity
import com.talvatec.R
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineDataStore
import app.databinding.RecyclerListBinding

class StatusHistoryListFragment(var statusType: Int = 0) : Fragment() {
    lateinit var bindingListFrag: RecyclerListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment is built without arguments, so statusType would fall back to 0; the
        // value saved in onSaveInstanceState restores it.
        savedInstanceState?.let { statusType = it.getInt("statusType", statusType) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("statusType", statusType)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingListFrag = DataBindingUtil.inflate(inflater, R.layout.fragment_statushistory_list_view, container, false)
        val v: View = bindingListFrag.root
        bindingListFrag.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        bindingListFrag.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        val activityId = AppUtils.getPreference(activity, AppConstants.activityIdKey, 0) as Int
        // The host must be StatusHistoryActivity; any other host makes this cast throw.
        val activity = activity as StatusHistoryActivity
        if (activity.statusHistoryList.isNullOrEmpty()) {
            activity.loadStatusHistory()
        }
        // Rows come from OfflineDataStore rather than from activity.statusHistoryList; the
        // activity's list only decides whether loadStatusHistory is called.
        val statusHistoryList = OfflineDataStore.getStatusHistory(activityId, statusType)
        if (statusHistoryList.isNotEmpty()) {
            // Load again if the list is still empty before handing it to the adapter
            if (activity.statusHistoryList.isNullOrEmpty()) {
                activity.loadStatusHistory()
            }
            bindingListFrag.recyclerView.setAdapter(StatusHistoryAdapter(activity, statusHistoryList))
        }
        return v
    }
}
