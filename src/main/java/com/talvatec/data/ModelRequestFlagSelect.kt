/*
 * Request body pairing a user and an IsFlag switch with a list of ModelReqFlag entries sent under
 * Type.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ModelRequestFlagSelect(
    @SerializedName("Type") var type: ArrayList<ModelReqFlag> = ArrayList(),
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @get:JvmName("getIsFlag") @set:JvmName("setIsFlag") @SerializedName("IsFlag") var isFlag : Boolean = false
)
