package com.talvatec.data

/**
 * Every field has a default, so an instance needs no arguments.
 */
data class DatabaseRequestModel(
    var QuestionsId: Int = 0,
    var Rows: Int = 0,
    var Search: String = "",
    var Page: Int = 0,
    var IsMobi: Boolean = false
)
