/*
 * Robolectric tests of the feedback list, driven through its rows, options sheet, sort, search,
 * scan and tabs. Effects are checked in the list's report ids and in the fake server's capture
 * records. goOffline() and goOnline() switch the network around actions, to check what is kept
 * locally and what reaches the server once synced. sheet() opens a row's options sheet and
 * option() insists an option is visible before it is clicked. reload() waits for an expected id
 * list and then idles, so views catch up with the data.
 */
package com.talvatec

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.db.ContactDbHelper
import app.feedback.RefreshListener
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import app.capture.host.CaptureHostFragment
import app.pelrelin.handlers.QuestionAdapter
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.app.magnitudegoldkotlin.ui.qrscanfeedback.QrScanFeedBackActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class FeedbackListTest : AppTest() {
    /**
     * Moves the main looper's clock forward 300 ms and runs every task posted within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The row's more-options sheet, opened as a user opens it. */
    private fun sheet(feedback: FeedbackFragment, position: Int): android.app.Dialog {
        // iconTwo of the row opens the sheet, which is told apart from other dialogs by its flag
        // option.
        row(feedback, position).binding.iconTwo.performClick()
        var sheet: android.app.Dialog? = null
        waitFor { sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.bottomsheet_flag) != null }; sheet != null }
        return sheet!!
    }

    private fun option(sheet: android.app.Dialog, id: Int): TextView =
        sheet.findViewById<TextView>(id)!!.also { assertEquals(android.view.View.VISIBLE, it.visibility) }

    private fun ids(feedback: FeedbackFragment) = feedback.feedbackList.map { it.reportId }

    private fun reload(feedback: FeedbackFragment, expected: List<Int>) {
        // Waits for the list to reach the expected ids, then idles, so the adapter and views
        // reflect that data before the test reads them.
        waitFor { ids(feedback) == expected }
        idle()
    }

    @Test
    fun browseShowsTheUnresolvedCapturesAndKeepsThemForOfflineUse() {
        val feedback = feedback()
        // The default filter shows only unresolved captures, so 901 appears and resolved 902 does
        // not.
        assertEquals(listOf(901), ids(feedback))
        val holder = row(feedback, 0)
        assertTrue(holder.binding.textOne.text.contains("901"))
        // The list is also stored in the local database, so a refresh while offline still returns
        // 901.
        assertEquals(1, ContactDbHelper.getFeedbackListOut(1).size)

        goOffline()
        feedback.refreshData()
        idle()
        assertEquals(listOf(901), ids(feedback))
    }

    @Test
    fun searchNarrowsTheList() {
        val feedback = feedback()
        // Status "All" brings in 902 as well; the search "Gate" then keeps only 901.
        feedback.modelAdvanceFilter.status = "All"
        feedback.refreshData()
        reload(feedback, listOf(901, 902))
        feedback.searchView.setQuery("Gate", true)
        reload(feedback, listOf(901))
    }

    @Test
    fun sortByAQuestionIsKeptAndSentWithTheList() {
        val feedback = feedback()
        feedback.binding.emptyBinding.sortButton.performClick()
        var sheet: android.app.Dialog? = null
        waitFor { sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<RecyclerView>(R.id.rvSortBy) != null }; sheet != null }
        val options = sheet!!.findViewById<RecyclerView>(R.id.rvSortBy)!!
        // Measuring with zero specs and laying the list out 4000 px tall binds enough holders for
        // position 3 to exist.
        options.measure(0, 0); options.layout(0, 0, 1080, 4000)
        val third = options.findViewHolderForAdapterPosition(3) as app.feedback.SortByAdapter.SortByViewHolder
        val name = third.binding.txtQuestionName.text.toString()
        third.binding.txtQuestionName.performClick()
        waitFor { feedback.binding.emptyBinding.sortTitle.text.toString() == name }
        val user = server.data.getAsJsonArray("users").first { it.asJsonObject["UserId"].asInt == 101 }.asJsonObject
        // The sort choice is saved on the server's user record under SortBy, key "1", and sortById
        // holds the question id as a string.
        assertEquals(name, user.getAsJsonObject("SortBy").getAsJsonObject("1")["SortByName"].asString)
        assertEquals(third.binding.sortByQuestions!!.questionId.toString(), feedback.sortById)
    }

    @Test
    fun resolveAndStatusChangeReachTheServerAndTheRow() {
        val feedback = feedback()
        // On the list, iconThree resolves the capture and iconFour opens the status picker.
        row(feedback, 0).binding.iconThree.performClick()
        waitFor { feedback.feedbackList[0].answerStatus == "ResolvedAll" }
        assertEquals("Resolved", capture(901)["AnswerStatus"].asString)

        row(feedback, 0).binding.iconFour.performClick()
        pickStatus("Closed")
        waitFor { feedback.feedbackList[0].statusId == 2 }
        assertEquals(2, capture(901)["StatusId"].asInt)
        assertEquals("Closed", feedback.feedbackList[0].statusName)
    }

    @Test
    fun offlineResolveAndStatusSyncWhenBackOnline() {
        val feedback = feedback()
        goOffline()
        row(feedback, 0).binding.iconThree.performClick()
        row(feedback, 0).binding.iconFour.performClick()
        pickStatus("Closed")
        idle()
        // Offline, both changes stay local and the server still reports "Unresolved".
        assertEquals("Unresolved", capture(901)["AnswerStatus"].asString)

        goOnline()
        feedback.binding.swipeLayout.isRefreshing = true
        // Back online, the refresh shows the empty text. Clicking it sends the pending changes,
        // after which the server has both the new status and the resolve.
        RefreshListener(0, feedback).onRefresh()
        waitFor { feedback.binding.emptyText.visibility == android.view.View.VISIBLE }
        feedback.binding.emptyText.performClick()
        waitFor { capture(901)["StatusId"].asInt == 2 && capture(901)["AnswerStatus"].asString == "Resolved" }
    }

    @Test
    fun rowSheetFlagsRemovesRecursionResendsLeavesStatisticsAndDeletes() {
        val feedback = feedback()
        option(sheet(feedback, 0), R.id.bottomsheet_flag).performClick()
        waitFor { capture(901)["IsFlag"]?.asBoolean == true && feedback.feedbackAdapter!!.items[0].isFlag }
        // Once the capture is flagged, the reopened sheet offers to unflag it; that sheet is only
        // read, then dismissed.
        assertEquals(app.getString(R.string.unflag_text), option(sheet(feedback, 0), R.id.bottomsheet_flag).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        option(sheet(feedback, 0), R.id.bottomsheet_recursion).performClick()
        confirm()
        waitFor { capture(901)["IsRecursion"].asBoolean == false }

        option(sheet(feedback, 0), R.id.bottomsheet_resend).performClick()
        confirm()
        waitFor { capture(901)["ResendCount"]?.asInt == 1 }

        option(sheet(feedback, 0), R.id.bottomsheet_remove_statistics).performClick()
        // Remove-statistics needs no confirmation and sets IsDisable.
        waitFor { capture(901)["IsDisable"]?.asBoolean == true }

        option(sheet(feedback, 0), R.id.bottomsheet_delete).performClick()
        confirm()
        waitFor { capture(901)["IsDeleted"]?.asBoolean == true }
        // After delete, the row must also leave the adapter, not just be marked on the server.
        waitFor { feedback.feedbackAdapter!!.items.none { it.reportId == 901 } }
    }

    @Test
    fun rowSheetEditOpensTheFormWithTheCapturesAnswers() {
        val feedback = feedback()
        val capture = feedback.requireActivity() as CaptureMainActivity
        option(sheet(feedback, 0), R.id.bottomsheet_edit).performClick()
        var form: PelreLinFragment? = null
        // Edit opens the form inside the current activity's CaptureHostFragment, not as a new
        // activity.
        waitFor { form = (capture.currentFragment as? CaptureHostFragment)?.takeIf { it.isAdded }?.childFragmentManager?.fragments?.filterIsInstance<PelreLinFragment>()?.firstOrNull(); form != null }
        waitFor { form!!.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        form!!.binding.secondRecyclerView.scrollToPosition(2)
        idle()
        val site = form!!.binding.secondRecyclerView.findViewHolderForAdapterPosition(2) as QuestionAdapter.Ct3ViewHolder
        assertEquals("Gate A", site.binding.editText.text.toString())
    }

    @Test
    fun aScannedCodeSearchesTheList() {
        val feedback = feedback()
        feedback.modelAdvanceFilter.status = "All"
        feedback.refreshData()
        reload(feedback, listOf(901, 902))
        val capture = feedback.requireActivity() as CaptureMainActivity
        shadowOf(capture).clickMenuItem(R.id.feedback_scan)
        val scan = next(capture)
        // The scan screen asks for permissions; these are granted before it is launched.
        grantRequestedPermissions()
        val scanner = launch(QrScanFeedBackActivity::class.java, scan)
        // No camera here: the scanner's report of a decoded code.
        scanner.BarcodeScanCallback().barcodeResult(BarcodeResult(Result("902", null, null, BarcodeFormat.QR_CODE), null))
        // The scanner's result is handed back by hand, and the list then searches for the scanned
        // "902".
        shadowOf(capture).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        reload(feedback, listOf(902))
    }

    @Test
    fun aCaptureSubmittedOfflineIsOfferedForSyncWhenTheListOpensOnline() {
        val establishments = server.data.getAsJsonArray("activities")[0].asJsonObject.getAsJsonArray("Establishments")
        // With one establishment left and a default contact set, tapping the activity opens the
        // capture form directly.
        establishments.remove(1)
        establishments[0].asJsonObject.addProperty("DefaultContactId", 8)
        val home = home()
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        val capture = launch(CaptureMainActivity::class.java, next(home))
        var form: PelreLinFragment? = null
        waitFor { form = (capture.currentFragment as CaptureHostFragment).childFragmentManager.fragments.filterIsInstance<PelreLinFragment>().firstOrNull(); form != null }
        waitFor { form!!.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        goOffline()
        form!!.binding.secondRecyclerView.scrollToPosition(2)
        idle()
        (form!!.binding.secondRecyclerView.findViewHolderForAdapterPosition(2) as QuestionAdapter.Ct3ViewHolder).binding.editText.setText("Gate C")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form!!.binding.pelrelinBtnSubmitNotify.performClick()
        // Submitting offline is confirmed and kept on the device rather than sent.
        confirm()
        idle()

        goOnline()
        capture.binding.navView.selectedItemId = R.id.navigation_feedback
        // Switching to the feedback tab once online asks to sync the one pending capture;
        // confirming starts the sync screen.
        assertEquals(app.getString(R.string.msg_sync_now_confirmation, "1"), message())
        confirm()
        assertEquals(com.app.magnitudegoldkotlin.ui.sync.SyncActivity::class.java.name, next(capture).component!!.className)
    }

    @Test
    fun theCountsBadgeThePendingTabWhichListsTheCapturesAwaitingAResponse() {
        val feedback = feedback()
        val capture = feedback.requireActivity() as CaptureMainActivity
        waitFor { capture.pendingRespondBadge.isVisible }
        assertEquals(1, capture.pendingRespondBadge.number)
        capture.binding.navView.selectedItemId = R.id.navigation_pending_to_respond
        var pending: FeedbackFragment? = null
        // The pending tab is a separate FeedbackFragment instance, so the wait skips the original
        // one.
        waitFor { pending = (capture.currentFragment as? FeedbackFragment)?.takeIf { it !== feedback && it.view != null }; pending != null }
        waitFor { pending!!.binding.contactsList.adapter != null }
        assertEquals(listOf(901), ids(pending!!))
    }

    @Test
    fun theMobileLinkOfAFormNotYetReleasedShowsTheServersMessage() {
        val feedback = feedback()
        row(feedback, 0).binding.iconOne.performClick()
        // iconOne opens the form's mobile link; for a form not yet released, the server's message
        // is shown instead.
        assertEquals("This form opens to respondents on 1 January.", message())
    }

    @Test
    fun theFirstVisitWalksThroughTheTabsOnce() {
        // With tips left open, the walkthrough dialog is found by its next button; five clicks
        // take it from the welcome page to closed.
        val feedback = feedback(closeTips = false)
        val tips = ShadowDialog.getShownDialogs().single { it.findViewById<TextView>(R.id.btnNext) != null }
        assertTrue(tips.isShowing)
        assertEquals(app.getString(R.string.tip_welcome_title), tips.findViewById<TextView>(R.id.tv1)!!.text.toString())
        tips.findViewById<TextView>(R.id.btnNext)!!.performClick()
        assertEquals(app.getString(R.string.unresolved_list_title), tips.findViewById<TextView>(R.id.tv1)!!.text.toString())
        repeat(4) { tips.findViewById<TextView>(R.id.btnNext)!!.performClick() }
        assertTrue(!tips.isShowing)

        val capture = feedback.requireActivity() as CaptureMainActivity
        capture.binding.navView.selectedItemId = R.id.navigation_pending_to_respond
        idle()
        // Opening another tab afterwards adds no second walkthrough: exactly one such dialog has
        // ever been shown.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.btnNext) != null })
    }
}
