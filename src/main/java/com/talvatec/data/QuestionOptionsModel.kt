/*
 * Holds one answer option of a queued question, mapped by Gson from capitalized JSON keys, with
 * mutable fields so its state can change after parsing.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class QuestionOptionsModel(
    @SerializedName("Id") var id: Int =0,
    @SerializedName("QueueQuestionId") var queueQuestionId: Int =0,
    @SerializedName("FormOptionId") var formOptionId: Int =0,
    @SerializedName("OptionId") var optionId: Int =0,
    @SerializedName("OptionName") var optionName:String="",
    @get:JvmName("getIsDefaultvalue") @set:JvmName("setIsDefaultvalue") @SerializedName("IsDefaultvalue") var isDefaultvalue :Boolean =false,
    @SerializedName("OptionValue") var optionValue:String="",
    @SerializedName("OptionImagePath") var optionImagePath:String?="",
    @SerializedName("OptionDefaultImagePath") var optionDefaultImagePath :String="",
    var isChecked : Boolean = false,


    @get:JvmName("getIsRepetitive") @set:JvmName("setIsRepetitive") @SerializedName("IsRepetitive") var isRepetitive:Boolean=false,
    @get:JvmName("getIsMobiform") @set:JvmName("setIsMobiform") @SerializedName("IsMobiform") var isMobiform:Boolean=false,
    @get:JvmName("getIsAddEditUpdateAction") @set:JvmName("setIsAddEditUpdateAction") @SerializedName("IsAddEditUpdateAction") var isAddEditUpdateAction:Int=0
)
