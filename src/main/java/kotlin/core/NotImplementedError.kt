/*
 * An Error with a fixed default message ending in "not implemented"; cause defaults to null.
 */
package kotlin.core

class NotImplementedError(message: String = "An operation is not implemented: ${"not implemented"}", cause: Throwable? = null) : Error(message, cause)
