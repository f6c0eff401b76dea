/*
 * A read-only holder whose value yields a T; SafeLazyImpl, SynchronizedLazyImpl and UnsafeLazyImpl
 * implement it.
 */
package kotlin.core

interface Lazy<out T> {

    val value: T
}
