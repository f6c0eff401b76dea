/*
 * Interpolator that turns animation progress into eight equal steps.
 */
package app.constants

import android.view.animation.Interpolator

class StepInterpolator : Interpolator {
    override fun getInterpolation(x: Float): Float {
        val step = 8
        // Example: x 0.3 gives floor(2.4) = 2, so 0.25; only x 1.0 reaches 1.
        return Math.floor((step * x).toDouble()).toFloat() / step
    }
}
