/*
 * Robolectric tests cover the notification list and the Firebase messaging service. For the list
 * they check how it is built, its For Me sort, search, opening rows, delete, the read, unread and
 * flag menu, and the activity and user filter; for the service, foreground and background pushes
 * and new tokens. Fixtures are added to `server.data` inside `synchronized` blocks before the list
 * is opened from the home screen's bell. Rows are located by their `notificationText` and clicked
 * through their view holders. `reloaded` waits until the `RecyclerView` shows the adapter
 * currently held in `adapterNotification` and its texts pass a predicate, which is how each test
 * knows a sort, search, delete or filter has been applied. `push` builds a `RemoteMessage` whose
 * "default" entry nests the message JSON under `data.message`.
 */
package com.talvatec

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.AppUtils
import app.notification.ActivitySelectionAdapter
import app.notification.NotificationAdapter
import app.notification.UserSelectionAdapter
import com.app.magnitudegoldkotlin.services.MyFirebaseMessagingService
import com.app.magnitudegoldkotlin.ui.action.ActionChatListActivity
import com.app.magnitudegoldkotlin.ui.feedbackdetail.FeedbackDetailActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityActivitiesSelection
import com.app.magnitudegoldkotlin.ui.notificationlist.ActivityUserSelection
import com.app.magnitudegoldkotlin.ui.notificationlist.BottomSheetDialogFilter
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationDialogActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.talvatec.data.NotificationResponseModel
import app.notification.NotificationMenuItemClickListener
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NotificationsTest : AppTest() {

    /** An action on capture 901 by jdoe mentioning asmith, as the chat keeps it in server.data "actions". */
    private fun addAction() {
        // The action belongs to report 901 and activity 1, was written by user 101 and alerts user
        // 102.
        val action = JsonParser.parseString(
            """{"Id": 1, "ReportId": 901, "ActivityId": 1, "AppUserId": 101, "Conversation": "Please call the customer",
               "AlertUsers": [102], "CreatedOn": "2030-01-01 10:00:00"}"""
        ).asJsonObject
        // Gson's `JsonObject.add` replaces any existing "actions" member, so this one action
        // becomes the whole array.
        synchronized(server.data) { server.data.add("actions", com.google.gson.JsonArray().apply { add(action) }) }
    }

    /** The notification list a user reaches from the home screen's bell, once its first page shows. */
    private fun notifications(user: String = "asmith", password: String = "Field@2024"): NotificationListActivity {
        // The home screen's bell click starts the list, which is then launched from that intent.
        // The wait ensures the first page has been bound before the list is returned.
        val home = home(user, password)
        home.activityfragment.mBinding.activitytoolbarNotification.performClick()
        val list = launch(NotificationListActivity::class.java, next(home))
        waitFor { list.binding.list.adapter != null }
        return list
    }

    private fun texts(list: NotificationListActivity) = list.adapterNotification.notifications.map { it.notificationText }

    private fun holder(list: NotificationListActivity, text: String): NotificationAdapter.NotificationViewHolder {
        // When no row has the text, `indexOfFirst` gives -1, and no view holder is ever found for
        // it.
        val position = list.adapterNotification.notifications.indexOfFirst { it.notificationText == text }
        waitFor { list.binding.list.findViewHolderForAdapterPosition(position) != null }
        return list.binding.list.findViewHolderForAdapterPosition(position) as NotificationAdapter.NotificationViewHolder
    }

    /**
     * The identity check rejects a stale adapter, or one that is not yet attached, even when its
     * texts already match.
     */
    private fun reloaded(list: NotificationListActivity, test: (List<String>) -> Boolean) =
        waitFor { list.binding.list.adapter === list.adapterNotification && test(texts(list)) }

    /**
     * `first` throws when no user has the id.
     */
    private fun user(id: Int): JsonObject = server.data.getAsJsonArray("users").first { it.asJsonObject.get("UserId").asInt == id }.asJsonObject

    @Test
    fun listShowsCapturesStatusChangesAndActionsSortsForMeSearchesOpensThemAndMarksRead() {
        addAction()
        // jdoe closed asmith's capture 902 (as Status/SaveStatusHistory keeps it).
        synchronized(server.data) {
            // Status 2 is recorded by user 101 on report 902, so the second fixture user sees a
            // status change on their own capture.
            val capture = server.data.getAsJsonArray("captures").first { it.asJsonObject.get("ReportId").asInt == 902 }.asJsonObject
            capture.add("StatusHistory", JsonParser.parseString("""[{"ReportId": 902, "StatusId": 2, "AppUserId": 101, "StatusDateTime": "2030-01-02 09:00:00"}]"""))
        }
        val list = notifications()
        // The status change sorts first and the action second, out of four rows in all.
        assertEquals(listOf("Capture 902 is now Closed", "Please call the customer"), texts(list).take(2))
        assertEquals(4, list.adapterNotification.notifications.size)
        // The Me sort keeps what concerns the user: the own capture and the action naming the user.
        list.binding.contentInclude.sortButton.performClick()
        // The text check guards against clicking the wrong entry in the sort dialog.
        val forMe = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.dialog_activity_menu_feedback_txtResponse)!!
        assertEquals(list.getString(R.string.menu_sort_for_me), forMe.text.toString())
        forMe.performClick()
        reloaded(list) { it.size == 3 }
        // Three rows remain: report 902, then the action on 901, then 902 again.
        assertEquals(listOf(902, 901, 902), list.adapterNotification.notifications.map { it.reportId })
        // A search narrows the list to the rows whose words hold it.
        list.binding.searchView.setQuery("call the", true)
        reloaded(list) { it == listOf("Please call the customer") }
        list.binding.searchView.setQuery("", false)
        reloaded(list) { it.size == 3 }
        // An action opens its chat; a capture is marked read on the server and opens its detail.
        holder(list, "Please call the customer").binding.rootLayout.performClick()
        val chat = next(list)
        assertEquals(ActionChatListActivity::class.java.name, chat.component!!.className)
        assertEquals(901, chat.getIntExtra(AppConstants.intentReportId, 0))
        // The capture row is picked by its `notificationId`, because its text is not fixed here.
        val capture = list.adapterNotification.notifications.first { it.notificationId == 902000 }
        holder(list, capture.notificationText).binding.rootLayout.performClick()
        assertEquals(FeedbackDetailActivity::class.java.name, next(list).component!!.className)
        // The server keeps read ids as strings, so the check compares against the string "902000".
        assertTrue(user(102).getAsJsonArray("NotificationsRead").contains(JsonPrimitive("902000")))
    }

    @Test
    fun deleteAsksFirstAndIsRefusedOffline() {
        addAction()
        val list = notifications()
        // A long click starts selection, and `emptyLayout` becomes visible.
        holder(list, "Please call the customer").binding.rootLayout.performLongClick()
        assertEquals(View.VISIBLE, list.binding.emptyLayout.visibility)
        goOffline()
        // Offline, the delete icon shows the no-internet alert. After it is dismissed, no dialog
        // with `dialog_commonmsg_txtHeader` is showing.
        list.binding.icon1.performClick()
        assertEquals(list.getString(R.string.msg_internet_unavailable_msg), message())
        confirm()
        // No delete confirmation follows the offline alert.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.dialog_commonmsg_txtHeader) != null })
        goOnline()
        // Back online, the same icon asks for confirmation. After confirming, the action is gone
        // and two rows remain.
        list.binding.icon1.performClick()
        assertEquals(list.getString(R.string.msg_confirm_delete_notification), message())
        confirm()
        reloaded(list) { !it.contains("Please call the customer") }
        assertEquals(2, list.adapterNotification.notifications.size)
    }

    @Test
    fun moreMenuMarksTheSelectedReadOrUnreadAndFlagsThem() {
        val list = notifications()
        val text = list.adapterNotification.notifications.first { it.reportId == 902 }.notificationText
        // `more` selects the 902 row by long click, opens the more icon and calls the listener
        // with an item from the same menu resource. The listener is given position 0 and a blank
        // model, so the test expects it to act on the selection made by the long click.
        fun more(item: Int, done: (NotificationResponseModel) -> Boolean) {
            val before = list.adapterNotification
            holder(list, text).binding.rootLayout.performLongClick()
            list.binding.icon2.performClick()
            // The shown popup's item, as its listener gets it.
            val menu = androidx.appcompat.widget.PopupMenu(list, list.binding.icon2).apply { inflate(R.menu.menu_notification_more) }.menu
            NotificationMenuItemClickListener(0, list, NotificationResponseModel()).onMenuItemClick(menu.findItem(item))
            // A new adapter instance must appear and the 902 row must show the expected state
            // before the next step runs.
            waitFor { list.adapterNotification !== before && done(list.adapterNotification.notifications.first { it.reportId == 902 }) }
        }
        more(R.id.menu_read) { it.isRead }
        more(R.id.menu_unread) { !it.isRead }
        // Marking the row unread removes "902000" from the server's read list.
        assertFalse(user(102).getAsJsonArray("NotificationsRead").contains(JsonPrimitive("902000")))
        more(R.id.menu_flag) { it.isFlag }
        // The flag is stored on the server capture itself.
        assertTrue(server.data.getAsJsonArray("captures").first { it.asJsonObject.get("ReportId").asInt == 902 }.asJsonObject.get("IsFlag").asBoolean)
    }

    @Test
    fun filterTakesTheActivityAndUserPicks() {
        addAction()
        // jdoe's capture in the other activity, which the activity pick leaves out.
        synchronized(server.data) {
            // `deepCopy` leaves the first capture unchanged while the copy becomes report 903 in
            // activity 2.
            val other = server.data.getAsJsonArray("captures")[0].asJsonObject.deepCopy()
            other.addProperty("ReportId", 903)
            other.addProperty("ActivityId", 2)
            server.data.getAsJsonArray("captures").add(other)
        }
        val list = notifications()
        // Before filtering there are four rows, including report 903.
        assertEquals(4, list.adapterNotification.notifications.size)
        list.binding.contentInclude.filterButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is looked up by tag after the idle has let its fragment transaction commit.
        val sheet = list.supportFragmentManager.findFragmentByTag(AppConstants.tagBottomSheetKey) as BottomSheetDialogFilter
        // Activities: from "all" to activity 1 only.
        sheet.mBinding.cardView1.performClick()
        val toActivities = next(list)
        val activities = launch(ActivityActivitiesSelection::class.java, toActivities)
        assertTrue(activities.mListActivities.all { it.isChecked })
        activities.mBinding.checkBox.performClick()
        holders<ActivitySelectionAdapter.ActivityViewHolder>(activities.mBinding.recyclerView)
            .first { it.binding.activityModel!!.activityId == 1 }.binding.rootLayout.performClick()
        activities.mBinding.button.performClick()
        // The selection screen was launched on its own, so its result is handed back to the list
        // explicitly.
        shadowOf(list).receiveResult(toActivities, shadowOf(activities).resultCode, shadowOf(activities).resultIntent)
        // The sheet keeps the choice as the id string "1" and labels it with `total_selected`.
        assertEquals("1", sheet.notificationReqModel.activityIds)
        assertEquals(list.getString(R.string.total_selected, "1"), sheet.mBinding.textView1.text.toString())
        // Users of activity 1: from "all" to jdoe only.
        sheet.mBinding.usersView.performClick()
        val toUsers = next(list)
        val users = launch(ActivityUserSelection::class.java, toUsers)
        waitFor { users.mBinding.recyclerView.adapter != null }
        // Activity 1 lists users 101 and 102. Clearing all and picking 101 leaves `userIds` as
        // "101".
        assertEquals(listOf(101, 102), users.userModelList.map { it.appUserId })
        users.mBinding.checkBox.performClick()
        holders<UserSelectionAdapter.UserViewHolder>(users.mBinding.recyclerView)
            .first { it.binding.user!!.appUserId == 101 }.binding.rootLayout.performClick()
        users.mBinding.button.performClick()
        shadowOf(list).receiveResult(toUsers, shadowOf(users).resultCode, shadowOf(users).resultIntent)
        assertEquals("101", sheet.notificationReqModel.userIds)
        sheet.mBinding.primaryButton.performClick()
        // Applying the filter leaves two rows, all from activity 1 and user 101, and shows the
        // clear-filter control.
        reloaded(list) { it.size == 2 }
        assertTrue(list.adapterNotification.notifications.all { it.activityId == 1 && it.appUserId == 101 })
        assertEquals(View.VISIBLE, list.binding.contentInclude.clearFilter.visibility)
    }

    private inline fun <reified T : RecyclerView.ViewHolder> holders(list: RecyclerView): List<T> {
        // The wait needs at least one item and a bound holder at position 0. `mapNotNull` then
        // drops positions that are not laid out and holders of another type.
        waitFor { list.adapter?.itemCount ?: 0 > 0 && list.findViewHolderForAdapterPosition(0) != null }
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? T }
    }

    /** A push message as the platform hands it to the service: data["default"] holds {"data": {"message": ...}}. */
    private fun push(typeId: Int, reportId: Int = 901): MyFirebaseMessagingService {
        // `create()` runs the service's `onCreate` before the message is delivered.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val message = """{"ReportId": $reportId, "NotificationId": 5, "DisplayMessage": "Capture $reportId changed", "TypeId": $typeId, "ActivityId": 1}"""
        // The inner message JSON is spliced unquoted into the outer object, so it arrives as a
        // nested object rather than a string.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("default", """{"data": {"message": $message}}""").build())
        return service
    }

    @Test
    fun pushInTheForegroundShowsTheDialogWhoseOkOpensTheChat() {
        // With the default process list the app counts as foreground here. Type 11 is expected to
        // start `NotificationDialogActivity`.
        AppUtils.putPreference(app, AppConstants.isLoginKey, true)
        push(11)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NotificationDialogActivity::class.java.name, started.component!!.className)
        val dialog = launch(NotificationDialogActivity::class.java, started)
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Capture 901 changed", (alert.findViewById<android.widget.TextView>(android.R.id.message))!!.text.toString())
        // The dialog's positive button opens the chat for report 901 and finishes the dialog
        // screen.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val chat = next(dialog)
        assertEquals(ActionChatListActivity::class.java.name, chat.component!!.className)
        assertEquals(901, chat.getIntExtra(AppConstants.intentReportId, 0))
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun pushInTheBackgroundPostsANotificationOpeningTheDetailOnlyWhenSignedIn() {
        // An empty process list puts the app in the background for the service.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // While not signed in, a push posts nothing.
        push(2)
        assertEquals(0, notifications.allNotifications.size)
        AppUtils.putPreference(app, AppConstants.isLoginKey, true)
        // Once signed in, a type 2 push for report 902 posts one notification on channel
        // "com.talvatec". Its content intent opens the detail screen with
        // `isFromNotificationBarKey` set.
        push(2, 902)
        val posted = notifications.allNotifications.single()
        assertEquals("com.talvatec", posted.channelId)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(FeedbackDetailActivity::class.java.name, opens.component!!.className)
        assertEquals(902, opens.getIntExtra(AppConstants.intentReportId, 0))
        assertTrue(opens.getBooleanExtra(AppConstants.isFromNotificationBarKey, false))
    }

    @Test
    fun newTokenIsKeptAndSentForTheSignedInUser() {
        home()
        // `onNewToken` must store the token under `gcmTokenKey` and send it for user 101. The last
        // `userTokens` entry must then belong to that user, and `isTokenWebCallKey` turns true.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-7")
        assertEquals("token-7", AppUtils.getStringPreference(app, AppConstants.gcmTokenKey))
        waitFor { server.data.getAsJsonArray("userTokens")?.any { it.asJsonObject.get("TokenId").asString == "token-7" } == true }
        assertEquals(101, server.data.getAsJsonArray("userTokens").last().asJsonObject.get("AppUserId").asInt)
        waitFor { AppUtils.getPreference(app, AppConstants.isTokenWebCallKey, false) as Boolean }
    }
}
