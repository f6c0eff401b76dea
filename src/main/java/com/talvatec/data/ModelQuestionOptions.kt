/*
 * Groups QuestionModel entries under group and box ids with a Condition list and two flags; every
 * field has a default, allowing no-argument construction.
 */
package com.talvatec.data

data class ModelQuestionOptions(var groupId:Int=0,
                           var boxId:Int=0,
                           var groupName:String?=null,
                           var mQuestions:ArrayList<QuestionModel> = ArrayList(),
                           var isDefaultRepetitiveBoxDisplay:Boolean =false,
                           var repetativecondition:ArrayList<Condition> = ArrayList(),
var isConditionTrue:Boolean = false)
