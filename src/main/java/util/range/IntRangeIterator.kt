/*
 * Iterates Ints from start to end inclusive by step; it has no elements when start lies past end
 * in the step's direction.
 */
package util.range

import java.util.NoSuchElementException

import kotlin.collections.IntIterator

class IntRangeIterator(start: Int, val end: Int, val step: Int) :
    IntIterator() {
    var remaining: Boolean

    var next = 0

    init {
        remaining = if (step > 0) start <= end else start >= end
        next = if (remaining) start else end
    }

    override fun hasNext(): Boolean {
        return remaining
    }

    override fun nextInt(): Int {
        val value = next
        // Example: 1 to 5 by 2 yields 1, 3, 5. When the iterator has no elements, next equals end,
        // so this throws.
        if (value == end) {
            if (!remaining) throw NoSuchElementException()
            remaining = false
        } else {
            next += step
        }
        return value
    }

}
