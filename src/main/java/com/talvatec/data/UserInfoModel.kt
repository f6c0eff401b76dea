/*
 * Holds a user's profile, contact and group settings, tokens and permission flags as one mutable
 * record that Gson reads from and writes to JSON. The JSON keys are the capitalised names given in
 * each SerializedName annotation. Being a data class, it also gets value-based equals, hashCode,
 * toString and copy over all of these properties.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, and keys missing from the JSON then keep these defaults. Most flags default to false, but
 * AllowChangeContact and AllowUpdateContact default to true. The JvmName pairs keep Java accessors
 * as getIsX/setIsX; without them, Kotlin would expose isAreaManager() and setAreaManager().
 * strUserName and strPassword have no SerializedName, so Gson uses those property names as their
 * JSON keys. Only the String? fields can hold null.
 */
data class UserInfoModel (
    @SerializedName("Id") var id: Int=0,
    @SerializedName("UserId") var userId: Int=0,
    @SerializedName("Name") var name: String="",
    @SerializedName("Email") var email: String="",
    @SerializedName("Mobile") var mobile: String="",
    @get:JvmName("getIsAreaManager") @set:JvmName("setIsAreaManager") @SerializedName("IsAreaManager") var isAreaManager: Boolean=false,
    @SerializedName("SupplierId") var supplierId: Int=0,
    @SerializedName("UserName") var userName: String="",
    @SerializedName("ThemeId") var themeId: Int=0,
    @SerializedName("ThemeURL") var themeURL: String?=null,
    @get:JvmName("getJWTToken") @set:JvmName("setJWTToken") @SerializedName("JWTToken") var jwtToken: String="",
    @SerializedName("RefreshToken") var refreshToken: String="",
    @SerializedName("Password") var password: String="",
    @SerializedName("CreatedOn") var createdOn: String?=null,
    @SerializedName("UpdatedOn") var updatedOn: String?=null,
    @SerializedName("GroupId") var groupId: Int=0,
    @SerializedName("ContactFormId") var contactFormId: Int=0,
    @SerializedName("ContactFormJson") var contactFormJson: String?=null,
    @SerializedName("ContactGroupJson") var contactGroupJson: String?=null,
    @SerializedName("ImageUrl") var imageUrl: String="",
    @SerializedName("GroupName") var groupName: String="",
    @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup: Boolean=false,
    @SerializedName("DefaultContactId") var defaultContactId: Int=0,
    @get:JvmName("getIsDefaultContact") @set:JvmName("setIsDefaultContact") @SerializedName("IsDefaultContact") var isDefaultContact: Boolean=false,
    @SerializedName("ResolveAllRights") var resolveAllRights: Boolean=false,
    @get:JvmName("getIsNewOptionAllow") @set:JvmName("setIsNewOptionAllow") @SerializedName("IsNewOptionAllow") var isNewOptionAllow: Boolean=false,
    @SerializedName("Access") var access: Boolean=false,

    @SerializedName("AllowDeleteFeedback") var allowDeleteFeedback: Boolean=false,
    @get:JvmName("getIsAllowSetReminder") @set:JvmName("setIsAllowSetReminder") @SerializedName("IsAllowSetReminder") var isAllowSetReminder: Boolean=false,
    @get:JvmName("getIsAutoSave") @set:JvmName("setIsAutoSave") @SerializedName("IsAutoSave") var isAutoSave: Boolean=false,
    @SerializedName("AllowChangeContact") var allowChangeContact: Boolean=true,
    @SerializedName("Language") var language: String="",
    @SerializedName("AllowUpdateContact") var allowUpdateContact: Boolean=true,
    @SerializedName("ContactMasterId") var contactMasterId: String="",
    var strUserName: String="",
    var strPassword: String="",
    @get:JvmName("getIsWeb") @set:JvmName("setIsWeb") @SerializedName("IsWeb") var isWeb: Boolean=false,
    @SerializedName("AppUserId") var appUserId: String="",
    @SerializedName("DefaultContactName") var defaultContactName: String="",
    @get:JvmName("getIsAllowOfflineMode") @set:JvmName("setIsAllowOfflineMode") @SerializedName("IsAllowOfflineMode") var isAllowOfflineMode: Boolean=false,
    @SerializedName("AllowExportData") var allowExportData: Boolean=false,
    @SerializedName("ApplicationUrl") var applicationUrl: String?=null,
    @SerializedName("AllowAnalytics") var allowAnalytics: Boolean=false,
    @SerializedName("AndroidNewUpdates") var androidNewUpdates: Boolean=false,
    @get:JvmName("getIsNewUpdateNotify") @set:JvmName("setIsNewUpdateNotify") @SerializedName("IsNewUpdateNotify") var isNewUpdateNotify: Boolean=false,
    @SerializedName("FilePath") var filePath: String="",
    @SerializedName("FileName") var fileName: String=""

)
