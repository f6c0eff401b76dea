package com.talvatec.data

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class EditHistoryModel(
    var EditedBy : String="",
    var QuestionTitle : String="",
    var PerviousDetail : String="",
    var EditedDetail : String="",
    var CreatedOn : String="",
    var TempPagerId : Int=0
)
