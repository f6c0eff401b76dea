package com.talvatec.data

/**
 * Result defaults to a new empty list, so it starts non-null.
 */
data class DraftResponseModel(
    val Result: ArrayList<OutDataModel> = ArrayList<OutDataModel>()
) : ResponseModelCapture()
