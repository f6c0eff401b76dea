// The parts of androidx/activity/i_2.kt (src/main/java) that are library internals which the obfuscated build
// merged into this Runnable: androidx ActivityRecreator (b0.*), AppCompat's m1_2, Lottie's LottieTask (i0_2),
// Material SearchBar/SearchView/SideSheetBehavior/MaterialTimePicker helpers and YubiKit's OtpActivity. They
// call obfuscated library members that no library jar has, so they can't compile; kept here as the first
// commit had them, not compiled. The project's cases stand in the source file.
package androidx.activity

import app.db.i0_2
import androidx.appcompat.widget.m1_2
import b0.c_2
import b0.d
import b0.f_2
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.google.android.material.search.e_2
import com.google.android.material.search.g_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.timepicker.MaterialTimePicker
import com.yubico.yubikit.android.ui.OtpActivity
import java.util.ArrayList

// Runs one of several posted actions, chosen by caseIndex.
class i_2(val caseIndex: Int, val payload: Any) : Runnable {
    /**
     * caseIndex chooses the branch, and payload is cast to the type that branch expects, so a
     * payload of another type throws ClassCastException. An index below 0 or above 17 falls to the
     * else branch.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                j_2.a(payload as j_2)
            }
            // ... (case 1: see the source file)
            2 -> {
                (payload as m1_2).c(false)
            }
            // A finishing activity is left alone. From API 28, recreate() is called directly.
            // Below that, tryReflectiveRecreate runs first, and recreate() is called here only
            // when it returns false. For example, on API 27 with f_2.f null it returns false, so
            // recreate() runs here.
            3 -> {
                val activity = payload as Activity
                val sdk = Build.VERSION.SDK_INT
                val finished = activity.isFinishing
                if (finished) {
                    return
                }
                val handled = if (sdk >= 28) {
                    activity.recreate()
                    true
                } else {
                    tryReflectiveRecreate(activity, sdk)
                }
                if (!handled) {
                    activity.recreate()
                }
            }
            // ... (case 4: see the source file)
            5 -> {
                val compositeResult = payload as i0_2
                // A missing result means there is nothing to deliver yet, so no listener is
                // called.
                val result = compositeResult.d ?: return
                // A non-null result.a goes to every listener in compositeResult.a, and the failure
                // listeners are not called. result.b is read only when result.a is null and is
                // passed unchanged to each listener in compositeResult.b.
                val value = result.a
                if (value != null) {
                    // Each listener list is copied under the lock before iterating, so a listener
                    // that adds or removes listeners while being called cannot disturb the loop.
                    synchronized(compositeResult) {
                        // The listeners are called while the lock on compositeResult is still
                        // held, not only while the list is copied.
                        ArrayList(compositeResult.a).forEach { it.onResult(value) }
                    }
                    return
                }
                val throwable = result.b
                synchronized(compositeResult) {
                    ArrayList(compositeResult.b).let {
                        // With no failure listener registered, the error is logged instead of
                        // being dropped silently.
                        if (it.isEmpty()) {
                            m2.c_2.c("Lottie encountered an error but no failure listener was added:", throwable)
                        } else {
                            it.forEach { listener -> listener.onResult(throwable) }
                        }
                    }
                }
            }
            // ... (cases 6 to 11: see the source file)
            12 -> {
                SearchBar.b(payload as SearchBar)
            }
            13 -> {
                SearchView.d(payload as SearchView)
            }
            14 -> {
                val animationHelper = payload as g_2
                // The view is offset down by its own height before the animator set starts.
                animationHelper.c.translationY =
                    animationHelper.c.height.toFloat()
                val animatorSet = animationHelper.g(true)
                animatorSet.addListener(e_2(animationHelper))
                // The listener is added before start(), so it is already in place for the animator
                // set's first callbacks.
                animatorSet.start()
            }
            15 -> {
                val tracker = payload as SideSheetBehavior.b_2
                // The pending flag is cleared first, so later calls can schedule this runnable
                // again.
                tracker.b = false
                val viewDragHelper = tracker.`this$0`.viewDragHelper
                // A null viewDragHelper counts as false, and in that case only the state check
                // decides.
                val dragFlagA = viewDragHelper != null && viewDragHelper.g()
                // While the drag helper's g() returns true, tracker.a is called again with the
                // same target. Otherwise the target state is applied only when the current state
                // is 2.
                if (dragFlagA) {
                    tracker.a(tracker.a)
                } else if (tracker.`this$0`.state == 2) {
                    tracker.`this$0`.setStateInternal(tracker.a)
                }
            }
            16 -> {
                (payload as w7.d).t(true)
            }
            17 -> {
                MaterialTimePicker.h(payload as MaterialTimePicker)
            }
            else -> {
                (payload as OtpActivity).apply {
                    // The counter is decremented on every run, and h_2(13) is posted only when it
                    // reaches exactly zero. This branch also catches every index above 17.
                    p--
                    if (p == 0) {
                        // Inside apply, this is the OtpActivity: it receives runOnUiThread and is
                        // also the payload of the new h_2. runOnUiThread runs the h_2 at once when
                        // already on the UI thread and posts it otherwise.
                        runOnUiThread(h_2(13, this))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns true only when the recreate step finished without throwing: the reflective call
         * on API 26 and 27, activity.recreate() on other levels. Every false return leaves the
         * recreate to case 3's fallback.
         */
        private fun Runnable.tryReflectiveRecreate(
            activity: Activity,
            sdk: Int
        ): Boolean {
            // If setup is broken, don’t attempt it
            if (f_2.e == null && f_2.d == null) return false
            // API 26 and 27 need f_2.f. Without it this returns false, and the caller falls back
            // to a plain recreate().
            if (f_2.f == null && (sdk == 26 || sdk == 27)) return false

            // Everything up to the final return is inside this try, so a throw from the lookups,
            // from registering the callbacks or from posting also gives false.
            try {
                // Obtain activity internals to patch
                val activityClientRecord = f_2.c[activity] ?: return false
                // If either reflective lookup yields null, false is returned before any callbacks
                // are registered.
                val activityThread = f_2.b[activity] ?: return false

                val application = activity.application
                val lifecycleCallbacks = f_2.a(activity)
                // The callbacks are registered before recreating and stay registered until the
                // cleanup posted in finally runs.
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                // c_2 gets the callbacks and the client record, and d gets the application and the
                // callbacks; c_2 is posted before the recreate call and d after it.
                val handler = f_2.g
                // Posted before the recreate call, so it runs on a later pass of the handler,
                // after this method returns.
                handler.post(c_2(lifecycleCallbacks, activityClientRecord))

                // True only for API 26 and 27. The earlier f_2.f check already covers those
                // levels, so f_2.f is non-null when it is read in that branch.
                val isModernSignature = sdk == 26 || sdk == 27

                try {
                    if (isModernSignature) {
                        // Android 8.x path
                        val method = f_2.f
                        // activityThread is the receiver and activityClientRecord the first
                        // argument; the other eight arguments are fixed values.
                        method.invoke(
                            activityThread, activityClientRecord, null, null,
                            0, false, null, null, false, false
                        )
                    } else  {
                        // Reached for every level other than 26 and 27; when called from case 3,
                        // that means below API 26.
                        activity.recreate()
                    }
                } finally {
                    // Post the cleanup on success and on failure alike
                    handler.post(d(application, lifecycleCallbacks))
                }
            } catch (e: Throwable) {
                // Any throwable, including one from invoke after the cleanup has been posted,
                // makes this return false. The caller then calls activity.recreate().
                return false
            }
            // Reached only when recreating did not throw; case 3 then skips its own recreate().
            return true
        }
    }
}
