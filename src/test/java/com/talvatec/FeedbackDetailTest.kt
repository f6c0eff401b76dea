package com.talvatec

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.constants.AppConstants
import app.constants.AppUtils
import app.feedback.FeedbackAdapter
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import feedbackdetail.adapter.FeedbackDetailFragment
import feedbackdetail.adapter.OutFormAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class FeedbackDetailTest : AppTest() {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The Feedback tab of the first activity's capture screen, as a user opens it, once its list has loaded. */
    private fun feedback(): FeedbackFragment {
        val home = home()
        idle()
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        val capture = launch(CaptureMainActivity::class.java, next(home))
        capture.binding.navView.selectedItemId = R.id.navigation_feedback
        var fragment: FeedbackFragment? = null
        waitFor { fragment = capture.currentFragment as? FeedbackFragment; fragment?.view != null }
        ShadowDialog.getLatestDialog()?.dismiss()
        waitFor { fragment!!.binding.contactsList.adapter != null }
        idle()
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        return fragment!!
    }

    private fun row(feedback: FeedbackFragment, position: Int): FeedbackAdapter.ItemViewHolder {
        val rv = feedback.binding.contactsList
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position) as FeedbackAdapter.ItemViewHolder
    }

    private fun capture(reportId: Int) =
        server.data.getAsJsonArray("captures").first { it.asJsonObject["ReportId"].asInt == reportId }.asJsonObject

    /** The detail of the list's first capture (901), opened from its row as a user does, once its forms have loaded. */
    private fun detail(): FeedbackDetailFragment {
        val feedback = feedback()
        row(feedback, 0).binding.layoutTwo.performClick()
        val screen = launch(FeedbackDetailActivity::class.java, next(feedback.requireActivity()))
        var page: FeedbackDetailFragment? = null
        waitFor {
            page = screen.supportFragmentManager.fragments.filterIsInstance<FeedbackDetailFragment>().firstOrNull()
            page?.view != null && page!!.binding.outFormList.adapter != null
        }
        idle()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is com.google.android.material.bottomsheet.BottomSheetDialog }?.dismiss()
        return page!!
    }

    /** Lays [view] out on a phone-sized screen and gives the texts of its visible text views, in order. */
    private fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1080, view.measuredHeight)
        idle()
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) found.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
        return found
    }

    /** The out-form row of the detail (the capture itself), laid out. */
    private fun outRow(page: FeedbackDetailFragment): OutFormAdapter.OutFormViewHolder {
        texts(page.requireView())
        return page.binding.outFormList.findViewHolderForAdapterPosition(0) as OutFormAdapter.OutFormViewHolder
    }

    /** The out-row's more-options sheet, opened as a user opens it. */
    private fun sheet(page: FeedbackDetailFragment): Dialog {
        outRow(page).outDataBinding.rowContainer.performClick()
        var sheet: Dialog? = null
        waitFor { sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.bottomsheet_flag) != null }; sheet != null }
        return sheet!!
    }

    @Test
    fun theDetailShowsTheCapturesAnswersAndMarksItRead() {
        val page = detail()
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.contains("Site name: Gate A"))
        assertTrue(shown.toString(), shown.contains("Items counted: 4"))
        assertEquals("North Depot", page.binding.establishmentText.text.toString())
        // The capture was outstanding for jdoe: the detail reads it, and the replacement keeps the read.
        waitFor { capture(901).getAsJsonArray("ReadBy")?.map { it.asInt } == listOf(101) }
        assertEquals(1, capture(901).getAsJsonArray("ReadLog").size())
    }

    @Test
    fun thePdfButtonDownloadsThePdfOfTheAnswers() {
        AppUtils.putPreference(app, AppConstants.SHOW_CONTACT_INFO, true)
        val page = detail()
        assertEquals(View.VISIBLE, page.binding.contactCard.visibility)
        page.binding.contactCard.performClick()
        val file = File(File(app.getExternalFilesDir(null), AppConstants.downloadFolderName), "Report_901.pdf")
        waitFor { file.exists() && file.readText().endsWith("%%EOF\n") }
        val text = file.readText()
        assertTrue(text.startsWith("%PDF-1.4"))
        assertTrue(text.contains("(Site name: Gate A) Tj"))
    }

    @Test
    fun theActionsHeaderOpensTheReportsActionChat() {
        val page = detail()
        page.binding.actionLayout.actionButton.performClick()
        val intent = next(page.requireActivity())
        assertEquals(ActionChatListActivity::class.java.name, intent.component!!.className)
        assertEquals(901, intent.getIntExtra(AppConstants.REPORT_ID, 0))
    }

    /** The sheet's option [id], shown. */
    private fun option(sheet: Dialog, id: Int): TextView =
        sheet.findViewById<TextView>(id)!!.also { assertEquals(View.VISIBLE, it.visibility) }

    /** The screen the detail started next, started as Android would. */
    private fun <T : android.app.Activity> opened(page: FeedbackDetailFragment, cls: Class<T>): T {
        val intent = next(page.requireActivity())
        assertEquals(cls.name, intent.component!!.className)
        return launch(cls, intent)
    }

    @Test
    fun theOutRowIsResolvedAndItsStatusChanged() {
        val page = detail()
        outRow(page).outDataBinding.tickIcon.performClick()
        waitFor { capture(901)["AnswerStatus"].asString == "Resolved" }
        waitFor { page.outFormAdapter.outDataList[0].answerStatus == "ResolvedAll" }

        outRow(page).outDataBinding.statusIcon.performClick()
        var dialog: Dialog? = null
        waitFor { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<RecyclerView>(R.id.statuslist_recyclerview) != null }; dialog != null }
        val statuses = dialog!!.findViewById<RecyclerView>(R.id.statuslist_recyclerview)!!
        statuses.measure(0, 0); statuses.layout(0, 0, 1080, 2000); idle()
        (0 until statuses.childCount).map { statuses.getChildAt(it) }
            .first { androidx.databinding.DataBindingUtil.getBinding<app.databinding.StatusListBinding>(it)!!.statusText.text == "Open" }.performClick()
        confirm()
        waitFor { capture(901)["StatusId"].asInt == 1 && capture(901).getAsJsonArray("StatusHistory")?.size() == 1 }
    }

    @Test
    fun theRowSheetFlagsRemovesRecursionResendsAndRespondsWithAnInForm() {
        val page = detail()
        option(sheet(page), R.id.bottomsheet_flag).performClick()
        waitFor { capture(901)["IsFlag"]?.asBoolean == true }

        option(sheet(page), R.id.bottomsheet_recursion).performClick()
        confirm()
        waitFor { capture(901)["IsRecursion"].asBoolean == false }

        option(sheet(page), R.id.bottomsheet_resend).performClick()
        confirm()
        waitFor { capture(901)["ResendCount"]?.asInt == 1 }

        option(sheet(page), R.id.bottomsheet_copy).performClick()
        val form = next(page.requireActivity())
        assertEquals(com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity::class.java.name, form.component!!.className)
        assertEquals(901, form.getIntExtra(AppConstants.intentReportId, 0))
        assertTrue(form.getBooleanExtra(AppConstants.intentFromCopy, false))
    }

    @Test
    fun theStatusHistoryListsTheStatusChanges() {
        val page = detail()
        outRow(page).outDataBinding.tickIcon.performClick()
        waitFor { page.outFormAdapter.outDataList[0].answerStatus == "ResolvedAll" }
        outRow(page).outDataBinding.statusIcon.performClick()
        var dialog: Dialog? = null
        waitFor { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<RecyclerView>(R.id.statuslist_recyclerview) != null }; dialog != null }
        val statuses = dialog!!.findViewById<RecyclerView>(R.id.statuslist_recyclerview)!!
        statuses.measure(0, 0); statuses.layout(0, 0, 1080, 2000); idle()
        (0 until statuses.childCount).map { statuses.getChildAt(it) }
            .first { androidx.databinding.DataBindingUtil.getBinding<app.databinding.StatusListBinding>(it)!!.statusText.text == "Open" }.performClick()
        confirm()
        waitFor { capture(901).getAsJsonArray("StatusHistory")?.size() == 1 }

        option(sheet(page), R.id.bottomsheet_history).performClick()
        val history = opened(page, com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity::class.java)
        waitFor { history.statusHistoryList != null }
        idle()
        val shown = texts(history.window.decorView)
        assertTrue(shown.toString(), shown.contains("Open") && shown.contains("Jane Doe"))
    }

    @Test
    fun theMapDetailGetsTheCapturesPlace() {
        val page = detail()
        option(sheet(page), R.id.bottomsheet_map).performClick()
        val map = opened(page, com.app.magnitudegoldkotlin.ui.map.MapDetailActivity::class.java)
        assertEquals("-26.2041", map.latitude)
        assertEquals("28.0473", map.longitude)
        assertEquals(901, map.index)
        assertTrue(map.supportFragmentManager.findFragmentById(R.id.mapDetailActivityMapView) is com.google.android.gms.maps.SupportMapFragment)
    }

    @Test
    fun theEmailHistoryPagesAndSearchesTheCapturesEmails() {
        val page = detail()
        option(sheet(page), R.id.bottomsheet_email_history).performClick()
        val history = opened(page, com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity::class.java)
        waitFor { history.binding.recyclerView.adapter?.itemCount == 2 }
        val shown = texts(history.binding.recyclerView)
        assertTrue(shown.toString(), shown.contains("Jane Doe") && shown.contains("Opened") && shown.contains("2026-12-01 11:20:00"))
        val search = shadowOf(history).optionsMenu.findItem(R.id.history_search).actionView as androidx.appcompat.widget.SearchView
        search.setQuery("deliver", true)
        waitFor { history.adapter.itemCount == 1 }
    }
}
