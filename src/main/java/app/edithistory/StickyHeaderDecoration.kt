/*
 * Draws section headers over a RecyclerView. getItemOffsets leaves a gap of headerOffset pixels
 * above each section's first row, and onDrawOver paints a header view into that gap. The header
 * view is inflated once and reused for every header. For each header it draws, the view gets its
 * text set, is measured and laid out against the list, and is then drawn on the canvas at a
 * shifted position. Section starts come from StickyHeaderCallback, which asks the adapter for
 * header text by position.
 */
package app.edithistory

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvatec.R

/**
 * Leaves [headerOffset] pixels above the first row of each section and draws the section header
 * there; the header of the topmost section stays pinned to the top while its rows scroll.
 */
class StickyHeaderDecoration(
    private val headerOffset: Int,
    private val sectionCallback: StickyHeaderCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Inflated on the first draw and reused afterwards. headerText points into this view.
     */
    private var headerView: View? = null
    private var headerText: TextView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION means the view is not bound to an adapter row, so it gets no gap.
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val header = headerView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.row_edit_history_header, parent, false).also {
                headerView = it
                headerText = it.findViewById(R.id.row_edit_history_header_txt)
            }
        // Starts empty, so the topmost visible row draws its header even when it is mid-section.
        // That is what keeps a header pinned at the top.
        var previousHeader = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = sectionCallback.getSectionHeader(position)
            if (title != previousHeader || sectionCallback.isSection(position)) {
                headerText?.text = title
                fixLayoutSize(header, parent)
                c.save()
                // The header is placed just above its row. A row close to the top gives a negative
                // value, which is clamped to 0 so the header pins at the top. For example,
                // child.top 40 and a header height of 60 give 0, not -20.
                c.translate(0f, maxOf(0, child.top - header.height).toFloat())
                header.draw(c)
                c.restore()
                previousHeader = title
            }
        }
    }

    /**
     * Measures the header the way a parent would: the list's full width less its padding, with
     * unbounded height. The header view is never attached, so it would otherwise have no size to
     * draw.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
