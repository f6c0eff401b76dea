/*
 * Serves the contact list's add button (action 0) and its search close button (any other action; 1
 * as wired). Adding opens AddContactActivity only when the network is available. It passes the
 * selected contact id, establishId and the capture page flag, and launches through
 * activityLauncher so that a RESULT_OK closes the host. When offline, it shows an alert instead.
 */
package app.contact

import android.app.Activity
import android.content.Intent
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.addcontact.AddContactActivity
import com.talvatec.R

class SearchToolbarClickListener(private val fragment: ContactListFragment,private val action: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (action) {
            0 -> {
                fragment.binding.actionsMenu.collapse()
                if (AppUtils.isNetworkAvailable(fragment.mContext)) {
                    val s = Intent(fragment.mContext, AddContactActivity::class.java)
                    s.putExtra(AppConstants.intentContactId, fragment.selectedContactId)
                    s.putExtra(AppConstants.INTENT_ESTABILISH_ID, fragment.establishId)
                    s.putExtra(AppConstants.intentCapturePageNumber, true)
                    fragment.activityLauncher.launch(s)
                } else {
                    AppUtils.showAlert(AppConstants.digitThree, fragment.mContext as Activity, null, fragment.resources.getString(R.string.app_name), fragment.resources.getString(R.string.msg_valid_crate_contact), false)
                }
            }
            else -> {
                val s = fragment.binding.searchView.query
                // With no text the view collapses to its icon. Otherwise the text is cleared
                // without submitting; the empty text reaches onQueryTextChange, which reloads the
                // list with an empty query.
                if (s.isEmpty()) {
                    fragment.binding.searchView.isIconified = true
                } else {
                    fragment.binding.searchView.setQuery("", false)
                    fragment.binding.searchView.clearFocus()
                }
            }
        }
    }
}
