/*
 * Describes a contact or group record with offline markers and a form payload, where isOffline and
 * lgActivityId lack SerializedName and so Gson matches them by property name.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * The group, sub-contact and offline flags are Ints defaulting to 0, not Booleans, and JvmName
 * keeps getIsGroup and getIsSubContact as the Java accessor names.
 */
data class OfflineContactModel(
    @SerializedName("Id") var id: Int=0,
    @SerializedName("ContactFromId") var contactFromId: Int=0,

    @SerializedName("GroupId") var groupId: Int=0,

    var isOffline: Int=0,

    @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup: Int=0,

    @SerializedName("ExistingOffline") var existingOffline:String="",

    @SerializedName("ExistingOnLine") var existingOnLine:String="",

    @get:JvmName("getIsSubContact") @set:JvmName("setIsSubContact") @SerializedName("IsSubContact") var isSubContact: Int=0,

    var lgActivityId: Int=0,

    @SerializedName("FormData") var formData: String=""
)
