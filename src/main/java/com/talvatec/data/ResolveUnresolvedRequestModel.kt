/*
 * Carries a report id, an answer status, a user id, an out flag and a position for a resolve
 * request, serialized by Gson.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ResolveUnresolvedRequestModel(
    @SerializedName("ReportId") var reportId:    Int =0,
    @SerializedName("AnswerStatus") var answerStatus:String="",
    @SerializedName("AppUserId") var appUserId: Int=0,
    @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut:Boolean=false,
    @SerializedName("Latitude") var latitude: String="",
    @SerializedName("Longitude") var longitude:String=""
)
