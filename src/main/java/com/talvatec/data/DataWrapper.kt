package com.talvatec.data

/**
 * data stays null unless set, so callers must handle its absence.
 */
data class DataWrapper<T>(
    var data: T? = null,
    var message: String? = null,
    var logout: Boolean = false,
    var Status: String? = null,
    var statuscode: Int = 0,
    var isCancelRequest: Boolean = false
)
