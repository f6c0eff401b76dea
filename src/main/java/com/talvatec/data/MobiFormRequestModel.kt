/*
 * Request body whose mutable, defaulted properties Gson serializes under the capitalized keys
 * given in SerializedName.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class MobiFormRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("GroupId") var groupId: Int = 0,
    @SerializedName("LastUpdateDate") var lastUpdateDate: String = "",
    @get:JvmName("getIsTellUsSubmitted") @set:JvmName("setIsTellUsSubmitted") @SerializedName("IsTellUsSubmitted") var isTellUsSubmitted: Boolean = false,
    @SerializedName("EstablishmentId") var establishmentId: String = ""
)
