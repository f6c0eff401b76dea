package com.talvatec.data

import app.constants.AppUtils
import com.google.gson.annotations.SerializedName

/**
 * One captured form (an out-form, or an in-form answering one) in the feedback lists. iNForm holds
 * the in-forms that answer this row. Every field has a default, so OutDataModel() builds an empty
 * row; offline captures are built that way and marked isInSync.
 */
data class OutDataModel(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("ReportId") var reportId: Int = 0,
    @SerializedName("CaptureID") var captureID: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("EstablishmentId") var establishmentId: Int = 0,
    @SerializedName("EstablishmentName") var establishmentName: String = "",
    @SerializedName("EstablishmentInId") var establishmentInId: Int = 0,
    @SerializedName("EstablishmentStatus") var establishmentStatus: ArrayList<StatusListModel> = ArrayList(),
    @SerializedName("ContactMasterId") var contactMasterId: Int = 0,
    @SerializedName("ContactDetails") var contactDetails: String = "",
    @SerializedName("ContactGropName") var contactGropName: String = "",
    @SerializedName("ContactData") var contactData: String = "",
    @SerializedName("CaptureDate") var captureDate: String = "",
    @SerializedName("StrMobCaptureDate") var strMobCaptureDate: String = "",
    var tempDisplayDate: String = "",
    @SerializedName("UserName") var userName: String = "",
    @SerializedName("CapturedBy") var capturedBy: String = "",
    @SerializedName("AnswerStatus") var answerStatus: String = "",
    @get:JvmName("getIsFlag") @set:JvmName("setIsFlag")
    @SerializedName("IsFlag") var isFlag: Boolean = false,
    @get:JvmName("getIsOut") @set:JvmName("setIsOut")
    @SerializedName("IsOut") var isOut: Boolean = false,
    @get:JvmName("getIsFormIn") @set:JvmName("setIsFormIn") @SerializedName("IsFormIn") var isFormIn: Int = 0,
    @get:JvmName("getIsActioned") @set:JvmName("setIsActioned")
    @SerializedName("IsActioned") var isActioned: Boolean = false,
    @get:JvmName("getIsDisable") @set:JvmName("setIsDisable")
    @SerializedName("IsDisable") var isDisable: Boolean = false,
    @get:JvmName("getIsOutStanding") @set:JvmName("setIsOutStanding")
    @SerializedName("IsOutStanding") var isOutStanding: Boolean = false,
    @get:JvmName("getIsResend") @set:JvmName("setIsResend")
    @SerializedName("IsResend") var isResend: Boolean = false,
    @get:JvmName("getIsRecursion") @set:JvmName("setIsRecursion")
    @SerializedName("IsRecursion") var isRecursion: Boolean = false,
    @get:JvmName("getIsTransfered") @set:JvmName("setIsTransfered")
    @SerializedName("IsTransferred") var isTransfered: Boolean = false,
    @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup: Int = 0,
    @get:JvmName("getIsOfflineContact") @set:JvmName("setIsOfflineContact") @SerializedName("IsOfflineContact") var isOfflineContact: Int = 0,
    var isInSync: Boolean = false,
    @get:JvmName("getIsSelected") @set:JvmName("setIsSelected")
    var isSelected: Boolean = false,
    var isGrayOut: Boolean = false,
    var isCopy: Boolean = false,
    var isEdit: Boolean = false,
    @get:JvmName("getIsDisplayInList") @set:JvmName("setIsDisplayInList") @SerializedName("IsDisplayInList") var isDisplayInList: Int = 0,
    @get:JvmName("getIsDisplayInDetail") @set:JvmName("setIsDisplayInDetail") @SerializedName("IsDisplayInDetail") var isDisplayInDetail: Int = 0,
    @SerializedName("StatusId") var statusId: Int = 0,
    @SerializedName("StatusName") var statusName: String = "",
    @SerializedName("StatusImage") var statusImage: String = "",
    @SerializedName("StatusTime") var statusTime: String = "",
    @SerializedName("StatusCounter") var statusCounter: String = "",
    @SerializedName("StatusInitalTime") var statusInitalTime: String = "",
    @SerializedName("SmileType") var smileType: String = "",
    @get:JvmName("getPI") @set:JvmName("setPI")
    @SerializedName("PI") var pi: Float = 0f,
    @SerializedName("DisplayText") var displayText: String = "",
    @SerializedName("DraftMode") var draftMode: Int = 0,
    @SerializedName("FormType") var formType: String = "",
    @SerializedName("LastChat") var lastChat: String = "",
    @SerializedName("LastChatBy") var lastChatBy: String = "",
    @SerializedName("UnreadAction") var unreadAction: Int = 0,
    @SerializedName("MobiLink") var mobiLink: String = "",
    @SerializedName("HasMobilink") var hasMobilink: Boolean = false,
    @get:JvmName("getIsReleased") @set:JvmName("setIsReleased") @SerializedName("IsReleased") var isReleased: Boolean = true,
    @get:JvmName("getIsMobiExpired") @set:JvmName("setIsMobiExpired") @SerializedName("IsMobiExpired") var isMobiExpired: Boolean = false,
    @SerializedName("MobiAnswerMasterId") var mobiAnswerMasterId: String = "",
    @SerializedName("MobiAnswerChildId") var mobiAnswerChildId: String = "",
    @SerializedName("PelreLinAnswerMasterId") var pelreLinAnswerMasterId: Int = 0,
    @SerializedName("PelreLinId") var pelreLinId: Int = 0,
    @SerializedName("Latitude") var latitude: String = "",
    @SerializedName("Longitude") var longitude: String = "",
    @SerializedName("TimeOffSet") var timeOffSet: Int = 0,
    @SerializedName("TransferFrom") var transferFrom: String = "",
    @SerializedName("TransferTo") var transferTo: String = "",
    @SerializedName("SectionList") var sectionList: ArrayList<Section> = ArrayList(),
    @SerializedName("FormDetailsv1") var formDetailsv1: ArrayList<QuestionModel> = ArrayList(),
    @SerializedName("FormDetailsv2") var formDetailsv2: ArrayList<QuestionModel> = ArrayList(),
    @SerializedName("IN") var IN: ArrayList<OutDataModel> = ArrayList(),
    @SerializedName("INForm") var iNForm: ArrayList<OutDataModel> = ArrayList(),
    var isInWithinOut: Boolean = false,
    @SerializedName("RowNum") var rowNum: Int = 0,
    var isRowExpanded: Boolean = false,
    var firstInTypeRow: Boolean = false,
    var lastInTypeRow: Boolean = false,
    @SerializedName("AllowCaptureEdit") var allowCaptureEdit: Boolean = false,
    @SerializedName("AllowViewCaptureEditHistory") var allowViewCaptureEditHistory: Boolean = false,
    @SerializedName("UpdatedOn") var updatedOn: String = "",
    @SerializedName("TotalFailed") var totalFailed: Int = 0,
    @SerializedName("ChildId") var childId: String = "",
    var lgReportId: Int = 0,
    @SerializedName("FeedbackSubmitted") var feedbackSubmitted: Int = 0,
    @SerializedName("FormDetails") var formDetails: ArrayList<QuestionModel> = ArrayList(),
    @SerializedName("RepetitiveDetails") var repetitiveDetails: ArrayList<RepetitiveDetailModel> = ArrayList(),
    @get:JvmName("getIsDeleted") @set:JvmName("setIsDeleted") @SerializedName("IsDeleted") var isDeleted: Boolean = false,
    @get:JvmName("getIsSubmittedForGroup") @set:JvmName("setIsSubmittedForGroup") @SerializedName("IsSubmittedForGroup") var isSubmittedForGroup: Boolean = false,
    @SerializedName("ContactGroupId") var contactGroupId: Int = 0,
    @SerializedName("ReleaseDateValidationMessage") var releaseDateValidationMessage: String? = null,
    @SerializedName("MobiExpiredValidationMessage") var mobiExpiredValidationMessage: String? = null
) {
    /** The reference number shown on a row, "#" and the report id. */
    fun reportID(): String = "#$reportId"

    /** The PI shown on a row: a percentage when it is zero or more, else "N/A". */
    fun setPI(): String = if (pi >= 0) AppUtils.formatPercent(pi.toString()) else "N/A"
}
