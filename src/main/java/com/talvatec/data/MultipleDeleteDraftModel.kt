package com.talvatec.data

/**
 * All report ids travel in one string, which defaults to empty.
 */
data class MultipleDeleteDraftModel(
    var AppUserId: Int=0,
    var IsMobile: Boolean=false,
    var ActivityId: Int=0,
    var ReportIds:String="",
)
