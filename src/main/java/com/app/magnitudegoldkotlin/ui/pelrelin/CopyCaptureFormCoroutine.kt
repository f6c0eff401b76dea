/*
 * Dismisses the shared progress dialog when the fragment still has an activity, creating the
 * manager instance if none exists, then sets the question adapter.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

import app.constants.ProgressDialogManager

class CopyCaptureFormCoroutine(private val fragment: PelreLinFragment) {
    operator fun invoke() {
        val context = fragment.mActivity
        if (context != null) {
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance!!.dismissProgress(context)
        }
        fragment.setQuestionAdapter()
    }
}
