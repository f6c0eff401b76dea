package com.talvatec.data

class ModelRequest_GetMobiQuestions {

    var EstablishmentId: Int = 0
    /**
     * Only AppUserId here is nullable, though it starts at zero.
     */
    var AppUserId: Int?=0
    var ContactMasterId: Int = 0
    var IsWebCall: Boolean = false
    var PelreLinAnswerMasterId:Int = 0
}
