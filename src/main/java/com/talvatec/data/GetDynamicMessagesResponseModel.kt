/*
 * Carries the JSON "Result" array of dynamic message entries; extends ResponseModelCapture.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class GetDynamicMessagesResponseModel(
    @SerializedName("Result") val result: ArrayList<GetDynamicMessagesResultModel>) : ResponseModelCapture()
