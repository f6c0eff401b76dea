package com.talvatec.data

/**
 * Message defaults to an empty string, while Status and Result default to null.
 */
data class UtilityApiResponseModel(
    var Status: String? = null,
    var StatusCode: Int = 0,
    var Message: String? = "",
    var Result: String? = null
)
