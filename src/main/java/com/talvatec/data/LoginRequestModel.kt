/*
 * Carries login credentials and device details, serialized by Gson under the key each
 * SerializedName names.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import app.constants.AppConstants

/**
 * Defaults on every field let callers build an empty instance and fill it in later.
 */
data class LoginRequestModel(

    @SerializedName("UserName") var userName: String = "",
    @SerializedName("Password") var password: String = "",
    @SerializedName("Resolution") var resolution: String = "",
    @SerializedName("AzureFlag") var azureFlag: Boolean = false,
    @SerializedName("IMEID") var imeid: String = "",
    @SerializedName("TokenId") var tokenId: String = "",
    @SerializedName("DeviceType") var deviceType: String = AppConstants.ANSWER_OPTION_A,
    @SerializedName("CurrentAppVersion") var currentAppVersion: String = ""
)
