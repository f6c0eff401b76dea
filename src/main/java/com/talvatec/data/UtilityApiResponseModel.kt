/*
 * Generic API reply with status, a numeric code, a message and a result kept as a raw string.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * message defaults to empty but may still hold null.
 */
data class UtilityApiResponseModel(
    @SerializedName("Status") var status: String? = null,
    @SerializedName("StatusCode") var statusCode: Int = 0,
    @SerializedName("Message") var message: String? = "",
    @SerializedName("Result") var result: String? = null
)
