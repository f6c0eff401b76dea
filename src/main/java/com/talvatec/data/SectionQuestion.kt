/*
 * Data class that Gson fills from a section's JSON by the SerializedName keys; formattedSectionPI
 * turns the stored whole-number PI into the text shown for the section.
 */
package com.talvatec.data

import app.constants.AppUtils
import com.google.gson.annotations.SerializedName

/**
 * One section of a sectioned form: its questions (Questions when capturing, lstQuestions in a
 * report's detail) and, in a report, how many of them failed and the section's PI.
 */
data class SectionQuestion(
    @SerializedName("SectionNo") var sectionNo: Int = 0,
    @SerializedName("SectionName") var sectionName: String = "",
    @SerializedName("NoofQuestionFail") var noofQuestionFail: Int = 0,
    @SerializedName("SectionPI") var sectionPI: Int = 0,
    @SerializedName("Position") var position: Int = 0,
    @get:JvmName("getIsSection") @set:JvmName("setIsSection") @SerializedName("IsSection") var isSection: Boolean = false,
    var isDefaultRepetitiveBoxDisplay: Boolean = false,
    @SerializedName("Questions") var questions: ArrayList<QuestionModel> = ArrayList(),
    var lstQuestions: ArrayList<QuestionModel> = ArrayList()
) {
    /** SectionPI as a percentage; a negative PI gives "0 %". */
    fun formattedSectionPI(): String {
        // A PI of zero or more is formatted, so 75 is passed on as the text "75"; any negative
        // value, such as -1, skips formatting and shows "0 %".
        return if (sectionPI >= 0) {
            AppUtils.formatPercentRounded(sectionPI.toString())
        } else {
            "0 %"
        }
    }
}
