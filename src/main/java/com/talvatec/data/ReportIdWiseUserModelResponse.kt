/*
 * Gson response wrapper; the JSON key Result holds the list of UserResult entries.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReportIdWiseUserModelResponse(
    @SerializedName("Result") val result: ArrayList<UserResult>
) : ResponseModelCapture()
