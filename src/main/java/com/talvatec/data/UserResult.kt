/*
 * Gson-bound user row with an integer default flag and a mutable checked state.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Only isChecked has a default; the other three must be passed to construct it.
 */
data class UserResult(
    @SerializedName("AppUserId") val appUserId: Int,
    @get:JvmName("getIsDefaultValue") @SerializedName("IsDefaultValue") val isDefaultValue: Int,
    @SerializedName("Name") val name: String,
    @get:JvmName("getIsChecked") @set:JvmName("setIsChecked") @SerializedName("IsChecked") var isChecked: Boolean = false
)
