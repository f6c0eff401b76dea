/*
 * Refreshes the drafts on screen and the activity's draft badge, then dismisses the shared
 * progress dialog, creating that singleton first when it is absent.
 */
package app.draft

import app.constants.ProgressDialogManager

suspend fun DraftFragment.DraftAdapterSuspend() {
    displayDrafts(draftList)
    draftAdapter!!.notifyDataSetChanged()
    captureActivity?.refreshDraftBadge()

    captureActivity?.let {
        if (ProgressDialogManager.instance == null) {
            ProgressDialogManager.instance = ProgressDialogManager()
        }
        ProgressDialogManager.instance?.dismissProgress(it)
    }
}
