/*
 * Replays a batch of row-change notifications on the question adapter in list order; an empty list
 * does nothing.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

/**
 * Tells the form's question adapter that the rows at the given positions changed. A position
 * listed twice is refreshed twice.
 */
class NotifyChangesRunnable(
    private val positions: ArrayList<Int>,
    private val fragment: PelreLinFragment
) : Runnable {
    override fun run() {
        for (position in positions) {
            fragment.adapterPelreLin.notifyItemChanged(position)
        }
    }
}
