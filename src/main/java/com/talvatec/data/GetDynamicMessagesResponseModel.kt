package com.talvatec.data

/**
 * Result has no default, so every instance must be given a list.
 */
data class GetDynamicMessagesResponseModel(
    val Result: ArrayList<GetDynamicMessagesResultModel>) : ResponseModelCapture()
