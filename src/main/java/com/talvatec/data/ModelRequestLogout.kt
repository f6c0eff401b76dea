/*
 * Logout request body with the user id and a nullable ImeId string.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ModelRequestLogout(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ImeId") var imeId : String? = null

)
