package com.talvatec.data

/**
 * ReadOn stays a String; this class does no date parsing or validation.
 */
data class ReadUserHistoryResult(
    val ReadOn: String
) : ResponseModelCapture()
