/*
 * Carries search text, page and ids as mutable properties that Gson serializes under PascalCase
 * keys.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * EstablishmentIds is a single string, and JvmName sets IsForTransfer's Java accessors to
 * getIsForTransfer and setIsForTransfer.
 */
data class EstablishmentUserRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("Search") var search: String = "",
    @SerializedName("Page") var page: Int = 0,
    @SerializedName("EstablishmentIds") var establishmentIds: String = "",
    @get:JvmName("getIsForTransfer") @set:JvmName("setIsForTransfer") @SerializedName("IsForTransfer") var isForTransfer: Boolean = false,
    @SerializedName("ActivityId") var activityId: Int = 0
)
