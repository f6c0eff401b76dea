/*
 * Ties an app user, an activity and a group to a contact form id, with a last update string and a
 * tell-us submitted flag.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * The JvmName pair gives Java callers getIsTellUsSubmitted and setIsTellUsSubmitted.
 */
data class CaptureContactTellUsFormRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("GroupId") var groupId: Int = 0,
    @SerializedName("LastUpdateDate") var lastUpdateDate: String = "",
    @SerializedName("ContactFormId") var contactFormId: Int = 0,
    @get:JvmName("getIsTellUsSubmitted") @set:JvmName("setIsTellUsSubmitted") @SerializedName("IsTellUsSubmitted") var isTellUsSubmitted: Boolean = false,
)
