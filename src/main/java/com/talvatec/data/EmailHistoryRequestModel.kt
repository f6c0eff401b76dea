/*
 * Holds the request body for a paged, searchable, sorted email history query; Gson writes each
 * field under its SerializedName key, with empty strings, zeros and false as defaults.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class EmailHistoryRequestModel(
    @SerializedName("FromDate") var fromDate: String = "",
    @SerializedName("Page") var page: Int = 0,
    @SerializedName("ReportId") var reportId: Int = 0,
    @SerializedName("Rows") var rows: Int = 0,
    @SerializedName("SearchText") var searchText: String = "",
    @SerializedName("SortExpression") var sortExpression: String = "",
    @SerializedName("SortOrder") var sortOrder: String = "",
    @SerializedName("ToDate") var toDate: String = "",
    @get:JvmName("getIsFromMobile") @set:JvmName("setIsFromMobile") @SerializedName("IsFromMobile") var isFromMobile: Boolean = false,
    @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut: Boolean = false,
)
