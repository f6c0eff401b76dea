/*
 * Runs on each global layout pass and judges whether the soft keyboard is open by comparing the
 * visible window frame with the root view height. For the capture activity it hides the expandable
 * layout while the keyboard is open and, when it closes, shows the layout again after a 100 ms
 * delay unless a DraftFragment search is active. For the PelreLin activity it only posts a
 * PelreLinActivityTask 100 ms after the keyboard is seen closed.
 */
package app.capture.host

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.databinding.MainActivityBinding2
import app.databinding.ToolbarFrameBinding
import app.draft.DraftFragment
import app.observers.BaseActivity
import app.pelrelin.handlers.PelreLinActivityTask
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity

/**
 * code 0 expects a CaptureMainActivity, and any other value expects a PelreLinActivity. A
 * mismatch throws on the cast.
 */
class KeyboardLayoutListener(private val activity: BaseActivity<*>,private val code:Int) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            when (code) {
                0 -> {
                    val captureActivity = activity as CaptureMainActivity
                    val rect = Rect()
                    (captureActivity.binding as MainActivityBinding2).contentLayout.getWindowVisibleDisplayFrame(rect)
                    // With a height of 2000 and a frame bottom of 1400, the 600-pixel gap exceeds
                    // 300 (15%), so the layout hides; a bottom of 1950 leaves 50 and counts as
                    // closed.
                    val height = (captureActivity.binding as MainActivityBinding2).contentLayout.rootView.height
                    // Keyboard is treated as open when it covers more than 15% of the screen
                    if (height - rect.bottom > height * 0.15) {
                        (captureActivity.binding as MainActivityBinding2).expandableLayout.visibility = View.GONE
                    } else {
                        // A DraftFragment with active search gets no delayed show, so the layout
                        // stays hidden after the keyboard closes. Any other fragment, or a
                        // DraftFragment without active search, shows it again after 100 ms, and
                        // the return keeps the second check from posting twice.
                        val fragment = captureActivity.currentFragment
                        if (fragment is DraftFragment) {
                            if (!fragment.isSearchActive) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    (captureActivity.binding as MainActivityBinding2).expandableLayout.visibility = View.VISIBLE
                                }, 100L)
                                return
                            }
                        }
                        if (captureActivity.currentFragment !is DraftFragment) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                (captureActivity.binding as MainActivityBinding2).expandableLayout.visibility = View.VISIBLE
                            }, 100L)
                        }
                    }
                }
                else -> {
                    val pelreLinActivity = activity as PelreLinActivity
                    val rect = Rect()
                    (pelreLinActivity.binding as ToolbarFrameBinding).root.getWindowVisibleDisplayFrame(rect)
                    val height = (pelreLinActivity.binding as ToolbarFrameBinding).root.rootView.height
                    // Uses the same 15% rule as the capture branch, but only the closed-keyboard
                    // case acts; while the keyboard is open nothing is posted.
                    if (!(height - rect.bottom > height * 0.15)) {
                        Handler(Looper.getMainLooper()).postDelayed(PelreLinActivityTask(), 100L)
                    }
                }
            }
        }
}
