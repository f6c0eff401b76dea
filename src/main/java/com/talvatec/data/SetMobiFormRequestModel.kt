package com.talvatec.data

/**
 * Every property has a default, so an empty instance can be built and filled in field by field.
 */
data class SetMobiFormRequestModel(
    var AppUserId: Int = 0,
    var MobCaptureDate: String = "",
    var PelreLinAnsMasterId: Int = 0,
    var PelreLinAnswerChildId: Int = 0,
    var Latitude: String = "",
    var Longitude: String = "",
    var EstablishmentId: Int = 0,
    var FormData: String = "",
    var RepeatedFormData: String = "",
    var AttachmentFormData: String = "",
    var Platform: String = "",
    var SaveDraftEntry: Boolean = false,
    var DynamicDRFromData: String = ""
)
