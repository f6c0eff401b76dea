/*
 * Runnable that, when run on the main thread, calls back the screen chosen by kind, casting target
 * and payload to that kind's types.
 */
package common

import app.observers.ResultObserver
import app.ui.contacts.DownloadContactDialog
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity

/**
 * Work posted to the main thread; kind fixes the types of target and payload.
 * 2: DownloadContactDialog after a page of contacts is stored (payload: that page's MainModel).
 * 3: WelcomeActivity with the Graph request headers, loads the signed-in Microsoft user.
 */
class MainThreadRunnable(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        // Other kinds do nothing; a target of the wrong type for its kind throws
        // ClassCastException.
        when (kind) {
            2 -> (target as DownloadContactDialog).onPageSaved()
            3 -> {
                val welcomeActivity = target as WelcomeActivity
                @Suppress("UNCHECKED_CAST")
                val headers = payload as HashMap<String, String>
                // A null loginViewModel skips the request; the observer follows the activity's
                // lifecycle.
                welcomeActivity.loginViewModel?.getMicroSoftAuth(headers)
                    ?.observe(welcomeActivity, ResultObserver(11, welcomeActivity))
            }
        }
    }
}
