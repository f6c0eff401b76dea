/*
 * Wraps a required ObjUpdateFormStatu list together with a Gson-keyed AppUserId.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ModelReqResolveStatus(var objUpdateFormStatus:ArrayList<ObjUpdateFormStatu>,
                                 @SerializedName("AppUserId") var appUserId:Int=0
) {
}
