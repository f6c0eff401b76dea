package com.talvatec.data

/**
 * Text fields default to empty strings rather than null.
 */
data class ModelActivitySlides(
    var Id: Int = 0,
    var ActivityId: Int = 0,
    var Resolution: String = "",
    var FileName: String = "",
    var ThemeUrl: String = ""
)
