package com.talvatec.data

import app.constants.AppConstants

/**
 * Every field has a default; DeviceType defaults to AppConstants.ANSWER_OPTION_A.
 */
data class LoginRequestModel(

    var UserName: String = "",
    var Password: String = "",
    var Resolution: String = "",
    var AzureFlag: Boolean = false,
    var IMEID: String = "",
    var TokenId: String = "",
    var DeviceType: String = AppConstants.ANSWER_OPTION_A,
    var CurrentAppVersion: String = ""
)
