/*
 * Holds one email history row as Gson reads it; every parameter has a default, so Kotlin supplies
 * a no-argument constructor.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class EmailHistoryModel(
    @SerializedName("Email") var email: String = "",
    @SerializedName("Event") var event: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("RefID") var refID: Int = 0,
    @SerializedName("RowNum") var rowNum: Int = 0,
    @SerializedName("TimeStampDate") var timeStampDate: String = "",
    var dDate: String = "",
    var rDate: String = "",
    @get:JvmName("getIsLoading") @set:JvmName("setIsLoading") @SerializedName("IsLoading") var isLoading: Boolean = true,
    @SerializedName("TempPagerId") var tempPagerId: Int = 0,
)
