package com.talvatec.data

/**
 * Each default builds a new ArrayList, so instances never share lists, though list contents stay
 * mutable.
 */
data class ResponseModelRONLensAPI(
    val Status: String = "",
    val StatusCode: Int = 0,
    val Message: String = "",
    val Metadata: String = "",
    val Similarity_Score: ArrayList<SimilarityScore> = ArrayList(),
    val Object_Detection: ArrayList<ObjectDetection> = ArrayList(),
    val Missing_Object_Detection: MissingObjectDetection = MissingObjectDetection()
)
