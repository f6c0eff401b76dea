/*
 * Maps QuestionId and QuestionName JSON keys; neither has a default value.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class SortByQuestions(@SerializedName("QuestionId") val questionId: Int, @SerializedName("QuestionName") val questionName: String)
