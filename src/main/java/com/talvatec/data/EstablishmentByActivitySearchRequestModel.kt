/*
 * Holds the request body for an establishment search by activity and app user, with search text
 * and a page number, each sent under its SerializedName key.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class EstablishmentByActivitySearchRequestModel(
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("Search") var search: String = "",
    @SerializedName("Page") var page: Int = 0,
    @get:JvmName("getIsForTransfer") @set:JvmName("setIsForTransfer") @SerializedName("IsForTransfer") var isForTransfer: Boolean = false,
    @get:JvmName("getIsForCapture") @set:JvmName("setIsForCapture") @SerializedName("IsForCapture") var isForCapture: Boolean = false,
)
