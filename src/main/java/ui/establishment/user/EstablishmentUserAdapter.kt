/*
 * Shows establishment users in a RecyclerView with a checkbox per row, plus a footer row that
 * loads more pages when the activity searches online. filteredUsers is the list on screen; it
 * starts as the full list, and UserFilter swaps it for a list matched by name, then redraws
 * everything. Binding a user row reads the activity's selected ids to pre-check that row, while
 * binding the footer asks the activity for more results.
 */
package ui.establishment.user

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.contact2.ItemClickListener
import com.app.magnitudegoldkotlin.ui.establishmentuser.EstablishmentUserActivity
import com.talvatec.data.ActivityEstablishmentUser
import app.constants.AppUtils
import app.databinding.CheckableRowBaseBinding
import app.databinding.RowRecyclerviewFooterBinding
import app.ui.listeners.MultiClickListener
import java.util.Locale

class EstablishmentUserAdapter(private val context: FragmentActivity,
    val activity: EstablishmentUserActivity,
    val mListEstabilshment: ArrayList<ActivityEstablishmentUser>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private lateinit var rowSelectEstablishmentBinding:CheckableRowBaseBinding
    /**
     * Rows on screen; every position passed to the item count, view-type and bind methods indexes
     * this list, not mListEstabilshment.
     */
    var filteredUsers = ArrayList<ActivityEstablishmentUser>()
    /**
     * Gains a user id each time a row whose id is among the activity's selected ids is bound.
     */
    var checkedIds: ArrayList<Int>? = ArrayList()

    init {
        // Holds the same list instance as mListEstabilshment, which an empty filter query restores.
        filteredUsers = mListEstabilshment
    }

    override fun getItemCount(): Int {
        return filteredUsers.size
    }

    /**
     * Returns a view type that helps differentiate different types of view holders
     */
    override fun getItemViewType(position: Int): Int {

        // The footer is chosen only when all three checks pass, and getItemCount adds no extra
        // row, so the footer takes the last list position. Example: online with 20 rows,
        // currentPage 2 and pageCount 3, position 19 gets PROGRESS_VIEW_TYPE.
        val isProgressVisible: Boolean = if (activity.isSearchOnline) {
            if (AppUtils.isNetworkAvailable(context)) {
                if (activity.currentPage <= activity.pageCount) {
                    //Show progressbar if there are more pages and the row being displayed is the last one
                    position == filteredUsers.size - 1
                } else {
                    //There are no more pages. So, do not show the progressbar
                    false
                }
            } else {
                //Do not show progressbar if there is no internet connection
                false
            }
        } else {
            //If search is not being done online, do not show progressbar
            false
        }

        return if (isProgressVisible) {
            PROGRESS_VIEW_TYPE
        } else {
            EMPLOYEE_VIEW_TYPE
        }
    }

    override fun getFilter(): Filter {
        return UserFilter()
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position: Int) {
        if (holder is UserViewHolder) {
            holder.binding.titleText.text = filteredUsers[position].name
            holder.binding.checkBox.tag = filteredUsers[position].userId
            holder.binding.rootLayout.setOnClickListener(ItemClickListener(holder, 3))

            // Rows found among the activity's comma-separated selected ids are marked checked
            // before the checkbox state is set below.
            activity.selectedUserIds?.let {
                // Example: selectedUserIds "4,17" splits into "4" and "17", so the row with userId
                // 17 matches; the match compares whole strings, so a space after a comma stops it.
                // Nothing here sets isChecked back to false.
                if (it.isNotEmpty()) {
                    val ids = it
                    ids.split(",").contains(filteredUsers[position].userId.toString())
                        .let { isContain ->
                            if (isContain) {
                                filteredUsers[position].isChecked = true
                                checkedIds!!.add(filteredUsers[position].userId)
                            }
                        }
                }
            }
            // Set after the selection check so a row matched above shows as checked; any other row
            // shows the item's stored isChecked value.
            holder.binding.checkBox.isChecked = filteredUsers[position].isChecked
            holder.binding.checkBox.setOnClickListener(MultiClickListener(3,this,holder))

        } else if (holder is LoadMoreViewHolder) {
            // Binding the footer, which happens when it comes on screen, is what asks the activity
            // for the next page.
            if (activity.isSearchOnline) {
                activity.searchUsers("", false, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            PROGRESS_VIEW_TYPE -> {
                val objectRowProgressbarBinding =
                    RowRecyclerviewFooterBinding.inflate(inflater, parent, false)
                viewHolder = LoadMoreViewHolder(objectRowProgressbarBinding)
            }
            EMPLOYEE_VIEW_TYPE -> {
                // Assigned before UserViewHolder is built because that holder's superclass
                // constructor takes its root view from this field, not from its own parameter.
                rowSelectEstablishmentBinding =
                    CheckableRowBaseBinding.inflate(inflater, parent, false)

                viewHolder = UserViewHolder(rowSelectEstablishmentBinding)
            }
        }
        // getItemViewType returns only the two handled types, so viewHolder is set by this point.
        return viewHolder!!
    }

    inner class UserViewHolder(@JvmField val binding: CheckableRowBaseBinding) :
        RecyclerView.ViewHolder(rowSelectEstablishmentBinding.root) {

    }

    inner class UserFilter : Filter() {

        /**
         * Runs off the main thread under the Filter contract. An empty query gives back the
         * original list instance; otherwise it builds a new list of rows whose name contains the
         * query, ignoring case, so "ana" matches "Mariana". A null name makes the !! below throw.
         */
        @SuppressLint("DefaultLocale")
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val searchString = charSequence.toString()
            val resultList = if (TextUtils.isEmpty(searchString)) {
                mListEstabilshment
            } else {
                val tempFilteredList = ArrayList<ActivityEstablishmentUser>()
                for (row in mListEstabilshment) {
                    val s1 = row.name!!.lowercase(Locale.ROOT)
                    val s2 = searchString.lowercase(Locale.ROOT)
                    if (s1.contains(s2, false)) {
                        tempFilteredList.add(row)
                    }
                }
                tempFilteredList
            }
            val filterResults = FilterResults()
            filterResults.values = resultList
            return filterResults
        }

        override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults
        ) {
            // Runs on the main thread; replacing the list and redrawing everything is what makes
            // the filtered rows appear.
            filteredUsers = filterResults.values as ArrayList<ActivityEstablishmentUser>
            notifyDataSetChanged()
        }

    }

    inner class LoadMoreViewHolder(binding: RowRecyclerviewFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val PROGRESS_VIEW_TYPE = 0
        private const val EMPLOYEE_VIEW_TYPE = 1
    }

}
