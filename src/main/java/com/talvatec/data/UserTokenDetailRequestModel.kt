package com.talvatec.data

/**
 * CurrentAppVersion is the only nullable field here and is null unless set.
 */
data class UserTokenDetailRequestModel(
    var AppUserId: Int = 0,
    var IMEID: String = "",
    var TokenId: String = "",
    var DeviceType: String = "",
    var CurrentAppVersion: String? = null
)
