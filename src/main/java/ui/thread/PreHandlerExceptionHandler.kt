/*
 * Forwards an uncaught coroutine exception to the current thread's uncaught-exception pre-handler.
 * This happens only on API 26 and 27; on every other level it does nothing. The reflective lookup
 * of that pre-handler runs once, and its result is cached in a volatile field.
 */
package ui.thread

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PreHandlerExceptionHandler() :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    @kotlin.jvm.Volatile
    private var _preHandler: Any? = this

    /**
     * On API 26 and 27, passes the exception to the current thread's uncaught
     * exception pre-handler. The hidden Thread.getUncaughtExceptionPreHandler
     * method is looked up through reflection once and the result is cached.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // For example, SDK 25 and SDK 28 both return here without doing anything.
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return
        }

        var preHandler: Method? = null
        if (_preHandler !== this) {
            preHandler = _preHandler as Method?
        } else {
            preHandler = try {
                val method = Thread::class.java
                    .getDeclaredMethod("getUncaughtExceptionPreHandler")
                // Only a public static method is accepted, because it is later invoked with a null
                // receiver.
                if (Modifier.isPublic(method.modifiers) &&
                    Modifier.isStatic(method.modifiers)
                ) {
                    method
                } else {
                    null
                }
            } catch (_: Throwable) {
                null
            }
            _preHandler = preHandler
        }

        var handler: Thread.UncaughtExceptionHandler? = if (preHandler != null) {
            // The safe cast turns a null or non-handler result into null, in which case nothing is
            // called below.
            preHandler.invoke(null) as? Thread.UncaughtExceptionHandler
        } else {
            null
        }
        handler?.uncaughtException(Thread.currentThread(), exception)
    }
}
