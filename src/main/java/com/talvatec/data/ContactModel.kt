package com.talvatec.data

import java.util.ArrayList

/**
 * Id and ID are separate properties. Every field has a default, so an instance can be built with
 * no arguments.
 */
data class ContactModel
    (
    var Id: Int = 0,
    var ID: Int = 0,
    var Name: String = "",
    var Detail: String = "",
    var IsGroup: Boolean = false,
    var IsOffline: Int = 0,

    var isChecked: Boolean= false,
    var ContactMasterId: Int = 0,
    var ContactInfo: ArrayList<QuestionModel> = arrayListOf(),
    var ContactGroupInfo: ArrayList<QuestionModel> = arrayListOf(),
    var GroupContactDetails: ArrayList<ContactModel> = arrayListOf(),
    var IsForDefaultContact: Boolean = false,
    var ActivityID: Int = 0,
    var EstablishmentID: Int = 0,
    var LastUsedOn: String? = null,
    var IsDeleted: Boolean =false
)
