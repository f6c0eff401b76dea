package com.talvatec.data

/**
 * Every field has a default, so absent values read as 0, empty text or null.
 */
data class ResponseRefreshTokenModel(
    val ErrorCode: Int = 0,

    val ErrorText: String = "",

    val Status: String = "",

    var UserToken: UserToken? = null,
)
