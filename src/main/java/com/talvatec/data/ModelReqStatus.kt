/*
 * Carries one status record for a report as JSON through Gson; time and coordinates stay strings,
 * so nothing is parsed here.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists.
 */
data class ModelReqStatus(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("ReportId") var reportId: Int = 0,
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("StatusId") var statusId: Int = 0,
    @SerializedName("StatusDateTime") var statusDateTime: String = "",
    @SerializedName("Latitude") var latitude: String = "",
    @SerializedName("Longitude") var longitude: String = "",
    @SerializedName("Message") var message: String = "",
)
