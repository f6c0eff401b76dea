package com.talvatec.data

import java.util.ArrayList

/**
 * Result has no default and must be supplied; equality ignores inherited state.
 */
data class EmailHistoryResponseModel(
    val Result: ArrayList<EmailHistoryModel>
) : ResponseModelCapture()
