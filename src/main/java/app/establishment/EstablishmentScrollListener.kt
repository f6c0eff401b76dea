package app.establishment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import com.talvatec.data.ActivityEstablishment

class EstablishmentScrollListener(private val fragment: EstablishmentFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (AppUtils.isNetworkAvailable(fragment.activity)) {
            // Stops requesting pages once page reaches totalCount.
            if (fragment.page < fragment.totalCount) {
                if (layoutManager != null) {
                    // Fires when the last visible position equals the last index of the list
                    // currently shown, which may be a filtered one.
                    if (layoutManager.findLastVisibleItemPosition() == fragment.adapterEstablishmentList!!.filteredEstablishments.size - 1) {
                        val establishment = ActivityEstablishment()
                        //  check if user and establishment is not null
                        if (establishment.activityEstablishmentUser != null || establishment.establishmentName != null) {
                            // While no filter has run, this list is the adapter's full list too,
                            // so the loader row is added to both.
                            fragment.adapterEstablishmentList!!.filteredEstablishments.add(establishment)  // Add new Empty establishment for loader
                            fragment.adapterEstablishmentList!!.notifyItemInserted(fragment.adapterEstablishmentList!!.filteredEstablishments.size - 1)
                            fragment.fetchEstablishments(false, false)
                        }
                    }
                }
            }
        }
    }

}
