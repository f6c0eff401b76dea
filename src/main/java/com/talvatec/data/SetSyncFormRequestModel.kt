package com.talvatec.data

/**
 * Each instance gets its own new empty UpdateFormStatus list unless one is passed in.
 */
data class SetSyncFormRequestModel(
    var AppUserId: Int = 0,
    var Contact: String = "",
    var CaptureForm: String = "",
    var Platform: String = "",
    var UpdateFormStatus: ArrayList<ObjUpdateFormStatu> = arrayListOf()
)
