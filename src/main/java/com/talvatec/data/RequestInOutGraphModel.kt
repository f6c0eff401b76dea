package com.talvatec.data

/**
 * Every field has a default, so a no-argument instance is valid and means an in request with zero
 * ids.
 */
data class RequestInOutGraphModel(
    var IsOut: Boolean  = false,
    var AppUserId: Int  = 0,
    var ActivityId: Int  = 0,
    var IsWeb: Boolean  = false
)
