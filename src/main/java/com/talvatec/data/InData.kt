package com.talvatec.data

/**
 * EI, the Any-typed fields and both lists have no default and are non-null, so every construction
 * must supply them. Other fields default to zero, empty or false.
 */
data class InData(
    val ActivityId: Int=0,
    val ActivityName: String="",
    val AnswerStatus: String="",
    val AppUserId: Int=0,
    val CaptureDate: String="",
    val ContactDetails: String="",
    val ContactMasterId: Int=0,
    val EI: Double,
    val EstablishmentId: Int=0,
    val EstablishmentName: String="",
    val FormColor: Any,
    val FormDetails: Any,
    val FormDetailsv1: List<FormDetailsv1>,
    val IsActioned: Boolean=false,
    val IsDisable: Boolean=false,
    val IsFlag: Boolean=false,
    val IsOutStanding: Boolean=false,
    val IsTransferred: Boolean=false,
    val Latitude: String="",
    val Longitude: String="",
    val RepetitiveDetails: List<Any>,
    val ReportId: Int=0,
    val Resolved: Boolean=false,
    val PelreLinAnswerMasterId: Int=0,
    val SmileType: String="",
    val TransferFromUser: Any,
    val TransferToUser: Any,
    val Url: String=""
)
