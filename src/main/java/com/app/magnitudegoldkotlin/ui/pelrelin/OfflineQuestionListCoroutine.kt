/*
 * Finishes question-list loading by hiding the shared progress dialog, filling the list and then
 * calling onQuestionListLoaded.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import app.constants.ProgressDialogManager

class OfflineQuestionListCoroutine(private val fragment: PelreLinFragment) {
    operator fun invoke() {
        val context = fragment.mActivity
        if (context != null) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(context)
        }
        // With a positive form id or in edit mode, offline captures are loaded instead of setting
        // the adapter here.
        if (fragment.mFormId > 0 || fragment.isEditForm) {
            PelreLinFragment.loadOfflineCaptures(fragment)
        } else {
            fragment.setQuestionAdapter()
        }
        fragment.onQuestionListLoaded()
    }
}
