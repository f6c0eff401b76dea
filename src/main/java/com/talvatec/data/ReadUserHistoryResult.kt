/*
 * One entry of the read-history Result list; readOn stays the raw JSON string.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReadUserHistoryResult(
    @SerializedName("ReadOn") val readOn: String
) : ResponseModelCapture()
