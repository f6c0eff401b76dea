/*
 * Gson request body for one page of a user's notifications, filtered by search text, activities,
 * users, type, form status, read state and a date range.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * When unset, Sortby is Everyone and ActivityIds and UserIds are the string 0; only actionType may
 * be null, and a default Gson leaves it out of the JSON.
 */
data class NotificationListRequestModel(
    @SerializedName("AppUserId") var appUserId: Int=0,
    @SerializedName("Sortby") var sortby: String="Everyone",
    @SerializedName("Search") var search: String="",
    @SerializedName("ActivityIds") var activityIds: String="0",
    @SerializedName("UserIds") var userIds: String="0",
    @SerializedName("Type") var type: String="",
    @SerializedName("FormStatus") var formStatus: String="",
    @get:JvmName("getIsRead") @set:JvmName("setIsRead") @SerializedName("IsRead") var isRead: String="",
    @SerializedName("FromDate") var fromDate: String="",
    @SerializedName("ToDate") var toDate: String="",
    @SerializedName("Page") var page: Int=0,
    @get:JvmName("getIsFlag") @set:JvmName("setIsFlag") @SerializedName("IsFlag") var isFlag: Boolean = false,
    @SerializedName("ActionType") var actionType: String? = null,
    @SerializedName("NotificationIds") var notificationIds: String=""
)
