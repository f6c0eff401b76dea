/*
 * Defers a single row refresh: when run, kind 1 notifies the fragment's adapter for position, and
 * every other kind is ignored.
 */
package com.app.magnitudegoldkotlin.ui.pelrelin

/**
 * Refreshes one row of the form's question list; the fragment posts one per row. Only kind 1,
 * the top-level question list, is posted.
 */
class PositionUpdateRunnable(
    private val position: Int,
    private val kind: Int,
    private val fragment: PelreLinFragment
) : Runnable {
    override fun run() {
        if (kind == 1) {
            fragment.adapterPelreLin.notifyItemChanged(position)
        }
    }
}
