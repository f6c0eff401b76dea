package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * One section of a mobile form and its questions.
 */
data class MobiSectionQuestion(
    @SerializedName("SectionNo") var sectionNo: Int = 0,
    @SerializedName("SectionName") var sectionName: String = "",
    @SerializedName("Position") var position: Int = 0,
    @get:JvmName("getIsSection") @set:JvmName("setIsSection") @SerializedName("IsSection") var isSection: Boolean = false,
    var isDefaultRepetitiveBoxDisplay: Boolean = false,
    @SerializedName("GroupBoxId") var groupBoxId: Int = 0,
    @SerializedName("Condition") var condition: ArrayList<ConditionModel> = ArrayList(),
    var isConditionTrue: Boolean = false,
    @SerializedName("Questions") var questions: ArrayList<QuestionModel> = ArrayList(),
    var lstQuestions: ArrayList<QuestionModel> = ArrayList()
)
