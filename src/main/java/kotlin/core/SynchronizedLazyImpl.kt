/*
 * A lazy value that runs its initializer once per successful result, using double-checked locking
 * on the instance itself, then drops the initializer reference.
 */
package kotlin.core

import androidx.activity.o

class SynchronizedLazyImpl<T>(initializer: () -> T) : Lazy<T>, java.io.Serializable {

    @JvmField
    var initializer: (() -> T)? = initializer
    @JvmField
    @Volatile
    var _value: Any? = o.T
    /**
     * lock is this, so any outside code that synchronizes on the instance also blocks first
     * readers.
     */
    @JvmField
    val lock: Any = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== o.T) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            // The second check under the lock stops a thread that waited here from running the
            // initializer again; if the initializer throws, _value stays at the sentinel and the
            // next read retries.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== o.T) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (_value !== o.T) value.toString() else "Lazy value not initialized yet."
}
