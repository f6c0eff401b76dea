package com.talvatec.data

/**
 * isChecked is mutable yet included in equals and hashCode, so toggling it changes equality.
 */
data class ModelPiValue(
    val id: Int = 0,
    val PI_Value: String="",
    var isChecked:Boolean=false
) {

}
