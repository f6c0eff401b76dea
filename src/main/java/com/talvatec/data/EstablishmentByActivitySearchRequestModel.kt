package com.talvatec.data

/**
 * Every field defaults, so copy() can override just the fields that differ.
 */
data class EstablishmentByActivitySearchRequestModel(
    var ActivityId: Int = 0,
    var AppUserId: Int = 0,
    var Search: String = "",
    var Page: Int = 0,
    var IsForTransfer: Boolean = false,
    var IsForCapture: Boolean = false,
)
