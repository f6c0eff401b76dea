package com.talvatec.data

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class EmailHistoryModel(
    var Email: String = "",
    var Event: String = "",
    var Name: String = "",
    var RefID: Int = 0,
    var RowNum: Int = 0,
    var TimeStampDate: String = "",
    var dDate: String = "",
    var rDate: String = "",
    var IsLoading: Boolean = true,
    var TempPagerId: Int = 0,
)
