/*
 * Holds a parsed response whose "Result" array Gson maps to EditHistoryModel entries.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EditHistoryResponseModel(
    @SerializedName("Result") val result: ArrayList<EditHistoryModel>
) : ResponseModelCapture()
