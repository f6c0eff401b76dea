package com.talvatec.data

/**
 * Not a data class, so equality is by reference and there is no copy().
 */
class SettingsModel {
    var Id: Int = 0
    var TermsAndCondition: String? = null
    var AzureClientId: String? = null
    var AzureRedirectUrl: String? = null
    var Azureflag: Int = 0

}
