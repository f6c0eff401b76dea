/*
 * Runs the block on Dispatchers.Default and suspends the caller until the block returns.
 */
package app.constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun asyncCoroutine(operation: suspend () -> Unit) = withContext(Dispatchers.Default) {
    operation.invoke()
}
