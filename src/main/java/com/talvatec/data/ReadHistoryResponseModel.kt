package com.talvatec.data

/**
 * Result holds ReadHistoryResult rows, and the remaining fields are inherited from
 * ResponseModelCapture.
 */
data class ReadHistoryResponseModel(
    val Result: ArrayList<ReadHistoryResult>
):ResponseModelCapture()
