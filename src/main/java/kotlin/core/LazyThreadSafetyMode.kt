/*
 * Enumerates three lazy initialization modes as plain constants with no fields or methods.
 */
package kotlin.core

enum class LazyThreadSafetyMode {

    SYNCHRONIZED,

    PUBLICATION,

    NONE
}
