/*
 * Gson request body naming the reports to delete for one user and activity.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * ReportIds travels as one string, not as a JSON array.
 */
data class MultipleDeleteDraftModel(
    @SerializedName("AppUserId") var appUserId: Int=0,
    @get:JvmName("getIsMobile") @set:JvmName("setIsMobile") @SerializedName("IsMobile") var isMobile: Boolean=false,
    @SerializedName("ActivityId") var activityId: Int=0,
    @SerializedName("ReportIds") var reportIds:String="",
)
