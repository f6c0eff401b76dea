package com.talvatec.data

/**
 * Every property has a default, so it builds without arguments; text starts empty, not null.
 */
data class GetCurrentStatusList(
    var Id: Int=0,
    var StatusId: Int=0,
    var StatusName: String?="",
    var StatusImage: String?="",
    var StatusTime: String?="",
    var StatusCounter: String? = ""
)
