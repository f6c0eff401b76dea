package com.talvatec

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class FeedbackListTest : AppTest() {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The Feedback tab of the first activity's capture screen, as a user opens it. */
    private fun feedback(): FeedbackFragment {
        val home = home()
        idle()
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        val capture = launch(CaptureMainActivity::class.java, next(home))
        capture.binding.navView.selectedItemId = R.id.navigation_feedback
        var fragment: FeedbackFragment? = null
        waitFor { fragment = capture.currentFragment as? FeedbackFragment; fragment != null }
        idle()
        return fragment!!
    }

    @Test
    fun explore() {
        val feedback = feedback()
        waitFor { feedback.binding.contactsList.adapter?.itemCount ?: 0 > 0 }
        idle()
        println("DBG rows=" + feedback.binding.contactsList.adapter!!.itemCount + " list=" + feedback.feedbackList.map { it.reportId })
    }
}
