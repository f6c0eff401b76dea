/*
 * Holds one captured form record for JSON exchange through Gson, with every property bound by
 * @SerializedName to a capitalized wire key. Most flags are carried as Int values, and only
 * isSubmittedForGroup is a Boolean. Dates, coordinates, ids and form payloads such as FormData,
 * RepeatedFormData and GroupFieldJson are kept as plain strings, so any parsing happens wherever
 * the record is used.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default (0, "" or false), so Kotlin also emits a no-argument constructor,
 * and Gson uses it, leaving absent keys at those defaults. Renaming a property leaves the JSON
 * unchanged, but editing an annotation string changes the key. The JvmName pairs make Java see
 * getIsX and setIsX instead of Kotlin's default isX and setX accessor names.
 */
data class ModelOfflineCapture(
    @SerializedName("CaptureFromId") var captureFromId:Int = 0,
    @SerializedName("UserId") var userId:Int = 0,
    @get:JvmName("getIsDraft") @set:JvmName("setIsDraft") @SerializedName("IsDraft") var isDraft:Int = 0,
    @SerializedName("ActivityId") var activityId:Int = 0,
    @SerializedName("IsofflineContact") var isofflineContact:Int = 0,
    @SerializedName("PelreLinId") var pelreLinId:Int = 0,
    @SerializedName("EstablishmentId") var establishmentId:Int = 0,
    @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup:Int = 0,
    @get:JvmName("getIsSubmitNotify") @set:JvmName("setIsSubmitNotify") @SerializedName("IsSubmitNotify") var isSubmitNotify:Int = 0,
    @get:JvmName("getIsAfterAddMore") @set:JvmName("setIsAfterAddMore") @SerializedName("IsAfterAddMore") var isAfterAddMore:Int = 0,
    @get:JvmName("getIsFromIn") @set:JvmName("setIsFromIn") @SerializedName("IsFromIn") var isFromIn:Int = 0,
    @SerializedName("EstablishmentInId") var establishmentInId:Int = 0,
    @SerializedName("ReportId") var reportId:Int = 0,
    @SerializedName("RRules") var rRules:String = "",
    @SerializedName("StartDate") var startDate:String = "",
    @SerializedName("EndDate") var endDate:String = "",
    @SerializedName("RemovedOnlineId") var removedOnlineId:String = "",
    @SerializedName("RemovedOfflineId") var removedOfflineId:String = "",
    @SerializedName("MobileDate") var mobileDate:String = "",
    @SerializedName("RepeatedFormData") var repeatedFormData:String = "",
    @SerializedName("GroupFieldJson") var groupFieldJson:String = "",
    @SerializedName("MobiAnswerMasterId") var mobiAnswerMasterId:String = "",
    @SerializedName("MobiAnswerChildId") var mobiAnswerChildId:String = "",
    @SerializedName("MobCaptureDate") var mobCaptureDate:String = "",
    @SerializedName("FormData") var formData:String = "",
    @SerializedName("Latitude") var latitude:String = "",
    @SerializedName("Longitude") var longitude:String = "",
    @SerializedName("ContactMasterId") var contactMasterId:String = "",
    @SerializedName("StatusTimeInital") var statusTimeInital:String = "",
    @SerializedName("DraftMode") var draftMode:Int = 0,
    @get:JvmName("getIsSubmittedForGroup") @set:JvmName("setIsSubmittedForGroup") @SerializedName("IsSubmittedForGroup") var isSubmittedForGroup:Boolean = false,
    @SerializedName("DisplayText") var displayText:String = ""
)
