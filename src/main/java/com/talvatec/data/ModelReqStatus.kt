package com.talvatec.data

/**
 * Latitude, Longitude and StatusDateTime are strings, empty rather than null when unset.
 */
data class ModelReqStatus(
    var Id: Int = 0,
    var ReportId: Int = 0,
    var AppUserId: Int = 0,
    var StatusId: Int = 0,
    var StatusDateTime: String = "",
    var Latitude: String = "",
    var Longitude: String = "",
    var Message: String = "",
)
