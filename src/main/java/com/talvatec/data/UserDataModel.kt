package com.talvatec.data

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class UserDataModel(
    var Email: String = "",
    var AppUserId: Int = 0,
    var Mobile: String = "",
    var GroupId: Int = 0,
    var IsWeb: Boolean = false,
    var ContactFormId: Int = 0
)
