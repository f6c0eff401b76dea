package com.talvatec.data

/**
 * Each list defaults to its own new empty ArrayList, never null.
 */
data class DefaultContactReqModel(
    var AppUserId: Int = 0,
    var Activity : ArrayList<SelectedContactModel> = ArrayList(),
    var Group: ArrayList<SelectedContactModel> = ArrayList(),
    var Establishment: ArrayList<SelectedContactModel> = ArrayList()
)
