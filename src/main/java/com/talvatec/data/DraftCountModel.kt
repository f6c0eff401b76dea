/*
 * Gson response model holding draft-count entries together with the reply's ErrorCode, ErrorText
 * and Status fields.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class DraftCountModel(
    @SerializedName("Draftcountlist") val draftcountlist: List<Draftcountlist>,
    @SerializedName("ErrorCode") val errorCode: Int,
    @SerializedName("ErrorText") val errorText: String,
    @SerializedName("Status") val status: String
)
