/*
 * Pairs an optional typed payload with message, status and flag fields; only status has a renamed
 * JSON key.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class DataWrapper<T>(
    var data: T? = null,
    var message: String? = null,
    var logout: Boolean = false,
    @SerializedName("Status") var status: String? = null,
    var statuscode: Int = 0,
    var isCancelRequest: Boolean = false
)
