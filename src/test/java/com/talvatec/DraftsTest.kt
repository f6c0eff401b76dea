/*
 * Robolectric tests of the draft and offline-capture flows, driven through the real screens
 * against a fake server whose JSON `server.data` the tests seed and then inspect. The helpers
 * chain in a fixed order: `capture()` edits the seed data, opens the home screen and taps its
 * first tile; `form()` waits for the capture form; `siteName()` finds the site field;
 * `saveOffline()` answers it and presses a button; `drafts()` switches to the draft tab. The state
 * that the steps share is `server.data`, the app database and the main looper. The looper is idled
 * after UI actions so that posted work and view holders exist before anything is asserted.
 */
package com.talvatec

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.activitylist.SettingsFragment
import app.capture.host.CaptureHostFragment
import app.constants.ProgressDialogManager
import app.draft.DraftAdapter
import app.draft.DraftFragment
import app.pelrelin.handlers.QuestionAdapter
import app.sync.result.SyncAdapter
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.app.magnitudegoldkotlin.ui.sync.SyncActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DraftsTest : AppTest() {
    private lateinit var home: HomeScreenActivity

    /**
     * Advances the main looper's clock by 300 ms and runs what was posted in that window; scrolls
     * and tab switches need this before their view holders can be found.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Reads column 0 of the first row, so it suits single-value queries such as `count(*)`, which
     * always return one row.
     */
    private fun count(query: String): Int = TalvaTecApp.database!!.rawQuery(query, null).use { it.moveToFirst(); it.getInt(0) }

    /** The data file's submitted captures belong to the feedback list's tests. */
    @org.junit.Before
    fun withoutSeededCaptures() {
        // Every test then starts with no captures on the server, so checks such as
        // `captures().size() == 1` count only what the test itself sent.
        server.data.remove("captures")
    }

    private fun captures(): JsonArray {
        // Recreates the array on demand after the removal above, so both the seeding and the
        // counts of what was sent work on an empty server.
        if (!server.data.has("captures")) server.data.add("captures", JsonArray())
        return server.data.getAsJsonArray("captures")
    }

    /** A draft jdoe saved earlier on the server, for Bob Builder at North Depot. */
    private fun serverDraft(reportId: Int, siteName: String) = captures().add(JsonObject().apply {
        addProperty("ReportId", reportId)
        // The day digit is the ID's last digit, so 1001, 1002 and 1003 get days 01, 02 and 03 in
        // that order.
        addProperty("CaptureDate", "2026-12-0${reportId % 10} 10:00:00")
        addProperty("IsDraft", true)
        addProperty("AppUserId", 101)
        addProperty("ActivityId", 1)
        addProperty("PelreLinId", 11)
        addProperty("EstablishmentId", 201)
        addProperty("ContactMasterId", 8)
        addProperty("IsContactGroup", false)
        // `FormData` is itself a JSON string keyed by question ID; the tests read key 1003 back as
        // the site name.
        addProperty("FormData", """{"1003":"$siteName","1005":["Noise"]}""")
    })

    /** The capture screen that the home screen's first tile opens, with North Depot's default contact Bob Builder. */
    private fun capture(): CaptureMainActivity {
        // Leaves only the first establishment and gives it default contact 8, the
        // `ContactMasterId` the sync test expects; this must happen before `home()` loads the
        // data.
        val establishments = server.data.getAsJsonArray("activities")[0].asJsonObject.getAsJsonArray("Establishments")
        establishments.remove(1)
        establishments[0].asJsonObject.addProperty("DefaultContactId", 8)
        home = home()
        idle()
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        // `next(home)` takes the intent that the tile click started, and the capture screen is
        // launched from it.
        return launch(CaptureMainActivity::class.java, next(home))
    }

    /** The capture form of the capture screen, loaded. */
    private fun form(capture: CaptureMainActivity): PelreLinFragment {
        val host = capture.currentFragment as CaptureHostFragment
        var form: PelreLinFragment? = null
        // Polls until the host's child fragments include the form; the lambda stores the match in
        // `form` so it can be returned.
        waitFor { form = host.childFragmentManager.fragments.filterIsInstance<PelreLinFragment>().firstOrNull(); form != null }
        return form!!
    }

    /** The site-name answer field of a form, once the form has loaded. */
    private fun siteName(form: PelreLinFragment): EditText {
        // Elvis binds tighter than `>`, so a missing adapter counts as zero items and the wait
        // goes on.
        waitFor { form.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        form.binding.secondRecyclerView.scrollToPosition(2)
        idle()
        // Position 2 must hold the site-name question as a `Ct3ViewHolder`; if the question order
        // changes, this cast throws.
        return (form.binding.secondRecyclerView.findViewHolderForAdapterPosition(2) as QuestionAdapter.Ct3ViewHolder).binding.editText
    }

    /** Answers the site name offline, as a user does, and keeps the form on the device with [button]. */
    private fun saveOffline(form: PelreLinFragment, site: String, button: android.view.View) {
        // The text is set between gaining and losing focus, as typing would do; the two-second
        // idle then lets delayed work run before the button is pressed.
        siteName(form).apply { requestFocus(); setText(site); clearFocus() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        button.performClick()
        // Accepts the dialog that the save button raises.
        confirm()
    }

    /** Attaches a document to the form's plain attachment question from the device's file picker. */
    private fun attachDocument(capture: CaptureMainActivity, form: PelreLinFragment) {
        // Registers the test provider so the URI returned below resolves when the app opens it.
        org.robolectric.Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        // Gives the file-picker intent an activity to resolve to, so the app's request has
        // somewhere to go under Robolectric.
        val files = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("*/*")
        shadowOf(capture.packageManager).addResolveInfoForIntent(files, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" }
        })
        // Called only to wait for the form's questions to load.
        siteName(form)
        // Question 1017 is the plain attachment question; its answer later appears under key
        // `1017_0_0_1`.
        val at = form.questions.indexOfFirst { it.questionId == 1017 }
        form.binding.secondRecyclerView.scrollToPosition(at)
        idle()
        (form.binding.secondRecyclerView.findViewHolderForAdapterPosition(at) as QuestionAdapter.Ct17ViewHolder).binding.actionButton.performClick()
        // Picks the attachment option from the dialog the action button opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_attachment_dialog)!!.performClick()
        val picker = shadowOf(capture).nextStartedActivityForResult
        val document = java.io.File.createTempFile("picked", "report.pdf").apply { writeBytes(ByteArray(64)) }
        // Answers the started picker with `RESULT_OK` and a content URI for a 64-byte temporary
        // file named `report.pdf`.
        shadowOf(capture).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(PickedFiles.uri("report.pdf", document)))
        idle()
    }

    /** Cuts the device's network while [work] runs, as in the field, then brings it back. */
    private fun offline(work: () -> Unit) {
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        // The current network is saved first and restored afterwards, so later syncs can reach the
        // server again.
        val online = network.activeNetworkInfo
        goOffline()
        work()
        shadowOf(network).setActiveNetworkInfo(online)
    }

    private fun drafts(capture: CaptureMainActivity): DraftFragment {
        // Selecting the bottom-navigation item swaps the screen's current fragment to the draft
        // list, which is then cast.
        capture.binding.navView.selectedItemId = R.id.navigation_draft
        idle()
        return capture.currentFragment as DraftFragment
    }

    private fun row(drafts: DraftFragment, position: Int): DraftAdapter.DraftViewHolder {
        drafts.binding.rvDraft.scrollToPosition(position)
        idle()
        return drafts.binding.rvDraft.findViewHolderForAdapterPosition(position) as DraftAdapter.DraftViewHolder
    }

    /**
     * Reads every row's status text by scrolling to each row in turn, because rows off screen have
     * no view holder.
     */
    private fun rowTexts(drafts: DraftFragment) =
        (0 until drafts.draftAdapter!!.itemCount).map { row(drafts, it).binding.statusText.text.toString().trim() }

    @Test
    fun aDraftSavedOfflineIsListedFoundAndReopensWithItsAnswers() {
        val capture = capture()
        val form = form(capture)
        // Going offline before the save keeps the draft on the device rather than on the server.
        goOffline()
        saveOffline(form, "Gate B", form.binding.pelrelinBtndraft)

        val drafts = drafts(capture)
        waitFor { drafts.draftAdapter?.itemCount == 1 }
        assertEquals(": Gate B", rowTexts(drafts).single())
        // The draft tab's badge counts the device draft.
        assertEquals("1", capture.draftBadge.number.toString())
        // A query that matches nothing empties the list and shows the empty view; "gate" then
        // finds "Gate B" whatever the letter case.
        drafts.binding.searchView.setQuery("loading bay", false)
        waitFor { drafts.draftAdapter!!.itemCount == 0 }
        assertTrue(drafts.binding.tvNoData.isShown)
        drafts.binding.searchView.setQuery("gate", false)
        waitFor { drafts.draftAdapter!!.itemCount == 1 }

        // The network comes back before the draft is reopened.
        goOnline()
        row(drafts, 0).binding.referenceText.performClick()
        val reopened = launch(PelreLinActivity::class.java, next(capture))
        val reopenedForm = reopened.supportFragmentManager.fragments.filterIsInstance<PelreLinFragment>().single()
        assertEquals("Gate B", siteName(reopenedForm).text.toString())
    }

    @Test
    fun syncSendsTheOfflineDraftsToTheServerWhoseDraftsTheListThenShows() {
        val capture = capture()
        val form = form(capture)
        // `lateinit` lets the offline block assign the fragment that is used after the network
        // returns.
        lateinit var drafts: DraftFragment
        offline {
            attachDocument(capture, form)
            saveOffline(form, "Gate C", form.binding.pelrelinBtndraft)
            drafts = drafts(capture)
            waitFor { drafts.draftAdapter?.itemCount == 1 }
        }
        // The sync runs online, because `offline` restored the network when its block ended.
        shadowOf(capture).clickMenuItem(R.id.menu_sync_start)
        waitFor { captures().size() == 1 }
        val draft = captures()[0].asJsonObject
        assertTrue(draft.get("IsDraft").asBoolean)
        assertEquals("Gate C", JsonParser.parseString(draft.get("FormData").asString).asJsonObject.get("1003").asString)
        assertEquals(8, draft.get("ContactMasterId").asInt)
        // Its document went to the plain question's upload, and the draft names it.
        val upload = server.data.getAsJsonArray("uploads").single().asJsonObject
        assertEquals("single", upload.get("Kind").asString)
        // The upload's URL must equal the draft's attachment answer for question 1017.
        assertEquals(upload.get("Url").asString, JsonParser.parseString(draft.get("AttachmentFormData").asString).asJsonObject.get("1017_0_0_1").asString)
        // The device's copy is gone; the list now shows the server's draft.
        waitFor { count("select count(*) from OfflineCapture where IsDraftMode=1") == 0 }
        // After the sync, the only row is the server's copy, matched by the `ReportId` the server
        // assigned.
        waitFor { drafts.draftAdapter?.drafts?.singleOrNull()?.lgReportId == draft.get("ReportId").asInt }
        assertEquals(0, drafts.draftList.single().draftMode)
    }

    @Test
    fun aDraftIsSentAndLeavesTheDeviceWhenTheServerSendsBackNoContacts() {
        val capture = capture()
        val form = form(capture)
        offline {
            saveOffline(form, "Gate D", form.binding.pelrelinBtndraft)
            waitFor { drafts(capture).draftAdapter?.itemCount == 1 }
        }
        // Bob Builder has since left the server's contacts, so the reply lists no contact to store.
        synchronized(server.data) {
            val contacts = server.data.getAsJsonArray("contacts")
            contacts.remove(contacts.first { it.asJsonObject["ContactMasterId"].asInt == 8 })
        }
        shadowOf(capture).clickMenuItem(R.id.menu_sync_start)
        waitFor { captures().size() == 1 }
        waitFor { count("select count(*) from OfflineCapture where IsDraftMode=1") == 0 }
        // The test passes once the sync has emptied the device's drafts and its progress dialog
        // has closed.
        waitFor { ProgressDialogManager.instance.progressDialog?.isShowing != true }
    }

    @Test
    fun aServerDraftWhoseDeleteFailsStaysListed() {
        serverDraft(1001, "Dock 1")
        val drafts = drafts(capture())
        waitFor { drafts.draftAdapter?.itemCount == 1 }
        // With the server stopped, the delete request fails.
        server.stop()
        // Tapping the date text starts the delete, which asks for the confirmation accepted below.
        row(drafts, 0).binding.dateText.performClick()
        confirm()
        waitFor { ProgressDialogManager.instance.progressDialog?.isShowing != true }
        // A message is shown and the row stays in the list.
        assertTrue(message().isNotEmpty())
        assertEquals(1, drafts.draftAdapter!!.itemCount)
    }

    @Test
    fun theServersDraftsReopenAndDeletingOneOrSeveralRemovesThemOnBothSides() {
        serverDraft(1001, "Dock 1")
        serverDraft(1002, "Dock 2")
        serverDraft(1003, "Dock 3")
        val capture = capture()
        val drafts = drafts(capture)
        waitFor { drafts.draftAdapter?.itemCount == 3 }
        assertFalse(ProgressDialogManager.instance.progressDialog?.isShowing == true)
        // Newest first: Dock 3 has the highest ID and the latest day.
        assertEquals(listOf("Site name: Dock 3", "Site name: Dock 2", "Site name: Dock 1"), rowTexts(drafts))

        row(drafts, 0).binding.referenceText.performClick()
        val reopened = launch(PelreLinActivity::class.java, next(capture))
        assertEquals("Dock 3", siteName(reopened.supportFragmentManager.fragments.filterIsInstance<PelreLinFragment>().single()).text.toString())
        reopened.finish()

        // Deleting row 0 removes Dock 3, so the server keeps 1001 and 1002.
        row(drafts, 0).binding.dateText.performClick()
        confirm()
        waitFor { captures().size() == 2 }
        waitFor { drafts.draftAdapter!!.itemCount == 2 }
        assertEquals(listOf(1001, 1002), captures().map { it.asJsonObject.get("ReportId").asInt })

        // A long press starts selection mode; select-all then picks both remaining rows.
        row(drafts, 0).itemView.performLongClick()
        drafts.binding.cbSelectAll.performClick()
        idle()
        assertEquals("2 selected", drafts.binding.tvSelectedCount.text.toString())
        // The selection bar's Delete (tvDeleteAll, which the binding names tvCancel).
        drafts.binding.tvCancel.performClick()
        confirm()
        waitFor { captures().size() == 0 }
        waitFor { drafts.draftAdapter!!.itemCount == 0 }
        assertTrue(drafts.binding.tvNoData.isShown)
        // Nothing of these drafts remains in the device table either.
        assertEquals(0, count("select count(*) from OfflineCapture"))
    }

    @Test
    fun theSyncScreenReopensOrRemovesAFormSavedOfflineAndSendsTheRest() {
        val capture = capture()
        val form = form(capture)
        offline {
            // Yard 3 carries a document on its plain attachment question.
            attachDocument(capture, form)
            // The same form is submitted twice while offline, giving two stored rows with
            // `isDraft=0`.
            saveOffline(form, "Yard 3", form.binding.pelrelinBtnSubmitNotify)
            saveOffline(form, "Yard 4", form.binding.pelrelinBtnSubmitNotify)
        }
        assertEquals(2, count("select count(*) from OfflineCapture where isDraft=0"))
        // Page 1 of the home pager is the settings fragment, whose left icon opens the sync
        // screen.
        home.binding.viewPager.currentItem = 1
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().mBinding.iconLeft.performClick()
        val sync = launch(SyncActivity::class.java, next(home))
        idle()
        // This local `row` shadows the class's draft-list `row` and reads the sync list instead.
        fun row(position: Int): SyncAdapter.SyncViewHolder {
            sync.binding.recyclerView.scrollToPosition(position)
            idle()
            return sync.binding.recyclerView.findViewHolderForAdapterPosition(position) as SyncAdapter.SyncViewHolder
        }
        assertEquals("Site Inspection", row(0).binding.labelOne.text.toString())
        assertTrue(row(1).binding.labelFour.text.contains(": Yard 4\n"))
        // `labelFive` opens the first form (Yard 3) for editing; `labelThree` removes the second
        // (Yard 4) after a confirmation.
        row(0).binding.labelFive.performClick()
        val edit = launch(PelreLinActivity::class.java, next(sync))
        assertEquals("Yard 3", siteName(edit.supportFragmentManager.fragments.filterIsInstance<PelreLinFragment>().single()).text.toString())
        edit.finish()
        row(1).binding.labelThree.performClick()
        assertEquals(sync.getString(R.string.msg_confirm_remove_syncform), message())
        confirm()
        assertEquals(1, sync.mAdapter.itemCount)

        // Only Yard 3 is left to send.
        shadowOf(sync).clickMenuItem(R.id.menu_sync_start)
        waitFor { captures().size() == 1 }
        val sent = captures()[0].asJsonObject
        assertFalse(sent.get("IsDraft").asBoolean)
        assertEquals("Yard 3", JsonParser.parseString(sent.get("FormData").asString).asJsonObject.get("1003").asString)
        // The document went to the plain question's upload, and the capture names it.
        val upload = server.data.getAsJsonArray("uploads").single().asJsonObject
        // The upload's part name combines question 1017 with a suffix of 1.
        assertEquals("1017_1" to "single", upload.get("PartName").asString to upload.get("Kind").asString)
        assertEquals(upload.get("Url").asString, JsonParser.parseString(sent.get("AttachmentFormData").asString).asJsonObject.get("1017_0_0_1").asString)
        // The sync screen closes itself after sending, and the device table is then empty.
        waitFor { sync.isFinishing }
        assertEquals(0, count("select count(*) from OfflineCapture"))
    }

    @Test
    fun theFeedbackTabShowsTheServersDraftCountOnTheDraftTab() {
        serverDraft(1001, "Dock 1")
        serverDraft(1002, "Dock 2")
        val capture = capture()
        // Opening the feedback tab stores the server's draft count in the `Activity` table and
        // shows it on the draft badge.
        capture.binding.navView.selectedItemId = R.id.navigation_feedback
        waitFor { count("select DraftCount from Activity where ActivityId=1") == 2 }
        waitFor { capture.draftBadge.isVisible && capture.draftBadge.number == 2 }
    }
}
