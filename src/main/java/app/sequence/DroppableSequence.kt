/*
 * Sequence whose drop returns a DropSequence, which lets successive drops merge their counts.
 */
package app.sequence

internal interface DroppableSequence<out T> : Sequence<T> {
    fun drop(n: Int): DropSequence<T>
}
