package com.talvatec.data

/**
 * Every field has a default, so an empty instance sends zeros and false.
 */
data class ModelRequestActionList(
    var AppUserId: Int = 0,
    var IsOut: Boolean = false,
    var ModuleId: Int = 0,
    var ReportId: Int = 0
)
