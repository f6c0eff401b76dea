package com.talvatec.data

/**
 * Defaults of zero, empty and false allow construction with no arguments.
 */
data class ModuleModel(
    var Id: Int=0,
    var ModuleId: Int=0,
    var ModuleName: String="",
    var ModuleDisplayName: String="",
    var CreatedOn: String="",
    var UpdatedOn: String="",
    var ActivityId: Int=0,
    var IsDeleted: Boolean = false,
)
