package com.talvatec.data

/**
 * Every property has a default, so an instance can be built with no arguments and any field left
 * out keeps its default. AllowChangeContact and AllowUpdateContact default to true, and every
 * other Boolean defaults to false. Data-class equality and copy cover all properties, including
 * JWTToken and Password.
 */
data class UserInfoModel (
    var Id: Int=0,
    var UserId: Int=0,
    var Name: String="",
    var Email: String="",
    var Mobile: String="",
    var IsAreaManager: Boolean=false,
    var SupplierId: Int=0,
    var UserName: String="",
    var ThemeId: Int=0,
    var ThemeURL: String?=null,
    var JWTToken: String="",
    var RefreshToken: String="",
    var Password: String="",
    var CreatedOn: String?=null,
    var UpdatedOn: String?=null,
    var GroupId: Int=0,
    var ContactFormId: Int=0,
    var ContactFormJson: String?=null,
    var ContactGroupJson: String?=null,
    var ImageUrl: String="",
    var GroupName: String="",
    var IsGroup: Boolean=false,
    var DefaultContactId: Int=0,
    var IsDefaultContact: Boolean=false,
    var ResolveAllRights: Boolean=false,
    var IsNewOptionAllow: Boolean=false,
    var Access: Boolean=false,

    var AllowDeleteFeedback: Boolean=false,
    var IsAllowSetReminder: Boolean=false,
    var IsAutoSave: Boolean=false,
    var AllowChangeContact: Boolean=true,
    var Language: String="",
    var AllowUpdateContact: Boolean=true,
    var ContactMasterId: String="",
    var strUserName: String="",
    var strPassword: String="",
    var IsWeb: Boolean=false,
    var AppUserId: String="",
    var DefaultContactName: String="",
    var IsAllowOfflineMode: Boolean=false,
    var AllowExportData: Boolean=false,
    var ApplicationUrl: String?=null,
    var AllowAnalytics: Boolean=false,
    var AndroidNewUpdates: Boolean=false,
    var IsNewUpdateNotify: Boolean=false,
    var FilePath: String="",
    var FileName: String=""

)
