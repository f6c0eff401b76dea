package com.talvatec.data

/**
 * Only Comment is nullable; the other fields default to non-null strings.
 */
data class ContactUsRequestModel(
    var CustomerName: String = "",
    var Mobile: String = "",
    var Email: String = "",
    var Comment: String? = null
)
