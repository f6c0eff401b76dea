/*
 * Finds where sections start by comparing each row's header text with the row before it, and keeps
 * no state of its own.
 */
package app.edithistory

/** Section boundaries of an [EditHistoryAdapter] for [StickyHeaderDecoration]. */
class StickyHeaderCallback(private val adapter: EditHistoryAdapter) {

    /**
     * Position 0 always starts a section. Two runs with equal text that are not adjacent count as
     * separate sections.
     */
    fun isSection(position: Int): Boolean =
        position == 0 || adapter.getSectionHeader(position) != adapter.getSectionHeader(position - 1)

    fun getSectionHeader(position: Int): String = adapter.getSectionHeader(position)
}
