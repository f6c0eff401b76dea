package com.talvatec.data

/**
 * Result is nullable, so absence is null rather than empty; StatusCode defaults to zero.
 */
open class ResponseModelData(var Status: String? = null, var StatusCode: Int = 0, var Result: String? = null)
