package com.talvatec.data

/**
 * Read-only; every field defaults to empty or zero, so an instance needs no arguments.
 */
data class ObjectDetection( val Detected_Image:String="",
                            val ImageType:String="",
                            val Image_Name:String="",
                            val Total_detected_object:Int=0)
