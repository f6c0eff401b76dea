/*
 * Gson request body naming a user, module and report, with an IsOut flag.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ModelRequestActionList(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut: Boolean = false,
    @SerializedName("ModuleId") var moduleId: Int = 0,
    @SerializedName("ReportId") var reportId: Int = 0
)
