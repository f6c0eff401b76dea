/*
 * Holds one current status entry mapped by Gson from JSON keys like "StatusId"; absent keys keep
 * defaults of zero or an empty string.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class GetCurrentStatusList(
    @SerializedName("Id") var id: Int=0,
    @SerializedName("StatusId") var statusId: Int=0,
    @SerializedName("StatusName") var statusName: String?="",
    @SerializedName("StatusImage") var statusImage: String?="",
    @SerializedName("StatusTime") var statusTime: String?="",
    @SerializedName("StatusCounter") var statusCounter: String? = ""
)
