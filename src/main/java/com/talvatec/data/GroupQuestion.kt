package com.talvatec.data

/**
 * Condition, lstQuestions and lstQuestionsWithGroup have no defaults, so every construction must
 * supply them.
 */
data class GroupQuestion(
    val Condition: List<Any>,
    val IsRepetitive: Boolean = false,
    val Position: Int = 0,
    val QuestionGroupCount: Int = 0,
    val QuestionGroupName: String = "",
    val QuestionGroupNo: Int = 0,
    val lstQuestions: Any,
    val lstQuestionsWithGroup: List<LstQuestionsWithGroup>
)
