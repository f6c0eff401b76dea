/*
 * One read-log entry pairing a name with its ReadOn time string.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ReadLogResultModel(@SerializedName("Name") val name: String, @SerializedName("ReadOn") val readOn:String)
