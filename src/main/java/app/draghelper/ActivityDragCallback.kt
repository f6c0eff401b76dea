/*
 * Reorders items of a RecyclerView by dragging through ItemTouchHelper. Each step of a drag goes
 * to the adapter's onItemMove, and the end of the drag goes to onItemClear.
 */
package app.draghelper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-only callback for the activity grid: drags start through [ActivityDragListener.startDrag],
 * not by long press, and move in every direction; swiping is off.
 */
class ActivityDragCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The swipe flags passed below are 0, so only dragging is possible.
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking from the
        // new position. bindingAdapterPosition is NO_POSITION (-1) for a holder whose position is
        // not known.
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super resets the dragged view first, and only then does the adapter learn the drag is
        // over.
        super.clearView(recyclerView, viewHolder)
        adapter.onItemClear()
    }
}
