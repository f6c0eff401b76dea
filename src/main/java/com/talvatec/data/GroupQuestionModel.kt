package com.talvatec.data

/**
 * Every property has a default, so it builds with no arguments; copy() is shallow, so copies share
 * the same list instances.
 */
data class GroupQuestionModel(

    var GroupId: Int = 0,
    var QuestionGroupNo: Int = 0,
    var GroupName: String = "",
    var QuestionGroupName: String = "",
    var IsRepetitive: Boolean = false,
    var IsRoutingOnGroup: Boolean = false,
    var Position: Int = 0,
    var GroupBoxId: Int = 1,
    var Questions: ArrayList<QuestionModel> = arrayListOf(),
    var lstQuestionsWithGroup: ArrayList<QuestionModel> = arrayListOf(),
    var lstQuestions: ArrayList<QuestionModel> = arrayListOf(),

    var RepetitiveBoxCondition: List<ConditionModel> = arrayListOf(),
    var Condition: ArrayList<ConditionModel> = arrayListOf(),
    var isDefaultRepetitiveBoxDisplay: Boolean = false,
    var isConditionTrue: Boolean = false,
    var AllowEditRepetitive: Boolean = false,
    var IsDefaultDisplay: Boolean = false,
    var RepeatCount: Int = 1
)
