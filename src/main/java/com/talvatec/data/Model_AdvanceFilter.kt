package com.talvatec.data

/**
 * Not a data class: two filters with equal fields compare unequal and have no copy(), so cloning
 * or comparing goes field by field.
 */
class Model_AdvanceFilter {
    var Isresponse: Boolean = false
    var ReadUnreadFilter: String =""
    var IsUnActioned: Boolean = false
    var formType: String = "All"
    var responseType: String = ""
    var ActionResolutionTemplateIds: String = ""
    var IsEditedForms: Boolean = false
    var IsTransfer: Boolean = false
    var IsRecursion: Boolean = false
    var IsAction: Boolean = false
    var IsFlag: Boolean = false
    var CompareValue1: String = ""
    var CompareValue2: String = ""
    var ComparedID: Int=0
    var PIIDText: String = ""
    var PIId: Int=0
    var IsFromActivity: Boolean=false
    var IsResend: Boolean=false
    var SearchText: String = ""
    var Status: String = ""
    /**
     * These IDs are text defaulting to "0", not empty, so a no-selection check compares with "0".
     */
    var EstablishmentID: String = "0"
    var EstablishmentUserID: String = "0"
    var EstablishmentUserName:String = ""
    var EstablishmentName: String = ""
    var EstablishmentUserStatusID: String = "0"
    var EstablishmentUserStatusName: String = "0"
    var SelectedFormQuestions:Int = 0
    var FormQuestions: String = ""
    var StartDate: String = ""
    var EndDate: String = ""
    var ReferenceNo: String = ""
    var TopformStatus: String = ""
    var TempStartDate:String = ""
    var TempEndDate:String = ""
    var ActionText : String = ""
    /**
     * Holds the text "false", not a Boolean, so compare it as a string.
     */
    var PIFormTypeValue : String = "false"
}
