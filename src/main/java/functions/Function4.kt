/*
 * Names a four-parameter function type that declares no invoke of its own.
 */
package functions

interface Function4<in P1,in P2,in P3,in P4,out R> : kotlin.Function<R> {
}
