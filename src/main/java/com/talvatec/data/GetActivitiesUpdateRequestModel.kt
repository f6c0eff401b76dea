/*
 * Holds the mutable fields of a request that Gson writes as JSON, each under its SerializedName
 * key.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class GetActivitiesUpdateRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("GroupId") var groupId: Int = 0,
    var resetBadge: String = "",
    @SerializedName("LastUpdateDate") var lastUpdateDate: String = "",
    @SerializedName("Resolution") var resolution: String = "",
    @SerializedName("ThemeId") var themeId: Int = 0,
    @get:JvmName("getIsExpireLogin") @set:JvmName("setIsExpireLogin") @SerializedName("IsExpireLogin") var isExpireLogin: Boolean = false,
    @SerializedName("AppVersionCommon") var appVersionCommon: String = "",
)
