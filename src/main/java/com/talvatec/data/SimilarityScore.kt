package com.talvatec.data

/**
 * A defaulted score of 0.0f cannot be told apart from a real zero score.
 */
data class SimilarityScore(
    val Uploaded_Image: String = "",
    val Similarity_Score: Float = 0.0f
)
