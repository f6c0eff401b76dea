/*
 * Lets a row ask for its drag to start, since long press dragging is off in ActivityDragCallback.
 */
package app.draghelper

import androidx.recyclerview.widget.RecyclerView

/** Starts a drag of [viewHolder] on the list's ItemTouchHelper. */
interface ActivityDragListener {
    fun startDrag(viewHolder: RecyclerView.ViewHolder?)
}
