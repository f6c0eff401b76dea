/*
 * Runs the block on Dispatchers.IO and suspends the caller until the block returns.
 */
package app.constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ioCoroutine(operation: suspend () -> Unit) = withContext(Dispatchers.IO) {
    operation.invoke()
}
