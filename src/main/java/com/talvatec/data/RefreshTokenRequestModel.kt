/*
 * Gson request body for a token refresh; fields are vars with defaults, so it can be built empty
 * and filled later.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import app.constants.AppConstants

/**
 * deviceType alone defaults to AppConstants.ANSWER_OPTION_A instead of an empty string.
 */
data class RefreshTokenRequestModel(
    @SerializedName("Access_Token") var access_Token: String = "",
    @SerializedName("Refresh_Token") var refresh_Token: String = "",
    @SerializedName("IMEID") var imeid: String = "",
    @SerializedName("DeviceType") var deviceType: String = AppConstants.ANSWER_OPTION_A,
    @SerializedName("TokenId") var tokenId: String = ""
)
