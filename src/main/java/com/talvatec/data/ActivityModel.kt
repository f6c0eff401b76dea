/*
 * Holds one activity record as Gson reads it from JSON, with most constructor properties bound to
 * capitalised JSON keys through @SerializedName. Every parameter has a default, so Kotlin also
 * emits a no-argument constructor, and keys missing from the JSON keep those defaults. The only
 * behaviour here is a read of the notification flag.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ActivityModel(
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("ActivityId") var activityId: Int = 0,
    @SerializedName("ActivityIds") var activityIds: String = "",
    @SerializedName("ActivityName") var activityName: String = "",
    @SerializedName("ActivityType") var activityType: String = "",
    @SerializedName("PelreLinId") var pelreLinId: Int = 0,
    @SerializedName("QuestionnaireId") var questionnaireId: Int = 0,
    @get:JvmName("getIsAllowToChangeDelayTime") @set:JvmName("setIsAllowToChangeDelayTime") @SerializedName("IsAllowToChangeDelayTime") var isAllowToChangeDelayTime: Boolean = false,
    @get:JvmName("getIsAllowedRecurring") @set:JvmName("setIsAllowedRecurring") @SerializedName("IsAllowedRecurring") var isAllowedRecurring: Boolean = false,
    @get:JvmName("getIsTellUsSubmitted") @set:JvmName("setIsTellUsSubmitted") @SerializedName("IsTellUsSubmitted") var isTellUsSubmitted: Boolean = false,
    @get:JvmName("getIsNotificationOn") @set:JvmName("setIsNotificationOn") @SerializedName("IsNotificationOn") var isNotificationOn: Boolean = false,
    @SerializedName("DelayTime") var delayTime: String = "",
    @SerializedName("HowItWorks") var howItWorks: String = "",
    @SerializedName("CreatedOn") var createdOn: String? = null,
    @SerializedName("UpdatedOn") var updatedOn: String? = null,
    var seen_client_questionnaire: String? = null,
    var tellus_questionnaire: String? = null,
    @SerializedName("ActionLastUpdateDate") var actionLastUpdateDate: String? = null,
    @SerializedName("SmileType") var smileType: String? = null,
    @get:JvmName("getIsStartVisited") @set:JvmName("setIsStartVisited") @SerializedName("IsStartVisited") var isStartVisited: Boolean = false,
    @SerializedName("ContactQuestionID") var contactQuestionID: String? = null,
    @get:JvmName("getIsPaging") @set:JvmName("setIsPaging") @SerializedName("IsPaging") var isPaging: Boolean = false,
    @get:JvmName("getIsDisplayForCapture") @set:JvmName("setIsDisplayForCapture") @SerializedName("IsDisplayForCapture") var isDisplayForCapture: Boolean = false,
    @SerializedName("MasterQuestionnaireId") var masterQuestionnaireId: Int = 0,
    @SerializedName("CaptureChartType") var captureChartType: String? = null,
    @SerializedName("FeedbackChartType") var feedbackChartType: String? = null,
    @SerializedName("QuestionsLastUpdatedDate") var questionsLastUpdatedDate: String? = null,
    @SerializedName("AlertAppUserLastUpdateDate") var alertAppUserLastUpdateDate: String? = null,
    @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup: Boolean = false,
    @SerializedName("DefaultContactId") var defaultContactId: Int = 0,
    @SerializedName("BadgeCount") var badgeCount: Int = 0,
    @SerializedName("AttachmentLimit") var attachmentLimit: Int = 0,
    @SerializedName("AutoSaveLimit") var autoSaveLimit: Int = 0,

    @SerializedName("Unresolved") var unresolved: Int = 0,
    @SerializedName("OUTCount") var outCount: Int = 0,
    @SerializedName("InCount") var inCount: Int = 0,
    @SerializedName("ResponseCount") var responseCount: Int = 0,

    @SerializedName("LastDays") var lastDays: Int = 0,
    @SerializedName("Sequence") var sequence: Int = 0,

    @SerializedName("UserModule") var userModule: ArrayList<ModuleModel>? = ArrayList(),
    @SerializedName("GetHeaderSetting") var getHeaderSetting: ArrayList<HeaderModel>? = ArrayList(),


    @SerializedName("ActivityImagePath") var activityImagePath: String = "",

    @SerializedName("InFormRefNumber") var inFormRefNumber: Boolean = false,
    @SerializedName("StatusSettings") var statusSettings: Int = 0,
    var isChecked: Boolean = false,
    @SerializedName("ContactDetail") var contactDetail: String? = null,
    @SerializedName("DefaultContactName") var defaultContactName: String = "",
    @SerializedName("SortById") var sortById: String = "",
    @SerializedName("SortByName") var sortByName: String = "",

    @SerializedName("DraftCount") var draftCount : Int = 0

){
    // Returns isNotificationOn as it currently stands, with no side effect, so it gives the same
    // answer as the getIsNotificationOn accessor.
    fun notificationSwitchOnOff():Boolean
    {
        return isNotificationOn

    }
}
