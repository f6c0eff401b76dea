/*
 * Holds one feedback entry as read from JSON with Gson, extending ResponseModelCapture. Each
 * annotated property is filled from the JSON key given in its SerializedName.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * inData and outData are var, so they can be swapped after parsing. lstContactGroupInfo has no
 * SerializedName, so Gson matches it by its field name as written.
 */
data class FeedbackdetailResponseModelItem(
    @SerializedName("ActionPageUser") val actionPageUser: List<ActionPageUser>,
    @SerializedName("BlIsOut") val blIsOut: Boolean=false,
    @SerializedName("Date") val date: String="",
    @SerializedName("FeedbackId") val feedbackId: Int=0,
    @SerializedName("GroupContactDetails") val groupContactDetails: ArrayList<ContactModel> = arrayListOf(),
    @SerializedName("InData") var inData: List<InData>,
    @SerializedName("OutData") var outData: List<InData>,
    @SerializedName("PreviousFormLastChat") val previousFormLastChat: String="",
    @SerializedName("UnreadActionCount") val unreadActionCount: Int=0,
    @SerializedName("User") val user: String="",
    val lstContactGroupInfo: ArrayList<LstContactGroupInfo>
):ResponseModelCapture()
