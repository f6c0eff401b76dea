/*
 * Holds one question group with its questions, display and repetition conditions and repeat
 * settings, in mutable fields that Gson binds from capitalized JSON keys. Properties without an
 * annotation, such as lstQuestions and isConditionTrue, are read only from JSON keys spelled
 * exactly like their names and otherwise keep their defaults.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * absent keys keep these values, such as groupBoxId 1 and repeatCount 1 rather than 0. The JvmName
 * annotations make the Java accessors getIsRepetitive and setIsRepetitive instead of isRepetitive
 * and setRepetitive.
 */
data class GroupQuestionModel(

    @SerializedName("GroupId") var groupId: Int = 0,
    @SerializedName("QuestionGroupNo") var questionGroupNo: Int = 0,
    @SerializedName("GroupName") var groupName: String = "",
    @SerializedName("QuestionGroupName") var questionGroupName: String = "",
    @get:JvmName("getIsRepetitive") @set:JvmName("setIsRepetitive") @SerializedName("IsRepetitive") var isRepetitive: Boolean = false,
    @get:JvmName("getIsRoutingOnGroup") @set:JvmName("setIsRoutingOnGroup") @SerializedName("IsRoutingOnGroup") var isRoutingOnGroup: Boolean = false,
    @SerializedName("Position") var position: Int = 0,
    @SerializedName("GroupBoxId") var groupBoxId: Int = 1,
    @SerializedName("Questions") var questions: ArrayList<QuestionModel> = arrayListOf(),
    var lstQuestionsWithGroup: ArrayList<QuestionModel> = arrayListOf(),
    var lstQuestions: ArrayList<QuestionModel> = arrayListOf(),

    @SerializedName("RepetitiveBoxCondition") var repetitiveBoxCondition: List<ConditionModel> = arrayListOf(),
    @SerializedName("Condition") var condition: ArrayList<ConditionModel> = arrayListOf(),
    var isDefaultRepetitiveBoxDisplay: Boolean = false,
    var isConditionTrue: Boolean = false,
    @SerializedName("AllowEditRepetitive") var allowEditRepetitive: Boolean = false,
    @get:JvmName("getIsDefaultDisplay") @set:JvmName("setIsDefaultDisplay") @SerializedName("IsDefaultDisplay") var isDefaultDisplay: Boolean = false,
    @SerializedName("RepeatCount") var repeatCount: Int = 1
)
