/*
 * Drawable that paints a filled red circle with a white, horizontally centered count string near
 * the top-right of its bounds. Paints are set up once in init. setCount stores the text, decides
 * visibility and requests a redraw, and draw paints nothing while hidden, which is the state until
 * the first setCount.
 */
package app.constants

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.talvatec.R
import kotlin.math.max

class CountBadgeDrawable(mContext: HomeScreenActivity) : Drawable() {
    private var count: String = ""
    private var visible = false

    private val textPaint = Paint()
    private val circlePaint = Paint()
    private val textBounds = Rect()

    init {
        // Set the text size based on the resources
        val textSize = mContext.resources.getDimension(R.dimen._8sdp)

        // Setup the Paint objects
        circlePaint.color = ContextCompat.getColor(mContext,R.color.color_text_red)
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL

        val colorPaint = Paint()
        colorPaint.color = Color.WHITE
        colorPaint.isAntiAlias = true
        colorPaint.style = Paint.Style.FILL

        textPaint.color = Color.WHITE
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = textSize
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER

    }

    override fun draw(canvas: Canvas) {
        if (!visible) {
            return
        }

        val v = bounds
        // cx and cy are the bounds' width and height, not a center: for 90x60 bounds, radius is
        // 90/4.5 = 20 and vl is 20-15 = 5.
        val cx = (v.right - v.left).toFloat()
        val cy = (v.bottom - v.top).toFloat()
        val radius = max(cx, cy) / 4.5f

        val vl=radius-15;
        // In that example the circle sits at x = 90-20-1+10 = 79 and y = 5. Its radius is 19 for
        // up to two characters, else (20+8.5).toInt() = 28.
        if(count.length<=2) canvas.drawCircle(
            (cx - radius - 1+10),  vl, (radius - 1).toInt()
                .toFloat(), circlePaint)
        else canvas.drawCircle(
            (cx - radius - 1+10),  vl, (radius + 8.5).toInt()
                .toFloat(), circlePaint)

        textPaint.getTextBounds(count, 0, count.length, textBounds)
        // Align.CENTER centers the text on the circle's x, and adding half the text height to vl
        // lowers the baseline so the glyphs sit near the circle's middle.
        canvas.drawText(count, cx - radius - 1+10, vl+(textBounds.bottom - textBounds.top) / 2f, textPaint)
    }


    /**
     * Sets the text to show; a count of "0" hides the badge.
     */
    fun setCount(count: String) {
        this.count = count
        // Any other string, even an empty one, shows the circle.
        visible = !count.equals("0", ignoreCase = true)
        invalidateSelf()
    }

    override fun setAlpha(arg0: Int) {

    }

    override fun setColorFilter(arg0: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }

}
