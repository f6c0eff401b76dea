package com.talvatec.data

import java.io.Serializable

/**
 * Implements Serializable so instances can pass through Java object serialization.
 */
data class ArithMeticRepetativeQuestion(
    var GroupId:Int=0,
    var QuestionId:Int=0
): Serializable
