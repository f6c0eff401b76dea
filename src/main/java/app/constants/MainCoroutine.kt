/*
 * Runs the block on Dispatchers.Main and suspends the caller until the block returns.
 */
package app.constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mainCoroutine(operation: suspend () -> Unit) = withContext(Dispatchers.Main) {
    operation.invoke()
}
