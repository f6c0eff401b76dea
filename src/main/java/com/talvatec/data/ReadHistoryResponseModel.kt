/*
 * Wraps the list of read-history rows returned under the Result key.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReadHistoryResponseModel(
    @SerializedName("Result") val result: ArrayList<ReadHistoryResult>
):ResponseModelCapture()
