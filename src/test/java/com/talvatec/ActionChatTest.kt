/*
 * Robolectric tests of the action chat screen, opened from the first feedback row and run against
 * the in-memory backend held in server.data. chat() opens the screen the way a user would, and
 * serverAction seeds actions into the backend. The tests check the thread, mention suggestions,
 * search, and sending with a template, a reminder and a picture. They also check that work done
 * offline is queued and sent later, and they exercise the resolve, flag, status and reply buttons.
 * Changes to server.data and reads of its actions happen while holding its monitor. Outcomes are
 * read back from server.data, the app database, and the screen's views and adapters.
 */
package com.talvatec

import android.os.Looper
import app.constants.AppConstants
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class ActionChatTest : AppTest() {
    /**
     * Runs the main looper's tasks that fall due within the next 300 ms of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** The feedback list the chat was opened from, and the intent that opened it. */
    private lateinit var feedback: com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment
    /**
     * Kept so a test can hand the chat's result back to the feedback screen against the same
     * request.
     */
    private lateinit var opened: android.content.Intent

    /** The chat of the first feedback row, opened as a user opens it from the app's start. */
    private fun chat(): ActionChatListActivity {
        // Taps the first feedback row, grants the requested permissions and launches the activity
        // that the tap started.
        feedback = feedback()
        row(feedback, 0).binding.layoutOne.performClick()
        grantRequestedPermissions()
        opened = next(feedback.requireActivity())
        val chat = launch(ActionChatListActivity::class.java, opened)
        idle()
        // What the screens before asked for (permissions) is left behind; next(chat) then gives what the chat starts.
        while (shadowOf(chat).nextStartedActivity != null) continue
        return chat
    }

    /** An action asmith left on capture 901 on the backend replacement. */
    private fun serverAction(text: String) = synchronized(server.data) {
        val action = com.google.gson.JsonObject()
        val actions = server.data.getAsJsonArray("actions") ?: com.google.gson.JsonArray().also { server.data.add("actions", it) }
        action.addProperty("Id", actions.size() + 1)
        action.addProperty("ReportId", 901); action.addProperty("ActivityId", 1); action.addProperty("AppUserId", 102)
        action.addProperty("IsOut", true); action.addProperty("Conversation", text)
        action.addProperty("CreatedOn", "2026-01-05 10:00:00")
        action.add("Attachments", com.google.gson.JsonArray()); action.add("ReadBy", com.google.gson.JsonArray())
        actions.add(action)
    }

    /**
     * The conversation text of each item the adapter currently shows, in list order.
     */
    private fun thread(chat: ActionChatListActivity) = chat.chatAdapter!!.filteredList.map { it.conversation }

    @Test
    fun theThreadShowsTheServersActionsAndRefreshes() {
        serverAction("Gate A is fixed")
        val chat = chat()
        // Both the thread and the mention users must have arrived before the assertions below run.
        waitFor { chat.chatAdapter?.itemCount == 1 && chat.mentionUsers.isNotEmpty() }
        assertEquals(listOf("Gate A is fixed"), thread(chat))
        assertEquals(listOf("Alex Smith"), chat.mentionUsers.map { it.name })
        // Under the "Actions" label the list lays the action's row out at a height.
        chat.window.decorView.apply { measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 800) }
        assertTrue(chat.binding.chatList.childCount == 1 && chat.binding.chatList.getChildAt(0).height > 0)
        // The attachment sheet stays closed over the reply bar until the attach button opens it.
        assertEquals(android.view.View.GONE, chat.binding.cordinatelayoutAttachmentSheet.visibility)

        // An action added after the chat opened appears only once the refresh button has reloaded
        // the thread.
        serverAction("Checked again today")
        chat.binding.actiondetailImgRefresh.performClick()
        waitFor { thread(chat).size == 2 }

        val search = shadowOf(chat).optionsMenu.findItem(R.id.actionlist_search)
        search.expandActionView()
        (search.actionView as androidx.appcompat.widget.SearchView).setQuery("again", true)
        idle()
        // The query matches only the second action, so position 1 is the only searched index.
        assertEquals(listOf(1), chat.searchedIndexes)
        assertEquals("again", chat.chatAdapter!!.searchQuery)
    }

    /**
     * single() throws when no action or more than one has this text, so the texts used in each
     * test are kept unique.
     */
    private fun action(text: String) = synchronized(server.data) {
        server.data.getAsJsonArray("actions").map { it.asJsonObject }.single { it["Conversation"].asString == text }
    }

    /** A picture in the app's files, handed to the screen as a picker would: a content URI of the app's file provider. */
    private fun picture(): android.net.Uri {
        // Writes a 40 by 30 PNG into the app's files. The provider is registered before
        // getUriForFile, whose authority must match the one the app declares.
        val file = java.io.File(app.filesDir, "gate.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        org.robolectric.Robolectric.setupContentProvider(androidx.core.content.FileProvider::class.java)
        return androidx.core.content.FileProvider.getUriForFile(app, "com.talvatec.provider", file)
    }

    /** Attaches [picture] through the footer's attach button, the add tile and the image choice. */
    private fun attachPicture(chat: ActionChatListActivity) {
        chat.binding.layoutActionFooter.attachButton.performClick()
        idle()
        val grid = chat.binding.rowActionlistAttachment.attachmentList
        // The grid has to be measured and laid out before findViewHolderForAdapterPosition can
        // return a holder.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 600)
        (grid.findViewHolderForAdapterPosition(0) as app.ui.listeners.AttachmentAdapter.AttachmentViewHolder).binding.attachmentLayout.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_image_dialog)!!.performClick()
        // The picture's content URI is delivered as the result of whichever activity the image
        // choice started.
        shadowOf(chat).receiveResult(next(chat), android.app.Activity.RESULT_OK, android.content.Intent().setData(picture()))
        // Waits until the screen lists two attachment paths.
        waitFor { chat.attachmentPaths.size == 2 }
    }

    @Test
    fun anActionMentioningAUserWithAPictureReachesTheServerAndTheThread() {
        val chat = chat()
        waitFor { chat.mentionUsers.isNotEmpty() }
        // "@Al" offers Alex Smith; the pick completes the mention.
        val message = chat.binding.actiondetailEdtMessage
        message.requestFocus()
        message.setText("Please fix the gate ")
        message.setSelection(message.text.length)
        // Appending at the cursor puts the "@Al" trigger at the end of the text.
        message.append("@Al")
        // Exactly one suggestion must be shown.
        waitFor { message.isPopupShowing && message.adapter.count == 1 }
        // AutoCompleteTextView does not expose its popup, so the private mPopup field is read by
        // reflection to reach the suggestion list.
        val suggestions = (android.widget.AutoCompleteTextView::class.java.getDeclaredField("mPopup")
            .apply { isAccessible = true }.get(message) as android.widget.ListPopupWindow).listView!!
        suggestions.measure(0, 0); suggestions.layout(0, 0, 1080, 300)
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
        // The picked name replaces "@Al" and is followed by a space.
        assertEquals("Please fix the gate @Alex Smith ", message.text.toString())
        chat.binding.layoutActionFooter.templateButton.performClick()
        val pick = next(chat)
        val templates = launch(com.app.magnitudegoldkotlin.ui.template.TemplateActivity::class.java, pick)
        // The template at position 1 is tapped, and the template screen's result is delivered back
        // to the chat.
        templates.binding.listView.run { measure(0, 0); layout(0, 0, 1080, 1000); findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        shadowOf(chat).receiveResult(pick, shadowOf(templates).resultCode, shadowOf(templates).resultIntent)

        chat.binding.layoutActionFooter.reminderButton.performClick()
        (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run {
            // DatePicker months are zero-based, so month 0 here shows up as month 1 in
            // ReminderDate.
            updateDate(2030, 0, 15); getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).run {
            updateTime(9, 30); getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        attachPicture(chat)

        chat.binding.layoutActionFooter.sendButton.performClick()
        // The sent text is the typed message with the chosen template's text appended.
        waitFor { thread(chat).contains("Please fix the gate @Alex Smith The issue is fixed.") }
        val sent = action("Please fix the gate @Alex Smith The issue is fixed.")
        // The mentioned user's id, 102, is sent as the first alert user.
        assertEquals(102, sent.getAsJsonArray("AlertUsers")[0].asInt)
        assertEquals("2030-1-15 9:30:00", sent["ReminderDate"].asString)
        assertEquals(1, sent.getAsJsonArray("Attachments").size())
        // After sending, the input is cleared and the attachment sheet is closed again.
        assertEquals("", chat.binding.actiondetailEdtMessage.text.toString())
        assertEquals(android.view.View.GONE, chat.binding.cordinatelayoutAttachmentSheet.visibility)

        // The thread's picture comes from the replacement when tapped, and opens.
        val rows = chat.binding.chatList
        // Laid out tall so the first row has a holder to tap.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        val row = rows.findViewHolderForAdapterPosition(0) as app.ui.listeners.ActionDetailAdapter.ViewHolder
        row.binding.layoutAttachments.findViewById<android.view.View>(R.id.rowAttachmentImageview)!!.performClick()
        val opened = next(chat)
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        // The viewer is opened on a URI ending with the attachment name the backend stored.
        assertTrue(opened.data.toString().endsWith(sent.getAsJsonArray("Attachments")[0].asString))
    }

    /**
     * Runs [query] on the app's database and returns the first column of the first row as an Int.
     */
    private fun count(query: String) =
        com.app.magnitudegoldkotlin.TalvaTecApp.database!!.rawQuery(query, null).use { it.moveToFirst(); it.getInt(0) }

    /** The capture's row at the top of the chat, laid out. */
    private fun outRow(chat: ActionChatListActivity): app.ui.listeners.OutFormAdapter.OutFormViewHolder {
        val rv = chat.binding.outFormList
        // Measured and laid out so position 0 has a holder.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1000)
        return rv.findViewHolderForAdapterPosition(0) as app.ui.listeners.OutFormAdapter.OutFormViewHolder
    }

    @Test
    fun anActionAndAStatusChangedOfflineAreSentWhenTheChatOpensOnline() {
        val chat = chat()
        waitFor { chat.mentionUsers.isNotEmpty() }
        goOffline()
        chat.binding.actiondetailEdtMessage.setText("Checked offline @Alex Smith")
        chat.binding.layoutActionFooter.sendButton.performClick()
        idle()
        assertTrue(thread(chat).contains("Checked offline @Alex Smith"))
        outRow(chat).binding.statusImage.performClick()
        pickStatus("Closed")
        // Only the action is counted here; the status change is checked through OfflineStatusSync
        // below.
        assertEquals(1, count("select count(*) from ActionChatList where isOffline=1"))

        goOnline()
        launch(ActionChatListActivity::class.java, chat.intent)
        confirm()
        waitFor { synchronized(server.data) { server.data.getAsJsonArray("actions")?.size() == 1 } }
        assertEquals(102, action("Checked offline @Alex Smith").getAsJsonArray("AlertUsers")[0].asInt)
        confirm()
        waitFor { count("select count(*) from OfflineStatusSync") == 0 }
        // The status picked offline reaches the backend capture as StatusId 2.
        assertEquals(2, capture(901)["StatusId"].asInt)
        assertEquals(0, count("select count(*) from ActionChatList where isOffline=1"))
    }

    @Test
    fun anActionWithAPictureWrittenOfflineIsSentFromTheSettingsTab() {
        val chat = chat()
        waitFor { chat.mentionUsers.isNotEmpty() }
        goOffline()
        chat.binding.actiondetailEdtMessage.setText("Photo of the gate @Alex Smith")
        attachPicture(chat)
        chat.binding.layoutActionFooter.sendButton.performClick()
        idle()
        assertEquals(1, count("select count(*) from ActionChatAttachment"))

        goOnline()
        val home = launch(com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity::class.java)
        // Page 1 of the home pager holds the settings tab.
        home.binding.viewPager.currentItem = 1
        idle()
        home.supportFragmentManager.fragments.filterIsInstance<app.activitylist.SettingsFragment>().single().mBinding.iconRight.performClick()
        confirm()
        waitFor { synchronized(server.data) { server.data.getAsJsonArray("actions")?.size() == 1 } }
        assertEquals(1, action("Photo of the gate @Alex Smith").getAsJsonArray("Attachments").size())
        waitFor { count("select count(*) from ActionChatList where isOffline=1") == 0 }
        assertEquals(0, count("select count(*) from ActionChatAttachment"))
    }

    @Test
    fun resolveFlagAndStatusChangeReachTheServer() {
        val chat = chat()
        waitFor { chat.mentionUsers.isNotEmpty() }
        chat.binding.actiondetailBtnResolve.performClick()
        waitFor { capture(901)["AnswerStatus"].asString == "Resolved" }
        waitFor { chat.outDataModel.answerStatus == "ResolvedAll" }
        // Back on the list, the row kept for offline use takes the new answer status.
        shadowOf(feedback.requireActivity()).receiveResult(opened, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        assertEquals("ResolvedAll", com.app.magnitudegoldkotlin.TalvaTecApp.database!!
            .rawQuery("select AnswerStatus from FeedbackListOut where ReportId=901", null).use { it.moveToFirst(); it.getString(0) })

        chat.binding.actiondetailImgFlag.performClick()
        // The flag tap sets IsFlag on the backend capture.
        waitFor { capture(901)["IsFlag"]?.asBoolean == true }

        chat.binding.actiondetailImgRefresh.performClick()
        idle()
        outRow(chat).binding.statusImage.performClick()
        pickStatus("Open")
        // Picking "Open" online stores StatusId 1 and a status history on the backend capture.
        waitFor { capture(901)["StatusId"].asInt == 1 && capture(901).has("StatusHistory") }
    }

    @Test
    fun theReplyButtonOpensTheMobiFormOnceReleasedAndItsAnswersReachTheServer() {
        val chat = chat()
        waitFor { chat.mentionUsers.isNotEmpty() }
        outRow(chat).binding.actionButton.performClick()
        assertEquals("This form opens to respondents on 1 January.", message())
        confirm()

        capture(901).addProperty("IsReleased", true)
        chat.binding.actiondetailImgRefresh.performClick()
        // Waits for the refreshed row to carry the release flag before tapping again.
        waitFor { chat.outFormAdapter.list[0].isReleased }
        outRow(chat).binding.actionButton.performClick()
        val intent = next(chat)
        assertEquals(901, intent.getIntExtra(AppConstants.lgPelreLinAnswerMasterIdKey, 0))
        val screen = launch(com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinActivity::class.java, intent)
        val form = screen.supportFragmentManager.fragments.filterIsInstance<com.app.magnitudegoldkotlin.ui.pelrelin.PelreLinFragment>().single()
        waitFor { form.binding.secondRecyclerView.adapter?.itemCount == 1 }
        idle()
        // The form's only question is a comment row. Focus is set and then cleared around the text
        // change.
        val comment = (form.binding.secondRecyclerView.findViewHolderForAdapterPosition(0) as app.pelrelin.handlers.QuestionAdapter.Ct3ViewHolder).binding.editText
        comment.apply { requestFocus(); setText("Thanks, all fixed"); clearFocus() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        form.binding.pelrelinBtnSubmitNotify.performClick()
        waitFor { screen.isFinishing }
        // The reply is the one backend capture that carries CopyReferenceId, which points at
        // report 901.
        val reply = server.data.getAsJsonArray("captures").map { it.asJsonObject }.single { it.has("CopyReferenceId") }
        assertEquals(901, reply["CopyReferenceId"].asInt)
        assertTrue(reply["FormData"].asString.contains("Thanks, all fixed"))
    }
}
