package com.talvatec.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * This is model class for Set Activity Sequence request
 */

data class SetActivitySequenceRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ActivitySequence") var activitySequence: JsonArray? = null
)
