/*
 * Gson request naming a user, an activity and a report, plus a mobile flag.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * JvmName makes isMobile's JVM accessors getIsMobile and setIsMobile.
 */
data class DraftModel(
    @SerializedName("AppUserId") var appUserId : Int = 0,
    @get:JvmName("getIsMobile") @set:JvmName("setIsMobile") @SerializedName("IsMobile") var isMobile : Boolean = false,
    @SerializedName("ActivityId") var activityId : Int = 0,
    @SerializedName("ReportId") var reportId : Int = 0,
)
