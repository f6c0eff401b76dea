/*
 * Performs a deferred UI step chosen by kind. Any kind other than 0 does nothing, and kind 0
 * requires target to be a DownloadContactDialog.
 */
package app.ui.contacts

/**
 * Posted to the main thread while downloaded contacts are stored; kind 0 reports that entry
 * [index] of the current page of a DownloadContactDialog is saved.
 */
class ActivityAdapterListener(private val index: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as DownloadContactDialog).showProgress(index)
        }
    }
}
