package com.talvatec.data

/**
 * Result is non-null and defaults to empty, unlike the nullable Result in ResponseModelData.
 */
open class ResponseModelPDF(var Status: String? = null, var StatusCode: Int = 0, var message: String? = null, var Result: String = "")
