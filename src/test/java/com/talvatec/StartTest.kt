/*
 * Tests of the app's start. They check that the database the application sets up has the migrated
 * columns, table and index, and that the splash screen routes by the stored login flag: to welcome
 * on a fresh install, where AZURE_FLAG is stored as 0, and to home when isLoginKey is true.
 */
package com.talvatec

import app.constants.AppConstants
import app.constants.AppUtils
import com.app.magnitudegoldkotlin.TalvaTecApp
import com.app.magnitudegoldkotlin.ui.activity.HomeScreenActivity
import com.app.magnitudegoldkotlin.ui.splace.SplashActivity
import com.app.magnitudegoldkotlin.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun appCopiesTheDatabaseAndMigratesIt() {
        val db = TalvaTecApp.database!!
        assertTrue(AppUtils.tableHasColumn("OfflineCaptureDetails", "IsDefaultDisplay"))
        assertTrue(AppUtils.tableHasColumn("Activity", "DraftCount"))
        assertTrue(AppUtils.tableExists(db, "OfflineFormResolveStatus"))
        // sqlite_master has one row per schema object, so exactly one index named IDX_cid must
        // exist.
        db.rawQuery("select name from sqlite_master where type='index' and name='IDX_cid'", null).use {
            assertEquals(1, it.count)
        }
    }

    @Test
    fun splashReadsTheSettingsAndSendsAFreshInstallToWelcome() {
        grantRequestedPermissions()
        val splash = launch(SplashActivity::class.java)
        assertEquals(WelcomeActivity::class.java.name, next(splash).component!!.className)
        // The default of 1 differs from the expected 0, so the assertion fails if the splash
        // screen never stores the flag.
        val azureFlag: Int = AppUtils.getPreference(app, AppConstants.AZURE_FLAG, 1)
        assertEquals(0, azureFlag)
    }

    @Test
    fun splashSendsASignedInUserHome() {
        grantRequestedPermissions()
        AppUtils.putPreference(app, AppConstants.isLoginKey, true)
        val splash = launch(SplashActivity::class.java)
        val home = next(splash)
        assertEquals(HomeScreenActivity::class.java.name, home.component!!.className)
        launch(HomeScreenActivity::class.java, home)
    }
}
