/*
 * Robolectric tests that drive the feedback detail screen the way a user would. Each test opens
 * the list's first capture, waits for the detail fragment's forms, taps rows, sheet options and
 * buttons, and then checks the server's data or the intents that were started. The helpers build
 * on each other: detail() opens the page, outRow() lays it out so its first row holder exists,
 * sheet() taps that row to get its options dialog, and option() and opened() pick an entry and
 * launch the screen it starts. Work runs on the main looper and partly in the background, so steps
 * are followed by idle() or by a waitFor poll before anything is asserted.
 */
package com.talvatec

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.app.magnitudegoldkotlin.ui.statushistory.StatusHistoryActivity
import feedbackdetail.adapter.FeedbackDetailFragment
import feedbackdetail.adapter.OutFormAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class FeedbackDetailTest : AppTest() {
    /**
     * Advances the main looper's clock by 300 ms and runs every task posted to fall due in that
     * window, so posted layout and UI work finishes before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The detail of the list's first capture (901), opened from its row as a user does, once its forms have loaded. */
    private fun detail(): FeedbackDetailFragment {
        val feedback = feedback()
        // Tapping the row makes the list start the detail screen. next() then takes that started
        // intent, so it can be launched the way Android would launch it.
        row(feedback, 0).binding.layoutTwo.performClick()
        val screen = launch(FeedbackDetailActivity::class.java, next(feedback.requireActivity()))
        var page: FeedbackDetailFragment? = null
        // Polls until the fragment has a view and its out-form list has an adapter. Reading
        // binding before the view exists would fail, and before the adapter is set there are no
        // rows to find.
        waitFor {
            page = screen.supportFragmentManager.fragments.filterIsInstance<FeedbackDetailFragment>().firstOrNull()
            page?.view != null && page!!.binding.outFormList.adapter != null
        }
        idle()
        // Any ordinary dialog still showing after the page opens is dismissed, leaving bottom
        // sheets alone. Later lookups through getLatestDialog then find the row's sheet and not
        // this dialog.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is com.google.android.material.bottomsheet.BottomSheetDialog }?.dismiss()
        return page!!
    }

    /** Lays [view] out on a phone-sized screen and gives the texts of its visible text views, in order. */
    private fun texts(view: View): List<String> {
        // The width is fixed at 1080 px and the height is left unspecified, so the content takes
        // its full natural height and every row the lists lay out can be walked.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1080, view.measuredHeight)
        idle()
        val found = ArrayList<String>()
        fun walk(v: View) {
            // A view that isn't visible is skipped along with its whole subtree. Text views with
            // empty text add nothing. The walk is depth-first, parent before children, so the
            // texts come out in screen order.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) found.add(v.text.toString())
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
        return found
    }

    /** The out-form row of the detail (the capture itself), laid out. */
    private fun outRow(page: FeedbackDetailFragment): OutFormAdapter.OutFormViewHolder {
        // texts() is called here only for the layout it does. Without a layout,
        // findViewHolderForAdapterPosition(0) returns null and the cast below throws.
        texts(page.requireView())
        return page.binding.outFormList.findViewHolderForAdapterPosition(0) as OutFormAdapter.OutFormViewHolder
    }

    /** The out-row's more-options sheet, opened as a user opens it. */
    private fun sheet(page: FeedbackDetailFragment): Dialog {
        // The sheet is recognised as a showing dialog that contains the bottomsheet_flag view.
        // Other dialogs showing at the same time are passed over.
        outRow(page).outDataBinding.rowContainer.performClick()
        var sheet: Dialog? = null
        waitFor { sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.bottomsheet_flag) != null }; sheet != null }
        return sheet!!
    }

    @Test
    fun theDetailShowsTheCapturesAnswersAndMarksItRead() {
        val page = detail()
        val shown = texts(page.requireView())
        // The collected texts are passed as the failure message, so a failed check prints
        // everything that was on screen.
        assertTrue(shown.toString(), shown.contains("Site name: Gate A"))
        assertTrue(shown.toString(), shown.contains("Items counted: 4"))
        assertEquals("North Depot", page.binding.establishmentText.text.toString())
        // The capture was outstanding for jdoe: the detail reads it, and the replacement keeps the read.
        waitFor { capture(901).getAsJsonArray("ReadBy")?.map { it.asInt } == listOf(101) }
        // Exactly one read-log entry: opening the detail logged the read once, on top of ReadBy
        // holding only user 101.
        assertEquals(1, capture(901).getAsJsonArray("ReadLog").size())
    }

    @Test
    fun theDetailStillShowsTheAnswersAfterTheDeviceIsRotated() {
        val feedback = feedback()
        row(feedback, 0).binding.layoutTwo.performClick()
        // buildActivity is used instead of launch because its controller is needed for recreate()
        // below.
        val screen = Robolectric.buildActivity(FeedbackDetailActivity::class.java, next(feedback.requireActivity())).setup()
        // The fragment is looked up again on every call, because recreate() replaces the activity
        // and its fragments. A reference held from before would point at the destroyed ones.
        fun page() = screen.get().supportFragmentManager.fragments.filterIsInstance<FeedbackDetailFragment>()
            .firstOrNull { it.view != null && it.binding.outFormList.adapter != null }
        waitFor { page() != null }
        screen.recreate()
        waitFor { page() != null }
        idle()
        assertTrue(texts(page()!!.requireView()).contains("Site name: Gate A"))
    }

    @Test
    fun thePdfButtonDownloadsThePdfOfTheAnswers() {
        // The SHOW_CONTACT_INFO preference is set before the detail opens. With it true the
        // contact card must be visible, and tapping that card starts the PDF download.
        AppUtils.putPreference(app, AppConstants.SHOW_CONTACT_INFO, true)
        val page = detail()
        assertEquals(View.VISIBLE, page.binding.contactCard.visibility)
        page.binding.contactCard.performClick()
        // Expected location: the app's external files dir, then the download folder, then
        // Report_901.pdf, named after the capture's id.
        val file = File(File(app.getExternalFilesDir(null), AppConstants.downloadFolderName), "Report_901.pdf")
        // Waits for the PDF's closing %%EOF line and not just for the file to exist, so a
        // half-written file isn't read.
        waitFor { file.exists() && file.readText().endsWith("%%EOF\n") }
        val text = file.readText()
        assertTrue(text.startsWith("%PDF-1.4"))
        // Tj is the PDF operator that shows a string, so the answer's text must appear as plain
        // text in the page content.
        assertTrue(text.contains("(Site name: Gate A) Tj"))
        // The download is then handed to a viewer app (after the detail's location permission request).
        var viewer = next(page.requireActivity())
        // Started intents that aren't ACTION_VIEW are skipped until the viewer intent comes up.
        while (viewer.action != android.content.Intent.ACTION_VIEW) viewer = next(page.requireActivity())
        assertEquals("application/pdf", viewer.type)
    }

    @Test
    fun theActionsHeaderOpensTheReportsActionChat() {
        val page = detail()
        page.binding.actionLayout.actionButton.performClick()
        val intent = next(page.requireActivity())
        assertEquals(ActionChatListActivity::class.java.name, intent.component!!.className)
        // The default 0 makes a missing REPORT_ID extra fail the check instead of passing
        // silently.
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
        // The tick icon resolves the capture. The server stores AnswerStatus "Resolved", while the
        // adapter's row changes to "ResolvedAll". Both are awaited because they are updated
        // separately.
        outRow(page).outDataBinding.tickIcon.performClick()
        waitFor { capture(901)["AnswerStatus"].asString == "Resolved" }
        waitFor { page.outFormAdapter.outDataList[0].answerStatus == "ResolvedAll" }

        outRow(page).outDataBinding.statusIcon.performClick()
        // Picking "Open" must set the server's StatusId to 1 and add exactly one StatusHistory
        // entry.
        pickStatus("Open")
        waitFor { capture(901)["StatusId"].asInt == 1 && capture(901).getAsJsonArray("StatusHistory")?.size() == 1 }
    }

    @Test
    fun theRowSheetFlagsRemovesRecursionResendsAndRespondsWithAnInForm() {
        val page = detail()
        // sheet(page) taps the row again before each option, so every option is chosen from a
        // newly shown sheet.
        option(sheet(page), R.id.bottomsheet_flag).performClick()
        waitFor { capture(901)["IsFlag"]?.asBoolean == true }

        option(sheet(page), R.id.bottomsheet_recursion).performClick()
        // Removing recursion and resending both wait on a confirmation dialog, which confirm()
        // accepts. Flagging takes effect at once.
        confirm()
        waitFor { capture(901)["IsRecursion"].asBoolean == false }

        option(sheet(page), R.id.bottomsheet_resend).performClick()
        confirm()
        waitFor { capture(901)["ResendCount"]?.asInt == 1 }

        // Copy starts the form screen for capture 901 with intentFromCopy set to true. This is the
        // in-form response the test name refers to.
        option(sheet(page), R.id.bottomsheet_copy).performClick()
        val form = next(page.requireActivity())
        assertEquals(com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity::class.java.name, form.component!!.className)
        assertEquals(901, form.getIntExtra(AppConstants.intentReportId, 0))
        assertTrue(form.getBooleanExtra(AppConstants.intentFromCopy, false))
    }

    @Test
    fun anInFormIsDeletedFromItsRowSheet() {
        // The server's data is changed under its own lock. Capture 903 is a deep copy of 901,
        // linked back through CopyReferenceId 901 and owned by user 102, so the detail lists it as
        // 901's one in-form.
        synchronized(server.data) {
            server.data.getAsJsonArray("captures").add(capture(901).deepCopy().apply {
                addProperty("ReportId", 903); addProperty("CopyReferenceId", 901); addProperty("AppUserId", 102)
            })
        }
        val page = detail()
        // Laid out first so the in-form list's row holder at position 0 exists.
        texts(page.requireView())
        assertEquals(1, page.inFormAdapter.itemCount)
        val inRow = page.binding.inFormList.findViewHolderForAdapterPosition(0) as feedbackdetail.adapter.FeedbackDetailAdapter3.InformViewHolder
        // The in-row's sheet opens from photo5View, not from a row container as on the out-row.
        inRow.mBinding.photo5View.performClick()
        var sheet: Dialog? = null
        waitFor { sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.bottomsheet_flag) != null }; sheet != null }
        option(sheet!!, R.id.bottomsheet_delete).performClick()
        confirm()
        waitFor { capture(903)["IsDeleted"]?.asBoolean == true }
        waitFor { page.inFormAdapter.itemCount == 0 }
        // Only the in-form is deleted. The out-form 901 never gets an IsDeleted property.
        assertTrue(capture(901)["IsDeleted"] == null)
    }

    @Test
    fun theStatusHistoryListsTheStatusChanges() {
        val page = detail()
        // The capture is resolved first and its status is then set back to Open, which gives the
        // status history one entry to list.
        outRow(page).outDataBinding.tickIcon.performClick()
        waitFor { page.outFormAdapter.outDataList[0].answerStatus == "ResolvedAll" }
        outRow(page).outDataBinding.statusIcon.performClick()
        pickStatus("Open")
        waitFor { capture(901).getAsJsonArray("StatusHistory")?.size() == 1 }

        option(sheet(page), R.id.bottomsheet_history).performClick()
        // buildActivity keeps the controller so the history screen can be recreated further down.
        val screen = Robolectric.buildActivity(StatusHistoryActivity::class.java, next(page.requireActivity())).setup()
        val history = screen.get()
        waitFor { history.statusHistoryList != null }
        idle()
        val shown = texts(history.window.decorView)
        assertTrue(shown.toString(), shown.contains("Open") && shown.contains("Jane Doe"))
        // The row's columns hold what the header names: status, time, changed by.
        val header = history.findViewById<TextView>(R.id.tv1)!!.parent as ViewGroup
        val row = history.findViewById<RecyclerView>(R.id.fragRecycleiview)!!.getChildAt(0)
        val entry = androidx.databinding.DataBindingUtil.getBinding<app.databinding.StatusHistoryItemBinding>(row)!!.statusHistory!!
        // A row's cells are the children of its first child view. Index it+1 is used because the
        // three text cells come after one leading child. Each header title is paired with the cell
        // below it and compared with the bound entry's status, time and name.
        val cells = (row as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(listOf("Status" to entry.statusName, "Time" to entry.statusDateTime, "Changed by" to entry.name),
            (0..2).map { (header.getChildAt(it) as TextView).text.toString() to (cells.getChildAt(it + 1) as TextView).text.toString() })

        // The map tab is made again for this capture after a rotation.
        history.mBinding.pager.currentItem = 1
        idle()
        screen.recreate()
        idle()
        val maps = screen.get().supportFragmentManager.fragments.filterIsInstance<app.statushistory.StatusHistoryMapFragment>()
        // Every map fragment left after the rotation must still carry statusType 901, this
        // capture's id.
        assertTrue(maps.isNotEmpty() && maps.all { it.statusType == 901 })
    }

    @Test
    fun theMapDetailGetsTheCapturesPlace() {
        val page = detail()
        option(sheet(page), R.id.bottomsheet_map).performClick()
        val map = opened(page, com.app.magnitudegoldkotlin.ui.map.MapDetailActivity::class.java)
        // The coordinates arrive as strings, so they are compared with the exact text "-26.2041"
        // and "28.0473".
        assertEquals("-26.2041", map.latitude)
        assertEquals("28.0473", map.longitude)
        assertEquals(901, map.index)
        // The map view container must hold a SupportMapFragment from Google Play services maps.
        assertTrue(map.supportFragmentManager.findFragmentById(R.id.mapDetailActivityMapView) is com.google.android.gms.maps.SupportMapFragment)
    }

    @Test
    fun theEmailHistoryPagesAndSearchesTheCapturesEmails() {
        val page = detail()
        option(sheet(page), R.id.bottomsheet_email_history).performClick()
        val history = opened(page, com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity::class.java)
        // The capture has two emails on the server, so the list must reach two items before its
        // texts are read.
        waitFor { history.binding.recyclerView.adapter?.itemCount == 2 }
        val shown = texts(history.binding.recyclerView)
        assertTrue(shown.toString(), shown.contains("Jane Doe") && shown.contains("Opened") && shown.contains("2026-12-01 11:20:00"))
        val search = shadowOf(history).optionsMenu.findItem(R.id.history_search).actionView as androidx.appcompat.widget.SearchView
        // setQuery with submit true fires the search, and only one email must match "deliver".
        search.setQuery("deliver", true)
        waitFor { history.adapter.itemCount == 1 }
    }

    @Test
    fun anEditFromTheSheetShowsInTheEditHistory() {
        // A choice answer is kept as the app sends it, a list.
        capture(901).addProperty("FormData", """{"1003": "Gate A", "1005": ["", "Noise", "Fire"]}""")
        val page = detail()
        option(sheet(page), R.id.bottomsheet_edit).performClick()
        val screen = opened(page, com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity::class.java)
        val form = screen.supportFragmentManager.fragments.filterIsInstance<com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment>().single()
        waitFor { form.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        val list = form.binding.secondRecyclerView
        // Scrolling is needed first so the holder at position 4 is bound and
        // findViewHolderForAdapterPosition doesn't return null.
        list.scrollToPosition(4)
        idle()
        val hazards = (list.findViewHolderForAdapterPosition(4) as app.pelrelin.handlers.QuestionAdapter.Ct5ViewHolder).binding
        assertTrue(hazards.titleView.textSize > 0)
        // The first three checkboxes must read checked, unchecked, checked for the stored list.
        assertEquals(listOf(true, false, true), (0 until 3).map { (hazards.flowLayout.getChildAt(it) as android.widget.CheckBox).isChecked })
        list.scrollToPosition(2)
        idle()
        val site = (list.findViewHolderForAdapterPosition(2) as app.pelrelin.handlers.QuestionAdapter.Ct3ViewHolder).binding.editText
        assertEquals("Gate A", site.text.toString())
        // Focus is requested before the text change and cleared after it, so focus-driven handlers
        // on the field see the edit happen.
        site.requestFocus(); site.setText("Gate B"); site.clearFocus()
        // Idles 2 seconds so every task posted within that time runs before the form is submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.binding.pelrelinBtnSubmitNotify.performClick()
        // The submit must add exactly one EditLog entry, and that entry is what the edit history
        // then shows.
        waitFor { capture(901).getAsJsonArray("EditLog")?.size() == 1 }

        option(sheet(page), R.id.bottomsheet_edit_history).performClick()
        val history = opened(page, com.app.magnitudegoldkotlin.ui.edithistory.EditHistoryActivity::class.java)
        waitFor { history.binding.rvEditHistory.adapter?.itemCount == 1 }
        val shown = texts(history.binding.rvEditHistory)
        assertTrue(shown.toString(), shown.containsAll(listOf("Site name", "Gate A", "Gate B")))
        // Searching "Gate C" matches no edit, so the list empties and the empty layout becomes
        // visible.
        history.fetchHistory("Gate C")
        waitFor { history.binding.rvEditHistory.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, history.binding.emptyLayout.visibility)
    }

    @Test
    fun theReadHistoryListsTheReadersSortsShowsAUsersReadsAndFilters() {
        val page = detail()
        option(sheet(page), R.id.bottomsheet_readHistory).performClick()
        val history = opened(page, com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity::class.java)
        waitFor { history.binding.recyclerView.adapter?.itemCount == 1 }
        val shown = texts(history.binding.recyclerView)
        // "(1)" is the read count shown beside the reader's name.
        assertTrue(shown.toString(), shown.contains("Jane Doe") && shown.contains("(1)"))

        history.binding.headerCard.layoutThree.performClick()
        var sort: Dialog? = null
        // The sort dialog is recognised by its txtAceCount entry. Tapping that entry must both set
        // sortBy to aecCountKey and close the dialog.
        waitFor { sort = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.dialog_activity_menu_history_txtAceCount) != null }; sort != null }
        sort!!.findViewById<TextView>(R.id.dialog_activity_menu_history_txtAceCount)!!.performClick()
        waitFor { history.sortBy == AppConstants.aecCountKey && !sort!!.isShowing }

        // Laid out again after sorting so the first row's holder exists to be tapped.
        texts(history.binding.recyclerView)
        history.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var reads: Dialog? = null
        waitFor { reads = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.rvUserHistory) != null }; reads != null }
        val readList = reads!!.findViewById<RecyclerView>(R.id.rvUserHistory)!!
        // The reads dialog lists that user's reads. There is one, made when the detail opened.
        waitFor { readList.adapter?.itemCount == 1 }
        reads!!.dismiss()

        history.binding.headerCard.layoutOne.performClick()
        // layoutOne starts the filter screen. Its user list must hold only Jane Doe.
        val filter = launch(com.app.magnitudegoldkotlin.ui.formreadhistory.ActivityTaskFilter::class.java, next(history))
        waitFor { filter.binding.userRecyclerView.adapter?.itemCount == 1 }
        assertTrue(texts(filter.binding.userRecyclerView).contains("Jane Doe"))
    }

    @Test
    fun aTransferFromTheSheetReachesTheReplacement() {
        val page = detail()
        option(sheet(page), R.id.bottomsheet_transfer).performClick()
        val common = opened(page, com.app.magnitudegoldkotlin.ui.CommonActivity::class.java)
        val establishments = common.supportFragmentManager.fragments.filterIsInstance<app.establishment.EstablishmentFragment>().single()
        val list = establishments.binding.draftList
        waitFor { list.adapter?.itemCount == 2 }
        texts(list)
        // North Depot is picked by its title text, because the order of the two establishments
        // isn't fixed by the test.
        val northDepot = (0 until 2).map { list.findViewHolderForAdapterPosition(it) as app.establishment.EstablishmentAdapter.EstablishmentViewHolder }
            .single { it.binding.titleText.text == "North Depot" }
        // Checking the box and then pressing the select button picks the establishment. The screen
        // then starts a user picker.
        northDepot.binding.checkBox.performClick()
        establishments.binding.selectDraftButton.performClick()

        val pickUser = next(common)
        val users = launch(com.app.magnitudegoldkotlin.ui.establishmentuser.EstablishmentUserActivity::class.java, pickUser)
        // jdoe can't pick themselves: asmith, the establishment's only other user, is chosen at once.
        waitFor { shadowOf(users).resultIntent != null }
        assertEquals("102", shadowOf(users).resultIntent.getStringExtra(AppConstants.intentSelectedUserId))
        // The picker's result is handed back to the common screen as Android would on return. That
        // is what moves it on to start the transfer screen.
        shadowOf(common).receiveResult(pickUser, android.app.Activity.RESULT_OK, shadowOf(users).resultIntent)

        val transfer = launch(com.app.magnitudegoldkotlin.ui.transferform.TransferActivity::class.java, next(common))
        // The confirmation names the chosen user, so its message must end with " asmith?".
        assertTrue(message().endsWith(" asmith?"))
        confirm()
        // After confirming, the capture belongs to user 102. It is marked transferred and records
        // Jane Doe as the user it came from.
        waitFor { capture(901)["AppUserId"].asInt == 102 }
        assertTrue(capture(901)["IsTransferred"].asBoolean)
        assertEquals("Jane Doe", capture(901)["TransferFrom"].asString)
        assertTrue(message().contains(transfer.getString(R.string.msg_success_transferprocess1)))
    }

    @Test
    fun theTemplatePickerReturnsTheChosenTemplate() {
        // feedback() only signs in and loads the list here. The template picker is then launched
        // on its own, without an intent.
        feedback()
        val templates = launch(com.app.magnitudegoldkotlin.ui.template.TemplateActivity::class.java)
        val shown = texts(templates.binding.listView)
        assertTrue(shown.toString(), shown.contains("Please call the customer back."))
        // Row 1 holds "The issue is fixed.". Tapping it must finish with RESULT_OK and return that
        // text as intentTemplateText.
        templates.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(templates).resultCode)
        assertEquals("The issue is fixed.", shadowOf(templates).resultIntent.getStringExtra(AppConstants.intentTemplateText))
    }

    @Test
    fun theListsSheetOpensTheHistoriesMapAndTransferOfTheRow() {
        val feedback = feedback()
        // The list's own row sheet opens from iconTwo. The row is tapped again for each option,
        // and the intent the option starts is returned.
        fun open(id: Int): android.content.Intent {
            row(feedback, 0).binding.iconTwo.performClick()
            var sheet: Dialog? = null
            waitFor { sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.bottomsheet_flag) != null }; sheet != null }
            option(sheet!!, id).performClick()
            return next(feedback.requireActivity())
        }
        for ((id, screen) in listOf(
            R.id.bottomsheet_edit_history to com.app.magnitudegoldkotlin.ui.edithistory.EditHistoryActivity::class.java,
            R.id.bottomsheet_readHistory to com.app.magnitudegoldkotlin.ui.formreadhistory.FormReadHistoryActivity::class.java,
            R.id.bottomsheet_email_history to com.app.magnitudegoldkotlin.ui.email_history.EmailHistoryActivity::class.java)) {
            val intent = open(id)
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(901, intent.getIntExtra(AppConstants.intentReportId, 0))
        }
        val map = launch(com.app.magnitudegoldkotlin.ui.map.MapDetailActivity::class.java, open(R.id.bottomsheet_map))
        assertEquals("-26.2041", map.latitude)
        val transfer = open(R.id.bottomsheet_transfer)
        assertEquals(com.app.magnitudegoldkotlin.ui.CommonActivity::class.java.name, transfer.component!!.className)
        // For a transfer the row is passed whole, as a Gson JSON string of OutDataModel under
        // intentReportIdModel. Decoding it must give reportId 901.
        assertEquals(901, com.google.gson.Gson().fromJson(transfer.getStringExtra(AppConstants.intentReportIdModel), com.talvatec.data.OutDataModel::class.java).reportId)
    }
}
