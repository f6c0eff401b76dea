/*
 * Holds input and output image paths, their comparison scores and a change-detected flag.
 */
package com.talvatec.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The two path fields have no SerializedName, so Gson uses their snake_case field names as keys.
 */
data class CompareImageGrid(
    val input_image_path: String = "",
    val output_image_path: String = "",
    @SerializedName("Scores") val scores: ArrayList<Float> = ArrayList(),
    @get:JvmName("getIsChangeDetected") @set:JvmName("setIsChangeDetected") @SerializedName("IsChangeDetected") var isChangeDetected: Boolean = false
)
