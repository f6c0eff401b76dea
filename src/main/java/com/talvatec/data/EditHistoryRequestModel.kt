/*
 * Gson request for a report's edit history, carrying search text, a sort expression and order, and
 * Page and Rows paging values. Every field defaults to empty or zero.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class EditHistoryRequestModel(
    @SerializedName("ReportId") var reportId : Int=0,
    @SerializedName("SearchText") var searchText : String="",
    @SerializedName("SortExpression") var sortExpression : String="",
    @SerializedName("SortOrder") var sortOrder : String="",
    @SerializedName("Page") var page : Int=0,
    @SerializedName("Rows") var rows : Int=0
)
