package com.talvatec.data

/**
 * Every property has a default, so an instance can be built with no arguments. Generated equals
 * and hashCode cover all these mutable fields, so changing one after the object is stored in a
 * HashSet or used as a map key makes it unfindable there. UserModule and GetHeaderSetting start
 * empty but accept null.
 */
data class ActivityModel(
    var Id: Int = 0,
    var ActivityId: Int = 0,
    var ActivityIds: String = "",
    var ActivityName: String = "",
    var ActivityType: String = "",
    var PelreLinId: Int = 0,
    var QuestionnaireId: Int = 0,
    var IsAllowToChangeDelayTime: Boolean = false,
    var IsAllowedRecurring: Boolean = false,
    var IsTellUsSubmitted: Boolean = false,
    var IsNotificationOn: Boolean = false,
    var DelayTime: String = "",
    var HowItWorks: String = "",
    var CreatedOn: String? = null,
    var UpdatedOn: String? = null,
    var seen_client_questionnaire: String? = null,
    var tellus_questionnaire: String? = null,
    var ActionLastUpdateDate: String? = null,
    var SmileType: String? = null,
    var IsStartVisited: Boolean = false,
    var ContactQuestionID: String? = null,
    var IsPaging: Boolean = false,
    var IsDisplayForCapture: Boolean = false,
    var MasterQuestionnaireId: Int = 0,
    var CaptureChartType: String? = null,
    var FeedbackChartType: String? = null,
    var QuestionsLastUpdatedDate: String? = null,
    var AlertAppUserLastUpdateDate: String? = null,
    var IsGroup: Boolean = false,
    var DefaultContactId: Int = 0,
    var BadgeCount: Int = 0,
    var AttachmentLimit: Int = 0,
    var AutoSaveLimit: Int = 0,

    var Unresolved: Int = 0,
    var OUTCount: Int = 0,
    var InCount: Int = 0,
    var ResponseCount: Int = 0,

    var LastDays: Int = 0,
    var Sequence: Int = 0,

    var UserModule: ArrayList<ModuleModel>? = ArrayList(),
    var GetHeaderSetting: ArrayList<HeaderModel>? = ArrayList(),


    var ActivityImagePath: String = "",

    var InFormRefNumber: Boolean = false,
    var StatusSettings: Int = 0,
    var isChecked: Boolean = false,
    var ContactDetail: String? = null,
    var DefaultContactName: String = "",
    var SortById: String = "",
    var SortByName: String = "",

    var DraftCount : Int = 0

){
    // Only reads IsNotificationOn and never changes it.
    fun notificationSwitchOnOff():Boolean
    {
        return IsNotificationOn

    }
}
