/*
 * Handles an option callback for one row of the contact list. When only a positive view is passed,
 * it opens the row's edit screen; otherwise it replays a click on the row itself. The row is read
 * from the adapter's filtered list at the position given at construction, and isGroup picks
 * AddGroupActivity or AddContactActivity. The launch goes through the fragment's activityLauncher,
 * whose RESULT_OK closes the host activity.
 */
package app.contact

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.constants.AppConstants
import app.question.callbacks.OptionViewBinder
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.talvatec.R
import app.databinding.ContactItemBinding

class ContactItemClickListener(private val adapter: ContactListAdapter, private val position: Int, private val holder: ContactItemBinding) : OptionViewBinder {
    override fun bindOptions(view: View, positiveView: AppCompatTextView?, negativeView: AppCompatTextView?) {
        if (positiveView != null && negativeView == null) {
            if (adapter.mFilterList[position].isGroup) {
                val intent = Intent(adapter.activity, AddGroupActivity::class.java)
                if (adapter.fragment.isRecentTabSelected())
                    // Rows on the Recent tab carry their key in contactMasterId and rows on the
                    // All tab in id; the contact branch below follows the same rule.
                    intent.putExtra(AppConstants.INTENT_CONTACT_ID, adapter.mFilterList[position].contactMasterId)
                else
                    intent.putExtra(AppConstants.INTENT_CONTACT_ID, adapter.mFilterList[position].id)
                // Only the group path sets the edit-contact flag; both paths pass the row's
                // offline flag.
                intent.putExtra(AppConstants.intentPelreLinEditContact, true)
                intent.putExtra(AppConstants.INTENT_ISOFFLINE, adapter.mFilterList[position].isOffline)
                adapter.fragment.activityLauncher.launch(intent)
                adapter.activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right)
            } else {
                val intent = Intent(adapter.activity, AddContactActivity::class.java)
                if (adapter.fragment.isRecentTabSelected()) intent.putExtra(AppConstants.INTENT_CONTACT_ID, adapter.mFilterList[position].contactMasterId)
                else intent.putExtra(AppConstants.INTENT_CONTACT_ID, adapter.mFilterList[position].id)
                intent.putExtra(AppConstants.INTENT_ISOFFLINE, adapter.mFilterList[position].isOffline)
                adapter.fragment.activityLauncher.launch(intent)
                adapter.activity.overridePendingTransition(R.anim.push_in_from_left, R.anim.push_out_to_right)
            }
        } else {
            // Any other mix of views, such as both present or no positive view, is handled as an
            // ordinary tap on the row.
            holder.rootLayout.performClick()
        }
    }
}
