/*
 * Reply holding status, code, message and metadata, plus lists of similarity scores and object
 * detections and one missing-object detection block.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ResponseModelRONLensAPI(
    @SerializedName("Status") val status: String = "",
    @SerializedName("StatusCode") val statusCode: Int = 0,
    @SerializedName("Message") val message: String = "",
    @SerializedName("Metadata") val metadata: String = "",
    @SerializedName("Similarity_Score") val similarity_Score: ArrayList<SimilarityScore> = ArrayList(),
    @SerializedName("Object_Detection") val object_Detection: ArrayList<ObjectDetection> = ArrayList(),
    @SerializedName("Missing_Object_Detection") val missing_Object_Detection: MissingObjectDetection = MissingObjectDetection()
)
