package com.talvatec.data

/**
 * Defaults give a no-argument instance zero ids and empty strings.
 */
data class LstContactGroupInfo(
    var Detail: String = "",
    var QuestionId: Int = 0,
    var QuestionTitle: String = "",
    var QuestionTypeId: Int = 0
)
