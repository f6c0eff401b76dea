/*
 * lazy always builds a SynchronizedLazyImpl, so the initializer runs on the first read of value.
 */
package kotlin.core

fun <T> lazy(initializer: () -> T): SynchronizedLazyImpl<T> = SynchronizedLazyImpl(initializer)
