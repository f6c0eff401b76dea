/*
 * Skips a fixed number of leading elements of another sequence lazily. Each iterator counts down
 * its own skip budget the first time hasNext or next is called, and repeated drops fold into one
 * layer.
 */
package app.sequence

internal class DropSequence<out T>(
    private val sequence: Sequence<T>,
    private val dropCount: Int) : Sequence<T>, DroppableSequence<T> {

    init {
        require(dropCount >= 0) { "count must be non-negative, but was $dropCount." }
    }

    override fun iterator(): Iterator<T> = DropSequenceIterator()

    override fun drop(n: Int): DropSequence<T> {
        // Merges the counts so chained drops stay one layer: a dropCount of 2 followed by drop(3)
        // gives a drop of 5 over the same source.
        val total = dropCount + n
        // On overflow, wrap this sequence instead of adding the counts
        return if (total < 0) DropSequence(this, n) else DropSequence(sequence, total)
    }

    private inner class DropSequenceIterator : Iterator<T> {

        private val iterator = sequence.iterator()
        /**
         * The budget is copied for each iterator, so every pass skips the leading elements again.
         */
        private var skipped: Int = dropCount

        override fun next(): T {
            while (skipped > 0 && iterator.hasNext()) {
                iterator.next()
                skipped--
            }
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            while (skipped > 0 && iterator.hasNext()) {
                iterator.next()
                skipped--
            }
            return iterator.hasNext()
        }
    }
}
