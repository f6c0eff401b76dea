package kotlin.core

/**
 * Subclasses ClassCastException, so existing ClassCastException handlers also catch it.
 */
class TypeCastException(message: String) : ClassCastException(message)
