/*
 * Request body tying an app user to a device identifier, token, device type and app version.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * currentAppVersion alone is nullable and defaults to null.
 */
data class UserTokenDetailRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("IMEID") var imeid: String = "",
    @SerializedName("TokenId") var tokenId: String = "",
    @SerializedName("DeviceType") var deviceType: String = "",
    @SerializedName("CurrentAppVersion") var currentAppVersion: String? = null
)
