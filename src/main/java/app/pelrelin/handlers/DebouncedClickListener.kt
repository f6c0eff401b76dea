/*
 * Wraps a click callback so that taps arriving less than intervalMillis (one second) after the
 * last accepted tap are dropped.
 */
package app.pelrelin.handlers

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var intervalMillis: Int = 1000

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // The first tap passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime < intervalMillis) {
            return // Ignore clicks within the interval
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // Call the actual click handler
        callback(v)
    }
}
