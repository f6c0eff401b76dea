/*
 * Gson request body carrying an app user id plus three lists of selected contacts, sent under the
 * JSON keys Activity, Group and Establishment.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class DefaultContactReqModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("Activity") var activity : ArrayList<SelectedContactModel> = ArrayList(),
    @SerializedName("Group") var group: ArrayList<SelectedContactModel> = ArrayList(),
    @SerializedName("Establishment") var establishment: ArrayList<SelectedContactModel> = ArrayList()
)
