package com.talvatec.data

/**
 * Result lists ReadLogResultModel entries, and the shared fields come from ResponseModelCapture.
 */
data class ReadLogResponseModel(val Result: ArrayList<ReadLogResultModel>):ResponseModelCapture()
