/*
 * Carries a report status update mapped to JSON through Gson, with each property bound to a
 * capitalized key and preset so that a no-argument instance is outgoing, offline and set to
 * AppConstants.UnResolved_Status.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import app.constants.AppConstants

/**
 * JvmName forces Java accessors getIsOut/setIsOut and getIsOffline/setIsOffline in place of
 * Kotlin's isOut()/setOut() naming for is-prefixed properties.
 */
data class ObjUpdateFormStatu(
    @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut:Boolean=true,

    @SerializedName("ReportId") var reportId:Int=0,

    @SerializedName("Status") var status:String= AppConstants.UnResolved_Status,

    @get:JvmName("getIsOffline") @set:JvmName("setIsOffline") @SerializedName("IsOffline") var isOffline:Int=1,

    @SerializedName("ResolveStatusChangeTime") var resolveStatusChangeTime: String=""
)
