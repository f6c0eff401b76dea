/*
 * Draws its text over a rounded rectangle of backgroundColor with corner radius 8. getSize reports
 * the text width plus 10, while draw stretches the rectangle 10 past each side of the text; e.g. a
 * 40 px word reserves 50 px and paints from x-10 to x+50.
 */
package app.constants

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int
) : ReplacementSpan() {

    private val horizontalPadding = 10

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return Math.round(paint.measureText(text, start, end) + horizontalPadding)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val rect = RectF(
            x - horizontalPadding,
            top.toFloat(),
            paint.measureText(text.toString(), start, end) + horizontalPadding + x,
            bottom.toFloat()
        )
        // The passed paint is changed in place and is left set to textColor after drawing.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, 8f, 8f, paint) // Rounded corners with radius 8

        paint.color = textColor
        canvas.drawText(text.toString(), start, end, x, y.toFloat(), paint)
    }
}
