/*
 * Maps Gson keys such as RepetitiveGroupCount and FormDetails onto a repetitive group's count,
 * ids, name and QuestionModel list.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson leaves missing
 * keys at these values.
 */
data class ModelRepetitiveDetails(@SerializedName("RepetitiveGroupCount") var repetitiveGroupCount:Int = 0,
                                  @SerializedName("RepetitiveGroupId") var repetitiveGroupId:Int = 0,
                                  @SerializedName("GroupId") var groupId:Int = 0,
                                  @SerializedName("GroupName") var groupName:String?=null,
                                  @SerializedName("FormDetails") var formDetails:ArrayList<QuestionModel> = ArrayList()

) {
}
