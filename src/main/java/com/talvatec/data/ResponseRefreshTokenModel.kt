/*
 * Carries the result of a token refresh call; Gson maps each field from its capitalised JSON key,
 * and userToken defaults to null.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ResponseRefreshTokenModel(
    @SerializedName("ErrorCode") val errorCode: Int = 0,

    @SerializedName("ErrorText") val errorText: String = "",

    @SerializedName("Status") val status: String = "",

    @SerializedName("UserToken") var userToken: UserToken? = null,
)
