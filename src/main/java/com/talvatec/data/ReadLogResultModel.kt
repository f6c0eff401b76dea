package com.talvatec.data

/**
 * Both fields are required and non-null, and ReadOn stays text instead of a parsed date.
 */
data class ReadLogResultModel(val Name: String, val ReadOn:String)
