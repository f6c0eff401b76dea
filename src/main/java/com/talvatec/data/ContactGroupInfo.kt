package com.talvatec.data

/**
 * All four fields are required and non-null; data-class equality compares every field.
 */
data class ContactGroupInfo(
    val Detail: String,
    val QuestionId: Int,
    val QuestionTitle: String,
    val QuestionTypeId: Int
)
