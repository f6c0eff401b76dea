package com.talvatec.data

/**
 * No field has a default, and dates and sort settings are passed as plain strings.
 */
data class ReadHistoryRequestModel(
        val AppUserIds:String,
        val FromDate:String,
        val ReportId:Int,
        val SearchText:String,
        val SortExpression:String,
        val SortOrder:String,
        val ToDate:String,
        val IsOut:Boolean
)
