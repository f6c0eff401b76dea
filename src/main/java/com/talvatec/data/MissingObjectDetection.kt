/*
 * Mirrors MissingObject's fields; missing_objects holds MissingObject entries and defaults to an
 * empty list.
 */
package com.talvatec.data

data class MissingObjectDetection(
    val output_image_path: String = "",
    val missing_objects: ArrayList<MissingObject> = arrayListOf()
)
