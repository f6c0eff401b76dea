/*
 * Holds one establishment linked to an activity as a mutable record that Gson fills from
 * capitalized JSON keys. Two properties, isChecked and contactDetail, carry no SerializedName, so
 * Gson matches them by their own names.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, so Gson
 * starts from these defaults and a key missing from the JSON keeps its default. The nullable
 * String properties can hold a JSON null. The paired get/set JvmName annotations give Java callers
 * getIsX and setIsX accessors instead of Kotlin's default isX and setX names.
 */
data class ActivityEstablishment(@SerializedName("Id") var id: Int = 0,
                                 @SerializedName("ActivityId") var activityId: Int = 0,
                                 @SerializedName("ActivityEstablishmentUser") var activityEstablishmentUser: String? = "",
                                 @SerializedName("DefaultContactId") var defaultContactId: Int = 0,
                                 @SerializedName("DynamicSaveButtonText") var dynamicSaveButtonText: String? = "",
                                 @SerializedName("EstablishmentId") var establishmentId: Int = 0,
                                 @SerializedName("EstablishmentName") var establishmentName: String? = "",
                                 @SerializedName("EstablishmentType") var establishmentType: String? = "",
                                 @SerializedName("FeedbackOnce") var feedbackOnce: Boolean = false,
                                 @get:JvmName("getIsAllowToSendEmail") @set:JvmName("setIsAllowToSendEmail") @SerializedName("IsAllowToSendEmail") var isAllowToSendEmail: Boolean = false,
                                 @get:JvmName("getIsAllowToSendSMS") @set:JvmName("setIsAllowToSendSMS") @SerializedName("IsAllowToSendSMS") var isAllowToSendSMS: Boolean = false,
                                 @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup: Boolean = false,
                                 @SerializedName("StatusIconEstablishment") var statusIconEstablishment: Boolean = false,
                                 var isChecked: Boolean = false,
                                 var contactDetail:String="",
                                 @SerializedName("TimeOffSet") var timeOffSet: Int = 0,
                                 @get:JvmName("getIsInitiatorAsRespondent") @set:JvmName("setIsInitiatorAsRespondent") @SerializedName("IsInitiatorAsRespondent") var isInitiatorAsRespondent: Boolean = false,
                                 @get:JvmName("getIsUsingDR") @set:JvmName("setIsUsingDR") @SerializedName("IsUsingDR") var isUsingDR: Boolean = false,
                                 @SerializedName("DefaultContactName") var defaultContactName:String = "") {
}
