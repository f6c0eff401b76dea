/*
 * Declares a no-argument producer of R, callable as s() through operator invoke.
 */
package functions

interface Supplier<out R>  : kotlin.Function<R> {
    operator fun invoke(): R
}
