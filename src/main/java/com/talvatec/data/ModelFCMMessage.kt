/*
 * Models a notification message payload that Gson maps from JSON, with its report, activity,
 * notification id and display text.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * badge and blIsOut have no SerializedName, so Gson uses their Kotlin names as the JSON keys.
 */
data class ModelFCMMessage(
    @SerializedName("ReportId") var reportId: Int=0,
    @SerializedName("NotificationId") var notificationId: Int=0,
    @SerializedName("DisplayMessage") var displayMessage: String? = null,
    @SerializedName("TypeId") var typeId: Int=0,
    var badge: Int=0,
    var blIsOut: Boolean=false,
    @SerializedName("UnreadAction") var unreadAction: Int=0,
    @SerializedName("ActivityId") var activityId: Int=0


)
