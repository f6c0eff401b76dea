/*
 * Supplies the two status history pages, the list at position 0 and the map at position 1, both
 * for the same statusType.
 */
package app.statushistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StatusHistoryPagerAdapter(
    fragmentManager: FragmentManager,
    var tabTitles: ArrayList<String>,
     var statusType: Int,

    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // Page count follows tabTitles, so any titles beyond two yield blank Fragment pages from
        // createFragment.
        return tabTitles.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> StatusHistoryListFragment(statusType)
            1 -> StatusHistoryMapFragment(statusType)
            else -> Fragment()
        }
    }
}
