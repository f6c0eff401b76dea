/*
 * Gson request body for one user's read history on a report between two dates.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * isOut has no SerializedName, so Gson writes it under its Kotlin name.
 */
data class ReadUserHistoryRequestModel(
    @SerializedName("AppUserId") val appUserId : String,
    @SerializedName("FromDate") val fromDate : String,
    @SerializedName("ReportId") val reportId : String,
    @SerializedName("ToDate") val toDate : String,
    val isOut : String
)
