/*
 * Sends a user's ActivityLastDays as a raw JsonArray, so its element shape is not fixed here.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

data class ModelRequestSetLastDays(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ActivityLastDays") var activityLastDays: JsonArray? = null
)
