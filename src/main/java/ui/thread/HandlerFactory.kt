/*
 * Builds asynchronous Handlers for a Looper through reflection. On API 28 and later it calls
 * Handler.createAsync. Earlier it uses the hidden constructor that takes an async flag, and if
 * that constructor is missing it falls back to a plain Handler. On init it wraps a main-looper
 * handler as a coroutine dispatcher, and any failure there becomes null.
 */
package ui.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object HandlerFactory {

    @kotlin.jvm.Volatile
    private var  choreographer: Choreographer? = null

    init {
        // runCatching turns any error from the reflection below into null instead of failing
        // object initialisation.
        val dispatcher: HandlerDispatcher? = runCatching {
            Looper.getMainLooper().createHandler().asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun Looper.createHandler(): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // createAsync is static, which is why invoke is given a null receiver.
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, this) as Handler
        }

        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The true argument is the async flag, so this handler's messages are not held back by
            // synchronization barriers.
            constructor.newInstance(this, null, true)
        } catch (_: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(this)
        }
    }
}
