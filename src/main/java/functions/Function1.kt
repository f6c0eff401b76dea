/*
 * Declares a one-argument callable; operator invoke allows call syntax f(a).
 */
package functions

interface Function1<in P1, out R>  : kotlin.Function<R> {
    operator fun invoke(p1: P1): R
}
