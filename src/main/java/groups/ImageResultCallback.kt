/*
 * Cancelled results and results without an Intent are ignored. Kind 0 passes the returned question
 * id and signature path to onAttachmentSaved. Other kinds decode the JSON contact list, store it
 * in groupContacts and then call setupContactList.
 */
package groups

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.constants.AppConstants
import com.app.magnitudegoldkotlin.ui.addgroup.AddGroupActivity
import com.app.magnitudegoldkotlin.ui.addgroup.ContactListTypeToken
import com.google.gson.Gson
import com.talvatec.data.ContactModel

/**
 * kind 0: a signature saved by SignatureActivity is attached to its question. Otherwise: the
 * contacts picked in DefaultContactSelectActivity become the group's members.
 */
class ImageResultCallback(private val activity: AddGroupActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        when (kind) {
            0 -> activity.onAttachmentSaved(
                data.getIntExtra(AppConstants.QUESTION_ID, 0),
                data.getStringExtra(AppConstants.SIGNATURE_PATH)
            )
            else -> {
                val contacts: ArrayList<ContactModel>? = Gson().fromJson(
                    data.getStringExtra(AppConstants.INTENT_SELECTED_IDS), ContactListTypeToken().type
                )
                // A missing extra makes fromJson return null, so the group gets an empty member
                // list rather than null.
                activity.groupContacts = contacts ?: ArrayList()
                activity.setupContactList()
            }
        }
    }
}
