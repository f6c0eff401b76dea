package com.talvatec.data

/**
 * Both messages are non-null Strings with no defaults; each must be supplied.
 */
data class GetDynamicMessagesResultModel(
        val MobiExpiredValidationMessage: String,
        val ReleaseDateValidationMessage: String
    )
