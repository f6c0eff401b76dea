package com.talvatec.data

/**
 * Page and Rows default to 0, and the text fields default to empty.
 */
data class EditHistoryRequestModel(
    var ReportId : Int=0,
    var SearchText : String="",
    var SortExpression : String="",
    var SortOrder : String="",
    var Page : Int=0,
    var Rows : Int=0
)
