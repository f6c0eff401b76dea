/*
 * Pairs a group id with a question id under Gson keys, and implements java.io.Serializable.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ArithMeticRepetativeQuestion(
    @SerializedName("GroupId") var groupId:Int=0,
    @SerializedName("QuestionId") var questionId:Int=0
): Serializable
