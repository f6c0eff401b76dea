/*
 * Runs one posted task picked by an integer case. The constructor stores caseIndex and payload,
 * and run casts payload to the type that case expects, so each pair must match when the Runnable
 * is built. A mismatched pair throws ClassCastException inside run, and a case number with no
 * branch does nothing.
 */
package androidx.activity

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.AssignToContactSelectActivity
import com.app.magnitudegoldkotlin.ui.splace.SplashActivity
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.IOException
import org.json.JSONException
import app.constants.AppUtils
import app.constants.AppConstants

// Runs one of several posted actions, chosen by caseIndex.
class i_2(val caseIndex: Int, val payload: Any) : Runnable {
    override fun run() {
        when (caseIndex) {
            1 -> {
                (payload as Toolbar).collapseActionView()
            }
            3 -> {
                val activity = payload as Activity
                val sdk = Build.VERSION.SDK_INT
                val finished = activity.isFinishing
                // An activity that is already finishing is left alone, so no recreate is requested
                // for it.
                if (finished) {
                    return
                }
                // Exactly one recreate call happens on every SDK level: this branch covers API 28
                // and up, and the fallback below covers older levels.
                val handled = if (sdk >= 28) {
                    activity.recreate()
                    true
                } else {
                    false
                }
                if (!handled) {
                    activity.recreate()
                }
            }
            4 -> {
                val view = payload as ContentLoadingProgressBar
                // GONE hides the bar and also releases its layout space.
                view.visibility = View.GONE
            }
            6 -> {
                val adapter = payload as RecyclerView.Adapter<*>
                adapter.notifyDataSetChanged()
            }
            9 -> {
                val assignActivity = payload as AssignToContactSelectActivity
                val contactListAdapter = assignActivity.adapterContactList
                // Only the last position is reported as inserted, so the new item must already be
                // appended to the adapter's data; with 5 items this reports position 4.
                contactListAdapter.notifyItemInserted(contactListAdapter.itemCount - 1)
            }
            10 -> {
                val splashActivity = payload as SplashActivity
                // The stored login flag defaults to false when absent; true opens
                // HomeScreenActivity and false opens WelcomeActivity.
                val isLoggedIn =
                    AppUtils.getPreference(splashActivity.getActivity(), AppConstants.ISLOGIN, false) as Boolean
                if (isLoggedIn) {
                    AppUtils.openActivity(
                        splashActivity.getActivity(),
                        HomeScreenActivity::class.java
                    )
                } else {
                    AppUtils.openActivity(
                        splashActivity,
                        WelcomeActivity::class.java
                    )
                }

                // The splash finishes after either branch, so back navigation does not return to
                // it.
                splashActivity.finish()
            }
            11 -> {
                val syncActivity = payload as SyncActivity
                // JSON and I/O failures from startSync are printed and swallowed, so run returns
                // normally; other exceptions still propagate.
                try {
                    syncActivity.startSync()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
