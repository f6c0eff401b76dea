/*
 * Describes one form submission for a user, activity, establishment and contact, with its
 * location, recurrence rules, dates and form payloads carried as strings. Gson reads and writes
 * each property under its SerializedName key.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default of an empty string, zero or false, so an instance can be built
 * empty and filled in later. The two is-prefixed booleans get explicit getIs and setIs JVM
 * accessor names, while saveDraftEntry keeps Kotlin's default accessors.
 */
data class SetFormRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("MobCaptureDate") var mobCaptureDate: String = "",
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("PelreLinId") var pelreLinId: Int = 0,
    @SerializedName("Latitude") var latitude: String = "",
    @SerializedName("Longitude") var longitude: String = "",
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("ContactMasterId") var contactMasterId: Int = 0,
    @get:JvmName("getIsContactGroup") @set:JvmName("setIsContactGroup") @SerializedName("IsContactGroup") var isContactGroup: Boolean = false,
    @get:JvmName("getIsSubmitAndNotify") @set:JvmName("setIsSubmitAndNotify") @SerializedName("IsSubmitAndNotify") var isSubmitAndNotify: Boolean = false,
    @SerializedName("RemovedContactId") var removedContactId: String = "",
    @SerializedName("RRules") var rRules: String = "",
    @SerializedName("StartDate") var startDate: String = "",
    @SerializedName("EndDate") var endDate: String = "",
    @SerializedName("ReportId") var reportId: Int = 0,
    @SerializedName("FormData") var formData: String = "",
    @SerializedName("RepeatedFormData") var repeatedFormData: String = "",
    @SerializedName("AttachmentFormData") var attachmentFormData: String = "",
    @SerializedName("Platform") var platform: String = "",
    @SerializedName("SaveDraftEntry") var saveDraftEntry: Boolean = false,
    @SerializedName("CopyReferenceId") var copyReferenceId: Int = 0
)
