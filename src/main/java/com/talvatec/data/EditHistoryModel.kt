/*
 * Gson model of one edit-history row: the editor, the question title, the previous and edited
 * detail, the creation time and a TempPagerId. Every field defaults to empty or zero.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class EditHistoryModel(
    @SerializedName("EditedBy") var editedBy : String="",
    @SerializedName("QuestionTitle") var questionTitle : String="",
    @SerializedName("PerviousDetail") var perviousDetail : String="",
    @SerializedName("EditedDetail") var editedDetail : String="",
    @SerializedName("CreatedOn") var createdOn : String="",
    @SerializedName("TempPagerId") var tempPagerId : Int=0
)
