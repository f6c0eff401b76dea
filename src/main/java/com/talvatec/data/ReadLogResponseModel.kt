/*
 * Wraps the read-log entries returned under the Result key.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReadLogResponseModel(@SerializedName("Result") val result: ArrayList<ReadLogResultModel>):ResponseModelCapture()
