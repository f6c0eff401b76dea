package com.talvatec.data

/**
 * RepetitiveGroupCount is set on its own; nothing here ties it to FormDetails.
 */
data class RepetitiveDetailModel(
    var FormDetails: ArrayList<QuestionModel> = ArrayList(),
    var GroupId: Int = 0,
    var GroupName: String = "",
    var RepetitiveGroupCount: Int = 0,
    var isDefaultRepetitiveBoxDisplay: Boolean = false
)
