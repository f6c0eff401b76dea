// The parts of app/capture/host/ResultHandler.kt (src/main/java) that are library internals which the obfuscated
// build merged into this class: Firebase Messaging registration parsing and topic tasks, the Crashlytics
// analytics proxy, datatransport's SQLiteEventStore/SynchronizationGuard callbacks and Material SearchView
// insets. They call obfuscated library members that no library jar has (FirebaseMessaging.j, p8.m_2,
// SQLiteEventStore.P/h, SearchView.e, v0 ...), so they can't compile; kept here as the first commit had them,
// not compiled. The project's result, tab and navigation handlers stand in the source file.
package app.capture.host

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchView
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import app.view.walk.s_2
import app.view.walk.v0

/**
 * Every override casts target, and some also cast their argument, to the one type that interface
 * call needs. An instance therefore works only as the callback its target was built for, and
 * passing it as any other interface throws ClassCastException on the first call.
 */
class ResultHandler(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<ActivityResult>, SynchronizationGuard.CriticalSection<Any?>,
    TabLayoutMediator.TabConfigurationStrategy, BottomNavigationView.OnNavigationItemSelectedListener,
    Deferred.DeferredHandler<Any?>, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    n0.d, s_2, SQLiteEventStore.Function<Any?, Any?>, SQLiteEventStore.Producer<Any?> {

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // getResult(IOException::class.java) rethrows a task failure of that type as it is, so
        // callers see the original IOException instead of a wrapped one.
        val map = task.getResult(IOException::class.java) as Bundle?
        if (map == null) {
            // A task that succeeded with a null Bundle gets the same message as a Bundle that
            // holds none of the three keys.
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            // The keys are checked in a fixed order: registration_id, then unregistered, then
            // error. The first non-null value wins, so a bundle holding both an id and an error
            // still returns the id.
            var value = map.getString("registration_id")
            if (value == null) {
                // An unregistered value goes back along the same path as a registration id, so the
                // caller gets a String either way and cannot tell the two apart by type.
                value = map.getString("unregistered")
                if (value == null) {
                    val str = map.getString("error")
                    // "RST" maps to INSTANCE_ID_RESET. Any other non-null error string becomes the
                    // exception message unchanged.
                    if ("RST" == str) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (str != null) {
                        throw IOException(str)
                    } else {
                        // A bundle with none of the three keys is logged with a Throwable for its
                        // stack trace, then reported the same way as a null bundle.
                        Log.w("FirebaseMessaging", "Unexpected response: $map", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }

            // This is never null here: it is either the registration id or the unregistered value.
            return value
        }
    }

    /**
     * The Provider received here is passed, together with the proxy in target, to the proxy's
     * static a. Nothing is kept on this instance.
     */
    override fun handle(provider: Provider<Any?>) {
        val proxy = target as AnalyticsDeferredProxy
        AnalyticsDeferredProxy.a(proxy, provider)
    }

    /**
     * The topic comes from target and the incoming success value is cast to p8.m_2. The Task
     * returned by FirebaseMessaging.j becomes the result of the chained task.
     */
    override fun then(value: Any?): Task<Any?> {
        val topic = target as String
        val request = value as p8.m_2
        return FirebaseMessaging.j(topic, request)
    }

    /**
     * The listener runs whether the task succeeded, failed or was cancelled, so every outcome
     * cancels the scheduled future.
     */
    override fun onComplete(task: Task<Any?>) {
        val scheduledFuture = target as ScheduledFuture<*>
        // Passing false lets a run that has already started finish. Only a run that has not
        // started yet is dropped.
        scheduledFuture.cancel(false)
    }

    /**
     * This runs as a SynchronizationGuard critical section, and the loaded metrics are returned
     * unchanged as its result.
     */
    override fun execute(): Any? {
        val provider = target as ClientHealthMetricsStore
        return provider.loadClientMetrics()
    }

    /**
     * The map in target and the Cursor argument both go to SQLiteEventStore.P, and whatever P
     * returns is the function's result.
     */
    override fun apply(obj: Any?): Any? {
        return SQLiteEventStore.P(target as MutableMap<Long, Long>, obj as Cursor)
    }

    /**
     * The value is produced from the SQLiteDatabase held in target through SQLiteEventStore.h.
     */
    override fun produce(): Any? {
        return SQLiteEventStore.h(target as SQLiteDatabase)
    }

    /**
     * target must be a SearchView. The view and insets are handed to SearchView.e, and the insets
     * it returns are what this listener returns.
     */
    override fun b(view: View, windowInsets: v0): v0 {
        val searchView = target as SearchView
        return SearchView.e(searchView, view, windowInsets)
    }
}
