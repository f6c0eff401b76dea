/*
 * Ties a question id to nullable AND and OR strings, which Gson keys by their field names.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class Condition(
    @SerializedName("Id") var id: Int = 0,
    var AND: String? = null,
    var OR: String? = null,
    @SerializedName("QuestionId") var questionId: Int = 0
)
