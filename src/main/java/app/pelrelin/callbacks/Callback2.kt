/*
 * Declares a single completion callback that takes no arguments and returns no result.
 */
package app.pelrelin.callbacks

interface Callback2 {
    fun onComplete()
}
