package com.talvatec.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Every property has a default, so a no-argument constructor also exists. PIFormTypeValue defaults
 * to the text "false", not a Boolean, and ForMobile and FormUnreadChat default to true. Each
 * instance gets its own empty PIFilter and ActionFilter.
 */
data class FeedbackListReqModel(
    var AppUserId: Int = 0,
    var ActivityId: Int = 0,
    var StatusType: String = "",
    var StatusIds: String = "",
    var InPage: Int = 0,
    var EstablishmentIds: String = "",
    var EstablishmentUserIds: String = "",
    var FromDate: String = "",
    var ToDate: String = "",
    var InReportId: Int = 0,
    var FormStatus: String = "",
    var FormType: String = "",
    var FormQuestions: String = "",
    var ReadUnread: String = "",
    var Search: String = "",
    var IsFromActivity: Boolean = false,
    var IsResend: Boolean = false,
    var IsRecursion: Boolean = false,
    var IsTransfer: Boolean = false,
    var IsEdited: Boolean = false,
    var OrderBy: String = "",
    var PIFilter: JsonArray = JsonArray(),
    var ActionFilter: JsonObject = JsonObject(),
    var IsResponse: Boolean = false,
    var ResponseType: String = "",
    var IsFlag: Boolean = false,
    var PIFormTypeValue: String = "false",
    var StatusInitalTime: String = "",
    var ActivityType: String = "",
    var ForMobile: Boolean = true,
    var InRowNum: Int = 0,
    var FormUnreadChat: Boolean = true


)
