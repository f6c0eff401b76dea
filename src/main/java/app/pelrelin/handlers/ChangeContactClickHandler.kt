package app.pelrelin.handlers

import android.content.Intent
import android.view.View
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.OfflineStore
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactSelectActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.talvatec.R

/**
 * Click handler for changing the capture's contact; this is allowed only when the stored user info
 * has allowChangeContact set.
 */
class ChangeContactClickHandler(private val fragment: PelreLinFragment): (View) -> Unit {
    override fun invoke(view: View) {
        val userModel = OfflineStore.getUserInfo(AppUtils.getUserId())
        if (userModel.allowChangeContact) {
            val intent = Intent(fragment.mActivity, DefaultContactSelectActivity::class.java)
            // The picker receives the current contactId and the isFromGroup flag, with add-more
            // enabled: the contacts picked there become a group with the current one
            // (TransparentAddGroupActivity), which comes back with its id and fields through
            // groupContactLauncher.
            intent.putExtra(AppConstants.intentPageName, AppConstants.captureKey)
            intent.putExtra(AppConstants.intentContactId, fragment.contactId)
            intent.putExtra(AppConstants.intentIsFromGroup, fragment.isFromGroup)
            intent.putExtra(AppConstants.isAddMoreKey, true)
            fragment.groupContactLauncher.launch(intent)
        } else {
            // The access-denied alert needs an activity, so when mActivity is null the click does
            // nothing.
            if (fragment.mActivity != null) {
                AppUtils.showAlert(
                    AppConstants.digitThree,
                    fragment.mActivity!!,
                    null,
                    fragment.resources.getString(R.string.app_name),
                    fragment.resources.getString(R.string.msg_cannot_change_contact_access_denied),
                    false
                )
            }
        }

    }
}
