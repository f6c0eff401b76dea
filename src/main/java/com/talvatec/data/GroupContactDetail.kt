package com.talvatec.data

/**
 * Neither field has a default; ContactInfo and ContactMasterId must both be given.
 */
data class GroupContactDetail(
    val ContactInfo: List<QuestionModel>,
    val ContactMasterId: Int
)
