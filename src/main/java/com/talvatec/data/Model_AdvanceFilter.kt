/*
 * Collects advanced filter criteria as mutable fields that Gson maps to capitalised JSON keys,
 * except formType and responseType, which keep their property names. Every field starts with a
 * non-null default, so a new instance can be sent without setting each field.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

class Model_AdvanceFilter {
    @SerializedName("Isresponse") var isresponse: Boolean = false
    @SerializedName("ReadUnreadFilter") var readUnreadFilter: String =""
    /**
     * The JvmName pair makes Java see getIsUnActioned and setIsUnActioned rather than Kotlin's
     * default isUnActioned and setUnActioned for an is-prefixed property; the same pattern repeats
     * for the other is-prefixed flags.
     */
    @get:JvmName("getIsUnActioned") @set:JvmName("setIsUnActioned") @SerializedName("IsUnActioned") var isUnActioned: Boolean = false
    /**
     * Defaults to "All" rather than empty, and is serialised under the key formType since it has
     * no SerializedName.
     */
    var formType: String = "All"
    var responseType: String = ""
    @SerializedName("ActionResolutionTemplateIds") var actionResolutionTemplateIds: String = ""
    @get:JvmName("getIsEditedForms") @set:JvmName("setIsEditedForms") @SerializedName("IsEditedForms") var isEditedForms: Boolean = false
    @get:JvmName("getIsTransfer") @set:JvmName("setIsTransfer") @SerializedName("IsTransfer") var isTransfer: Boolean = false
    @get:JvmName("getIsRecursion") @set:JvmName("setIsRecursion") @SerializedName("IsRecursion") var isRecursion: Boolean = false
    @get:JvmName("getIsAction") @set:JvmName("setIsAction") @SerializedName("IsAction") var isAction: Boolean = false
    @get:JvmName("getIsFlag") @set:JvmName("setIsFlag") @SerializedName("IsFlag") var isFlag: Boolean = false
    @SerializedName("CompareValue1") var compareValue1: String = ""
    @SerializedName("CompareValue2") var compareValue2: String = ""
    @SerializedName("ComparedID") var comparedID: Int=0
    @SerializedName("PIIDText") var pIIDText: String = ""
    @SerializedName("PIId") var pIId: Int=0
    @get:JvmName("getIsFromActivity") @set:JvmName("setIsFromActivity") @SerializedName("IsFromActivity") var isFromActivity: Boolean=false
    @get:JvmName("getIsResend") @set:JvmName("setIsResend") @SerializedName("IsResend") var isResend: Boolean=false
    @SerializedName("SearchText") var searchText: String = ""
    @SerializedName("Status") var status: String = ""
    /**
     * The establishment ids are strings defaulting to "0", not integers, so they serialise as
     * quoted text.
     */
    @SerializedName("EstablishmentID") var establishmentID: String = "0"
    @SerializedName("EstablishmentUserID") var establishmentUserID: String = "0"
    @SerializedName("EstablishmentUserName") var establishmentUserName:String = ""
    @SerializedName("EstablishmentName") var establishmentName: String = ""
    @SerializedName("EstablishmentUserStatusID") var establishmentUserStatusID: String = "0"
    @SerializedName("EstablishmentUserStatusName") var establishmentUserStatusName: String = "0"
    @SerializedName("SelectedFormQuestions") var selectedFormQuestions:Int = 0
    @SerializedName("FormQuestions") var formQuestions: String = ""
    /**
     * Dates are plain strings; the model applies no format or range check to them.
     */
    @SerializedName("StartDate") var startDate: String = ""
    @SerializedName("EndDate") var endDate: String = ""
    @SerializedName("ReferenceNo") var referenceNo: String = ""
    @SerializedName("TopformStatus") var topformStatus: String = ""
    @SerializedName("TempStartDate") var tempStartDate:String = ""
    @SerializedName("TempEndDate") var tempEndDate:String = ""
    @SerializedName("ActionText") var actionText : String = ""
    /**
     * Holds a boolean as text, starting as "false".
     */
    @SerializedName("PIFormTypeValue") var pIFormTypeValue : String = "false"
}
