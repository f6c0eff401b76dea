package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * One row of the notification list. isSelected and isCheckBoxVisible are screen state for the
 * multi-select mode; itemPosition is the row's place in the adapter.
 */
data class NotificationResponseModel(
    @SerializedName("NotificationId") var notificationId: Int = 0,
    @SerializedName("NotificationHeader") var notificationHeader: String = "",
    @SerializedName("NotificationText") var notificationText: String = "",
    @SerializedName("NotificationDate") var notificationDate: String = "",
    @SerializedName("NotificationType") var notificationType: String = "",
    @SerializedName("ReportId") var reportId: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("ActivityType") var activityType: String = "",
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ModuleId") var moduleId: Int = 0,
    @get:JvmName("getIsRead") @set:JvmName("setIsRead")
    @SerializedName("IsRead") var isRead: Boolean = false,
    @get:JvmName("getIsFlag") @set:JvmName("setIsFlag")
    @SerializedName("IsFlag") var isFlag: Boolean = false,
    @get:JvmName("getIsGreyOut") @set:JvmName("setIsGreyOut") @SerializedName("IsGreyOut") var isGreyOut: Boolean = false,
    @SerializedName("RowNum") var rowNum: Int = 0,
    @SerializedName("TotalRecord") var totalRecord: Int = 0,
    var tempPagerId: Int = 0,
    var itemPosition: Int = 0,
    var isSelected: Boolean = false,
    var isCheckBoxVisible: Boolean = false
)
