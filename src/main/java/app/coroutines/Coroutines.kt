package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches work in a fresh scope on the IO or main dispatcher and returns the Job, which nothing
 * here cancels.
 */
object Coroutines {

    fun io(work: suspend () -> Unit) = CoroutineScope(Dispatchers.IO).launch { work() }

    fun ui(work: suspend () -> Unit) = CoroutineScope(Dispatchers.Main).launch { work() }
}
