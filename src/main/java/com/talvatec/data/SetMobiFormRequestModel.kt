/*
 * Holds one form submission as a Gson request body. Each property is written under the JSON key
 * given in its @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an empty instance can be built first and then filled in
 * through the mutable properties.
 */
data class SetMobiFormRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("MobCaptureDate") var mobCaptureDate: String = "",
    @SerializedName("PelreLinAnsMasterId") var pelreLinAnsMasterId: Int = 0,
    @SerializedName("PelreLinAnswerChildId") var pelreLinAnswerChildId: Int = 0,
    @SerializedName("Latitude") var latitude: String = "",
    @SerializedName("Longitude") var longitude: String = "",
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("FormData") var formData: String = "",
    @SerializedName("RepeatedFormData") var repeatedFormData: String = "",
    @SerializedName("AttachmentFormData") var attachmentFormData: String = "",
    @SerializedName("Platform") var platform: String = "",
    @SerializedName("SaveDraftEntry") var saveDraftEntry: Boolean = false,
    @SerializedName("DynamicDRFromData") var dynamicDRFromData: String = ""
)
