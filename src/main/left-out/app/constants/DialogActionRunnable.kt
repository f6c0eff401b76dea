// The parts of app/constants/DialogActionRunnable.kt (src/main/java) that are library internals which the
// obfuscated build merged into this Runnable: kinds 1 and 2 (an executor hand-off through Material's
// datepicker c_2 and a connection factory's open-and-callback). They use obfuscated library types that no
// library jar has (c_2, TaskDispatcher, ConnectionManager, CallResult ...), so they can't compile; kept here
// as the first commit had them, not compiled. Kind 0 (the message dialog) stands in the source file.
package app.constants

import com.google.android.material.datepicker.c_2
import connections.ConnectionManager
import results.CallResult
import results.ResultCallback
import tasks.TaskDispatcher
import tasks.TaskRunner
import java.io.IOException
/**
 * kind selects one of three actions; payload, extra and callback are cast per kind, and a wrong
 * type throws ClassCastException.
 */
class DialogActionRunnable(
    private val payload: Any,
    private val extra: Any,
    private val callback: Any,
    private val kind: Int
) : Runnable {
    /**
     * Any kind without its own branch, for example 2, takes the last branch, so an unhandled kind
     * value opens a connection instead of failing.
     */
    override fun run() {
        when (kind) {
            // ... (kind 0: see the source file)
            // Hands the task and its callback to the dispatcher's executor instead of running it
            // here.
            1 -> {
                val dispatcher = payload as TaskDispatcher
                val task = extra as Runnable
                val taskCallback = callback as TaskRunner.Callback
                // run returns as soon as the wrapped task is queued. The task and its callback run
                // later on the executor's thread, and run does not wait for them.
                dispatcher.executor.execute(c_2(3, task, taskCallback))
            }
            else -> {
                // `use` closes the opened resource after the callback returns, so the callback
                // must not keep it.
                val manager = payload as ConnectionManager
                // The Class in extra is the type passed to the factory's open call.
                val type = extra as Class<*>
                val resultCallback = callback as ResultCallback
                try {
                    // open sits inside the try, so an IOException from opening also ends in a
                    // single failure result, and the success callback never runs.
                    manager.factory.open(type).use { closeable ->
                        resultCallback.invoke(CallResult(closeable, null))
                    }
                } catch (e: IOException) {
                    // An IOException thrown by the callback itself is also caught here, so the
                    // callback then runs a second time with a failure.
                    resultCallback.invoke(CallResult.failure(e))
                }
            }
        }
    }
}
