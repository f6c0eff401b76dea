package com.talvatec.data

/**
 * Both fields are required, and data-class equality compares the id and the name together.
 */
data class SortByQuestions(val QuestionId: Int, val QuestionName: String)
