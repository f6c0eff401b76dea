/*
 * One callback, onClick, through which views pass their taps to the screen that implements it.
 */
package app.listeners

import android.view.View

/**
 * A screen that acts on the taps of its own action views (ActivitySheetDetail: its menu, counts and close).
 */
interface ActivityClickActionListener {
    fun onClick(v: View)
}
