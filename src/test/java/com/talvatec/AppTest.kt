/*
 * Gives each Robolectric test an app joined to a freshly started local backend, and helpers that
 * drive its screens as a user would. Before each test the server starts, its URL goes into the
 * app's preferences, the shared Retrofit instance is cleared and set up again, and the Firebase
 * provider starts. After each test, stopBackend cancels the form timers of the screens opened by
 * launch, waits for running calls and stops the server. Answers come from other threads while the
 * main looper is paused, so the helpers poll through waitFor.
 */
package com.talvatec

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.constants.AppConstants
import app.constants.AppUtils
import app.network.RetrofitProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.LooperMode
import server.BackendServer
import java.time.Duration

/**
 * The app as its start joins it: Robolectric creates TalvaTecApp from the manifest, and the backend replacement
 * runs on a localhost port that the app's server setting points at.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {
    lateinit var server: BackendServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = BackendServer.start()
        AppUtils.putPreference(app, AppConstants.GlobalUrl, server.baseUrl())
        // The provider's instance is shared across tests; clearing it keeps init from carrying
        // over the client an earlier test set up.
        RetrofitProvider.instance = null
        RetrofitProvider.Initializer.init(app)
        // Android starts the manifest's content providers with the process; Robolectric doesn't.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    /** The screens [launch] opened: after the test their forms' auto-save timers stop, or they would save into later tests. */
    private val launched = ArrayList<Activity>()

    /**
     * Timers stop first so no new save starts, then running calls end, and only then does the
     * server stop.
     */
    @After
    fun stopBackend() {
        // Collects PelreLinFragment instances among added fragments and their children at any
        // depth, so a form inside a CaptureHostFragment is found one level down.
        fun forms(fragments: List<Fragment>): List<PelreLinFragment> =
            fragments.filter { it.isAdded }.flatMap { listOfNotNull(it as? PelreLinFragment) + forms(it.childFragmentManager.fragments) }
        forms(launched.filterIsInstance<FragmentActivity>().flatMap { it.supportFragmentManager.fragments }).forEach { it.refreshTimer.cancel() }
        // Requests still under way end against this server; stopped under them, their failures would reach the next test.
        val calls = (RetrofitProvider.instance?.retrofit?.callFactory() as? okhttp3.OkHttpClient)?.dispatcher
        val until = System.currentTimeMillis() + 5000
        // Polls every 10 ms for at most 5 s; with no instance or no OkHttpClient the count reads 0
        // and the loop ends at once.
        while ((calls?.runningCallsCount() ?: 0) > 0 && System.currentTimeMillis() < until) Thread.sleep(10)
        server.stop()
    }

    /** Runs the main looper, its delayed tasks included, until [done] holds (answers come from another thread). */
    fun waitFor(done: () -> Boolean) {
        // After 15 s of wall time, check throws IllegalStateException "timed out" and the test
        // fails.
        val until = System.currentTimeMillis() + 15000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            // Each round moves the looper's clock on by 100 ms and runs the tasks due in that
            // span, so a task delayed 1 s runs after about ten rounds; the real 10 ms sleep lets
            // other threads deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes the activity through create, start and resume; without an intent, an explicit
     * one for cls is built.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get().also { launched.add(it) }

    /** The activity [from] started next, once it has started one. */
    fun next(from: Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so a second call waits
        // for a later start.
        waitFor { started = shadowOf(from).nextStartedActivity; started != null }
        return started!!
    }

    /** The app's message dialog showing last (another dialog may have opened over it), once one shows. */
    private fun messageDialog(): android.app.Dialog {
        var dialog: android.app.Dialog? = null
        waitFor {
            // Only showing dialogs that hold the common message header count; lastOrNull takes the
            // most recent.
            dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.dialog_commonmsg_txtHeader) != null }
            dialog != null
        }
        return dialog!!
    }

    /** The text of the app's message dialog once one shows. */
    fun message(): String = messageDialog().findViewById<TextView>(R.id.dialog_commonmsg_txtHeader)!!.text.toString()

    /** Answers the app's message dialog with its first button (OK, Yes, Sync now ...). */
    fun confirm() {
        messageDialog().findViewById<TextView>(R.id.dialog_commonmsg_txtOkBtn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private var network: android.net.NetworkInfo? = null

    /** Cuts the device's network: the app then takes its offline paths. */
    fun goOffline() {
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Saved only the first time: a second goOffline would otherwise store its own null, and
        // goOnline could not restore the network.
        network = network ?: connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /** Gives the device back the network [goOffline] cut. */
    fun goOnline() {
        // Without an earlier goOffline, network is null and the device stays without an active
        // network.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(network)
    }

    /** Signs in through the login screen, as a user does; the login screen then starts the home screen. */
    fun signIn(userName: String, password: String): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.binding.usernameInput.setText(userName)
        login.binding.passwordInput.setText(password)
        login.binding.loginButton.performClick()
        return login
    }

    /** The home screen a signed-in user reaches, once its activity list has loaded. */
    fun home(userName: String = "jdoe", password: String = "Secret#1"): HomeScreenActivity {
        // next waits until the login screen starts the home screen; that intent launches it here.
        val home = launch(HomeScreenActivity::class.java, next(signIn(userName, password)))
        waitFor { home.activityfragment.adapter != null }
        // The tiles drop clicks in the first second of the device's clock (DebouncedClickListener).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return home
    }

    fun grantRequestedPermissions() {
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
    }

    /** The Feedback tab of the first activity's capture screen, as a user opens it, once its list has loaded. */
    fun feedback(closeTips: Boolean = true): com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment {
        val home = home()
        // The first tile's row must already be laid out; otherwise
        // findViewHolderForAdapterPosition returns null and the cast throws.
        val list = home.activityfragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as app.activitylist.ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        val capture = launch(com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity::class.java, next(home))
        capture.binding.navView.selectedItemId = R.id.navigation_feedback
        var fragment: com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment? = null
        waitFor { fragment = capture.currentFragment as? com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment; fragment?.view != null }
        if (closeTips) ShadowDialog.getLatestDialog()?.dismiss()
        waitFor { fragment!!.binding.contactsList.adapter != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        return fragment!!
    }

    /** The feedback list's row at [position], laid out. */
    fun row(feedback: com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment, position: Int): app.feedback.FeedbackAdapter.ItemViewHolder {
        val rv = feedback.binding.contactsList
        // A fixed 1080 by 4000 pixel frame gives the list a size so its rows get bound; a row
        // beyond it has no holder and the cast throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position) as app.feedback.FeedbackAdapter.ItemViewHolder
    }

    /** The replacement's capture [reportId]. */
    fun capture(reportId: Int): com.google.gson.JsonObject = synchronized(server.data) {
        // Runs under server.data's lock; first throws NoSuchElementException when no capture has
        // that ReportId.
        server.data.getAsJsonArray("captures").first { it.asJsonObject["ReportId"].asInt == reportId }.asJsonObject
    }

    /** Picks [name] in the open status dialog and confirms it. */
    fun pickStatus(name: String) {
        var dialog: android.app.Dialog? = null
        // Only the latest dialog is looked at, and only while it shows and holds the status list.
        waitFor { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.statuslist_recyclerview) != null }; dialog != null }
        val statuses = dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.statuslist_recyclerview)!!
        statuses.measure(0, 0); statuses.layout(0, 0, 1080, 2000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        (0 until statuses.childCount).map { statuses.getChildAt(it) }
            .first { androidx.databinding.DataBindingUtil.getBinding<app.databinding.StatusListBinding>(it)!!.statusText.text == name }.performClick()
        // Rows are matched by their StatusListBinding text, so first throws when no laid-out row
        // shows name; the choice is then confirmed through the common dialog.
        confirm()
    }
}
