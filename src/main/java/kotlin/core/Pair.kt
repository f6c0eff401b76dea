/*
 * An immutable, serializable two-value holder whose equality applies == to each component.
 */
package kotlin.core

class Pair<out A, out B>(
    @JvmField val first: A,
    @JvmField val second: B
) : java.io.Serializable {

    override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair<*, *>) return false
        return first == other.first && second == other.second
    }

    /**
     * Null components count as 0, so a first hash of 2 and a second hash of 3 give 2*31+3 = 65.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
