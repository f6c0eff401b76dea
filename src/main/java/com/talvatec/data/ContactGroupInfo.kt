/*
 * Gson-mapped detail text for one question, with its title and type id.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ContactGroupInfo(
    @SerializedName("Detail") val detail: String,
    @SerializedName("QuestionId") val questionId: Int,
    @SerializedName("QuestionTitle") val questionTitle: String,
    @SerializedName("QuestionTypeId") val questionTypeId: Int
)
