package com.talvatec.data

/**
 * All properties are var and feed the generated equals and hashCode, so toggling isChecked or
 * editing any field changes equality; don't mutate instances held in hash-based collections. The
 * nullable text fields start as empty strings but may still be set to null.
 */
data class ActivityEstablishment(var Id: Int = 0,
                                 var ActivityId: Int = 0,
                                 var ActivityEstablishmentUser: String? = "",
                                 var DefaultContactId: Int = 0,
                                 var DynamicSaveButtonText: String? = "",
                                 var EstablishmentId: Int = 0,
                                 var EstablishmentName: String? = "",
                                 var EstablishmentType: String? = "",
                                 var FeedbackOnce: Boolean = false,
                                 var IsAllowToSendEmail: Boolean = false,
                                 var IsAllowToSendSMS: Boolean = false,
                                 var IsGroup: Boolean = false,
                                 var StatusIconEstablishment: Boolean = false,
                                 var isChecked: Boolean = false,
                                 var contactDetail:String="",
                                 var TimeOffSet: Int = 0,
                                 var IsInitiatorAsRespondent: Boolean = false,
                                 var IsUsingDR: Boolean = false,
                                 var DefaultContactName:String = "") {
}
