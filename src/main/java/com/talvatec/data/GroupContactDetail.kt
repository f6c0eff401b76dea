/*
 * Pairs a "ContactMasterId" with its "ContactInfo" entries, each parsed as a QuestionModel.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class GroupContactDetail(
    @SerializedName("ContactInfo") val contactInfo: List<QuestionModel>,
    @SerializedName("ContactMasterId") val contactMasterId: Int
)
