/*
 * Applies transformer lazily, calling it once for each next as elements are pulled, and passes
 * hasNext straight through from the source iterator.
 */
package app.sequence

internal class MappingSequence<out T, out R>
constructor(private val sequence: Sequence<T>,
            private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator() = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }

}
