/*
 * Pairs Uploaded_Image text with a Float Similarity_Score; both default when omitted.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class SimilarityScore(
    @SerializedName("Uploaded_Image") val uploaded_Image: String = "",
    @SerializedName("Similarity_Score") val similarity_Score: Float = 0.0f
)
