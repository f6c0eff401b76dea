package com.talvatec.data

import constants.AppConstants

/**
 * Every field has a default; DeviceType starts as AppConstants.answerOptionA, the rest empty.
 */
data class RefreshTokenRequestModel(
    var Access_Token: String = "",
    var Refresh_Token: String = "",
    var IMEID: String = "",
    var DeviceType: String = AppConstants.answerOptionA,
    var TokenId: String = ""
)
