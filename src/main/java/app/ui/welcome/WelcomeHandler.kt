/*
 * Starts ADAL sign-in in response to messages. Both handlerMessageId and authRequestCode launch an
 * interactive acquireToken with PromptBehavior.Always, and WelcomeAuthCallback receives the
 * result.
 */
package app.ui.welcome

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.microsoft.aad.adal.PromptBehavior

class WelcomeHandler(private val activity: WelcomeActivity, looper: Looper) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        // compareAndSet allows one token request at a time. Messages that arrive while a request
        // is in progress are dropped, not queued, until WelcomeAuthCallback clears the flag.
        if (activity.loginInProgress.compareAndSet(false, true)) {
            if (msg.what == activity.handlerMessageId) {
                activity.authContext!!.acquireToken(
                    activity.thisActivity, activity.graphResource,
                    activity.clientId, activity.redirectUri, PromptBehavior.Always,
                    WelcomeAuthCallback(activity)
                )
            } else if (msg.what == activity.authRequestCode) {
                activity.authContext!!.acquireToken(
                    activity.thisActivity, activity.graphResource,
                    activity.clientId, activity.redirectUri, PromptBehavior.Always,
                    WelcomeAuthCallback(activity)
                )
            }
        }
    }
}
