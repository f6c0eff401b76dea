/*
 * Holds one question's id, title, type id and detail, read by Gson from the annotated JSON keys.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class LstContactGroupInfo(
    @SerializedName("Detail") var detail: String = "",
    @SerializedName("QuestionId") var questionId: Int = 0,
    @SerializedName("QuestionTitle") var questionTitle: String = "",
    @SerializedName("QuestionTypeId") var questionTypeId: Int = 0
)
