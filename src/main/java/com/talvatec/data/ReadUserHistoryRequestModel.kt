package com.talvatec.data

/**
 * Every field, including both dates and isOut, is held as a String.
 */
data class ReadUserHistoryRequestModel(
    val AppUserId : String,
    val FromDate : String,
    val ReportId : String,
    val ToDate : String,
    val isOut : String
)
