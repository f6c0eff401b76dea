/*
 * Holds report and app-user ids plus IsOut text and an IsDisable flag for Gson.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * JvmName forces getIsOut/setIsOut and getIsDisable/setIsDisable instead of Kotlin's default
 * isOut()/setOut()-style accessors.
 */
data class ModelReqRemoveFromStatistics(@SerializedName("ReportId") var reportId:Int=0,
                                        @SerializedName("AppUserId") var appUserId:Int=0,
                                        @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut:String="",
                                        @get:JvmName("getIsDisable") @set:JvmName("setIsDisable") @SerializedName("IsDisable") var isDisable:Boolean = false
                        ) {
}
