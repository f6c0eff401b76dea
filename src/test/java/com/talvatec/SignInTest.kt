/*
 * Robolectric tests of the sign-in paths: the welcome buttons, user-name sign-in, a failed
 * attempt, forgotten password, the terms and privacy dialogs, Microsoft sign-in and logout. Each
 * test acts through the screens' views and then checks both the app's preferences, read through
 * AppUtils, and the backend replacement's sessions and data, so a pass means the two sides agree.
 */
package com.talvatec

import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.activitylist.SettingsFragment
import app.constants.AppConstants
import app.constants.AppUtils
import app.login.PrivacyPolicySpan
import app.login.TermsSpan
import app.observers.ResultObserver
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.activity.SettingActivity
import com.app.magnitudegoldkotlin.ui.login.LoginActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import com.talvatec.data.MicroSoftLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SignInTest : AppTest() {
    @Test
    fun welcomeStandardButtonOpensLogin() {
        val welcome = launch(WelcomeActivity::class.java)
        assertEquals("Sign in", welcome.binding.negativeButton.text.toString())
        assertEquals("Sign in with Microsoft", welcome.binding.positiveButton.text.toString())
        welcome.binding.negativeButton.performClick()
        assertEquals(LoginActivity::class.java.name, next(welcome).component!!.className)
    }

    @Test
    fun loginStoresTheSessionRegistersTheContactAndOpensHome() {
        val login = signIn("jdoe", "Secret#1")
        assertEquals(HomeScreenActivity::class.java.name, next(login).component!!.className)
        assertTrue(AppUtils.getPreference(app, AppConstants.isLoginKey, false))
        val jwt: String = AppUtils.getPreference(app, AppConstants.jwtTokenKey, "")
        assertEquals(101, server.sessions[jwt]!!.get("UserId").asInt)
        assertEquals("https://app.example/", AppUtils.getPreference(app, AppConstants.applicationUrlKey, ""))
        assertEquals(101, AppUtils.getUserId())
        val contact = server.data.getAsJsonArray("contacts").last().asJsonObject
        assertEquals(101, contact.get("AppUserId").asInt)
        assertEquals("jane.doe@example.com", contact.get("Email").asString)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndClearsTheInputs() {
        val login = signIn("jdoe", "wrong")
        assertEquals("Invalid user name or password.", message())
        assertEquals("", login.binding.usernameInput.text.toString())
        assertEquals("", login.binding.passwordInput.text.toString())
        assertFalse(AppUtils.getPreference(app, AppConstants.isLoginKey, false))
    }

    @Test
    fun forgotPasswordSendsTheResetAndSaysSo() {
        val login = launch(LoginActivity::class.java)
        login.binding.forgotPasswordText.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.dialog_forgot_editEmail)!!.text = "jane.doe@example.com"
        dialog.findViewById<TextView>(R.id.dialog_forgot_editUsername)!!.text = "jdoe"
        dialog.findViewById<TextView>(R.id.dialog_forgot_btnOk)!!.performClick()
        assertEquals(login.getString(R.string.forgot_successMsg), message())
        assertEquals(101, server.data.getAsJsonArray("passwordResets")[0].asJsonObject.get("UserId").asInt)
    }

    /**
     * The terms text holds clickable spans.
     */
    @Test
    fun termsShowTheEulaPageAndPrivacyItsUrl() {
        val login = launch(LoginActivity::class.java)
        val text = login.binding.termsText.text as Spanned
        // Clicks the single span of the given type, as a tap would, and returns the last URL
        // loaded by the dialog's WebView. single() fails when the text holds none or several spans
        // of that type.
        fun open(type: Class<out ClickableSpan>): String? {
            text.getSpans(0, text.length, type).single().onClick(login.binding.termsText)
            return shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.termscondtiondialog_webview)).lastLoadedUrl
        }
        // The EULA is a local asset, and its file name after the last slash must be among the root
        // assets, so renaming the file without changing the link fails here.
        val eula = open(TermsSpan::class.java)!!
        assertEquals("file:///android_asset/EULA Magnitude V1.1.htm", eula)
        assertTrue(app.assets.list("")!!.contains(eula.substringAfterLast('/')))
        // Only the privacy URL's ending is checked, so the host it sits on may differ.
        assertTrue(open(PrivacyPolicySpan::class.java)!!.endsWith("/privacypolicy.html"))
    }

    @Test
    fun azureSignInGoesOnWithTheMicrosoftAccountsName() {
        AppUtils.putPreference(app, AppConstants.azureFlagKey, 0)
        val welcome = launch(WelcomeActivity::class.java)
        assertEquals(View.VISIBLE, welcome.binding.positiveButton.visibility)
        // Microsoft Graph's profile of the account ADAL signed in (Microsoft's service can't be had here).
        ResultObserver(11, welcome).onChanged(MicroSoftLogin(surname = "Doe", userPrincipalName = "jane.doe@example.com"))
        assertEquals(HomeScreenActivity::class.java.name, next(welcome).component!!.className)
        assertTrue(AppUtils.getPreference(app, AppConstants.azureLoginKey, false))
        assertEquals(101, AppUtils.getUserId())
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToSignIn() {
        // Signs in as a second user and follows the intent to home, so exactly one session exists
        // before logout.
        next(signIn("asmith", "Field@2024"))
        assertEquals(1, server.sessions.size)
        val settings = launch(SettingActivity::class.java)
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        // rowTwo followed by the dialog's OK ends the session: the server holds no session and
        // isLoginKey turns false.
        fragment.mBinding.rowTwo.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_commonmsg_txtOkBtn)!!.performClick()
        val target = next(settings).component!!.className
        // The target is the assertion's message, so a failure names the activity that opened
        // instead.
        assertTrue(target, target == LoginActivity::class.java.name || target.endsWith("SplashActivity"))
        assertEquals(0, server.sessions.size)
        assertFalse(AppUtils.getPreference(app, AppConstants.isLoginKey, false))
    }
}
