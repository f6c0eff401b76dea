package com.talvatec.data

import app.constants.AppUtils
import com.google.gson.annotations.SerializedName

/**
 * One row of the mobile-form response list, read back from SQLite. ReportId is kept as text so the
 * list filter can match it like the other texts.
 */
data class ModelMobiList(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("ReportId") var reportId: String = "",
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("CaptureDate") var captureDate: String = "",
    @SerializedName("CreatedOn") var createdOn: String = "",
    @SerializedName("UpdatedOn") var updatedOn: String = "",
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("EstablishmentName") var establishmentName: String = "",
    @SerializedName("UserName") var userName: String = "",
    @SerializedName("ContactDetails") var contactDetails: String = "",
    @SerializedName("ContactGropName") var contactGropName: String = "",
    @SerializedName("ContactMasterId") var contactMasterId: Int = 0,
    @SerializedName("ChildId") var childId: Int = 0,
    @SerializedName("AnswerStatus") var answerStatus: String = "",
    @SerializedName("SmileType") var smileType: String = "",
    var PI: Double = 0.0,
    @get:JvmName("getIsOut") @set:JvmName("setIsOut") @SerializedName("IsOut") var isOut: Boolean = false,
    @get:JvmName("getIsActioned") @set:JvmName("setIsActioned") @SerializedName("IsActioned") var isActioned: Boolean = false,
    @get:JvmName("getIsDisable") @set:JvmName("setIsDisable") @SerializedName("IsDisable") var isDisable: Boolean = false,
    @get:JvmName("getIsTransferred") @set:JvmName("setIsTransferred") @SerializedName("IsTransferred") var isTransferred: Boolean = false,
    @get:JvmName("getIsOutStanding") @set:JvmName("setIsOutStanding") @SerializedName("IsOutStanding") var isOutStanding: Boolean = false,
    @get:JvmName("getIsResend") @set:JvmName("setIsResend") @SerializedName("IsResend") var isResend: Boolean = false,
    @get:JvmName("getIsRecursion") @set:JvmName("setIsRecursion") @SerializedName("IsRecursion") var isRecursion: Boolean = false,
    @SerializedName("UnreadAction") var unreadAction: Int = 0,
    @SerializedName("DisplayText") var displayText: String = "",
    @SerializedName("MobiLink") var mobiLink: String = "",
    @SerializedName("PelreLinAnswerMasterId") var pelreLinAnswerMasterId: Int = 0,
    @SerializedName("FormType") var formType: String = "",
    @SerializedName("Latitude") var latitude: String = "",
    @SerializedName("Longitude") var longitude: String = "",
    @SerializedName("RowNum") var rowNum: Int = 0,
    @SerializedName("PositiveCount") var positiveCount: Int = 0,
    @SerializedName("NegativeCount") var negativeCount: Int = 0,
    @SerializedName("PassiveCount") var passiveCount: Int = 0,
    @SerializedName("OutstandingCount") var outstandingCount: Int = 0,
    @SerializedName("UnresolvedCount") var unresolvedCount: Int = 0,
    @SerializedName("TotalPage") var totalPage: Int = 0,
    @SerializedName("TotalRecord") var totalRecord: Int = 0,
    @SerializedName("FeedbackSubmitted") var feedbackSubmitted: Int = 0
) {
    /** The PI shown on a row: a percentage when it is zero or more, else "N/A". */
    fun gettPi(): String = if (PI >= 0) AppUtils.formatPercent(PI.toString()) else "N/A"
}
