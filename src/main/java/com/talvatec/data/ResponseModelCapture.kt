/*
 * Open reply type adding a message and status code to status and error fields; message and
 * statusCode are vals, the rest are vars.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

open class ResponseModelCapture(@SerializedName("Message") val message: String = "",@SerializedName("Status") var status: String? = null, @SerializedName("ErrorText") var errorText: String? = null, @SerializedName("StatusCode") val statusCode: Int = 0,@SerializedName("ErrorCode") var errorCode: Int = 0)
