package com.talvatec.data

/**
 * All fields are mutable with zero, empty or false defaults, so an instance can be created blank
 * and filled in later.
 */
data class MobiFormRequestModel(
    var AppUserId: Int = 0,
    var ActivityId: Int = 0,
    var GroupId: Int = 0,
    var LastUpdateDate: String = "",
    var IsTellUsSubmitted: Boolean = false,
    var EstablishmentId: String = ""
)
