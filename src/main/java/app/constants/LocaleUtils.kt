/*
 * Switches the app's resources to a given language code, using the locale API that fits the
 * device's SDK level.
 */
package app.constants

import android.content.Context
import android.os.Build
import java.util.Locale

object LocaleUtils {
    @JvmStatic
    fun setLocale(c: Context, LANG_CODE: String?) {
        val config = c.resources.configuration
        // Reads the first configured locale. The list API is used only above API 24; at API 24 and
        // below, the deprecated field is used.
        val loc: Locale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            config.locales.get(0)
        } else {
            config.locale
        }
        // An empty code, or one matching the current language, leaves the locale unchanged, but
        // the configuration is still pushed to the resources below.
        if (LANG_CODE != "") {
            if (!loc.language.equals(LANG_CODE)) {
                val locale = Locale(LANG_CODE)
                Locale.setDefault(locale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    config.setLocale(locale)
                } else {
                    config.locale = locale
                }
            }
        }
        // The context returned by createConfigurationContext is discarded, so updateConfiguration
        // is what changes these resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            c.createConfigurationContext(config)
            c.resources.updateConfiguration(config, c.resources.displayMetrics)
        } else {
            c.resources.updateConfiguration(config, c.resources.displayMetrics)
        }
    }
}
