package com.talvatec.data

/**
 * Every property has a default, so an instance can be built with no arguments and filled in field
 * by field. Since all fields are var, equals and hashCode change whenever one is reassigned.
 */
data class ModelOfflineCapture(
    var CaptureFromId:Int = 0,
    var UserId:Int = 0,
    var IsDraft:Int = 0,
    var ActivityId:Int = 0,
    var IsofflineContact:Int = 0,
    var PelreLinId:Int = 0,
    var EstablishmentId:Int = 0,
    var IsGroup:Int = 0,
    var IsSubmitNotify:Int = 0,
    var IsAfterAddMore:Int = 0,
    var IsFromIn:Int = 0,
    var EstablishmentInId:Int = 0,
    var ReportId:Int = 0,
    var RRules:String = "",
    var StartDate:String = "",
    var EndDate:String = "",
    var RemovedOnlineId:String = "",
    var RemovedOfflineId:String = "",
    var MobileDate:String = "",
    var RepeatedFormData:String = "",
    var GroupFieldJson:String = "",
    var MobiAnswerMasterId:String = "",
    var MobiAnswerChildId:String = "",
    var MobCaptureDate:String = "",
    var FormData:String = "",
    var Latitude:String = "",
    var Longitude:String = "",
    var ContactMasterId:String = "",
    var StatusTimeInital:String = "",
    var DraftMode:Int = 0,
    var IsSubmittedForGroup:Boolean = false,
    var DisplayText:String = ""
)
