/*
 * Holds a parsed response whose "Result" array Gson maps to EmailHistoryModel rows.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EmailHistoryResponseModel(
    @SerializedName("Result") val result: ArrayList<EmailHistoryModel>
) : ResponseModelCapture()
