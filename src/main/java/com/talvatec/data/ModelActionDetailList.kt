package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * One action-chat entry of a report. attachment is a comma-separated list of file names under
 * filePath; isOffline entries were written on the device and not yet sent.
 */
data class ModelActionDetailList(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("Conversation") var conversation: String? = null,
    @SerializedName("ReminderSet") var reminderSet: String? = null,
    @SerializedName("CaptureDate") var captureDate: String? = null,
    @SerializedName("UserName") var userName: String? = null,
    @get:JvmName("getIsRead") @set:JvmName("setIsRead") @SerializedName("IsRead") var isRead: Boolean = false,
    @get:JvmName("getIsNote") @set:JvmName("setIsNote") @SerializedName("IsNote") var isNote: Boolean = false,
    @get:JvmName("getIsFlag") @set:JvmName("setIsFlag") @SerializedName("IsFlag") var isFlag: Boolean = false,
    var isOffline: Boolean? = false,
    @SerializedName("Attachment") var attachment: String? = null,
    @SerializedName("FilePath") var filePath: String? = null
)
