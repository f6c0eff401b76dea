package com.talvatec.data

/**
 * Every field has a default and can be reassigned, so an empty instance can be built and filled
 * later.
 */
data class HeaderModel(
    var Id: Int=0,
    var HeaderId: Int=0,
    var HeaderName: String="",
    var HeaderDisplayName: String="",
    var ActivityId: Int=0
)
