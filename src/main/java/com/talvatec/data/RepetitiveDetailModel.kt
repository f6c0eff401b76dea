/*
 * Gson model for a repeatable question group: its questions, id, name and repeat count.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * isDefaultRepetitiveBoxDisplay has no SerializedName, so Gson maps it by its own name.
 */
data class RepetitiveDetailModel(
    @SerializedName("FormDetails") var formDetails: ArrayList<QuestionModel> = ArrayList(),
    @SerializedName("GroupId") var groupId: Int = 0,
    @SerializedName("GroupName") var groupName: String = "",
    @SerializedName("RepetitiveGroupCount") var repetitiveGroupCount: Int = 0,
    var isDefaultRepetitiveBoxDisplay: Boolean = false
)
