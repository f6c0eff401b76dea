/*
 * Holds a user record that Gson reads from or writes to JSON, with SerializedName tying each
 * capitalized key to a property; JvmName makes Java see getIsAreaManager rather than
 * isAreaManager.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ActionPageUser(@SerializedName("Email") val email: String = "",
                          @SerializedName("Id") val id: Int = 0,
                          @SerializedName("ImageUrl") val imageUrl: String = "",
                          @get:JvmName("getIsAreaManager") @SerializedName("IsAreaManager") val isAreaManager: Boolean = false,
                          @SerializedName("Mobile") val mobile: String = "",
                          @SerializedName("Name") val name: String = "") {
}
