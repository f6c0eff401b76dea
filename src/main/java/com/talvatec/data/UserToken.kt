package com.talvatec.data

/**
 * Both tokens default to empty strings, not null, and the generated toString prints them.
 */
data class UserToken(
    var Access_Token: String = "",
    var Refresh_Token: String = "")
