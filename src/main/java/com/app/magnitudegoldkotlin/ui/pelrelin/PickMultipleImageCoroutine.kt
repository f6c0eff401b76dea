/*
 * Hands the picked image URIs to pickMultipleMedia on the caller's dispatcher. Then, on the main
 * dispatcher, it refreshes the attachment question's item and dismisses the shared progress
 * dialog.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import android.net.Uri
import app.constants.ProgressDialogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickMultipleImageCoroutine(
    private val fragment: PelreLinFragment, private val uris: List<Uri>
) {
    suspend operator fun invoke() {
        fragment.pickMultipleMedia(uris)
        withContext(Dispatchers.Main) {
            fragment.updateQuestionItem(fragment.mAttachQuestionModel)

            val context = fragment.mActivity
            if (context != null) {
                // The manager is created when missing so that dismissal always has an instance.
                if (ProgressDialogManager.instance == null) {
                    ProgressDialogManager.instance = ProgressDialogManager()
                }
                ProgressDialogManager.instance?.dismissProgress(context)
            }
        }
    }
}
