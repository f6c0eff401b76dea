package com.talvatec.data

import app.constants.AppConstants

/**
 * Every field has a default; DeviceType starts as AppConstants.ANSWER_OPTION_A, the rest empty.
 */
data class RefreshTokenRequestModel(
    var Access_Token: String = "",
    var Refresh_Token: String = "",
    var IMEID: String = "",
    var DeviceType: String = AppConstants.ANSWER_OPTION_A,
    var TokenId: String = ""
)
