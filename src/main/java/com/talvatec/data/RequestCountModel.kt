package com.talvatec.data

/**
 * Does not extend ResponseModelCapture; declares ErrorCode, ErrorText and Status itself.
 */
data class RequestCountModel(
    val ErrorCode: Int,
    val ErrorText: String,
    val Status: String,
    val InOutRespondCountList: List<InOutRespondCount>
)
