package com.talvatec.data

/**
 * Result is a mutable ArrayList of UserResult, shaped like the history response.
 */
data class ReportIdWiseUserModelResponse(
    val Result: ArrayList<UserResult>
) : ResponseModelCapture()
