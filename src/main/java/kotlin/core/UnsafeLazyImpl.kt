/*
 * A lazy value that runs its initializer on first read with no locking or atomic update, then
 * drops the initializer reference.
 */
package kotlin.core

import androidx.activity.o

class UnsafeLazyImpl<T>(initializer: () -> T) : Lazy<T>, java.io.Serializable {

    @JvmField
    var initializer: (() -> T)? = initializer
    @JvmField
    var _value: Any? = o.T

    override val value: T
        get() {
            // A throwing initializer leaves _value at the sentinel, so the next read calls it
            // again.
            if (_value === o.T) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (_value !== o.T) value.toString() else "Lazy value not initialized yet."
}
