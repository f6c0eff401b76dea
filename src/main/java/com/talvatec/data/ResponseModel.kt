package com.talvatec.data

/**
 * Open so other types can extend it; Status and ErrorText may be null, ErrorCode defaults to zero.
 */
open class ResponseModel(
    var Status: String? = null,
    var ErrorText: String? = null,
    var ErrorCode: Int = 0
)
