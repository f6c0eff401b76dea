/*
 * Filters the mention suggestions of a chat message field: the typed text loses its "@" signs and
 * is matched, ignoring case, as a prefix of each name in the adapter's full user snapshot.
 * performFiltering builds the match list off the UI thread. publishResults then applies it on the
 * UI thread, so the adapter's lists change only in that second step.
 */
package app.ui.listeners

import android.widget.Filter
import app.databinding.ActionChatListBinding
import com.talvatec.data.ModelAlertAppUser

class AlertUserFilter(private val adapter: UserSuggestionAdapter, val autoComplete: ActionChatListBinding) : Filter() {
    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        var filterResults = FilterResults()
        if (charSequence != null) {
            val matches = ArrayList<ModelAlertAppUser>()
            for (user in adapter.allUsers) {
                // Every user needs a non-null name, because a null one throws here. Example:
                // typing "@Jo" gives the filter text "jo", which matches "John" and "joan" but not
                // "Ajo".
                val name = user.name!!.lowercase()
                val filterText = charSequence.toString().replace("@", "").lowercase()
                if (name.startsWith(filterText)) matches.add(user)
            }
            filterResults = FilterResults()
            filterResults.values = matches
            filterResults.count = matches.size
        }
        return filterResults
    }

    override fun convertResultToString(resultValue: Any): CharSequence = (resultValue as ModelAlertAppUser).name!!

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
        charSequence?.apply {
            (filterResults?.values as? ArrayList<*>)?.let { results ->
                adapter.filteredUsers.clear()
                for (c in results) adapter.filteredUsers.add(c as ModelAlertAppUser)
            }
            // The dropdown stays open only while the text holds an "@". With zero matches the
            // adapter keeps the list it showed before.
            if (contains("@", false)) {
                autoComplete.actiondetailEdtMessage.showDropDown()
                val filteredList = filterResults!!.values as ArrayList<*>
                if (filterResults.count > 0) {
                    adapter.clear()
                    for (c in filteredList) adapter.add(c as ModelAlertAppUser)
                    adapter.notifyDataSetChanged()
                }
            } else autoComplete.actiondetailEdtMessage.dismissDropDown()
        }
    }
}
