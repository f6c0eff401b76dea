/*
 * Pairs output_image_path with a list of nested MissingObject values, so instances can nest
 * recursively.
 */
package com.talvatec.data

data class MissingObject(
    val output_image_path: String = "",
    val missing_objects: ArrayList<MissingObject> = arrayListOf()
)
