/*
 * Robolectric tests for the settings screens, the side screens reached from sign-in, the tell-us
 * questionnaire, the camera and the connection notices. Each test taps views as a user would, then
 * checks the server's data through user() and setting(), and the app's local SQLite database
 * through column(). row() idles the looper before looking up a holder, because holders exist only
 * after pending layout has run. Several tests reach private fields by reflection to deliver a
 * camera or location event that a device would otherwise send.
 */
package com.talvatec

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activitylist.ActivityListAdapter
import app.constants.AppConstants
import app.questionnaire.watch.QuestionAdapter
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.analytics.AnalyticsDetailActivity
import com.app.magnitudegoldkotlin.ui.login.ContactUsActivity
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.setting.changepassword.ChangePasswordActivity
import com.app.magnitudegoldkotlin.ui.setting.howitworks.HowItWorksActivity
import com.app.magnitudegoldkotlin.ui.setting.howitworkwebview.HowItWorkWebViewActivity
import com.app.magnitudegoldkotlin.ui.setting.lastdays.LastDayActivity
import com.app.magnitudegoldkotlin.ui.setting.notification.SettingNotificationActivity
import com.app.magnitudegoldkotlin.ui.setting.statustimesettings.StatusTimeSettingActivity
import com.app.magnitudegoldkotlin.ui.tellus.StartTellUsActivity
import com.app.magnitudegoldkotlin.ui.tellus.TellUsQuestionActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.app.magnitudegoldkotlin.utils.CameraActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonObject
import com.microsoft.identity.common.java.util.h_2
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.engine.CameraEngine
import howitworkslist.HowItWorksAdapter
import lastday.LastDayAdapter
import notificationsetting.NotificationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import statustimesetting.StatusTimeSettingAdapter
import java.io.File
import java.time.Duration

class SettingsScreensTest : AppTest() {
    /**
     * Advances the main looper by 100 ms and runs whatever falls due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * single() throws unless exactly one user in the server's data has that UserId.
     */
    private fun user(id: Int): JsonObject =
        server.data.getAsJsonArray("users").map { it.asJsonObject }.single { it.get("UserId").asInt == id }

    /** What the user has set for an activity on the backend replacement. */
    private fun setting(activityId: Int, name: String) =
        user(101).getAsJsonObject("ActivitySettings")?.getAsJsonObject("$activityId")?.get(name)

    /**
     * Reads the first column of the first row as an int. use closes the cursor afterwards.
     */
    private fun column(query: String): Int = TalvaTecApp.database!!.rawQuery(query, null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * The cast is unchecked, so a wrong holder type surfaces as a ClassCastException where the
     * caller uses the result.
     */
    private fun <H> row(list: RecyclerView, position: Int): H {
        idle()
        @Suppress("UNCHECKED_CAST")
        return list.findViewHolderForAdapterPosition(position) as H
    }

    /**
     * The current password goes into dateInput, and the new one into both countInput and
     * nameInput.
     */
    private fun changePassword(current: String, new: String): ChangePasswordActivity {
        home()
        val screen = launch(ChangePasswordActivity::class.java)
        idle()
        screen.binding.dateInput.setText(current)
        screen.binding.countInput.setText(new)
        screen.binding.nameInput.setText(new)
        screen.binding.submitButton.performClick()
        return screen
    }

    @Test
    fun aChangedPasswordIsTheOneTheNextSignInNeeds() {
        val screen = changePassword("Secret#1", "Better#2")
        // On success the screen shows the changepass_success message, and confirming it moves to
        // WelcomeActivity.
        assertEquals(screen.getString(R.string.changepass_success), message())
        confirm()
        assertEquals(WelcomeActivity::class.java.name, next(screen).component!!.className)
        // The screen finishes and the server holds no sessions, so the user is signed out.
        assertTrue(screen.isFinishing && server.sessions.isEmpty())
        // The old password must now be refused, and the new one must lead to the home screen.
        signIn("jdoe", "Secret#1")
        assertEquals("Invalid user name or password.", message())
        assertEquals(HomeScreenActivity::class.java.name, next(signIn("jdoe", "Better#2")).component!!.className)
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessageAsPlainText() {
        val screen = changePassword("Secret#9", "Better#2")
        // The server's error text is shown exactly as the server sent it.
        assertEquals("The current password is not correct.", message())
        confirm()
        assertTrue(screen.isFinishing)
        // The stored password on the server is still the old one.
        assertEquals("Secret#1", user(101).get("Password").asString)
    }

    @Test
    fun forgotPasswordOnTheChangeScreenSendsTheResetForTheSignedInUser() {
        home()
        val screen = launch(ChangePasswordActivity::class.java)
        // Tapping titleText opens the forgot-password dialog, filled in with the signed-in user's
        // email and user name.
        screen.binding.titleText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("jane.doe@example.com", dialog.findViewById<TextView>(R.id.dialog_forgot_editEmail)!!.text.toString())
        assertEquals("jdoe", dialog.findViewById<TextView>(R.id.dialog_forgot_editUsername)!!.text.toString())
        dialog.findViewById<TextView>(R.id.dialog_forgot_btnOk)!!.performClick()
        assertEquals(screen.getString(R.string.forgot_successMsg), message())
        // The reset request is recorded for user 101, the signed-in user.
        assertEquals(101, server.data.getAsJsonArray("passwordResets")[0].asJsonObject.get("UserId").asInt)
    }

    @Test
    fun howItWorksShowsTheActivitysPage() {
        home()
        val list = launch(HowItWorksActivity::class.java)
        // Row 1 of the list is the Customer Survey activity. Its name is shown in the holder's
        // logoutIcon view.
        val survey = row<HowItWorksAdapter.HowItWorksViewHolder>(list.binding.recyclerView, 1)
        assertEquals("Customer Survey", survey.binding.logoutIcon.text.toString())
        survey.itemView.performClick()
        val page = launch(HowItWorkWebViewActivity::class.java, next(list))
        idle()
        assertEquals("Customer Survey", page.binding.titleText.text.toString())
        // The page is loaded as HTML data through loadDataWithBaseURL, not from a URL.
        assertEquals("<p>Ask the customer a few questions after each visit.</p>", shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun eachPerActivitySettingIsKeptOnTheDeviceAndOnTheServer() {
        val home = home()
        val days = launch(LastDayActivity::class.java)
        // Activity 1 is given 45 days. Submitting must finish the screen and save LastDays 45 on
        // the server.
        row<LastDayAdapter.LastDayViewHolder>(days.binding.itemList, 0).binding.inputEdit.setText("45")
        days.binding.submitButton.performClick()
        waitFor { days.isFinishing }
        assertEquals(45, setting(1, "LastDays")!!.asInt)

        val alerts = launch(SettingNotificationActivity::class.java)
        // Row 1 of this list is activity 2. Its flag must reach both the server and the local
        // Activity table.
        row<NotificationAdapter.NotificationViewHolder>(alerts.binding.recyclerview, 1).binding.activitycheckCheckBox.performClick()
        alerts.binding.btnSelectDraft.performClick()
        waitFor { setting(2, "IsNotificationOn")?.asBoolean == true }
        assertEquals(1, column("select IsNotificationOn from Activity where ActivityId=2"))

        val status = launch(StatusTimeSettingActivity::class.java)
        // Switching row 0 sets activity 1's StatusSettings to 1 on the server and in the local
        // table.
        row<StatusTimeSettingAdapter.StatusTimeViewHolder>(status.binding.itemList, 0).counterSwitch.performClick()
        status.binding.actionButton.performClick()
        waitFor { setting(1, "StatusSettings")?.asInt == 1 }
        assertEquals(1, column("select StatusSettings from Activity where ActivityId=1"))

        // The next refresh of the activity list brings the same values back.
        home.activityfragment.fetchActivities(false)
        idle()
        waitFor { h_2.j0(1)!!.lastDays == 45 && h_2.j0(2)!!.isNotificationOn }
    }

    @Test
    fun contactUsFromTheLoginScreenSendsTheQuery() {
        val login = launch(LoginActivity::class.java)
        // The login heading opens the contact form.
        login.binding.heading.performClick()
        val form = launch(ContactUsActivity::class.java, next(login))
        form.binding.secondEdit.setText("Jane Doe")
        form.binding.thirdEdit.setText("5550100")
        form.binding.firstEdit.setText("jane.doe@example.com")
        form.binding.fourthEdit.setText("How do I add an establishment?")
        // The query is on the server by the time the success message is showing. Confirming that
        // message finishes the form.
        form.binding.submitButton.performClick()
        assertEquals(form.getString(R.string.msg_uploadcontactus), message())
        val query = server.data.getAsJsonArray("contactUs")[0].asJsonObject
        assertEquals("Jane Doe", query.get("CustomerName").asString)
        assertEquals("How do I add an establishment?", query.get("Comment").asString)
        confirm()
        assertTrue(form.isFinishing)
    }

    @Test
    fun tellUsRunsFromTheSlidesToASubmittedQuestionnaire() {
        // Permissions are granted up front, so the camera and location requests below don't stop
        // the flow.
        grantRequestedPermissions()
        val home = home()
        // Row 1 is activity 2. Opening its start screen must set IsStartVisited in the local
        // table.
        row<ActivityListAdapter.ActivityViewHolder>(home.activityfragment.requireView().findViewById(R.id.recyclerView)!!, 1)
            .rowActivitylistbinding.maincontainer.performClick()
        val start = launch(StartTellUsActivity::class.java, next(home))
        assertEquals(1, column("select IsStartVisited from Activity where ActivityId=2"))
        assertEquals(1, start.binding.viewPager.adapter!!.count)
        start.binding.tellUsButton.performClick()
        val form = launch(TellUsQuestionActivity::class.java, next(start))
        waitFor { form.binding.recyclerView.adapter != null }
        row<QuestionAdapter.ShortTextHolder>(form.binding.recyclerView, 0).binding.editText.setText("Quicker visits")
        // The photo question opens the attachment choices; its camera opens for that question.
        row<QuestionAdapter.AttachmentHolder>(form.binding.recyclerView, 1).binding.actionButton.performClick()
        // The camera choice starts the camera with the question's id, 4002, so the photo is tied
        // to that question.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_camera_dialog)!!.performClick()
        assertEquals(4002, next(form).getIntExtra(AppConstants.questionIdKey, 0))
        // A photo for the question, handed on as the photo-capture result does, and a location fix.
        val photo = File(app.filesDir, "shop.jpg").apply { writeBytes(ByteArray(64)) }
        // Hands the photo's path to the form as the capture result would. The 64-byte file becomes
        // the answer's attachment.
        form.applyAttachmentAnswer(AppConstants.kindCode17, photo.path)
        val fix = Location("fused").apply { latitude = 51.5; longitude = -0.12 }
        (TellUsQuestionActivity::class.java.getDeclaredField("locationCallback").apply { isAccessible = true }.get(form) as LocationCallback)
            .onLocationResult(LocationResult.create(listOf(fix)))
        form.binding.button.performClick()
        assertEquals(form.getString(R.string.msg_uploadtellussucess), message())
        val answers = server.data.getAsJsonArray("tellUsAnswers")[0].asJsonObject
        // Answers are keyed by question id. 4002 holds 1, and the only file is named 4002_1 with
        // the photo's 64-byte size.
        assertEquals("Quicker visits", answers.getAsJsonObject("FormData").get("4001").asString)
        assertEquals(1, answers.getAsJsonObject("FormData").get("4002").asInt)
        assertEquals("4", answers.get("QuestionnaireId").asString)
        assertEquals("51.5", answers.get("Latitude").asString)
        assertEquals("4002_1", answers.getAsJsonArray("Files")[0].asJsonObject.get("Name").asString)
        assertEquals(64, answers.getAsJsonArray("Files")[0].asJsonObject.get("Size").asInt)
        // Submitting must also set IsTellUsSubmitted for activity 2 in the local table.
        assertEquals(1, column("select IsTellUsSubmitted from Activity where ActivityId=2"))
    }

    @Test
    fun homeAnalyticsOpensTheActivityAnalyticsPage() {
        // Analytics are allowed for the user before home opens, so the analytics icon is there to
        // tap.
        user(101).addProperty("AllowAnalytics", true)
        val home = home()
        home.activityfragment.mBinding.backIcon.performClick()
        val page = launch(AnalyticsDetailActivity::class.java, next(home))
        // The URL carries the group id 10, the user id 101 and isWeb=false as query parameters.
        assertEquals("https://app.example/ActivityAnalytics?gropuid=10&appuserid=101&isWeb=false", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aRecordedVideoGoesBackToTheCallerWithItsUri() {
        val camera = launch(CameraActivity::class.java, Intent(app, CameraActivity::class.java).putExtra(AppConstants.questionIdKey, 4002))
        // Switching to video must change the mode text to video_mode.
        camera.binding.videoSwitch.performClick()
        assertEquals(camera.getString(R.string.video_mode), camera.binding.modeText.text.toString())
        // No camera device here: the camera engine's report of a finished recording.
        val video = File(camera.getExternalFilesDir(null), "video_1.mp4")
        // VideoResult.Stub has no public constructor, so it is built by reflection and given the
        // file as if one had been recorded.
        val stub = VideoResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.file = video
        (CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera.binding.cameraView) as CameraEngine.Callback)
            .dispatchOnVideoTaken(stub)
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val result = shadowOf(camera).resultIntent
        // The result's data is the file's path, typed video/mp4, and it carries the question id it
        // came with.
        assertEquals(video.toString(), result.data.toString())
        assertEquals("video/mp4", result.type)
        assertEquals(4002, result.getIntExtra(AppConstants.questionIdKey, 0))
        assertTrue(camera.isFinishing)
    }

    @Test
    fun aRecordTapWhileAPictureIsStillBeingTakenStartsNoRecording() {
        val camera = launch(CameraActivity::class.java, Intent(app, CameraActivity::class.java).putExtra(AppConstants.questionIdKey, 4002))
        // A picture is taken; before the camera reports it, the user switches to video and taps record.
        camera.binding.captureButton.performClick()
        camera.binding.videoSwitch.performClick()
        camera.binding.captureButton.performClick()
        // No recording starts and the recording indicator stays hidden.
        assertFalse(camera.isRecording)
        assertFalse(camera.binding.recordingIndicator.isShown)
    }

    @Test
    fun aLostAndARestoredConnectionAreEachToldOnce() {
        val screen = launch(LoginActivity::class.java)
        // Every network callback the app has registered with ConnectivityManager gets the event.
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        val network = ShadowNetwork.newInstance(1)
        callbacks.forEach { it.onLost(network) }
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.msg_internet_connection_lost) }
        // The toast count after the first loss. A second loss must not raise it, so each change is
        // told only once.
        val shown = ShadowToast.shownToastCount()
        callbacks.forEach { it.onLost(network) }
        idle()
        assertEquals(shown, ShadowToast.shownToastCount())
        // Getting the network back shows the restored message.
        callbacks.forEach { it.onAvailable(network) }
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.msg_internet_connection_restored) }
    }
}
