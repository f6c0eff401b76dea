/*
 * Drives the capture form end to end under Robolectric. Each test edits the fake server's activity
 * data, then opens the form either through the home list's first tile or directly. It fills
 * answers through the RecyclerView rows and finally checks the captures the server recorded. All
 * helpers share that server data and the main looper, so data edits must come before form()
 * launches any screen, and each UI action is followed by idling so posted work runs.
 */
package com.talvatec

import android.os.Looper
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.capture.host.CaptureHostFragment
import app.constants.AppConstants
import app.data.OfflineCaptureStore
import app.pelrelin.handlers.QuestionAdapter
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity
import com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class CaptureFormTest : AppTest() {
    /**
     * Advances the main looper's clock by 300 ms, running any posted or delayed task that falls
     * due within that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * single throws when no activity, or more than one, has the id, so a change to the data file
     * fails here instead of opening the wrong form.
     */
    private fun activity(id: Int): JsonObject =
        server.data.getAsJsonArray("activities").map { it.asJsonObject }.single { it.get("ActivityId").asInt == id }

    /** The capture form that the first tile opens, for North Depot's default contact Bob Builder. */
    private fun form(): PelreLinFragment {
        val establishments = activity(1).getAsJsonArray("Establishments")
        // Leaves one establishment at index 0; contact 8 and establishment 201 are what the first
        // test later asserts on the submitted capture.
        establishments.remove(1)
        establishments[0].asJsonObject.addProperty("DefaultContactId", 8)
        val home = home()
        idle()
        val list = home.activityfragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        (list.findViewHolderForAdapterPosition(0) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding.maincontainer.performClick()
        // The intent comes from next(home), read only after the tile click.
        val capture = launch(CaptureMainActivity::class.java, next(home))
        val host = capture.currentFragment as CaptureHostFragment
        var form: PelreLinFragment? = null
        // The form fragment is attached asynchronously, so the host's child fragments are polled
        // until one appears.
        waitFor { form = host.childFragmentManager.fragments.filterIsInstance<PelreLinFragment>().firstOrNull(); form != null }
        // Elvis binds tighter than the comparison, so a missing adapter counts as zero rows.
        waitFor { form!!.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        idle()
        return form!!
    }

    /** The captures the replacement received in this test (the data file's own are numbered below 1000). */
    private fun captured() = server.data.getAsJsonArray("captures").map { it.asJsonObject }.filter { it.get("ReportId").asInt > 1000 }

    /** The row of the form's question at [position], scrolled into view. */
    private inline fun <reified T : RecyclerView.ViewHolder> row(form: PelreLinFragment, position: Int): T {
        val list = form.binding.secondRecyclerView
        // Scrolling makes the row get bound; a row that is not laid out has no holder, and the
        // cast then throws.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position) as T
    }

    /** Types into a text answer as a user does: focus, text, then leaving the field. */
    private fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        // Clearing focus after setting the text lets focus-change handling see the new value.
        field.clearFocus()
        idle()
    }

    @Test
    fun aNewUserAnswersSeveralTypesAndSubmitsTheCapture() {
        val form = form()
        val list = form.binding.secondRecyclerView
        assertEquals(26, list.adapter!!.itemCount)
        // Every one of the 26 positions must bind a holder once scrolled to.
        for (position in 0 until 26) {
            assertNotNull(row<RecyclerView.ViewHolder>(form, position))
        }
        // Submitting the untouched form must stop on the required-field message, which confirm()
        // dismisses.
        form.binding.pelrelinBtnSubmitNotify.performClick()
        assertEquals("Please enter Site name.", message())
        confirm()

        // Row positions map to question ids as 1001 plus the position: 2 gives 1003, 18 gives
        // 1019, 13 gives 1014 and 4 gives 1005.
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 2).binding.editText, "Main gate")
        type(row<QuestionAdapter.Ct19ViewHolder>(form, 18).binding.ct19EdtText, "12")
        row<QuestionAdapter.Ct14ViewHolder>(form, 13).binding.radioYes.performClick()
        (row<QuestionAdapter.Ct5ViewHolder>(form, 4).binding.flowLayout.getChildAt(1) as CheckBox).performClick()
        // Two seconds of looper time lets delayed answer handling finish before the submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.binding.pelrelinBtnSubmitNotify.performClick()
        waitFor { captured().size == 1 }
        val capture = captured()[0]
        // FormData is a JSON string nested inside the capture, so it is parsed before answers are
        // read by id.
        val answers = JsonParser.parseString(capture.get("FormData").asString).asJsonObject
        assertEquals("Main gate", answers.get("1003").asString)
        assertEquals("12", answers.get("1019").asString)
        assertEquals("Yes", answers.getAsJsonArray("1014")[0].asString)
        assertTrue(answers.getAsJsonArray("1005").map { it.asString }.contains("Spill"))
        // Question 1006 is never answered here, so its value comes from the form's own data.
        assertEquals("Morning", answers.get("1006").asString)
        assertEquals(8, capture.get("ContactMasterId").asInt)
        assertEquals(201, capture.get("EstablishmentId").asInt)
        assertFalse(capture.get("IsDraft").asBoolean)
        val screen = form.requireActivity() as CaptureMainActivity
        waitFor { screen.binding.navView.selectedItemId == R.id.navigation_feedback }
    }

    @Test
    fun offlineTheFormIsKeptOnTheDeviceWithItsAnswers() {
        val form = form()
        // Going offline only after the questions have loaded.
        goOffline()
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 2).binding.editText, "Back yard")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.binding.pelrelinBtnSubmitNotify.performClick()
        assertEquals(form.getString(R.string.msg_offlineseenclient), message())
        // The answers are read from the device database row of the non-draft capture.
        val captureId = TalvaTecApp.database!!.rawQuery("select Id from OfflineCapture where isDraft=0", null).use { it.moveToFirst(); it.getInt(0) }
        assertEquals("Back yard", OfflineCaptureStore.getAnswersJson(captureId).getString("1003"))
        assertEquals(0, captured().size)
    }

    @Test
    fun autosaveSendsTheFormAsADraftOnceTheActivitysLimitPasses() {
        // Set before form() so the screen reads the changed limit.
        activity(1).addProperty("AutoSaveLimit", 1)
        val form = form()
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 2).binding.editText, "Loading bay")
        // Thread.sleep lets wall-clock time pass, which looper idling does not.
        Thread.sleep(1500)
        waitFor { captured().size == 1 }
        val draft = captured()[0]
        assertTrue(draft.get("IsDraft").asBoolean)
        assertEquals("Loading bay", JsonParser.parseString(draft.get("FormData").asString).asJsonObject.get("1003").asString)
    }

    @Test
    fun theFormScreenShowsItsTitleAndBackOffersToSaveADraft() {
        // form() is reused for its data edits; its screen is closed before the form is opened
        // directly.
        form().requireActivity().finish()
        val intent = Intent(app, PelreLinActivity::class.java)
            .putExtra(AppConstants.intentContactId, 7)
            .putExtra(AppConstants.intentEstablishId, "201")
        val screen = launch(PelreLinActivity::class.java, intent)
        assertEquals(screen.getString(R.string.dashboard_capture), screen.binding.includeToolbar.txtHeader.text.toString())
        val form = screen.supportFragmentManager.fragments.filterIsInstance<PelreLinFragment>().single()
        waitFor { form.binding.secondRecyclerView.adapter?.itemCount ?: 0 > 0 }
        type(row<QuestionAdapter.Ct3ViewHolder>(form, 2).binding.editText, "Side entrance")
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(screen.getString(R.string.msg_save_draft), message())
        confirm()
        waitFor { captured().size == 1 }
        assertTrue(captured()[0].get("IsDraft").asBoolean)
        // The contact passed in the intent (7) wins over the establishment's default contact (8).
        assertEquals(7, captured()[0].get("ContactMasterId").asInt)
    }
}
