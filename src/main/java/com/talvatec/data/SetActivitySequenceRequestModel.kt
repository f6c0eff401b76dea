package com.talvatec.data

import com.google.gson.JsonArray

/**
 * This is model class for Set Activity Sequence request
 */

data class SetActivitySequenceRequestModel(
    var AppUserId: Int = 0,
    var ActivitySequence: JsonArray? = null
)
