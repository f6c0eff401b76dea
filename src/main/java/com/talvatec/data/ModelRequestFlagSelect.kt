package com.talvatec.data

import java.util.ArrayList

/**
 * Type defaults to an empty list rather than null.
 */
data class ModelRequestFlagSelect(
    var Type: ArrayList<ModelReqFlag> = ArrayList(),
    var AppUserId: Int = 0,
    var IsFlag : Boolean = false
)
