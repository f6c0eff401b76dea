/*
 * Wraps a single iterator and hands that same one back on every iterator() call, so it can be
 * walked only once.
 */
package app.sequence

internal class IteratorSequence<out T>(private val iterator: Iterator<T>) :
    Sequence<T> {
    override fun iterator(): Iterator<T> = iterator
}
