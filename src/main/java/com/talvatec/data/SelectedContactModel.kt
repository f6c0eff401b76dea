/*
 * Holds one selected contact or contact group for an establishment and activity, mapped to
 * capitalized JSON keys.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * isGroup gets JVM accessors getIsGroup and setIsGroup instead of Kotlin's default isGroup and
 * setGroup.
 */
data class SelectedContactModel(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("Name") var name: String? = null,
    @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup: Boolean = false,
    @SerializedName("GroupId") var groupId: Int = 0,
    @SerializedName("DefaultContactId") var defaultContactId: Int = 0
)
