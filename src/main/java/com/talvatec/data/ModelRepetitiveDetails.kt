package com.talvatec.data

/**
 * Each instance gets its own empty FormDetails list, but copy() reuses that list rather than
 * cloning it.
 */
data class ModelRepetitiveDetails(var RepetitiveGroupCount:Int = 0,
                                  var RepetitiveGroupId:Int = 0,
                                  var GroupId:Int = 0,
                                  var GroupName:String?=null,
                                  var FormDetails:ArrayList<ModelQuestions> = ArrayList()

) {
}
