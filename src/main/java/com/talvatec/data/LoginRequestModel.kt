package com.talvatec.data

import constants.AppConstants

/**
 * Every field has a default; DeviceType defaults to AppConstants.answerOptionA.
 */
data class LoginRequestModel(

    var UserName: String = "",
    var Password: String = "",
    var Resolution: String = "",
    var AzureFlag: Boolean = false,
    var IMEID: String = "",
    var TokenId: String = "",
    var DeviceType: String = AppConstants.answerOptionA,
    var CurrentAppVersion: String = ""
)
