/*
 * Carries the filter, search and sort parameters of a read-history report query, serialized by
 * Gson under capitalized keys; every field is immutable and required.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReadHistoryRequestModel(
        @SerializedName("AppUserIds") val appUserIds:String,
        @SerializedName("FromDate") val fromDate:String,
        @SerializedName("ReportId") val reportId:Int,
        @SerializedName("SearchText") val searchText:String,
        @SerializedName("SortExpression") val sortExpression:String,
        @SerializedName("SortOrder") val sortOrder:String,
        @SerializedName("ToDate") val toDate:String,
        @get:JvmName("getIsOut") @SerializedName("IsOut") val isOut:Boolean
)
