package com.talvatec.data

import java.io.Serializable

/**
 * Defaults on every field allow no-argument construction; Serializable requires every property
 * type to be serializable too.
 */
data class ConditionModel(
    var Id: Int = 0,
    var AND: String = "",
    var OR: String = "",
    var FormTypeId: Int = 0,
    var GroupId: Int = 0,
    var PelrelinId: Int = 0,
    var QuestionId: Int = 0,
    var SectionNo: Int = 0
) : Serializable
