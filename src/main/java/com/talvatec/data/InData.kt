/*
 * Carries one answer record as Gson reads it from JSON, and each property is bound to the key
 * named in its @SerializedName. Ids and counts default to zero, strings to empty and flags to
 * false. Fields whose JSON shape is loose are typed as Any or List<Any>.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class InData(
    @SerializedName("ActivityId") val activityId: Int=0,
    @SerializedName("ActivityName") val activityName: String="",
    @SerializedName("AnswerStatus") val answerStatus: String="",
    @SerializedName("AppUserId") val appUserId: Int=0,
    @SerializedName("CaptureDate") val captureDate: String="",
    @SerializedName("ContactDetails") val contactDetails: String="",
    @SerializedName("ContactMasterId") val contactMasterId: Int=0,
    @SerializedName("EI") val ei: Double,
    @SerializedName("EstablishmentId") val establishmentId: Int=0,
    @SerializedName("EstablishmentName") val establishmentName: String="",
    @SerializedName("FormColor") val formColor: Any,
    @SerializedName("FormDetails") val formDetails: Any,
    @SerializedName("FormDetailsv1") val formDetailsv1: List<FormDetailsv1>,
    @get:JvmName("getIsActioned") @SerializedName("IsActioned") val isActioned: Boolean=false,
    @get:JvmName("getIsDisable") @SerializedName("IsDisable") val isDisable: Boolean=false,
    @get:JvmName("getIsFlag") @SerializedName("IsFlag") val isFlag: Boolean=false,
    @get:JvmName("getIsOutStanding") @SerializedName("IsOutStanding") val isOutStanding: Boolean=false,
    @get:JvmName("getIsTransferred") @SerializedName("IsTransferred") val isTransferred: Boolean=false,
    @SerializedName("Latitude") val latitude: String="",
    @SerializedName("Longitude") val longitude: String="",
    @SerializedName("RepetitiveDetails") val repetitiveDetails: List<Any>,
    @SerializedName("ReportId") val reportId: Int=0,
    @SerializedName("Resolved") val resolved: Boolean=false,
    @SerializedName("PelreLinAnswerMasterId") val pelreLinAnswerMasterId: Int=0,
    @SerializedName("SmileType") val smileType: String="",
    @SerializedName("TransferFromUser") val transferFromUser: Any,
    @SerializedName("TransferToUser") val transferToUser: Any,
    @SerializedName("Url") val url: String=""
)
