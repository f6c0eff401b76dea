/*
 * Account fields bound by Gson to PascalCase JSON keys; absent keys keep the defaults.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * JvmName gives Java callers getIsWeb and setIsWeb for isWeb.
 */
data class UserDataModel(
    @SerializedName("Email") var email: String = "",
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("Mobile") var mobile: String = "",
    @SerializedName("GroupId") var groupId: Int = 0,
    @get:JvmName("getIsWeb") @set:JvmName("setIsWeb") @SerializedName("IsWeb") var isWeb: Boolean = false,
    @SerializedName("ContactFormId") var contactFormId: Int = 0
)
