package com.talvatec.data

/**
 * Only ActionType may be null; ids default to "0" and Sortby to "Everyone".
 */
data class NotificationListRequestModel(
    var AppUserId: Int=0,
    var Sortby: String="Everyone",
    var Search: String="",
    var ActivityIds: String="0",
    var UserIds: String="0",
    var Type: String="",
    var FormStatus: String="",
    var IsRead: String="",
    var FromDate: String="",
    var ToDate: String="",
    var Page: Int=0,
    var IsFlag: Boolean = false,
    var ActionType: String? = null,
    var NotificationIds: String=""
)
