/*
 * Int range with step 1 that is empty when first exceeds last; every empty range equals every
 * other empty range and hashes to -1.
 */
package util.range

class IntRange(
    start: Int,
    endInclusive: Int
) : IntProgression(start, endInclusive, 1) {
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            return if (isEmpty() && other.isEmpty()) true else first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        // Example: 3..5 hashes to 31*3+5 = 98.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY = IntRange(1, 0)
    }
}
