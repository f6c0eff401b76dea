/*
 * Mutable Gson request body of four ids and an IsWebCall flag, set one field at a time.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

class ModelRequest_GetMobiQuestions {

    @SerializedName("EstablishmentId") var establishmentId: Int = 0
    /**
     * The only nullable id; default Gson omits it when null.
     */
    @SerializedName("AppUserId") var appUserId: Int?=0
    @SerializedName("ContactMasterId") var contactMasterId: Int = 0
    @get:JvmName("getIsWebCall") @set:JvmName("setIsWebCall") @SerializedName("IsWebCall") var isWebCall: Boolean = false
    @SerializedName("PelreLinAnswerMasterId") var pelreLinAnswerMasterId:Int = 0
}
