package com.talvatec.data

/**
 * Result is a mutable ArrayList; each entry carries only a ReadOn value.
 */
data class ReadUserHistoryResponseModel(
    val Result: ArrayList<ReadUserHistoryResult>
) : ResponseModelCapture()
