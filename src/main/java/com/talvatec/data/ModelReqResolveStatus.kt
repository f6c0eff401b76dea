package com.talvatec.data

/**
 * The status list has no default and must be passed; AppUserId falls back to 0.
 */
data class ModelReqResolveStatus(var objUpdateFormStatus:ArrayList<ObjUpdateFormStatu>,
                                 var AppUserId:Int=0
) {
}
