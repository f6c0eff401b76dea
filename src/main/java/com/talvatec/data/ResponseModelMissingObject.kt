/*
 * Reply holding a status, code, message and one nested image-grid comparison result. Every
 * parameter has a default, so an absent key keeps its default.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

data class ResponseModelMissingObject(
    @SerializedName("Status") val status: String = "",
    @SerializedName("StatusCode") val statusCode: Int = 0,
    @SerializedName("Message") val message: String = "",
    @SerializedName("CompareImageGridResult") val compareImageGridResult: CompareImageGrid = CompareImageGrid())
