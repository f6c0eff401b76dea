/*
 * Holds a user id, an activity id and out and web flags for a request body, mapped by Gson to the
 * capitalized keys.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class RequestInOutGraphModel(
    @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut: Boolean  = false,
    @SerializedName("AppUserId") var appUserId: Int  = 0,
    @SerializedName("ActivityId") var activityId: Int  = 0,
    @get:JvmName("getIsWeb") @set:JvmName("setIsWeb") @SerializedName("IsWeb") var isWeb: Boolean  = false
)
