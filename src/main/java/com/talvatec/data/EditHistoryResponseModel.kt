package com.talvatec.data

import java.util.ArrayList

/**
 * Equality and hashCode cover only Result, never state inherited from ResponseModelCapture.
 */
data class EditHistoryResponseModel(
    val Result: ArrayList<EditHistoryModel>
) : ResponseModelCapture()
