/*
 * Runs as a single JUnit test so that Robolectric can host the app. The server and preferences are
 * set up before the launcher intent starts. The main looper is then stepped until the launched
 * activity starts another or 20 seconds pass, and the texts of whichever activity then shows are
 * printed.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.network.RetrofitProvider
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.AttachmentEndpoints
import server.BackendServer
import java.time.Duration

/**
 * The app's start, with Robolectric as its host (README: `mvn -B -q test-compile exec:exec@start`).
 * Robolectric creates the application of the manifest (TalvaTecApp); this starts the backend replacement, sets
 * the app's server setting to it (the API URL preference that RetrofitProvider reads), starts the manifest's
 * launcher activity as a user would (the permissions it asks for granted), lets the splash delay pass and prints
 * the activity that then shows, with its text.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStart {
    @Test
    fun start() {
        val server = BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppUtils.putPreference(app, AppConstants.GlobalUrl, server.baseUrl())
        // The type-26 option files come from the replacement's blob storage.
        AppConstants.storageConnectionString = AttachmentEndpoints.storageConnectionString(server)
        // The instance is cleared and init runs again after the preference is written, so
        // RetrofitProvider is built with the URL set above.
        RetrofitProvider.instance = null
        RetrofitProvider.Initializer.init(app)
        // Android starts the manifest's content providers with the process; Robolectric doesn't.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        // requestedPermissions is null when the manifest asks for none, and orEmpty then grants
        // nothing.
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())

        var shown = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = shadowOf(Looper.getMainLooper())
        // Bounded by 20 seconds of wall-clock time. Each turn advances the main looper by 100 ms
        // and sleeps 20 ms so work on other threads can progress. Only one hop is followed: the
        // first activity the shown one starts is built, and the loop stops.
        val until = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < until) {
            main.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next = shadowOf(shown).nextStartedActivity ?: continue
            shown = start(next)
            break
        }
        println("Showing: " + shown.javaClass.name)
        texts(shown.window.decorView).forEach { println("  $it") }
        server.stop()
    }

    private fun start(intent: Intent): Activity {
        // Builds the activity named by the intent's component and runs it through setup (create,
        // start, resume, visible). An intent without a component fails at the !!.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Collects non-blank texts depth first in child order. Any view that is not VISIBLE is skipped
     * together with all its children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
