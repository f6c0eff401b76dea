// The part of app/constants/ResponseCallback.kt (src/main/java) that is a library internal which the
// obfuscated build merged into this class: createTag builds an obfuscated library logger tag (r9.a) that no
// library jar has, so it can't compile; kept here as the first commit had it, not compiled. The response
// handling stands in the source file.
package app.constants

import r9.a

abstract class ResponseCallback : Callback<List<MainModel>> {
    // ... (onFailure, onResponse and the abstract members: see the source file)

    companion object {
        // ... (SERVER_ERROR_JSON: see the source file)

        @JvmStatic
        fun createTag(c: Class<*>): a {
            // java.vm.name reports Dalvik on Android, including under ART, which selects 0. Other
            // JVMs, such as local unit tests, select 1.
            return if (System.getProperty("java.vm.name").equals("Dalvik", ignoreCase = true)) {
                // If java.vm.name is unset, Kotlin's null-tolerant equals returns false and 1 is
                // chosen. Both branches tag with the simple name only, so classes with the same
                // name in different packages get the same tag text.
                a(c.simpleName, 0)
            } else a(c.simpleName, 1)
        }
    }
}
