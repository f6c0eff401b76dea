/*
 * Holds one question group as Gson reads it from JSON, with each annotated property bound to the
 * capitalized key named in its annotation.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Condition and lstQuestions are untyped, so Gson fills them with generic maps, lists or
 * primitives that callers must cast.
 */
data class GroupQuestion(
    @SerializedName("Condition") val condition: List<Any>,
    @get:JvmName("getIsRepetitive") @SerializedName("IsRepetitive") val isRepetitive: Boolean = false,
    @SerializedName("Position") val position: Int = 0,
    @SerializedName("QuestionGroupCount") val questionGroupCount: Int = 0,
    @SerializedName("QuestionGroupName") val questionGroupName: String = "",
    @SerializedName("QuestionGroupNo") val questionGroupNo: Int = 0,
    val lstQuestions: Any,
    val lstQuestionsWithGroup: List<QuestionModel>
)
