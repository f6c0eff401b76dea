/*
 * Result holds no state itself; the nested Failure wraps a Throwable and bases equality and hash
 * on it.
 */
package kotlin.core

class Result<out T> : java.io.Serializable {

    class Failure(
        @JvmField
        val exception: Throwable
    ) : java.io.Serializable {

        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    companion object {

        /**
         * Returns the wrapped exception only for a Failure; any other argument, including null,
         * yields null.
         */
        @JvmStatic
        fun exceptionOrNull(e: Any?): Throwable? {
            return if (e is Failure) e.exception else null
        }
    }
}
