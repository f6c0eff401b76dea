/*
 * Gson response wrapping a Result list of OutDataModel and extending ResponseModelCapture.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class DraftResponseModel(
    @SerializedName("Result") val result: ArrayList<OutDataModel> = ArrayList<OutDataModel>()
) : ResponseModelCapture()
