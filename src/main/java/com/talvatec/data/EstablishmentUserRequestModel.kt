package com.talvatec.data

/**
 * Every field is mutable and defaulted, so callers can build an empty instance and set fields
 * afterwards.
 */
data class EstablishmentUserRequestModel(
    var AppUserId: Int = 0,
    var Search: String = "",
    var Page: Int = 0,
    var EstablishmentIds: String = "",
    var IsForTransfer: Boolean = false,
    var ActivityId: Int = 0
)
