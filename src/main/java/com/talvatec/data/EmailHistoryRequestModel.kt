package com.talvatec.data

/**
 * All fields are vars, so hashCode changes whenever one is reassigned.
 */
data class EmailHistoryRequestModel(
    var FromDate: String = "",
    var Page: Int = 0,
    var ReportId: Int = 0,
    var Rows: Int = 0,
    var SearchText: String = "",
    var SortExpression: String = "",
    var SortOrder: String = "",
    var ToDate: String = "",
    var IsFromMobile: Boolean = false,
    var IsOut: Boolean = false,
)
