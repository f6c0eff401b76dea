/*
 * Holds a user profile's names, contact details and identifier fields as a ResponseModel subtype.
 */
package com.talvatec.data

/**
 * Only surname has no default, so every construction must supply it.
 */
data class MicroSoftLogin(
    val businessPhones: List<Any> = arrayListOf(),
    val displayName: String = "",
    val givenName: String = "",
    val id: String = "",
    val jobTitle: String = "",
    val mail: String = "",
    val mobilePhone: String = "",
    val officeLocation: String = "",
    val preferredLanguage: String = "",
    val surname: String,
    val userPrincipalName: String = ""
) : ResponseModel()
