/*
 * Pairs an id and Gson-mapped PI_Value text with a mutable checked flag.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ModelPiValue(
    val id: Int = 0,
    @SerializedName("PI_Value") val pI_Value: String="",
    var isChecked:Boolean=false
) {

}
