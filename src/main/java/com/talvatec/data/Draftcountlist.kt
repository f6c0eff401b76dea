/*
 * Single DraftCount entry, the element type of DraftCountModel's draft-count list.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class Draftcountlist(
    @SerializedName("DraftCount") val draftCount: Int
)
