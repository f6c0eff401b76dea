/*
 * Holds the two server-supplied validation texts, keyed "MobiExpiredValidationMessage" and
 * "ReleaseDateValidationMessage", in each dynamic messages result.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class GetDynamicMessagesResultModel(
        @SerializedName("MobiExpiredValidationMessage") val mobiExpiredValidationMessage: String,
        @SerializedName("ReleaseDateValidationMessage") val releaseDateValidationMessage: String
    )
