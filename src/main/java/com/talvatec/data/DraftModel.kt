package com.talvatec.data

/**
 * The ids default to zero and IsMobile defaults to false.
 */
data class DraftModel(
    var AppUserId : Int = 0,
    var IsMobile : Boolean = false,
    var ActivityId : Int = 0,
    var ReportId : Int = 0,
)
