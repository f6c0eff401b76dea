package com.app.magnitudegoldkotlin.ui.pelrelin

import app.constants.ProgressDialogManager

class OfflineQuestionListCoroutine(private val fragment: PelreLinFragment) {
    operator fun invoke() {
        val context = fragment.mActivity
        if (context != null) {
            // Creates the dialog manager if missing so dismissal never silently skips.
            if (ProgressDialogManager.instance == null) {
                ProgressDialogManager.instance = ProgressDialogManager()
            }
            ProgressDialogManager.instance?.dismissProgress(context)
        }
        // A saved capture or a synced capture being edited refills the list from its stored
        // answers; otherwise the adapter is built.
        if (fragment.captureId > 0 || fragment.isCapturing) {
            PelreLinFragment.loadOfflineCaptures(fragment)
        } else {
            fragment.setPelreLinAdapterData()
        }
        fragment.setUpRecyclerView()
    }
}
