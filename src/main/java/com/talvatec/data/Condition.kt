package com.talvatec.data

/**
 * AND and OR default to null rather than empty, unlike sibling models.
 */
data class Condition(
    var Id: Int = 0,
    var AND: String? = null,
    var OR: String? = null,
    var QuestionId: Int = 0
)
