/*
 * Mutable holder for one group: its ids, optional name, question list, conditions and two flags.
 */
package com.talvatec.data

/**
 * Every property has a default, so it can be built with no arguments.
 */
data class ModelGroupQuestions(
    var groupId: Int=0 ,
    var boxId: Int=0,
    var groupName: String?=null,
    var mQuestions: ArrayList<QuestionModel> = ArrayList(),
    var isDefaultRepetitiveBoxDisplay: Boolean = false,
    var repetativecondition: ArrayList<Condition> = ArrayList(),
    var isConditionTrue: Boolean = false
)
