/*
 * Gson response with error code, error text, status and the InOutRespondCount list.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other responses here, it does not extend ResponseModelCapture and declares its own
 * error fields.
 */
data class RequestCountModel(
    @SerializedName("ErrorCode") val errorCode: Int,
    @SerializedName("ErrorText") val errorText: String,
    @SerializedName("Status") val status: String,
    @SerializedName("InOutRespondCountList") val inOutRespondCountList: List<InOutRespondCount>
)
