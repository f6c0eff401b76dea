/*
 * Implemented by the list adapter; ActivityDragCallback calls both methods during a drag.
 */
package app.draghelper

/** Adapter side of a drag: moves the item in its list and hears when the drag ends. */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemClear()
}
