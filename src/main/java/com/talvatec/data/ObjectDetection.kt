/*
 * Holds one object-detection result that Gson reads from JSON using the SerializedName keys.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent fields keep
 * those defaults.
 */
data class ObjectDetection( @SerializedName("Detected_Image") val detected_Image:String="",
                            @SerializedName("ImageType") val imageType:String="",
                            @SerializedName("Image_Name") val image_Name:String="",
                            @SerializedName("Total_detected_object") val total_detected_object:Int=0)
