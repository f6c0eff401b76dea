package com.talvatec.data

/**
 * Only ImeId may be null, and it starts as null.
 */
data class ModelRequestLogout(
    var AppUserId: Int = 0,
    var ImeId : String? = null

)
