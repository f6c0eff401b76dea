/*
 * Robolectric tests drive the home screen through sign-in, its activity tiles, tile reordering,
 * the toolbar, the settings tab and push-token handling. Each test checks the next started intent,
 * the local database and the in-memory `server.data` that `AppTest` provides. The private helpers
 * idle the main looper before reading the tile `RecyclerView`, so view holders exist for the
 * positions being asserted. Tests often change `server.data` or the database before launching a
 * screen, so those edits shape what the screen loads. Most checks sit behind `waitFor` because the
 * asserted state appears only after asynchronous work.
 */
package com.talvatec

import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.activitylist.SettingsFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.db.ContactDbHelper
import app.draghelper.ActivityDragCallback
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.ActivitySheetDetail
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.activity.SettingActivity
import com.app.magnitudegoldkotlin.ui.capture.CaptureMainActivity
import com.app.magnitudegoldkotlin.ui.defaultcontact.DefaultContactMainActivity
import com.app.magnitudegoldkotlin.ui.setting.howitworks.HowItWorksActivity
import com.app.magnitudegoldkotlin.ui.setting.lastdays.LastDayActivity
import com.app.magnitudegoldkotlin.ui.notificationlist.NotificationListActivity
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity
import com.app.magnitudegoldkotlin.ui.setting.notification.SettingNotificationActivity
import com.app.magnitudegoldkotlin.ui.setting.statustimesettings.StatusTimeSettingActivity
import com.app.magnitudegoldkotlin.ui.tellus.StartTellUsActivity
import com.google.gson.JsonObject
import com.microsoft.identity.common.java.util.h_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class HomeTest : AppTest() {
    /**
     * Idling the main looper for 100 ms lets posted layout work run before the lookup.
     * `requireView` throws if the fragment has no view yet, and `!!` fails the test if the list id
     * is absent.
     */
    private fun tiles(home: HomeScreenActivity): RecyclerView {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return home.activityfragment.requireView().findViewById(R.id.recyclerView)!!
    }

    /**
     * `findViewHolderForAdapterPosition` returns null for a position that is not laid out, and the
     * cast then throws. Only positions currently on screen can be used.
     */
    private fun tile(home: HomeScreenActivity, position: Int) =
        (tiles(home).findViewHolderForAdapterPosition(position) as ActivityListAdapter.ActivityViewHolder).rowActivitylistbinding

    /**
     * `single` throws when no user, or more than one user, carries the id, so duplicate ids in the
     * fixture fail the test.
     */
    private fun user(id: Int): JsonObject =
        server.data.getAsJsonArray("users").map { it.asJsonObject }.single { it.get("UserId").asInt == id }

    /**
     * `use` closes the cursor. A `count(*)` query always yields one row, so `moveToFirst` succeeds
     * and column 0 holds the count.
     */
    private fun count(query: String): Int = TalvaTecApp.database!!.rawQuery(query, null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun homeListsTheGroupsActivitiesWithTheirCountsAndDropsStaleOnes() {
        val login = signIn("jdoe", "Secret#1")
        val intent = next(login)
        // A row with id 99 is put in the local table before launch, so the screen has to discard
        // an activity the server no longer lists.
        TalvaTecApp.database!!.execSQL("insert into Activity (ActivityId, ActivityName, Sequence) values (99, 'Withdrawn', 0)")
        val home = launch(HomeScreenActivity::class.java, intent)
        waitFor { h_2.i().size == 2 }
        // The expected ids are 1 and 2 only, in that order, so the locally inserted id 99 must be
        // gone.
        assertEquals(listOf(1, 2), h_2.i().map { it.activityId })
        assertEquals(listOf("Site Inspection", "Customer Survey"), (0..1).map { tile(home, it).activityNameText.text.toString() })
        // On the first tile, the total badge reads 3 and the unresolved badge reads 2 under the
        // label "Unresolved". The second tile is labelled "Open".
        assertEquals("3", tile(home, 0).badgeCountText.text.toString())
        assertEquals("2", tile(home, 0).unresolvedBadge.text.toString())
        assertEquals("Unresolved", tile(home, 0).badgeText.text.toString())
        assertEquals("Open", tile(home, 1).badgeText.text.toString())
        assertEquals(2, ContactDbHelper.getModulesForActivity(1).size)
        assertEquals(1, home.activityfragment.badgeCount)
        assertEquals("Activities", home.activityfragment.mBinding.collapsingToolbar.title.toString())
    }

    @Test
    fun aTileLoadsItsActivityAndOpensCaptureOrTellUsFirst() {
        val home = home()
        // Clicking the first tile is expected to start the capture screen. It also stores
        // establishments 201 and 202, two action templates, and question 1001 of form type 2 for
        // activity 1.
        tile(home, 0).maincontainer.performClick()
        assertEquals(CaptureMainActivity::class.java.name, next(home).component!!.className)
        assertEquals(listOf(201, 202), h_2.k0(1)!!.map { it.establishmentId })
        assertEquals(2, count("select count(*) from ActionTemplate where ActivityId=1"))
        assertEquals(1, count("select count(*) from FormQuestion where FormTypeId=2 and ActivityID=1 and QuestionId=1001"))

        // Two seconds of idle let the work posted by the first click finish before the second tile
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tile(home, 1).maincontainer.performClick()
        // The second activity opens `StartTellUsActivity` instead and stores question 4001 of form
        // type 3.
        assertEquals(StartTellUsActivity::class.java.name, next(home).component!!.className)
        assertEquals(1, count("select count(*) from FormQuestion where FormTypeId=3 and QuestionId=4001"))
    }

    @Test
    fun offlineATileOpensOnlyWhenItsEstablishmentsAreStored() {
        val home = home()
        // Offline, with no establishments stored for activity 1, the click shows
        // `msg_notopenhomescreen2` and starts no activity.
        goOffline()
        tile(home, 0).maincontainer.performClick()
        assertEquals(home.getString(R.string.msg_notopenhomescreen2), message())
        assertEquals(null, shadowOf(home).nextStartedActivity)
        // One stored establishment row for activity 1 is enough for the offline click to go
        // through.
        TalvaTecApp.database!!.execSQL("insert into Establishment (ActivityId, EstablishmentId, EstablishmentName) values (1, 201, 'North Depot')")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tile(home, 0).maincontainer.performClick()
        assertEquals(CaptureMainActivity::class.java.name, next(home).component!!.className)
    }

    @Test
    fun anExpiredPasswordSendsTheUserToChangeIt() {
        // The flag is set on the first fixture user before sign-in, so the login answer carries
        // it.
        server.data.getAsJsonArray("users")[0].asJsonObject.addProperty("IsPasswordExpired", true)
        val home = launch(HomeScreenActivity::class.java, next(signIn("jdoe", "Secret#1")))
        val intent = next(home)
        assertEquals(ChangePasswordActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra(AppConstants.isExpiredKey, false))
        // The home screen is expected to finish once it has started the password change with
        // `isExpiredKey` set to true.
        assertTrue(home.isFinishing)
    }

    @Test
    fun reorderingTheTilesSendsTheNewOrderAndKeepsIt() {
        val home = home()
        val fragment = home.activityfragment
        // The first click on `shareIcon` enters reordering. `onMove` swaps positions 0 and 1
        // directly instead of simulating a touch drag, and the second click sends the order.
        fragment.mBinding.shareIcon.performClick()
        val list = tiles(home)
        ActivityDragCallback(fragment.adapter!!).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        fragment.mBinding.shareIcon.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.activity_sequence_updated) }
        // On the server, user 101's `ActivitySequence` key "2" must hold 1 after the swap.
        assertEquals(1, user(101).getAsJsonObject("ActivitySequence").get("2").asInt)
        assertEquals(listOf(2, 1), h_2.i().map { it.activityId })
        // Emptying the local `Activity` table before `fetchActivities(false)` shows that the kept
        // order of 2 then 1 does not come from that table.
        TalvaTecApp.database!!.execSQL("delete from Activity")
        fragment.fetchActivities(false)
        waitFor { h_2.i().size == 2 }
        assertEquals(listOf(2, 1), h_2.i().map { it.activityId })
    }

    @Test
    fun toolbarOpensNotificationsAndSettingsAndBackAsksBeforeLeaving() {
        val home = home()
        val bar = home.activityfragment.mBinding
        // The bell opens the notification list, and `searchIcon` opens `SettingActivity`.
        bar.activitytoolbarNotification.performClick()
        assertEquals(NotificationListActivity::class.java.name, next(home).component!!.className)
        bar.searchIcon.performClick()
        assertEquals(SettingActivity::class.java.name, next(home).component!!.className)
        // From page 1, Back first returns to page 0. Only a Back on page 0 shows the exit prompt,
        // and confirming it finishes the screen.
        home.binding.viewPager.currentItem = 1
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, home.binding.viewPager.currentItem)
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(home.getString(R.string.msg_exitmessage), message())
        confirm()
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeSendsThePushTokenAndClearsTheNotifyMessageOnceRead() {
        // What Firebase does when it hands the app a token (MyFirebaseMessagingService.onNewToken).
        app.getSharedPreferences(AppConstants.prefTokenId, Context.MODE_PRIVATE).edit().putString(AppConstants.gcmTokenKey, "token-7").commit()
        // The token is stored before the second fixture user signs in, so the home screen finds it
        // at start.
        val home = home("asmith", "Field@2024")
        waitFor { server.data.getAsJsonArray("userTokens")?.any { it.asJsonObject.get("TokenId").asString == "token-7" } == true }
        // The first `userTokens` entry must belong to user 102, the user who signed in.
        assertEquals(102, server.data.getAsJsonArray("userTokens")[0].asJsonObject.get("AppUserId").asInt)
        // `isTokenWebCallKey` turns true once the token has been sent.
        waitFor { AppUtils.getPreference(app, AppConstants.isTokenWebCallKey, false) }
        // The user's `NotifyMessage` from the server is shown in an alert. Pressing its positive
        // button is expected to empty that field on the server.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("The service desk is closed on Friday.", shadowOf(dialog).message.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { user(102).get("NotifyMessage").asString.isEmpty() }
        // The activities fragment stays attached after the dialog closes.
        assertTrue(home.activityfragment.isAdded)
    }

    @Test
    fun aNewerAppVersionAsksToUpdate() {
        // The server's `AndroidVersion` is set to a value the test expects to be newer than the
        // installed app's.
        server.data.getAsJsonObject("settings").addProperty("AndroidVersion", "135")
        home()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Update available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }

    @Test
    fun settingsTabLinksOpenTheirScreensAndItsSwitchesReachTheServer() {
        val home = home()
        // Switching to page 1 and idling makes the pager create `SettingsFragment`. `single` then
        // fails if there is not exactly one.
        home.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val settings = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val rows = settings.mBinding
        // The header shows the signed-in user's name taken from the server fixture.
        assertEquals("Jane Doe", rows.messageText.text.toString())
        // Each row is paired with the screen it must start. One started intent is read per click,
        // so a row that starts nothing or starts two screens fails the check.
        for ((row, screen) in listOf(
            rows.rowSeven to ChangePasswordActivity::class.java, rows.titleText to HowItWorksActivity::class.java,
            rows.panelOne to LastDayActivity::class.java, rows.panelTwo to StatusTimeSettingActivity::class.java,
            rows.footerLayout to SettingNotificationActivity::class.java, rows.rowThree to DefaultContactMainActivity::class.java,
        )) {
            row.performClick()
            assertEquals(screen.name, next(home).component!!.className)
        }
        // The `rowEight` switch starts out checked.
        assertTrue(rows.rowEight.isChecked)
        // Toggling `rowOne` must turn `IsAutoSave` off for user 101 on the server.
        rows.rowOne.performClick()
        waitFor { !user(101).get("IsAutoSave").asBoolean }
        // `rowSix` asks for confirmation. After it is confirmed, every server notification is
        // marked read, `resetBadge` clears and the badge count drops to 0.
        rows.rowSix.performClick()
        confirm()
        waitFor { server.data.getAsJsonArray("notifications").all { it.asJsonObject.get("IsRead").asBoolean } }
        waitFor { !home.activityfragment.resetBadge }
        assertEquals(0, home.activityfragment.badgeCount)
    }

    @Test
    fun aTilesImageOpensItsSheetWhoseEntriesOpenTheActivitysLists() {
        val home = home()
        // Clicking the tile image stores activity id 1 in preferences and starts
        // `ActivitySheetDetail`.
        tile(home, 0).rowActivityImage.performClick()
        val intent = next(home)
        assertEquals(ActivitySheetDetail::class.java.name, intent.component!!.className)
        assertEquals(1, AppUtils.getPreference<Int>(app, AppConstants.activityIdKey, 0))
        val sheet = launch(ActivitySheetDetail::class.java, intent)
        // `linkLabel` starts the capture list with `unresolvedStatusLabel` in
        // `intentActivityUnresolved`, and the sheet finishes itself.
        sheet.binding.linkLabel.performClick()
        val list = next(sheet)
        assertEquals(CaptureMainActivity::class.java.name, list.component!!.className)
        assertEquals(AppConstants.unresolvedStatusLabel, list.getStringExtra(AppConstants.intentActivityUnresolved))
        assertTrue(sheet.isFinishing)
        sheet.binding.mainMenu.sortModeThreeButton.performClick()
        // The list's answer waits for the screen's first frame (its search menu), as on a device.
        val pending = synchronized(server.data) {
            // The launch and a 100 ms idle run while this test holds the monitor of `server.data`.
            launch(CaptureMainActivity::class.java, next(sheet)).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        waitFor { (pending.currentFragment as? com.app.magnitudegoldkotlin.ui.feedback.FeedbackFragment)?.view != null }
        // The sort button's list opens on the pending-to-respond tab.
        assertEquals(R.id.navigation_pending_to_respond, pending.binding.navView.selectedItemId)
        // An activity whose questionnaire is not yet answered asks for it first.
        AppUtils.putPreference(app, AppConstants.activityIdKey, 2)
        // The intent is built directly with `pagePendingToRespond` while the stored activity id is
        // 2. The capture screen is expected to redirect to `StartTellUsActivity`.
        val tellUs = launch(CaptureMainActivity::class.java, android.content.Intent(app, CaptureMainActivity::class.java).putExtra(AppConstants.intentPageOpen, AppConstants.pagePendingToRespond))
        assertEquals(StartTellUsActivity::class.java.name, next(tellUs).component!!.className)
    }
}
