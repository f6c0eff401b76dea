/*
 * Holds a sync request body with its JSON keys taken from @SerializedName. The updateFormStatus
 * default builds a fresh empty list for each instance.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class SetSyncFormRequestModel(
    @SerializedName("AppUserId") var appUserId: Int = 0,
    @SerializedName("Contact") var contact: String = "",
    @SerializedName("CaptureForm") var captureForm: String = "",
    @SerializedName("Platform") var platform: String = "",
    @SerializedName("UpdateFormStatus") var updateFormStatus: ArrayList<ObjUpdateFormStatu> = arrayListOf()
)
