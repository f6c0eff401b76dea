/*
 * A lazy value that lets racing threads each run the initializer but publishes only the first
 * result, through a compare-and-set on d. The o.T sentinel in d marks the value as not yet set,
 * and a successful write clears initializer.
 */
package kotlin.core

import androidx.activity.o
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeLazyImpl<T>(initializer: () -> T) : Lazy<T>, java.io.Serializable {

    @JvmField
    @Volatile
    var initializer: (() -> T)? = initializer

    // Named to match the field name looked up by valueUpdater.
    @JvmField
    @Volatile
    var d: Any? = o.T

    override val value: T
        get() {
            val v = d
            if (v !== o.T) {
                @Suppress("UNCHECKED_CAST")
                return v as T
            }

            // A thread that loses the race still runs the initializer, then discards its result
            // and returns the winning value from d; if the initializer throws, d stays at the
            // sentinel and a later read tries again.
            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                while (true) {
                    if (valueUpdater.compareAndSet(this, o.T, newValue)) {
                        initializer = null
                        return newValue
                    }

                    if (valueUpdater.get(this) !== o.T) break
                }
            }

            @Suppress("UNCHECKED_CAST")
            return d as T
        }

    override fun toString(): String = if (d !== o.T) value.toString() else "Lazy value not initialized yet."

    companion object {

        @JvmField
        val valueUpdater: AtomicReferenceFieldUpdater<SafeLazyImpl<*>, Any?> = AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl::class.java, Any::class.java, "d")
    }
}
