/*
 * Routes an activity result back into PelreLinFragment, with the branch chosen by the kind fixed
 * at construction. Kind 1 expects the list of picked URIs. Every other kind expects an
 * ActivityResult and acts only when the result code is RESULT_OK, or on cancel for kind 3. The
 * branches copy extras into fragment fields before calling the fragment method that reads them,
 * such as loadFormData or refreshData. Kind 1 shows the shared progress dialog on the calling
 * thread before handing the URIs to PickMultipleVideoCoroutine on the IO dispatcher.
 */
package app.pelrelin.handlers

import android.app.Activity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.pelrelin.PickMultipleVideoCoroutine
import android.net.Uri
import com.google.gson.Gson
import com.talvatec.data.QuestionModel
import app.constants.AppConstants
import app.constants.ProgressDialogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * T is only checked by the casts inside each branch, so the kind must match the contract this
 * callback was registered with; a mismatched result type throws ClassCastException.
 */
class PelreLinActivityResultCallback<T>(
    private val fragment: PelreLinFragment,
    private val kind: Int,
) : androidx.activity.result.ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val value = result as androidx.activity.result.ActivityResult
                if (value.resultCode == Activity.RESULT_OK && value.data != null) {
                    val intent = value.data
                    val model = Gson().fromJson(
                        intent!!.getStringExtra(AppConstants.questionModelKey),
                        QuestionModel::class.java,
                    )
                    fragment.applyModel(model)
                }
            }
            1 -> {
                // A null or empty pick list does nothing: no dialog is shown and no coroutine
                // starts.
                val value = result as List<*>?
                if (value != null && !value.isEmpty()) {
                    val activity = fragment.mActivity
                    if (activity != null) {
                        // Lazily create the shared progress dialog manager
                        if (ProgressDialogManager.instance == null) {
                            ProgressDialogManager.instance = ProgressDialogManager()
                        }
                        ProgressDialogManager.instance?.showProgress(activity)
                    }
                    // The scope is created for this one call and nothing here keeps or cancels it.
                    // The video work runs on IO while the dialog shown above stays up.
                    CoroutineScope(Dispatchers.IO).launch {
                        @Suppress("UNCHECKED_CAST")
                        PickMultipleVideoCoroutine(fragment, value as List<Uri>)()
                    }
                }
            }
            2 -> {
                val value = result as androidx.activity.result.ActivityResult
                if (value.resultCode == Activity.RESULT_OK && value.data != null) {
                    val intent = value.data
                    // Both non-null assertions throw if the signature path extra is absent. The
                    // field is set first because loadFormData is given that same field.
                    fragment.signaturePath =
                        intent!!.getStringExtra(AppConstants.signaturePathKey)!!
                    // A missing question id extra falls back to 0.
                    fragment.loadFormData(
                        intent.getIntExtra(AppConstants.questionIdKey, 0),
                        fragment.signaturePath,
                    )
                }
            }
            3 -> {
                val value = result as androidx.activity.result.ActivityResult
                val returnedIntent = value.data
                if (value.resultCode == Activity.RESULT_OK && returnedIntent != null) {
                    // The group flag and contact id must be stored before refreshData, which reads
                    // fragment state. Missing extras become false and 0.
                    fragment.isFromGroup =
                        returnedIntent.getBooleanExtra(AppConstants.intentIsFromGroup, false)
                    fragment.contactId =
                        returnedIntent.getIntExtra(AppConstants.intentContactId, 0)
                    fragment.refreshData()
                } else if (value.resultCode == Activity.RESULT_CANCELED) {
                    val activity = fragment.mActivity
                    if (activity is CaptureMainActivity) {
                        CaptureMainActivity.setSelectedTag(AppConstants.UnResolved_Status)
                        // isSelectingTab is cleared before selectTabByAction, so the tab switch
                        // runs with the flag already false.
                        activity.isSelectingTab = false
                        activity.selectTabByAction(1, false)
                    }
                }
            }
            else -> {
                // Any kind other than 0–3 ignores the returned data and only reloads the list on
                // RESULT_OK.
                val value = result as androidx.activity.result.ActivityResult
                if (value.resultCode == Activity.RESULT_OK) {
                    fragment.reloadList()
                }
            }
        }
    }
}
