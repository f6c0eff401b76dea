/*
 * Open base for replies holding a status, error text and error code; absent keys keep the null and
 * zero defaults.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

open class ResponseModel(
    @SerializedName("Status") var status: String? = null,
    @SerializedName("ErrorText") var errorText: String? = null,
    @SerializedName("ErrorCode") var errorCode: Int = 0
)
