/*
 * Gson response wrapper whose JSON key Result holds the read-history entries.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReadUserHistoryResponseModel(
    @SerializedName("Result") val result: ArrayList<ReadUserHistoryResult>
) : ResponseModelCapture()
