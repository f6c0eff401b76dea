package com.talvatec.data

/**
 * DisplayMessage is the only nullable field; numeric fields default to zero.
 */
data class ModelFCMMessage(
    var ReportId: Int=0,
    var NotificationId: Int=0,
    var DisplayMessage: String? = null,
    var TypeId: Int=0,
    var badge: Int=0,
    var blIsOut: Boolean=false,
    var UnreadAction: Int=0,
    var ActivityId: Int=0


)
