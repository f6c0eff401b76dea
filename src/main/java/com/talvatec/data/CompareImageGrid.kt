package com.talvatec.data

import java.util.ArrayList

/**
 * Only IsChangeDetected is reassignable; each instance gets its own mutable Scores list.
 */
data class CompareImageGrid(
    val input_image_path: String = "",
    val output_image_path: String = "",
    val Scores: ArrayList<Float> = ArrayList(),
    var IsChangeDetected: Boolean = false
)
