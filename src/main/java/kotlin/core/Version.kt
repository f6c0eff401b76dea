/*
 * A version record whose fields are all constants, so every instance, CURRENT included, compares
 * equal to and tests equal to every other.
 */
package kotlin.core

class Version : Comparable<Version> {
    @JvmField
    val major = 1
    @JvmField
    val minor = 8
    @JvmField
    val patch = 20
    /**
     * packed = 1*65536 + 8*256 + 20 = 65536 + 2048 + 20 = 67604; compareTo, equals and hashCode
     * use only this field.
     */
    @JvmField
    val packed = 67604 // 1 shl 16 + 8 shl 8 + 20

    companion object {
        @JvmField
        val CURRENT = Version()
    }

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    override fun compareTo(other: Version): Int {
        return this.packed - other.packed
    }

    override fun equals(other: Any?): Boolean {
        return (other as? Version)?.packed == packed
    }

    override fun hashCode() = packed

    override fun toString() = "$major.$minor.$patch"
}
