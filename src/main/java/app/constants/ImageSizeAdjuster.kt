/*
 * Resizes an image view once, after its first layout pass. Height and width come from the screen
 * density and the given scale factors, and the width is capped at the view's measured width.
 */
package app.constants

import android.content.Context
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView

class ImageSizeAdjuster(
    private val heightScale: Double,
    private val widthScale: Double,
    private val context: Context,
    private val imageView: AppCompatImageView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first makes this run only once, so its own change to the layout
        // params cannot trigger it again.
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val width = imageView.measuredWidth
        val height = imageView.measuredHeight

        val metrics = context.resources.displayMetrics

        val dp0 = 0.5

        // Example: density 3.0 gives 2.5, so widthScale 100 becomes 250 pixels and heightScale 40
        // becomes 100 pixels.
        val dp1 = metrics.density - dp0

        val calWidth = (dp1 * widthScale).toInt()
        var calHeight = (dp1 * heightScale).toInt()

        calHeight = Math.floor(calHeight.toDouble()).toInt()

        imageView.layoutParams.height = calHeight

        if(calWidth > width) {
            imageView.layoutParams.width = width
        }else {
            imageView.layoutParams.width = Math.floor(calWidth.toDouble()).toInt()
        }
    }


}
