/*
 * Unlinks an establishment's default contact when a dialog option is chosen. This happens only
 * when a header is passed with no title and the current user's stored info has isDefaultContact
 * set. It hides the clear button, resets the entry's group flag, id, detail and name, and then
 * asks the adapter to rebind that row.
 */
package app.contact2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppUtils
import app.data.OfflineStore
import app.question.callbacks.OptionViewBinder

class DefaultContactUnlinkListener constructor(
    private var holder: RecyclerView.ViewHolder,
    private var adapter: DefaultContactEstablishmentAdapter
) : OptionViewBinder {
    override fun bindOptions(
        button: View,
        dialogHeader: AppCompatTextView?,
        dialogTitle: AppCompatTextView?
    ) {
        if (dialogHeader != null && dialogTitle == null) {
            if (OfflineStore.getUserInfo(AppUtils.getUserId()).isDefaultContact) {
                (holder as DefaultContactEstablishmentAdapter.EstablishmentViewHolder).binding.clearButton.visibility = View.INVISIBLE
                // The holder's layout position indexes establishments, so it must still point at
                // this row's entry when the dialog answers. notifyItemChanged then rebinds the row
                // with id 0, which hides the name and the clear button.
                adapter.establishments[holder.getLayoutPosition()].isGroup = false
                adapter.establishments[holder.getLayoutPosition()].defaultContactId = 0
                adapter.establishments[holder.getLayoutPosition()].contactDetail = ""
                adapter.establishments[holder.getLayoutPosition()].defaultContactName = ""
                adapter.notifyItemChanged(holder.getLayoutPosition())
            }
        }
    }
}
