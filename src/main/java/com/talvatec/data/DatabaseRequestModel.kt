/*
 * Holds the fields of a paged, searchable request tied to questionsId, with Gson keys set by
 * @SerializedName.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * isMobi keeps getIsMobi/setIsMobi as its Java accessor names.
 */
data class DatabaseRequestModel(
    @SerializedName("QuestionsId") var questionsId: Int = 0,
    @SerializedName("Rows") var rows: Int = 0,
    @SerializedName("Search") var search: String = "",
    @SerializedName("Page") var page: Int = 0,
    @get:JvmName("getIsMobi") @set:JvmName("setIsMobi") @SerializedName("IsMobi") var isMobi: Boolean = false
)
