/*
 * Selectable user entry bound by Gson.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * isChecked has no SerializedName, so Gson uses the key isChecked for it.
 */
data class UserModel(
    @SerializedName("Name") var name: String = "",
    var isChecked: Boolean = false,
    @SerializedName("AppUserIds") var appUserIds: String = "",
    @SerializedName("AppUserId") var appUserId: Int = 0
)
