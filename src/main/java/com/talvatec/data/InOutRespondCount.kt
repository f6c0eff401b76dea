/*
 * Holds the in, out and response totals for one activity, mapped from JSON by Gson, and no field
 * has a default.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class InOutRespondCount(
    @SerializedName("ActivityId") val activityId: Int,
    @SerializedName("InCount") val inCount: Int,
    @SerializedName("OutCount") val outCount: Int,
    @SerializedName("ResponseCount") val responseCount: Int
)
