/*
 * An empty generic interface with type parameter R that declares no members.
 */
package kotlin.core

interface Marker2<R>
