package com.talvatec.data

/**
 * Dates, coordinates and form payloads are held as strings. Fields left unassigned keep an empty
 * string, zero or false.
 */
data class SetFormRequestModel(
    var AppUserId: Int = 0,
    var MobCaptureDate: String = "",
    var ActivityId: Int = 0,
    var PelreLinId: Int = 0,
    var Latitude: String = "",
    var Longitude: String = "",
    var EstablishmentId: Int = 0,
    var ContactMasterId: Int = 0,
    var IsContactGroup: Boolean = false,
    var IsSubmitAndNotify: Boolean = false,
    var RemovedContactId: String = "",
    var RRules: String = "",
    var StartDate: String = "",
    var EndDate: String = "",
    var ReportId: Int = 0,
    var FormData: String = "",
    var RepeatedFormData: String = "",
    var AttachmentFormData: String = "",
    var Platform: String = "",
    var SaveDraftEntry: Boolean = false,
    var CopyReferenceId: Int = 0
)
