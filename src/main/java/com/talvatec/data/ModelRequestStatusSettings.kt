/*
 * Carries a user's ActivityStatusSettings as an untyped JsonArray; while it stays null, default
 * Gson leaves the key out.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

data class ModelRequestStatusSettings(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ActivityStatusSettings") var activityStatusSettings: JsonArray? = null
)
