/*
 * Declares a single call that returns a value of type T.
 */
package app.async

interface Task2<T> {
    fun call(): T
}
