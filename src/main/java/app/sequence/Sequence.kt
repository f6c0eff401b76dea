/*
 * Minimal sequence contract: anything that can hand out an iterator.
 */
package app.sequence

interface Sequence<out T> {
    operator fun iterator(): Iterator<T>
}
