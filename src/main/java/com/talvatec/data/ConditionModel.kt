/*
 * Gson-mapped condition record tied to form type, group, question and section numbers, also usable
 * with Java serialization.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, which gives a no-arg constructor; AND and OR carry no annotation,
 * so their JSON keys match their names.
 */
data class ConditionModel(
    @SerializedName("Id") var id: Int = 0,
    var AND: String = "",
    var OR: String = "",
    @SerializedName("FormTypeId") var formTypeId: Int = 0,
    @SerializedName("GroupId") var groupId: Int = 0,
    @SerializedName("PelrelinId") var pelrelinId: Int = 0,
    @SerializedName("QuestionId") var questionId: Int = 0,
    @SerializedName("SectionNo") var sectionNo: Int = 0
) : Serializable
