/*
 * Holds the parameters of one list request as a mutable object that Gson turns into JSON, each
 * property written under the key named in its SerializedName annotation. The boolean "is"
 * properties carry explicit JvmName accessors, so Java callers and Gson see getIsX and setIsX
 * pairs. Multi-value filters such as StatusIds are single strings, while PIFilter and ActionFilter
 * are raw Gson trees. Most defaults are zero, empty or false, but PIFormTypeValue defaults to the
 * string "false", and ForMobile and FormUnreadChat default to true.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Every constructor parameter has a default, so the JVM also gets a no-argument constructor, and
 * Gson uses it when reading JSON, so any missing key keeps its default. Each instance gets its own
 * JsonArray and JsonObject, but copy() shares those same objects with the copy.
 */
data class FeedbackListReqModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("StatusType") var statusType: String = "",
    @SerializedName("StatusIds") var statusIds: String = "",
    @SerializedName("InPage") var inPage: Int = 0,
    @SerializedName("EstablishmentIds") var establishmentIds: String = "",
    @SerializedName("EstablishmentUserIds") var establishmentUserIds: String = "",
    @SerializedName("FromDate") var fromDate: String = "",
    @SerializedName("ToDate") var toDate: String = "",
    @SerializedName("InReportId") var inReportId: Int = 0,
    @SerializedName("FormStatus") var formStatus: String = "",
    @SerializedName("FormType") var formType: String = "",
    @SerializedName("FormQuestions") var formQuestions: String = "",
    @SerializedName("ReadUnread") var readUnread: String = "",
    @SerializedName("Search") var search: String = "",
    @get:JvmName("getIsFromActivity") @set:JvmName("setIsFromActivity") @SerializedName("IsFromActivity") var isFromActivity: Boolean = false,
    @get:JvmName("getIsResend") @set:JvmName("setIsResend") @SerializedName("IsResend") var isResend: Boolean = false,
    @get:JvmName("getIsRecursion") @set:JvmName("setIsRecursion") @SerializedName("IsRecursion") var isRecursion: Boolean = false,
    @get:JvmName("getIsTransfer") @set:JvmName("setIsTransfer") @SerializedName("IsTransfer") var isTransfer: Boolean = false,
    @get:JvmName("getIsEdited") @set:JvmName("setIsEdited") @SerializedName("IsEdited") var isEdited: Boolean = false,
    @SerializedName("OrderBy") var orderBy: String = "",
    @SerializedName("PIFilter") var pIFilter: JsonArray = JsonArray(),
    @SerializedName("ActionFilter") var actionFilter: JsonObject = JsonObject(),
    @get:JvmName("getIsResponse") @set:JvmName("setIsResponse") @SerializedName("IsResponse") var isResponse: Boolean = false,
    @SerializedName("ResponseType") var responseType: String = "",
    @get:JvmName("getIsFlag") @set:JvmName("setIsFlag") @SerializedName("IsFlag") var isFlag: Boolean = false,
    @SerializedName("PIFormTypeValue") var pIFormTypeValue: String = "false",
    @SerializedName("StatusInitalTime") var statusInitalTime: String = "",
    @SerializedName("ActivityType") var activityType: String = "",
    @SerializedName("ForMobile") var forMobile: Boolean = true,
    @SerializedName("InRowNum") var inRowNum: Int = 0,
    @SerializedName("FormUnreadChat") var formUnreadChat: Boolean = true


)
