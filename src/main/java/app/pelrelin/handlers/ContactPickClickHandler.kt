/*
 * Handles a tap on the contact picker of PelreLinFragment by choosing which list screen to open.
 * Outside the Mobi flow it first reads the current user's allowChangeContact from OfflineStore. It
 * then either opens ContactListNewActivity or, when that flag is false, shows an access-denied
 * alert. In the Mobi flow it opens MobieListActivity with no permission check. Results come back
 * through the fragment's own launchers.
 */
package app.pelrelin.handlers

import android.content.Intent
import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineStore
import com.app.magnitudegoldkotlin.ui.contact.ContactListNewActivity
import com.app.magnitudegoldkotlin.ui.mobilist.MobieListActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R

class ContactPickClickHandler(private val fragment: PelreLinFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!fragment.isFromMobi) {
            val userModel = OfflineStore.getUserInfo(AppUtils.getUserId())
            if (userModel.allowChangeContact) {
                val intent =
                    Intent(fragment.mActivity, ContactListNewActivity::class.java)
                // The list is told it is editing a PelreLin contact and is given the current
                // establishId. Its result reaches contactListLauncher.
                intent.putExtra(AppConstants.intentPelreLinEditContact, true)
                intent.putExtra(AppConstants.intentEstablishId, fragment.establishId)
                fragment.contactListLauncher.launch(intent)
            } else {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    fragment.mActivity!!,
                    null,
                    fragment.resources.getString(R.string.app_name),
                    fragment.resources.getString(R.string.msg_cannot_change_contact_access_denied),
                    false
                )
            }
        } else {
            val intent =
                Intent(fragment.mActivity, MobieListActivity::class.java)
            intent.putExtra(AppConstants.isFromMobiKey, true)
            fragment.mobiListLauncher.launch(intent)
        }
    }
}
