/*
 * Adapts a Sequence to Iterable by delegating each iterator() call to source.
 */
package app.sequence

internal class SequenceIterableIt<out T>(private val source: Sequence<T>) :
    Iterable<T> {
    override fun iterator(): Iterator<T> = source.iterator()

}
