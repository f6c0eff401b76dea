/*
 * Open reply type holding a status, status code, message and a string result.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * message has no SerializedName, so Gson's default naming keys it by its field name.
 */
open class ResponseModelPDF(@SerializedName("Status") var status: String? = null, @SerializedName("StatusCode") var statusCode: Int = 0, var message: String? = null, @SerializedName("Result") var result: String = "")
