/*
 * Holds one header record that Gson maps from capitalized JSON keys, with every property
 * defaulting to zero or empty.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class HeaderModel(
    @SerializedName("Id") var id: Int=0,
    @SerializedName("HeaderId") var headerId: Int=0,
    @SerializedName("HeaderName") var headerName: String="",
    @SerializedName("HeaderDisplayName") var headerDisplayName: String="",
    @SerializedName("ActivityId") var activityId: Int=0
)
