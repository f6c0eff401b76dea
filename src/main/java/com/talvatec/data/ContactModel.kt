/*
 * Holds one contact or contact group, mapped to and from JSON by Gson, with each @SerializedName
 * giving the JSON key for its property. A group can nest its member contacts in
 * groupContactDetails, which uses this same type.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The JvmName annotations fix the Java accessors of the is-prefixed properties as getIsX/setIsX
 * instead of Kotlin's default isX/setX; isChecked has no such annotation. Every property has a
 * default, so the class also gets a no-argument constructor.
 */
data class ContactModel
    (
    @SerializedName("Id") var id: Int = 0,
    var ID: Int = 0,
    @SerializedName("Name") var name: String = "",
    @SerializedName("Detail") var detail: String = "",
    @get:JvmName("getIsGroup") @set:JvmName("setIsGroup") @SerializedName("IsGroup") var isGroup: Boolean = false,
    @get:JvmName("getIsOffline") @set:JvmName("setIsOffline") @SerializedName("IsOffline") var isOffline: Int = 0,

    var isChecked: Boolean= false,
    @SerializedName("ContactMasterId") var contactMasterId: Int = 0,
    @SerializedName("ContactInfo") var contactInfo: ArrayList<QuestionModel> = arrayListOf(),
    @SerializedName("ContactGroupInfo") var contactGroupInfo: ArrayList<QuestionModel> = arrayListOf(),
    @SerializedName("GroupContactDetails") var groupContactDetails: ArrayList<ContactModel> = arrayListOf(),
    @get:JvmName("getIsForDefaultContact") @set:JvmName("setIsForDefaultContact") @SerializedName("IsForDefaultContact") var isForDefaultContact: Boolean = false,
    @SerializedName("ActivityID") var activityID: Int = 0,
    @SerializedName("EstablishmentID") var establishmentID: Int = 0,
    @SerializedName("LastUsedOn") var lastUsedOn: String? = null,
    @get:JvmName("getIsDeleted") @set:JvmName("setIsDeleted") @SerializedName("IsDeleted") var isDeleted: Boolean =false
)
