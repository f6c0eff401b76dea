/*
 * A Robolectric test reads the settings through `LoginViewModel.getSettings` and checks that the
 * emitted `MainModel` matches the fixture's settings object field by field.
 */
package com.talvatec

import app.login.LoginViewModel
import com.talvatec.data.MainModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelTest : AppTest() {
    /** The splash's settings call: the server's PascalCase JSON lands in the models' camelCase properties. */
    @Test
    fun settingsReadFromTheServerKeepTheirValues() {
        var model: MainModel? = null
        // `observeForever` needs no lifecycle owner, and the callback keeps whatever model is
        // emitted.
        LoginViewModel().getSettings().observeForever { model = it }
        waitFor { model != null }
        val expected = server.data.getAsJsonObject("settings")
        assertEquals("Success", model!!.status)
        // Only the first element of the `settings` list is compared.
        val settings = model!!.settings!![0]
        assertEquals(expected.get("TermsAndCondition").asString, settings.termsAndCondition)
        assertEquals(expected.get("AzureClientId").asString, settings.azureClientId)
        assertEquals(expected.get("Azureflag").asInt, settings.azureflag)
    }
}
